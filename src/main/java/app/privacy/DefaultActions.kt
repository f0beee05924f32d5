package app.privacy

import android.content.Context
import com.tencent.mmkv.MMKV
import dialog.BottomDialog
import org.koin.core.context.GlobalContext

/**
 * The default arguments of the privacy package: onCancel, the confirm dialog's cancel action when
 * the caller gives none, does nothing; mmkvProvider builds MmkvStore's store, the app's default
 * MMKV, on first use.
 */
class DefaultActions private constructor() : (BottomDialog) -> Unit {

    /**
     * A no-op: cancelling with no caller action adds nothing of its own.
     */
    override fun invoke(dialog: BottomDialog) {
    }

    companion object {
        @JvmField
        val onCancel = DefaultActions()

        /**
         * Each call of the provider builds a new MMKV over the same preferences file.
         */
        @JvmField
        val mmkvProvider: () -> MMKV = {
            MMKV(GlobalContext.get().get<Context>().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
        }
    }
}
