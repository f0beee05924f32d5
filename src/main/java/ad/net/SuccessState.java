/*
 * Result variant wrapping a payload of any type, equal to another success state when the payloads
 * are equal; a null payload is allowed and hashes to 0.
 */
package ad.net;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState implements AdResult {
    /**
     * Held by reference, so changes to the payload change what equals and hashCode see.
     */
    public final Object data;

    public SuccessState(Object data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState other = (SuccessState) obj;
        return Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        Object data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "Success(data=" + this.data + ")";
    }
}
