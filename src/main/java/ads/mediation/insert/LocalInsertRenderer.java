/*
 * Shows a local insert ad by starting LocalInsertAdActivity from the held activity, passing the
 * bean as an Intent extra and the ad and callback through that activity's static fields. The
 * callback is told the ad is ready right after the start request, not when the page appears.
 */
package ads.mediation.insert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welveno.android.ad.activity.LocalInsertAdActivity;
import com.welveno.android.ad.repository.model.InsertBean;

import app.ad.loader.AdItem;
import app.ad.loader.AdLoadCallback;
import app.ad.loader.AdLoadRequester;

import kotlin.jvm.internal.Intrinsics;

public final class LocalInsertRenderer implements AdLoadRequester {
    public final Activity activity;

    public LocalInsertRenderer(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override // app.ad.loader.AdLoadRequester
    public final void load(AdItem adItem, AdLoadCallback adLoadCallback) {
        LocalInsertAd localInsertAd = (LocalInsertAd) adItem;
        Intrinsics.checkNotNullParameter(adLoadCallback, "renderCallback");
        // 通过静态字段把广告和回调交给展示页
        LocalInsertAdActivity.pendingAdData = localInsertAd;
        // Static fields hold one pending ad and callback at a time; a second call before the page
        // reads them overwrites the first.
        LocalInsertAdActivity.dismissListener = adLoadCallback;
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        InsertBean insertBean = localInsertAd.adBean;
        Intrinsics.checkNotNullParameter(insertBean, "data");
        Intent intent = new Intent(context, LocalInsertAdActivity.class);
        // The bean travels under the "insertBean" extra key, so the page must read the same key.
        intent.putExtra("insertBean", insertBean);
        context.startActivity(intent);
        // Ready is signalled with zero for both int arguments, straight after startActivity
        // returns.
        adLoadCallback.onAdReady(localInsertAd, 0, 0);
    }
}
