// Stand-in for Pangle/GroMore (com.bytedance.sdk.openadsdk), which cannot be had here: the plain ad
// that every load of this stand-in serves (no ad network is reached). Not a class of the real SDK.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

/**
 * A plain ad: a solid colour with the word 广告, and a view the user taps to skip or close it
 * (id {@link #CLOSE_ID}). Its mediation manager answers with one ecpm for the best and the shown ad.
 */
public class PlainAd implements MediationSplashManager, MediationFullScreenManager, MediationRewardManager,
        MediationNativeManager {
    /** The id of the view that skips a splash and closes an interstitial or reward ad. */
    public static final int CLOSE_ID = 0x00ad0001;
    public static final String SDK_NAME = "pangle";
    public static final String ECPM = "100";

    private boolean destroyed;

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        return new MediationAdEcpmInfo(SDK_NAME, ECPM);
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo(SDK_NAME, ECPM);
    }

    /** Ready to show until it is destroyed. */
    @Override
    public boolean isReady() {
        return !destroyed;
    }

    /** Feed ads of this stand-in are express ads: the SDK renders them. */
    @Override
    public boolean isExpress() {
        return true;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /** The ad's face: a solid colour with the word 广告 and, when close is given, a close/skip view. */
    static FrameLayout adView(Context context, int color, String closeText, View.OnClickListener close) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText("\u5e7f\u544a");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32);
        word.setGravity(Gravity.CENTER);
        word.setPadding(0, 48, 0, 48);
        view.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (close != null) {
            TextView button = new TextView(context);
            button.setId(CLOSE_ID);
            button.setText(closeText);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.DKGRAY);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(close);
            view.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return view;
    }

    /** Shows a full-screen ad view over the activity's content; the returned action takes it away. */
    static Runnable showOver(Activity activity, View view) {
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        view.setClickable(true);
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return () -> content.removeView(view);
    }
}
