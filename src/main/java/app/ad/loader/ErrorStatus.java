/*
 * An AdLoadState holding an error code and message, with value equality on both fields. Its
 * toString text matches ErrorResult's, yet an ErrorStatus never equals an ErrorResult.
 */
package app.ad.loader;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorStatus implements AdLoadState {
    public final int code;

    public final String message;

    public ErrorStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus errorStatus = (ErrorStatus) obj;
        if (this.code != errorStatus.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorStatus.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, code -2 with a null message hashes to -2 * 31 + 0 = -62.
        return (Integer.hashCode(this.code) * 31) + (this.message == null ? 0 : this.message.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("Error(code=").append(this.code).append(", message=").append(this.message).append(')').toString();
    }
}
