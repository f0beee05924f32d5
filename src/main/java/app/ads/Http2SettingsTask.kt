/*
 * Applies a SETTINGS frame received from the peer to a connection and acknowledges it. Under the
 * writer and connection locks, it merges the new values over the current peer settings, records
 * the change in initial window size, stores the result and queues a listener notification. The ack
 * is then written while the writer lock is still held. Afterwards, outside those locks, each open
 * stream's send limit is shifted by that window change.
 */
package app.ads

import java.io.IOException
import okhttp3.internal.concurrent.Task as QueueTask

class Http2SettingsTask(name: String, val owner: ConnectionReader, val settings: SettingsSet) : QueueTask(name, true) {

    val mergeSettings = false
    override fun runTask(): Long {
        val connection = owner
        // mergeSettings is always false, so the merge branch below always runs and any value the
        // frame leaves unset keeps its previous peer value.
        val clearPrevious = mergeSettings
        var settings = this.settings

        val widened = kotlin.jvm.internal.w_2()
        val connectionWriter = connection.connection
        var bytesDelta = 0L
        var streamsWithDelta: Array<StreamHandle>? = null
        // The writer lock is taken before the connection lock and held through the ack, so other
        // code that locks the writer cannot write between the settings swap and the ack.
        synchronized(connectionWriter.writer) {
            synchronized(connectionWriter) {
                val previous = connectionWriter.peerSettings
                if (!clearPrevious) {
                    val newSettings = SettingsSet()
                    newSettings.merge(previous)
                    newSettings.merge(settings)
                    settings = newSettings
                }
                widened.a = settings
                // For example, a previous initial window of 65535 and a new one of 131072 give a
                // delta of 65537; a smaller new window gives a negative delta.
                bytesDelta = settings.initialWindowSize().toLong() - previous.initialWindowSize()
                // Streams are snapshotted only when the window changed and some streams exist, so
                // the loop below runs over a fixed array without holding the connection lock.
                streamsWithDelta =
                    if (bytesDelta != 0L && connectionWriter.streams.isNotEmpty()) connectionWriter.streams.values.toTypedArray() else null
                connectionWriter.peerSettings = widened.a as SettingsSet

                connectionWriter.listenerQueue.schedule(
                    Http2ListenerTask(
                        "${connectionWriter.connectionName} onSettings",
                        connectionWriter, widened, taskType = 0
                    ), 0L
                )
            }

            try {
                connectionWriter.writer.applyAndAckSettings(widened.a as SettingsSet)
            } catch (e: IOException) {
                // If the ack cannot be written, the whole connection is failed instead of the
                // exception propagating.
                connectionWriter.failConnection(e)
            }
        }

        val streams = streamsWithDelta
        if (streams != null) {
            streams.forEach {
                synchronized(it) {
                    it.writeBytesMaximum += bytesDelta
                    // Only a growing window can unblock writers waiting on a stream, so waiters
                    // are woken only in that case.
                    if (bytesDelta > 0) {
                        (it as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
