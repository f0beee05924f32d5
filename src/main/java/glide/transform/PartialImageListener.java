/*
 * ImageDecoder partial-image listener that returns false, so a decode hitting incomplete data
 * fails instead of producing a partial image.
 */
package glide.transform;

import android.graphics.ImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener {
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
