// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.ADSize (the SDK can't be had): only the
// members this tree calls. It holds the asked width and height.
package com.qq.e.ads.nativ;

public final class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
