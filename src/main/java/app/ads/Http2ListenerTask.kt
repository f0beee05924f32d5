/*
 * Delivers one HTTP/2 listener event on a task queue: a settings change when taskType is 0,
 * otherwise a newly opened stream. Http2SettingsTask schedules the settings form and passes a
 * holder whose a field carries the merged SettingsSet. If stream delivery fails with IOException,
 * the failure is logged and the stream is reset with PROTOCOL_ERROR.
 */
package app.ads

import android.util.Log
import java.io.IOException
import okhttp3.internal.platform.Platform as PlatformLogger
import okhttp3.internal.concurrent.Task as QueueTask

class Http2ListenerTask(name: String, val connection: Http2Session, val payload: Any,
    val taskType: Int  // 0 = settings changed, otherwise a new stream
) : QueueTask(name, true) {

    override fun runTask(): Long {
        when (taskType) {
            0 -> {
                val settings = (payload as kotlin.jvm.internal.w_2).a as SettingsSet
                connection.listener.onSettings(connection, settings)
            }
            else -> {
                try {
                    val stream = payload as StreamHandle
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    // The failure is only logged at INFO, so one listener error does not take down
                    // the connection.
                    PlatformLogger.instance.log("Http2Connection.Listener failure for ${connection.connectionName}", Log.INFO, e)
                    try {
                        (payload as StreamHandle).close(
                            ResetCode.PROTOCOL_ERROR,
                            e
                        )
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
        // Returning -1 tells the queue not to reschedule, so each task runs exactly once.
        return -1L
    }
}
