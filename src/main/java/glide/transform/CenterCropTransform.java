package glide.transform;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import imaging.ResourceTransform;

import imagedata.ImageResource;

public final class CenterCropTransform implements ResourceTransform {
    public static final CenterCropTransform INSTANCE = new CenterCropTransform();

    @Override // imaging.ResourceTransform
    public ImageResource transform(h_2 host, ImageResource resource, int i, int i2) {
        // Returns the input unchanged, whatever the requested size.
        return resource;
    }

    /**
     * Adds nothing to the digest, so this transform does not change cache keys.
     */
    @Override // imaging.ResourceTransform
    public void updateDiskCacheKey(MessageDigest digest) {
    }
}
