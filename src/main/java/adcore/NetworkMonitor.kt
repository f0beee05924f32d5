package adcore

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device has a network, kept up to date by the default network callback that
 * AdSdkInitializer.init registers.
 */
object NetworkMonitor {
    /**
     * Starts true, so connected reads true until register runs.
     */
    private val state = MutableStateFlow(true)

    val connected: StateFlow<Boolean> = state

    fun register(context: Context) {
        // Without the service, nothing registers and the state stays true.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return
        // Set from the current network so readers see the state before the first callback.
        state.value = manager.activeNetwork != null
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                state.value = true
            }

            override fun onLost(network: Network) {
                // Losing the default network reads as offline until a new default triggers
                // onAvailable.
                state.value = false
            }
        })
    }
}
