/*
 * Shows the about screen: a back button, a version line and an extra-info panel that is filled
 * asynchronously. Two Koin-resolved lazies feed initView: one supplies the channel appended to the
 * version text, the other supplies the project id and app client passed to the loader. The loader
 * runs as a coroutine in the activity's lifecycle scope, so it is cancelled when the activity is
 * destroyed. initData does nothing, so all setup happens in initView.
 */
package com.garnerex.mailmaster.ui.basic;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import org.koin.core.component.KoinComponent;

import com.welveno.android.extrainfo.ExtraInfoBinder;
import com.welveno.android.extrainfo.ExtraInfoLayout;
import com.welveno.android.extrainfo.ExtraInfoLoader;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityAboutBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ui.ActivityCompanion;

import app.bridge.DispatchLambda;

import app.network.request.DependencyResolver;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import config.ConfigHolder;

import channel.ChannelProvider;

import config.AdConfig;

import app.ui.handlers.AboutLinkHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import org.koin.core.Koin;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> implements KoinComponent {
    /**
     * Shared start helper; launchScreen delegates to it so callers need only a Context.
     */
    public static final ActivityCompanion Companion = new ActivityCompanion(10, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void launchScreen(Context context) {
        Companion.start(context);
    }
    /**
     * Both lazies use SYNCHRONIZED mode, so each resolves once even if first read from several
     * threads. projectConfig is read as AdConfig.AppInfo and versionInfo is cast to
     * ChannelProvider in initView, so the resolvers must yield those types or initView throws
     * ClassCastException.
     */
    public final Lazy projectConfig;
    public final Lazy versionInfo;

    public AboutActivity() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.versionInfo = kotlin.LazyKt.lazy(lazyMode, new DependencyResolver(this, 17));
        this.projectConfig = kotlin.LazyKt.lazy(lazyMode, new DependencyResolver(this, 18));
    }

    @Override
    public final Koin getKoin() {
        // KoinComponent hook: lookups made through this component use whatever instance
        // RecordPrefStore.current() returns.
        return RecordPrefStore.current();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityAboutBinding activityAboutBinding = getBinding();
        ImageView imageView = activityAboutBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        // Back button click goes to DispatchLambda bound to this activity.
        Checks.setOnClick(imageView, new DispatchLambda(this, 10));
        Object value = this.versionInfo.getValue();
        // The version label is a fixed prefix followed by the channel string; a channel of "web"
        // would show "v3.5.2 V6 web".
        String versionText = "v3.5.2 V6 ".concat(((ChannelProvider) ((ConfigHolder) value)).getChannel());
        activityAboutBinding.mustVersionTv.setText(versionText);
        ExtraInfoLayout extraInfoLayout = activityAboutBinding.extraInfoLayout;
        Intrinsics.checkNotNullExpressionValue(extraInfoLayout, "extraInfoLayout");
        ExtraInfoBinder extraInfoBinder = new ExtraInfoBinder(extraInfoLayout);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Both projectId and appClient come from the same lazy, so the second getValue returns the
        // already-resolved AppInfo.
        Lazy lazyValue = this.projectConfig;
        Object value2 = lazyValue.getValue();
        String str = ((AdConfig.AppInfo) value2).projectId;
        Object value3 = lazyValue.getValue();
        String str2 = ((AdConfig.AppInfo) value3).appClient;
        AboutLinkHandler aboutLinkHandler = new AboutLinkHandler(this);
        // These checks throw on the UI thread during view setup if projectId or appClient is null,
        // before any coroutine is launched.
        Intrinsics.checkNotNullParameter(lifecycleScope, "scope");
        Intrinsics.checkNotNullParameter(str, "projectId");
        Intrinsics.checkNotNullParameter(str2, "appClient");
        // The loader gets the binder wrapping extraInfoLayout, the link handler bound to this
        // activity and both ids, and runs its suspending load within the lifecycle scope.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ExtraInfoLoader(extraInfoBinder, aboutLinkHandler, str, str2).load(continuation));
    }
}
