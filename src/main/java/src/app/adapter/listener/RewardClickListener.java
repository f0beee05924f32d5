/*
 * Runs one of two click actions chosen by kind on three captured values. Kind 2 opens a jump
 * target from a LocalRewardActivity and turns a null type or URL into an empty string. Every other
 * kind wraps the self-render ad renderer, its render callback and the ad into a
 * DeferredActionLambda. That lambda is passed to DialogHelper.showActionSheet along with the
 * renderer's activity.
 */
package app.adapter.listener;

import android.view.View;

import com.welveno.android.ad.activity.LocalRewardActivity;

import ad.log.DialogHelper;

import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import app.ad.loader.AdLoadCallback;
import app.ad.loader.DeferredActionLambda;

import app.ad.loader.AdItem;
import ads.feed.SelfRenderAdRenderer;

/**
 * Click listener for reward and ad views; {@code kind} selects the action.
 */
public  final class RewardClickListener implements View.OnClickListener {
    public final  int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public RewardClickListener(int kind, Object first, Object second, Object third) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        String jumpType;
        String jumpUrl;
        switch (this.kind) {
            case 2:
                LocalRewardActivity localReward = (LocalRewardActivity) this.first;
                 jumpType = (String) this.second;
                 jumpUrl = (String) this.third;
                Intrinsics.checkNotNullParameter(localReward, "this$0");

                // Unlike the feed and insert branches of ActionClickListener, a null or empty URL
                // is not filtered out here. It still reaches openJump, as an empty string.
                if( jumpType==null)
                    jumpType = "";
                if( jumpUrl == null)
                    jumpUrl = "";

                RecordPrefStore.openJump(localReward,jumpType,jumpUrl);
                return;
            // Any kind other than 2 lands here, so first, second and third must be the renderer,
            // the render callback and the ad, in that order.
            default:
                SelfRenderAdRenderer holder = (SelfRenderAdRenderer) this.first;
                AdLoadCallback renderCallback = (AdLoadCallback) this.second;
                AdItem ad = (AdItem) this.third;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(renderCallback, "$renderCallback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                // The three captured values are handed on unchanged, after the null checks above,
                // together with the leading constructor argument 1.
                DeferredActionLambda deferredAction = new DeferredActionLambda(1, holder, renderCallback, ad);
                DialogHelper.showActionSheet(holder.activity,deferredAction);
        }
    }
}
