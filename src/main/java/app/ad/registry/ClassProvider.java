/*
 * Couples a class with a Glide ResourceEncoder; the pair is set once in the constructor and cannot
 * change.
 */
package app.ad.registry;

import com.bumptech.glide.load.ResourceEncoder;

public final class ClassProvider {
    public final Class type;
    public final ResourceEncoder provider;

    public ClassProvider(Class cls, ResourceEncoder provider) {
        this.type = cls;
        this.provider = provider;
    }
}
