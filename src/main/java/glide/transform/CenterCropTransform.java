/*
 * Glide Transformation singleton that hands back the given resource unchanged and adds nothing to
 * the disk cache key.
 */
package glide.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class CenterCropTransform implements Transformation {
    public static final CenterCropTransform INSTANCE = new CenterCropTransform();

    @Override // imaging.ResourceTransform
    public Resource transform(Context host, Resource resource, int i, int i2) {
        // Context, width and height are ignored; the same resource object is returned.
        return resource;
    }

    @Override // imaging.ResourceTransform
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
