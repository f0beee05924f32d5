// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.cfg.VideoOption (the SDK can't be had): only the
// members this tree calls. The builder builds an option with nothing set.
package com.qq.e.ads.cfg;

public final class VideoOption {
    public static final class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
