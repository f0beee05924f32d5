// Stand-in for the Tencent GDT ad SDK's served express (template) ad (the SDK can't be had): a plain
// view. It renders at once, reports its exposure once it is on screen and its clicks,
// each to the listener of the load that served it.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlainExpressAdView extends FrameLayout implements NativeExpressADView {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private boolean exposed;
    private boolean destroyed;
    public int winPrice;

    public PlainExpressAdView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        extraInfo.put("request_id", UUID.randomUUID().toString());
        setOnClickListener(v -> listener.onADClicked(this));
    }

    @Override
    public void render() {
        // Reports success before render returns; the real SDK renders asynchronously.
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }
}
