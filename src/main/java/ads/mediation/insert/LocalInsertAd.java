/*
 * Wraps a locally supplied InsertBean as an AdItem with an empty key and nothing to release on
 * destroy.
 */
package ads.mediation.insert;

import com.welveno.android.ad.repository.model.InsertBean;

import app.ad.loader.AdItem;

import kotlin.jvm.internal.Intrinsics;

public final class LocalInsertAd implements AdItem {
    public final InsertBean adBean;

    public LocalInsertAd(InsertBean insertBean) {
        Intrinsics.checkNotNullParameter(insertBean, "adBean");
        this.adBean = insertBean;
    }

    @Override // app.ad.loader.AdItem
    public final String getAdKey() {
        // Every local ad returns the same empty key, so keys cannot tell local ads apart.
        return "";
    }

    @Override // app.ad.loader.AdItem
    public final void destroy() {
    }
}
