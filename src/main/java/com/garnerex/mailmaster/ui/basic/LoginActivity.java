/*
 * Runs phone-and-code login. initView styles the privacy label, sends clicks on back, send-code,
 * login and the Wx login view to LoginClickHandler by mode, and attaches InputWatcher to both
 * input fields. Static helpers take the activity as a parameter so handler classes can reach the
 * view model, refresh the login button and gate actions behind the agreement checkbox.
 * startCountdown and the two fields canSendCode and countdownSeconds run the send-code timer on
 * the label. initData collects login state in the lifecycle scope.
 */
package com.garnerex.mailmaster.ui.basic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityLoginBinding;
import com.garnerex.mailmaster.ui.BaseActivity;
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel;

import kotlin.jvm.functions.Function0;

import ad.log.DialogLambda;

import app.ui.ActivityCompanion;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.mail.ui.AddMailViewModelProvider;

import app.ui.handlers.InputWatcher;
import app.ui.handlers.LoginClickHandler;
import app.ui.handlers.LoginStateObserverKt;

import dialog.BottomDialog;

import app.privacy.DialogButtonAction;
import app.privacy.DismissDialogAction;
import app.privacy.PrivacyDialogHelper;

public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    public static final ActivityCompanion Companion = new ActivityCompanion(12, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void launchScreen(Context context) {
        Companion.start(context);
    }
    /**
     * startCountdown sets this back to true when the count reaches 0.
     */
    public boolean canSendCode;
    /**
     * Seconds left on the send-code timer; starts at 60 and is reset to 60 when the timer ends.
     */
    public int countdownSeconds;
    /**
     * NONE mode does no locking, so the view model must first be read from a single thread.
     */
    public final Lazy viewModel;

    public LoginActivity() {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.NONE;
        this.viewModel = kotlin.LazyKt.lazy(lazyMode, new AddMailViewModelProvider(this, null, null, null, 3));
        this.countdownSeconds = 60;
        this.canSendCode = true;
    }

    /**
     * Static accessor for handler classes; casts the lazy's value to RequestViewModel.
     */
    public static final RequestViewModel getViewModel(LoginActivity loginActivity) {
        return (RequestViewModel) loginActivity.viewModel.getValue();
    }

    // Enables the login button only when both phone and code are filled in.
    public static final void updateLoginButton(LoginActivity loginActivity) {
        String phone = loginActivity.getBinding().mustPhoneEt.getText().toString();
        String code = loginActivity.getBinding().mustCodeEt.getText().toString();
        boolean enabled;
        if (phone.length() > 0 && code.length() > 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        // A disabled button is also dimmed to 0.4 alpha; for example, phone "138" with an empty
        // code gives disabled and 0.4.
        loginActivity.getBinding().mustLoginAny.setEnabled(enabled);
        if (enabled) {
            loginActivity.getBinding().mustLoginAny.setAlpha(1.0F);
        } else {
            loginActivity.getBinding().mustLoginAny.setAlpha(0.4F);
        }
    }

    /**
     * When the agreement box is already checked, callback runs at once. Otherwise a bottom dialog
     * shows the agreement text; confirm runs dialogLambda, which is built from this activity and
     * callback, and cancel only dismisses. The dialog cannot be closed by back or by an outside
     * touch, so the user must pick a button.
     */
    public static final void showAgreementDialog(LoginActivity loginActivity, Function0 callback) {
        if (!loginActivity.getBinding().mustAgreeCb.isChecked()) {
            DialogLambda dialogLambda = new DialogLambda(5, loginActivity, callback);
            BottomDialog bottomDialog = new BottomDialog(loginActivity);
            // The view lookups follow the view-binding pattern: missingId always holds the id just
            // searched for, so the exception below names the first required view that was not
            // found.
            View view = LayoutInflater.from(loginActivity).inflate(2131434092, null, false);
            int missingId = 2131231753;
            ShapeTextView confirmView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131231753);
            if (confirmView != null) {
                missingId = 2131231768;
                TextView contentView = (TextView) ViewBindings.findChildViewById(view, 2131231768);
                if (contentView != null) {
                    missingId = 2131231772;
                    ShapeTextView cancelView = (ShapeTextView) ViewBindings.findChildViewById(view, 2131231772);
                    if (cancelView != null) {
                        bottomDialog.setContentView((FrameLayout) view);
                        // Opaque black, kept if parsing the colour fails.
                        int color = -16777216;
                        try {
                            color = Color.parseColor("#0060FF");
                        } catch (Exception e) {
                            // keep the black fallback
                        }
                        PrivacyDialogHelper.linkAgreementSpans(contentView, color, "我已阅读并同意\n《用户协议》和《隐私政策》");
                        // The confirm action wraps dialogLambda in a function returning Unit, as
                        // DialogButtonAction expects.
                        Checks.setOnClick(confirmView, new DialogButtonAction(bottomDialog, () -> { dialogLambda.invoke(); return kotlin.Unit.INSTANCE; }, 2));
                        Checks.setOnClick(cancelView, new DismissDialogAction(bottomDialog, 1));
                        bottomDialog.setCanceledOnTouchOutside(false);
                        bottomDialog.setCancelable(false);
                        // Showing a dialog on an activity that is finishing can fail with a window
                        // token error, so it is skipped then.
                        if (!loginActivity.isFinishing()) {
                            bottomDialog.show();
                        }
                        return;
                    }
                }
            }
            // Reached only when one of the three child views is absent from the inflated layout.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Agreement already accepted: run the gated action directly.
        callback.invoke();
    }

    /**
     * Starting from 60, repeated calls show "60s", "59s" and so on down to "1s". The call that
     * finds 0 restores the label text, resets the count to 60 and allows sending again.
     */
    public final void startCountdown() {
        // The zero check runs before display, so "0s" is never shown.
        if (this.countdownSeconds == 0) {
            getBinding().mustSendCodeTv.setText("获取验证码");
            this.countdownSeconds = 60;
            this.canSendCode = true;
            return;
        }
        getBinding().mustSendCodeTv.setText(this.countdownSeconds + "s");
        this.countdownSeconds--;
        TextView textView = getBinding().mustSendCodeTv;
        androidx.constraintlayout.helper.widget.a_2 tick = new androidx.constraintlayout.helper.widget.a_2(this, 11);
        // Schedules the tick runnable on the label after one second; it runs on the main thread.
        textView.postDelayed(tick, 1000L);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initData() {
        // Login-state collection runs in the lifecycle scope and is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginStateObserverKt.loginStateObserver(this, continuation));
    }

    @Override
    public final void initView() {
        ActivityLoginBinding activityLoginBinding = getBinding();
        TextView textView = getBinding().mustPrivacyTv;
        Intrinsics.checkNotNullExpressionValue(textView, "mustPrivacyTv");
        int color = -16777216;
        try {
            color = Color.parseColor("#0060FF");
        } catch (Exception e) {
            // keep the black fallback
        }
        // Turns the two bracketed titles in the privacy label into spans coloured with the parsed
        // blue.
        PrivacyDialogHelper.linkAgreementSpans(textView, color, "《用户协议》和《隐私政策》");
        ImageView imageView = activityLoginBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        // One handler class serves four views, chosen by mode: 0 back, 1 send code, 2 login, 3 the
        // Wx login view.
        Checks.setOnClick(imageView, new LoginClickHandler(this, 0));
        TextView textView2 = activityLoginBinding.mustSendCodeTv;
        Intrinsics.checkNotNullExpressionValue(textView2, "mustSendCodeTv");
        Checks.setOnClick(textView2, new LoginClickHandler(this, 1));
        ShapeTextView shapeTextView = activityLoginBinding.mustLoginAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustLoginAny");
        Checks.setOnClick(shapeTextView, new LoginClickHandler(this, 2));
        TextView textView3 = activityLoginBinding.mustLoginWxAny;
        Intrinsics.checkNotNullExpressionValue(textView3, "mustLoginWxAny");
        Checks.setOnClick(textView3, new LoginClickHandler(this, 3));
        TextView textView4 = getBinding().mustPhoneEt;
        Intrinsics.checkNotNullExpressionValue(textView4, "mustPhoneEt");
        // Phone and code watchers use modes 0 and 1, letting each text change re-check the inputs.
        textView4.addTextChangedListener(new InputWatcher(this, 0));
        TextView textView5 = getBinding().mustCodeEt;
        Intrinsics.checkNotNullExpressionValue(textView5, "mustCodeEt");
        textView5.addTextChangedListener(new InputWatcher(this, 1));
    }
}
