/*
 * Runs one of four click actions chosen by kind, and each action casts the two captured values to
 * the types it expects. Kind 2 reports an ad as shown to its load callback. Kinds 3 and 4 open a
 * feed or insert item's jump target through RecordPrefStore. Kind 5 hands extra info to a
 * caller-supplied function, and any other kind ignores the click. The values are cast only when
 * the view is clicked, so a kind that does not match the objects given to the constructor fails
 * with a ClassCastException at that point.
 */
package app.adapter.listener;

import android.content.Context;
import android.view.View;

import com.welveno.android.ad.repository.model.FeedBean;
import com.welveno.android.ad.repository.model.InsertBean;
import com.welveno.android.extrainfo.ExtraInfoLayout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import app.ad.loader.AdLoadCallback;

import app.ad.loader.AdItem;

/**
 * Click listener shared by several views; {@code kind} selects the action run
 * on the two captured values.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 2 to 5 do anything, and first and second must be passed
     * in the order that branch casts them.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                AdLoadCallback renderCallback = (AdLoadCallback) this.first;
                AdItem adData = (AdItem) this.second;
                // Kotlin's checkNotNullParameter throws a NullPointerException carrying the given
                // label, so a null captured value fails here before any callback runs.
                Intrinsics.checkNotNullParameter(renderCallback, "$renderCallback");
                Intrinsics.checkNotNullParameter(adData, "$ad");
                renderCallback.onAdShow(adData);
                return;
            case 3:
                FeedBean feedBean = (FeedBean) this.first;
                Context feedContext = (Context) this.second;
                Intrinsics.checkNotNullParameter(feedBean, "$data");
                Intrinsics.checkNotNullParameter(feedContext, "$context");
                // A null or empty jump URL means the item has no target, so the click is dropped.
                // For example, a FeedBean whose jumpUrl is "" does nothing.
                if (feedBean.getJumpUrl() == null || feedBean.getJumpUrl().length() == 0) {
                    return;
                }
                // A missing jump type is passed on as an empty string rather than null.
                RecordPrefStore.openJump(feedContext, (feedBean.getJumpType() != null) ? feedBean.getJumpType() : "", (feedBean.getJumpUrl() != null) ? feedBean.getJumpUrl() : "");
                return;
            case 4:
                InsertBean insertBean = (InsertBean) this.first;
                Context context = (Context) this.second;
                Intrinsics.checkNotNullParameter(insertBean, "$data");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Same rule as the feed branch: an InsertBean without a non-empty jump URL leaves
                // the click unhandled.
                if (insertBean.getJumpUrl() == null || insertBean.getJumpUrl().length() == 0) {
                    return;
                }
                RecordPrefStore.openJump(context, (insertBean.getJumpType() != null) ? insertBean.getJumpType() : "", (insertBean.getJumpUrl() != null) ? insertBean.getJumpUrl() : "");
                return;
            case 5:
                Function1 itemClickCallback = (Function1) this.first;
                ExtraInfoLayout.ExtraInfo data = (ExtraInfoLayout.ExtraInfo) this.second;
                Intrinsics.checkNotNullParameter(itemClickCallback, "$onItemClicked");
                Intrinsics.checkNotNullParameter(data, "$extraInfo");
                // The function's return value is discarded.
                itemClickCallback.invoke(data);
                return;
        }
    }
}
