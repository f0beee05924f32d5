/*
 * A LoadResult holding an error code and message, with value equality. Two instances are equal
 * when the codes match and the messages are both null or equal.
 */
package app.ad.loader;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult implements LoadResult {
    public final int code;

    public final String message;

    public ErrorResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResult)) {
            return false;
        }
        ErrorResult errorResult = (ErrorResult) obj;
        if (this.code != errorResult.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorResult.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash mixes code and message. For example, code 3 with a null message gives 3 * 31 +
        // 0 = 93, and equal objects always get equal hashes.
        return (Integer.hashCode(this.code) * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public final String toString() {
        // Prints "Error(code=3, message=null)" for the example above.
        return new StringBuilder("Error(code=").append(this.code).append(", message=").append(this.message).append(')').toString();
    }
}
