// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.widget.NativeAdContainer (the SDK can't be had): only the
// members this tree calls. A plain frame around the ad's views.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
