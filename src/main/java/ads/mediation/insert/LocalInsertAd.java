package ads.mediation.insert;

import com.welveno.android.ad.repository.model.InsertBean;

import app.ad.loader.AdItem;

import checks.Checks;

public final class LocalInsertAd implements AdItem {
    public final InsertBean adBean;

    public LocalInsertAd(InsertBean insertBean) {
        Checks.checkNotNullParameter(insertBean, "adBean");
        this.adBean = insertBean;
    }

    @Override // app.ad.loader.AdItem
    public final String getAdKey() {
        // Every local ad has the same empty key.
        return "";
    }

    @Override // app.ad.loader.AdItem
    public final void destroy() {
    }
}
