/*
 * Keeps one device id in the app preferences store: the current id is read, and when it is missing
 * or blank a random UUID is generated, written and returned.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import java.util.UUID

class DeviceIdRepository(
    context: Context,
) : DeviceIdSource {
    /**
     * Lazy, so the store is only opened on the first call.
     */
    private val dataStoreLazy = lazy { context.appDataStore }

    suspend fun getOrCreateDeviceId(): String {
        val data = dataStoreLazy.value
            .data
        // first() takes only the current snapshot; kind 0 maps it to the deviceIdKey value, or
        // null when unset.
        val existingId = TransformedFlow(data, 0).first() as String?
        if (!existingId.isNullOrBlank()) return existingId

        val newId = UUID.randomUUID().toString()
        dataStoreLazy.value.edit {
            it[deviceIdKey] = newId
        }
        return newId
    }

    companion object {
        private val Context.appDataStore by preferencesDataStore(name = "com.welveno.dataStore.appDataStore")
        val deviceIdKey = stringPreferencesKey("deviceId")
    }
}
