/*
 * Pairs a class with the Glide Encoder that writes it; both fields are fixed at construction.
 */
package app.ad.registry;

import com.bumptech.glide.load.Encoder;

public final class ClassBinding {
    public final Class type;
    public final Encoder handler;

    public ClassBinding(Class cls, Encoder handler) {
        this.type = cls;
        this.handler = handler;
    }
}
