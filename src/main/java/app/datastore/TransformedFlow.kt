package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal flow adapter that collects upstream and emits mapped or
 * null-filtered values. Supports multiple discriminators:
 * - 0: DeviceId — extracts [DeviceIdRepository.deviceIdKey] from the preferences.
 * - 1: UserInfo — maps the preferences to a user info object.
 * - 2: Any — filters nulls and emits the raw value.
 * - else: emits nothing here (its kotlinx-internal branch is in TransformedFlowLibraryParts.kt).
 *
 * @property upstream The upstream [Flow].
 * @property kind Discriminator selecting the transformation logic.
 */
internal class TransformedFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    /**
     * A new mapper is built on every collect, so separate collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(PreferencesMapper(collector, 0))
            1 -> upstream.collect(PreferencesMapper(collector, 1))
            // PreferencesMapper treats 2 like any kind other than 0 and 1, as a non-null
            // pass-through.
            2 -> upstream.collect(PreferencesMapper(collector, 2))
        }
    }
}
