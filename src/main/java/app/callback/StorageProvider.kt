/*
 * Zero-argument callback that, when invoked, returns the context's storage directory for kind 0 or
 * 1 and the settings data store for any other kind.
 */
package app.callback

import android.content.Context
import kotlin.jvm.functions.Function0 as Callback
import kotlin.jvm.internal.Lambda
import settings.SettingsStore
import storage.StoragePaths

class StorageProvider(@JvmField val context: Context, kind: Int): Lambda<Any?>(0), Callback<Any?> {

  @JvmField
  val kind = kind

  override fun invoke(): Any? = when (kind) {
    0 -> run {
      when (kind) {
        0 -> StoragePaths.directory(context)
        else -> StoragePaths.directory(context)
      }
    }
    1 -> run {
      when (kind) {
        0 -> StoragePaths.directory(context)
        else -> StoragePaths.directory(context)
      }
    }
    else -> {
      // Any kind other than 0 or 1, such as 2 or -1, reaches this branch.
      with(SettingsStore) { context.dataStore }
    }
  }
}
