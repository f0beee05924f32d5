/*
 * Full-screen lock that keeps the user on an input field. It shows a clickable agreement text,
 * focuses the input at once and posts a second task to it 500 ms later, watches typed text through
 * a TextChangeWatcher, and ignores the back key. It registers with the shared teenage-mode manager
 * in initView and unregisters in onDestroy. Its onModeChanged does nothing, so a mode change does
 * not close it from here.
 */
package com.garnerex.mailmaster.teenage;

import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.a_2;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityTeenageLockScreenBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ads.util.AppUtil;

import app.span.SpanBuilder;

import app.teenage.TeenageLockSpan;
import teenagemode.TeenageModeHolder;
import teenagemode.TeenageModeListener;

import ad.log.TextChangeWatcher;

public final class TeenageLockScreenActivity extends BaseActivity<ActivityTeenageLockScreenBinding> implements TeenageModeListener {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage_lock_screen;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        getIntent().getIntExtra("type", 0);
        ActivityTeenageLockScreenBinding binding = (ActivityTeenageLockScreenBinding) getDataBinding();
        SpanBuilder spanBuilder = AppUtil.buildText(new TeenageLockSpan(this, 1));
        // LinkMovementMethod makes the spans in this text react to taps. Highlight color 0 is
        // fully transparent, so a tap leaves no colored background.
        binding.agreementText.setText(spanBuilder);
        ((ActivityTeenageLockScreenBinding) getDataBinding()).agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityTeenageLockScreenBinding) getDataBinding()).agreementText.setHighlightColor(0);
        ((ActivityTeenageLockScreenBinding) getDataBinding()).mustInputEt.requestFocus();
        ActivityTeenageLockScreenBinding binding2 = (ActivityTeenageLockScreenBinding) getDataBinding();
        a_2 focusTask = new a_2(this, 8);
        // Posted to the input's own message queue, 500 ms after the immediate requestFocus call
        // above.
        binding2.mustInputEt.postDelayed(focusTask, 500L);
        TeenageModeManager manager = TeenageModeHolder.manager;
        manager.getClass();
        // Removed again in onDestroy. Without that removal, the manager's list would still hold
        // this activity after it is destroyed.
        manager.listeners.add(this);
        TextView textView2 = ((ActivityTeenageLockScreenBinding) getDataBinding()).mustInputEt;
        Intrinsics.checkNotNullExpressionValue(textView2, "mustInputEt");
        textView2.addTextChangedListener(new TextChangeWatcher(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so the back key only logs and the screen stays
        // open.
        Log.e(this.className, "不允许退出");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TeenageModeManager manager = TeenageModeHolder.manager;
        manager.getClass();
        manager.listeners.remove(this);
    }

    @Override
    public final void onModeChanged(boolean z) {
    }
}
