/*
 * Records a Glide ResourceDecoder together with two classes, keyType and valueType, as one
 * immutable entry; the constructor takes them in that same order.
 */
package app.ad.registry;

import com.bumptech.glide.load.ResourceDecoder;

public final class ConverterBinding {
    public final Class keyType;
    public final Class valueType;
    public final ResourceDecoder converter;

    public ConverterBinding(Class keyType, Class valueType, ResourceDecoder converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
