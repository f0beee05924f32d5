/*
 * Screen that offers to turn the teenage mode off or on, depending on the mode read from the
 * shared manager when the view is built, and closes itself once that mode differs from the
 * starting one. The starting mode is kept in initialModeOpen. The screen joins the manager's
 * listener list in initView and leaves it in onDestroy. Both onModeChanged and onResume compare
 * the current mode with the starting one.
 */
package com.garnerex.mailmaster.teenage;

import android.widget.ImageView;

import com.allen.library.shape.ShapeLinearLayout;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityTeenageBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

import app.teenage.TeenageClickHandler;
import teenagemode.TeenageModeHolder;
import teenagemode.TeenageModeListener;

public final class TeenageActivity extends BaseActivity<ActivityTeenageBinding> implements TeenageModeListener {

    /**
     * Mode as read in initView. Later readings are compared against it and never written back.
     */
    public boolean initialModeOpen;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        TeenageModeManager manager = TeenageModeHolder.manager;
        boolean z = manager.modeOpen;
        this.initialModeOpen = z;
        // The title reads "turn off teenage mode now" when the mode starts open and "turn on
        // teenage mode now" when it starts closed.
        if (z) {
            ((ActivityTeenageBinding) getDataBinding()).titleText.setText("立即关闭青少年模式");
        } else {
            ((ActivityTeenageBinding) getDataBinding()).titleText.setText("立即开启青少年模式");
        }
        manager.getClass();
        // Paired with the removal in onDestroy so the manager does not keep a destroyed screen in
        // its list.
        manager.listeners.add(this);
        ImageView imageView = ((ActivityTeenageBinding) getDataBinding()).mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        // Handler variant 0 is bound to the back image and variant 1 to the mode button.
        Checks.setOnClick(imageView, new TeenageClickHandler(this, 0));
        ShapeLinearLayout shapeLinearLayout = ((ActivityTeenageBinding) getDataBinding()).mustTeenageAny;
        Intrinsics.checkNotNullExpressionValue(shapeLinearLayout, "mustTeenageAny");
        Checks.setOnClick(shapeLinearLayout, new TeenageClickHandler(this, 1));
    }

    @Override
    public final void onModeChanged(boolean z) {
        if (z != this.initialModeOpen) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeManager manager = TeenageModeHolder.manager;
        manager.getClass();
        manager.listeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        TeenageModeManager manager = TeenageModeHolder.manager;
        boolean z = manager.modeOpen;
        // Repeats the check from onModeChanged each time the screen returns to the foreground. If
        // it opened with the mode on and finds it off here, it finishes.
        if (z != this.initialModeOpen) {
            finish();
        }
    }
}
