/*
 * Provides a shared UndefinedDimension singleton, a Decoder whose string form is
 * Dimension.Undefined.
 */
package dimension;

import app.codec.Decoder;

public final class UndefinedDimension extends Decoder {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
