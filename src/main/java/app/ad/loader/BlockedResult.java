/*
 * Singleton AdLoadState. Every BlockedResult equals every other, all share one fixed hash, and
 * toString gives "BlockedByPrivacyDialog".
 */
package app.ad.loader;

public final class BlockedResult implements AdLoadState {
    public static final BlockedResult INSTANCE = new BlockedResult();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockedResult)) {
            return false;
        }
        BlockedResult blockedResult = (BlockedResult) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1290031817;
    }

    @Override
    public final String toString() {
        return "BlockedByPrivacyDialog";
    }
}
