// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.splash.SplashAD (the SDK can't be had): only the
// members this tree calls. No GDT ad is ever served, so no instance exists.
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

/**
 * An interface here; GDT's SplashAD is a class.
 */
public interface SplashAD {
    boolean isValid();

    Bitmap getZoomOutBitmap();
}
