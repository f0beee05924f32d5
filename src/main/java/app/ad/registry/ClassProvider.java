package app.ad.registry;

import p1.p_2;

public final class ClassProvider {
    public final Class type;
    public final p_2 provider;

    /**
     * Pairs a class with its provider; neither argument is checked for null.
     */
    public ClassProvider(Class cls, p_2 provider) {
        this.type = cls;
        this.provider = provider;
    }
}
