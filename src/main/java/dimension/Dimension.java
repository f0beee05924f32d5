/*
 * Declares an abstract Decoder subtype that adds no members of its own.
 */
package dimension;

import app.codec.Decoder;

public abstract class Dimension extends Decoder {
}
