package app.splash;

/**
 * Stateless singleton state. Every Idle equals every other, so the hash is a fixed constant.
 */
public final class Idle {
    public static final Idle INSTANCE = new Idle();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Idle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 339401965;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
