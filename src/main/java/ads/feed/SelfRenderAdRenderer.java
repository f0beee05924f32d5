/*
 * Shows a self-rendered feed item built from a FeedBean. It inflates a layout, finds its image,
 * frame and action views, and wires click listeners. It then launches a main-dispatcher coroutine
 * to fill the views. The coroutine scope comes from LifecycleScopeProvider through a lazy holder,
 * created on the first load and reused after that.
 */
package ads.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.welveno.android.ad.repository.model.FeedBean;

import app.ad.loader.AdItem;
import app.ad.loader.AdLoadCallback;
import app.ad.loader.AdLoadRequester;
import app.adapter.listener.ActionClickListener;
import app.adapter.listener.RewardClickListener;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ad.loader.LifecycleScopeProvider;

public final class SelfRenderAdRenderer implements AdLoadRequester {
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Lazy holder for the lifecycle scope; nothing is built until the first getValue in load.
     */
    public final Lazy lifeScope$delegate;

    public SelfRenderAdRenderer(FrameLayout frameLayout, FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        this.container = frameLayout;
        this.lifeScope$delegate = LazyKt.lazy(LifecycleScopeProvider.INSTANCE);
    }

    @Override
    public final void load(AdItem adItem, AdLoadCallback adLoadCallback) {
        SelfRenderFeedAdWrapper selfRenderFeedAdWrapper = (SelfRenderFeedAdWrapper) adItem;
        // Inflated without a parent; this method does not attach the view to container.
        View adView = LayoutInflater.from(this.activity).inflate(2131434100, null);
        FeedBean feedBean = selfRenderFeedAdWrapper.bean;
        // findViewById returns null for an id missing from the layout, and for actionView that
        // would make the setOnClickListener below throw.
        ImageView imageView = (ImageView) adView.findViewById(2131231035);
        ImageView imageView2 = (ImageView) adView.findViewById(2131231036);
        FrameLayout frameLayout = (FrameLayout) adView.findViewById(2131231662);
        View actionView = adView.findViewById(2131231039);
        // The whole view and the action view get separate listeners, and only the action listener
        // also receives this renderer.
        adView.setOnClickListener(new ActionClickListener(2, adLoadCallback, selfRenderFeedAdWrapper));
        actionView.setOnClickListener(new RewardClickListener(3, this, adLoadCallback, selfRenderFeedAdWrapper));
        // The cast is needed because the Lazy is untyped; the first call here creates the scope.
        LifecycleCoroutineScope lifeScope = (LifecycleCoroutineScope) this.lifeScope$delegate.getValue();
        // Binding the bean into the views found above is handed to FeedAdRenderer2, run within
        // the lifecycle scope from lifeScope$delegate.
        BuildersKt.launch(lifeScope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new FeedAdRenderer2(this, adView, imageView, feedBean, imageView2, frameLayout, adLoadCallback, selfRenderFeedAdWrapper));
    }
}
