/*
 * Builds IOException messages for failed network requests: from a status code with an HTTP or RTMP
 * prefix, from a message with the status code and a cause appended, or from a plain message.
 */
package media;

import java.io.IOException;

public final class HttpException extends IOException {
    // errorType 1 reports an RTMP failure, anything else an HTTP one.
    public HttpException(int statusCode, int errorType) {
        super(errorType != 1 ? "Http request failed, status code: " + statusCode : "RTMP error: " + statusCode);
    }

    public HttpException(String message, int statusCode, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }

    public HttpException(String message) {
        super(message);
    }
}
