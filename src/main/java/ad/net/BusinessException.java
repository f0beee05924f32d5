/*
 * Checked exception carrying a numeric error code and a message, with value-style equality so two
 * instances with the same code and message compare equal and hash alike.
 */
package ad.net;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessException extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public BusinessException(int errorCode, String errorMessage) {
        // The message also becomes the Throwable message, so getMessage and errorMessage return
        // the same text.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // the code under the name the Kotlin callers read (error.code)
    public int getCode() {
        return errorCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BusinessException)) {
            return false;
        }
        BusinessException businessException = (BusinessException) obj;
        return this.errorCode == businessException.errorCode
                && Intrinsics.areEqual(this.errorMessage, businessException.errorMessage);
    }

    public int hashCode() {
        // The code hash is multiplied by 31 before the message hash is added, in the usual
        // hash-mixing way; a null message adds 0.
        int hashCode = Integer.hashCode(this.errorCode) * 31;
        String str = this.errorMessage;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "BusinessException(errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ')';
    }
}
