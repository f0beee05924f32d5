package app.ad.registry;

import p1.c;

public final class ClassBinding {
    public final Class type;
    public final c handler;

    /**
     * Both fields are final and set once here, so a binding never changes after construction.
     */
    public ClassBinding(Class cls, c handler) {
        this.type = cls;
        this.handler = handler;
    }
}
