/*
 * Runs the settings screen. initView sends clicks on back, logout and exit to SettingClickHandler
 * with modes 0, 1 and 2. initData starts settingStateCollector in the lifecycle scope, so
 * collection stops when the activity is destroyed. The view model is created by the lazy on first
 * read, through the provider variant 4, with no locking.
 */
package com.garnerex.mailmaster.ui.basic;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivitySettingBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ui.ActivityCompanion;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.mail.ui.AddMailViewModelProvider;

import app.ui.handlers.SettingStateCollectorKt;
import app.ui.handlers.SettingClickHandler;

public final class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    public static final ActivityCompanion Companion = new ActivityCompanion(13, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void launchScreen(Context context) {
        Companion.start(context);
    }
    /**
     * NONE mode: no synchronization, so first access must come from one thread, such as the main
     * thread the collector and handlers use.
     */
    public final Lazy viewModel;

    public SettingActivity() {
        this.viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddMailViewModelProvider(this, null, null, null, 4));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void initData() {
        // The collector suspends in the lifecycle scope and receives this activity so it can
        // update the screen's views.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettingStateCollectorKt.settingStateCollector(this, continuation));
    }

    @Override
    public final void initView() {
        ActivitySettingBinding activitySettingBinding = getBinding();
        ImageView imageView = activitySettingBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        // Modes select the action: 0 back, 1 logout, 2 exit; all three share one handler class
        // bound to this activity.
        Checks.setOnClick(imageView, new SettingClickHandler(this, 0));
        ShapeTextView shapeTextView = activitySettingBinding.mustLogoutAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustLogoutAny");
        Checks.setOnClick(shapeTextView, new SettingClickHandler(this, 1));
        ShapeTextView shapeTextView2 = activitySettingBinding.mustExitAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView2, "mustExitAny");
        Checks.setOnClick(shapeTextView2, new SettingClickHandler(this, 2));
    }
}
