/*
 * Result variant holding a BusinessException, compared and hashed by that exception, so two error
 * states with equal code and message are equal.
 */
package ad.net;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState implements AdResult {
    public final BusinessException error;

    public ErrorState(BusinessException error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) obj;
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public int hashCode() {
        // Delegates to BusinessException.hashCode, which mixes the code and the message.
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Error(error=" + this.error + ")";
    }
}
