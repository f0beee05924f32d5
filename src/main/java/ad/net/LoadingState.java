/*
 * Result variant for the loading phase; its data is always null, so any two instances are equal,
 * hash to 0 and print as Loading(data=null).
 */
package ad.net;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingState implements AdResult {
    /**
     * Fixed at null, and no constructor sets it.
     */
    public final Object data = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) obj;
        return Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        Object data = this.data;
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "Loading(data=" + this.data + ")";
    }
}
