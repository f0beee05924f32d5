/*
 * Stateless singleton state that SplashAdManagerCoroutine sets once a splash load may begin. Any
 * Loading equals INSTANCE and shares one fixed hash.
 */
package app.splash;

public final class Loading {
    public static final Loading INSTANCE = new Loading();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -556695165;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
