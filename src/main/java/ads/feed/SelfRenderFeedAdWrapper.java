/*
 * Wraps a FeedBean as an AdItem for SelfRenderAdRenderer. Its key is always empty, and destroy
 * does nothing because only the bean is held.
 */
package ads.feed;

import com.welveno.android.ad.repository.model.FeedBean;

import app.ad.loader.AdItem;

public final class SelfRenderFeedAdWrapper implements AdItem {
    public final FeedBean bean;

    public SelfRenderFeedAdWrapper(FeedBean feedBean) {
        this.bean = feedBean;
    }

    @Override
    public final String getAdKey() {
        return "";
    }

    @Override
    public final void destroy() {
    }
}
