// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.nativ.MediaView (the SDK can't be had): only the
// members this tree calls. A plain frame the video would play in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
