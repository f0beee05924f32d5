/*
 * Singleton AdLoadState for success. Every SuccessStatus equals every other and all share one
 * fixed hash. Its toString is the bare "Success", unlike SuccessResult's.
 */
package app.ad.loader;

public final class SuccessStatus implements AdLoadState {
    public static final SuccessStatus INSTANCE = new SuccessStatus();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessStatus)) {
            return false;
        }
        SuccessStatus successStatus = (SuccessStatus) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 74937607;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
