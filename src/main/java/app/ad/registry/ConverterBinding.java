package app.ad.registry;

import p1.o_2;

public final class ConverterBinding {
    public final Class keyType;
    public final Class valueType;
    public final o_2 converter;

    /**
     * Keeps the key and value types alongside the converter so lookups can match on both classes.
     */
    public ConverterBinding(Class keyType, Class valueType, o_2 converter) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.converter = converter;
    }
}
