package app.net.exchange

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http2.StreamResetException
import okhttp3.internal.http.ExchangeCodec
import okhttp3.internal.http.RealResponseBody
import okhttp3.EventListener
import okhttp3.internal.connection.ExchangeFinder
import okhttp3.internal.connection.RealCall as Call
import okhttp3.internal.connection.RealConnection
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import java.io.IOException
import java.net.SocketException

/**
 * 一次请求与响应的交换：通过 [codec] 写出请求、读取响应，
 * 并把事件和失败通知给 [eventListener] 与 [finder]。
 */
internal class RequestExchange(
    val call: Call,
    val eventListener: EventListener,
    val finder: ExchangeFinder,
    val codec: ExchangeCodec
) {
    /**
     * Captured once at construction; trackFailure and newWebSocketStreams read codec.connection
     * again.
     */
    val connection = codec.connection

    var hasFailure = false
    var isDuplex = false
    private var webSocketStreamsOpened = false

    fun messageDone(
        bytesRead: Long,
        responseDone: Boolean,
        requestDone: Boolean,
        e: IOException?
    ): IOException? {
        // Tracking runs before any listener event, so hasFailure is already true when listeners
        // see a failure.
        if (e != null) {
            trackFailure(e)
        }
        val call = this.call
        when {
            // If both flags are true, the request event fires before the response event, and each
            // one is a failure when e is non-null.
            requestDone -> {
                when {
                    e != null -> eventListener.requestFailed(call, e)
                    else -> eventListener.requestBodyEnd(call, bytesRead)
                }
            }
        }
        when {
            responseDone -> when {
                e != null -> eventListener.responseFailed(call, e)
                else -> eventListener.responseBodyEnd(call, bytesRead)
            }
        }
        // Whatever call.messageDone returns is passed back unchanged.
        return call.messageDone(this, requestDone, responseDone, e)
    }

    /**
     * Returns an output stream where the request body can be streamed.
     */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, duplex: Boolean): RequestBodySink {
        this.isDuplex = duplex
        // Throws NullPointerException when the request has no body, so callers must check first.
        val requestBody = request.body!!
        val contentLength = requestBody.contentLength()
        eventListener.requestBodyStart(call)
        val rawRequestBody = codec.createRequestBody(request, contentLength)
        return RequestBodySink(this, rawRequestBody, contentLength)
    }

    /**
     * Ends the call's timeout once and hands the connection's socket streams over,
     * with the socket read timeout disabled.
     */
    @Throws(SocketException::class)
    fun newWebSocketStreams(): RecordCache {
        // check throws IllegalStateException on a second call, so the timeout is exited at most
        // once.
        check(!webSocketStreamsOpened)
        webSocketStreamsOpened = true
        call.timeout.exit()
        val connection = codec.connection
        // Throws NullPointerException if the connection has no socket, source or sink yet.
        val rawSocket = connection.socket!!
        val source = connection.source!!
        val sink = connection.sink!!
        // Zero disables the read timeout, so reads on the long-lived stream block indefinitely.
        rawSocket.soTimeout = 0
        connection.startReading()
        return RecordCache(source, sink, this)
    }

    /**
     * Returns a body that reads [response] through the codec.
     * 响应TO ResponseBody
     *
     * A failure is reported to the event listener and tracked before it is rethrown.
     */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): RealResponseBody {
        try {
            val contentType = response.header("Content-Type")
            val contentLength = codec.reportedContentLength(response)
            val rawSource = codec.openRawBodySource(response)
            val source = ResponseBodySource(this, rawSource, contentLength)
            return RealResponseBody(contentType, contentLength, source.buffer())
        } catch (e: IOException) {
            eventListener.responseFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    /**
     * Returns a builder for the HTTP response headers with the response information set
     * 读取响应头信息
     *
     * A failure is reported to the event listener and tracked before it is rethrown.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
        try {
            val result = codec.readResponseHeaders(expectContinue)
            // A null builder is returned as is; only a non-null builder is tied to this exchange.
            result?.initExchange(this)
            return result
        } catch (e: IOException) {
            eventListener.responseFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    /**
     * Notifies this that a request failure has been triggered for tracking purposes, but does so
     * without closing the exchange.
     */
    fun trackFailure(e: IOException) {
        this.hasFailure = true
        finder.trackFailure(e)
        val connection = codec.connection
        // The failed flag and the counters change only under the connection's lock.
        synchronized(connection) {
            when (e) {
                is StreamResetException -> when {
                    // One refusal is tolerated; the second and later ones mark the connection
                    // failed, so a refusedCount of 2 gives failed.
                    e.errorCode == ErrorCode.REFUSED_STREAM -> {
                        connection.refusedCount++
                        if (connection.refusedCount > 1) {
                            connection.failed = true
                            connection.failureCount++
                        }
                    }
                    // CANCEL is excused only when this call was canceled; a CANCEL on a call that
                    // was not canceled falls to the else branch.
                    e.errorCode == ErrorCode.CANCEL && call.canceled -> {
                        // Permit any number of CANCEL errors on locally-canceled calls.
                    }
                    else -> {
                        // Everything else wants a fresh connection.
                        connection.failed = true
                        connection.failureCount++
                    }
                }
                else -> when {
                    connection.currentStream == null || e is RouteException -> {
                        connection.failed = true
                        // The route is reported and failureCount raised only when allocationCount
                        // is 0; otherwise the connection is only marked failed.
                        if (connection.allocationCount == 0) {
                            RealConnection.reportFailure(call.client, connection.route, e)
                            connection.failureCount++
                        }
                    }
                }
            }
        }
    }

}
