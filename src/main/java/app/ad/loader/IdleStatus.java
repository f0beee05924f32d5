/*
 * Singleton AdLoadState for the idle case. Every IdleStatus equals every other, all share one
 * fixed hash, and toString gives "Idle".
 */
package app.ad.loader;

public final class IdleStatus implements AdLoadState {
    public static final IdleStatus INSTANCE = new IdleStatus();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdleStatus)) {
            return false;
        }
        IdleStatus idleStatus = (IdleStatus) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1982936752;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
