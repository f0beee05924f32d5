/*
 * Stateless singleton state that SplashAdManagerCoroutine puts into splashState when no splash can
 * run. Any Closed equals INSTANCE and hashes to one fixed constant.
 */
package app.splash;

public final class Closed {
    public static final Closed INSTANCE = new Closed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Closed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -416506811;
    }

    @Override
    public final String toString() {
        return "Closed";
    }
}
