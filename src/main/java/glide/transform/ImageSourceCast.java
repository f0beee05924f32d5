/*
 * Casts its argument to ImageDecoder.Source, throwing ClassCastException for any other non-null
 * type.
 */
package glide.transform;

import android.graphics.ImageDecoder;

public abstract class ImageSourceCast {
    public static void checkSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}
