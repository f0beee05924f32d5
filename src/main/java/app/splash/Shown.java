/*
 * Stateless singleton state value named Shown. Any Shown equals INSTANCE, and hashCode returns one
 * fixed constant.
 */
package app.splash;

public final class Shown {
    public static final Shown INSTANCE = new Shown();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Shown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1940884248;
    }

    @Override
    public final String toString() {
        return "Shown";
    }
}
