/*
 * Password entry screen with two modes, chosen by the "type" intent extra. Type 0, the default
 * when the extra is absent, asks the user to set a 4-digit password. Any other value asks for the
 * existing one. The mode picks the title, hint and agreement text. The rest is shared: clickable
 * agreement links, focus on the input plus a task posted to it 500 ms later, a back-button
 * handler, and a TextChangeWatcher on the input.
 */
package com.garnerex.mailmaster.teenage;

import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.a_2;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityTeenagePasswordBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.ads.util.AppUtil;

import app.span.SpanBuilder;

import app.teenage.TeenageModeSpan;
import app.teenage.TeenagePasswordSpan;

import ad.log.TextChangeWatcher;

public final class TeenagePasswordActivity extends BaseActivity<ActivityTeenagePasswordBinding> {
    public static final int DEFAULT_VALUE;
    /**
     * Kept as a field after initView: 0 means set a password, and any other value means enter one.
     */
    public int type;
    /**
     * Starts as an empty string rather than null.
     */
    public String input = "";

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_teenage_password;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        this.type = getIntent().getIntExtra("type", 0);
        // An intent without a "type" extra also lands here, because getIntExtra falls back to 0.
        if (this.type == 0) {
            ((ActivityTeenagePasswordBinding) getDataBinding()).titleText.setText("输入设置密码");
            ((ActivityTeenagePasswordBinding) getDataBinding()).hintText.setText("请设置4位数密码");
            ActivityTeenagePasswordBinding binding = (ActivityTeenagePasswordBinding) getDataBinding();
            // Set mode uses a shared span instance. Enter mode builds a span bound to this
            // activity, variant 1.
            SpanBuilder spanBuilder = AppUtil.buildText(TeenageModeSpan.PASSWORD_INSTANCE);
            binding.agreementText.setText(spanBuilder);
        } else {
            ((ActivityTeenagePasswordBinding) getDataBinding()).titleText.setText("输入密码");
            ((ActivityTeenagePasswordBinding) getDataBinding()).hintText.setText("请输入4位数密码");
            ActivityTeenagePasswordBinding binding2 = (ActivityTeenagePasswordBinding) getDataBinding();
            SpanBuilder spanBuilder2 = AppUtil.buildText(new TeenagePasswordSpan(this, 1));
            binding2.agreementText.setText(spanBuilder2);
        }
        ((ActivityTeenagePasswordBinding) getDataBinding()).agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityTeenagePasswordBinding) getDataBinding()).agreementText.setHighlightColor(0);
        ((ActivityTeenagePasswordBinding) getDataBinding()).mustInputEt.requestFocus();
        ActivityTeenagePasswordBinding binding3 = (ActivityTeenagePasswordBinding) getDataBinding();
        a_2 focusTask = new a_2(this, 9);
        // Posted to the input 500 ms after the immediate requestFocus call, as on the lock screen.
        binding3.mustInputEt.postDelayed(focusTask, 500L);
        ImageView imageView = ((ActivityTeenagePasswordBinding) getDataBinding()).mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        // The same span class, variant 2, serves as the click handler for the back image.
        Checks.setOnClick(imageView, new TeenagePasswordSpan(this, 2));
        TextView inputView = ((ActivityTeenagePasswordBinding) getDataBinding()).mustInputEt;
        Intrinsics.checkNotNullExpressionValue(inputView, "mustInputEt");
        // Watcher variant 2 is bound to this screen, while the lock screen uses variant 1.
        inputView.addTextChangedListener(new TextChangeWatcher(this, 2));
    }
}
