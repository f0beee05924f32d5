// Stand-in for the Tencent GDT ad SDK's served native ad (the SDK can't be had): a plain text ad
// with an ecpm. Bound to a container, it reports its exposure once the container is on screen and a
// click on any of its click or call-to-action views; it keeps the bidding results it is sent.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlainNativeAd implements NativeUnifiedADData {
    /**
     * One fixed price serves for every ad here, unlike the SDK, where each served ad carries the
     * price of its own bid.
     */
    public static final int ECPM = 300;

    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeADEventListener listener;
    private boolean exposed;
    private boolean destroyed;
    public int bidEcpm;
    public int winPrice;
    public int lossReason;

    public PlainNativeAd() {
        extraInfo.put("request_id", UUID.randomUUID().toString());
    }

    @Override
    public int getECPM() {
        return ECPM;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public String getTitle() {
        return "GDT ad";
    }

    @Override
    public String getDesc() {
        return "A plain GDT ad";
    }

    @Override
    public String getCTAText() {
        return "Open";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public int getPictureWidth() {
        return 0;
    }

    @Override
    public int getPictureHeight() {
        return 0;
    }

    @Override
    public List<String> getImgList() {
        return new ArrayList<>();
    }

    @Override
    public int getAppScore() {
        return 0;
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public int getAppStatus() {
        return 0;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
            List<View> clickViews, List<View> creativeViews) {
        bindCTAViews(clickViews);
        bindCTAViews(creativeViews);
        // Runs once the container is attached to a window.
        container.post(() -> {
            if (!exposed && listener != null) {
                exposed = true;
                listener.onADExposed();
            }
        });
    }

    /**
     * Nothing is bound here: no video plays in mediaView and the listener never hears back, unlike
     * the SDK, which plays a video ad's creative in that view.
     */
    @Override
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
    }

    @Override
    public void bindCTAViews(List<View> views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onADClicked();
                    }
                });
            }
        }
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void resume() {
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void pauseAppDownload() {
    }

    @Override
    public void resumeAppDownload() {
    }

    @Override
    public void negativeFeedback() {
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    /**
     * Only the reason is kept here; price and winner are ignored, unlike the SDK, which reports
     * the loss to its server.
     */
    @Override
    public void sendLossNotification(int price, int reason, String winner) {
        lossReason = reason;
    }

    @Override
    public void setBidECPM(int price) {
        bidEcpm = price;
    }
}
