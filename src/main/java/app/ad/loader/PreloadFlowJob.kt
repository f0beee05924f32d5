/*
 * Collects the SDK init state with InitResultHandler(2); collectLatest cancels the handler's run
 * for a state as soon as a newer state arrives.
 */
package app.ad.loader

import kotlinx.coroutines.flow.collectLatest

internal class PreloadFlowJob {
    suspend fun run() = AdSdkInitializer.getInitState().collectLatest(InitResultHandler(2, null) as suspend (AdLoadState) -> Unit)
}
