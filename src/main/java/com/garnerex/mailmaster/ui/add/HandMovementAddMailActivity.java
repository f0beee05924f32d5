/*
 * Manual-entry screen for adding a mail account, with separate IMAP and SMTP SSL switches.
 * initView marks both SSL icons as selected and attaches a toggle listener to each one. It also
 * sets a focus listener on the email field that receives the binding and the activity, and an
 * add-button listener. serviceType starts as OTHER. The view model is created lazily through the
 * same provider class the add screen uses, built here with 1 instead of 0.
 */
package com.garnerex.mailmaster.ui.add;

import android.widget.ImageView;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MailServiceType;
import com.garnerex.mailmaster.databinding.ActivityHandMovementAddMailBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ui.ActivityCompanion;
import android.content.Context;
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.mail.ui.AddMailCallback;
import app.mail.ui.AddMailViewModelProvider;
import app.mail.ui.HandMovementEmailFocusListener;
import app.mail.ui.ScreenClickListener;
import app.mail.ui.SelectToggleListener;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class HandMovementAddMailActivity extends BaseActivity<ActivityHandMovementAddMailBinding> {

    public static final ActivityCompanion Companion = new ActivityCompanion(9, 0);
    /**
     * Created on first getValue and then reused; NONE mode means no locking, so the first access
     * must happen on one thread.
     */
    public final Lazy viewModel$delegate;

    /** Opens this screen; the name its Kotlin callers use. */
    public static void start(Context context) {
        Companion.start(context);
    }

    /** The screen's view model, as the add coroutine reads it. */
    public final RequestViewModel getViewModel() {
        return (RequestViewModel) viewModel$delegate.getValue();
    }
    /**
     * Public and not final, so code outside this class can change it after construction.
     */
    public MailServiceType serviceType = MailServiceType.OTHER;

    public HandMovementAddMailActivity() {
        this.viewModel$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddMailViewModelProvider(this, null, null, null, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_hand_movement_add_mail;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityHandMovementAddMailBinding activityHandMovementAddMailBinding = getBinding();

        ImageView imageView = activityHandMovementAddMailBinding.imapSslCheck;
        // SSL starts enabled for IMAP, so the icon shows as selected before the user touches it.
        imageView.setSelected(true);

        ImageView imageView2 = activityHandMovementAddMailBinding.smtpSslCheck;
        // SSL also starts enabled for SMTP.
        imageView2.setSelected(true);

        ImageView imageView3 = activityHandMovementAddMailBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView3, "mustBackAny");
        Checks.onClick(imageView3, new AddMailCallback(this, 0));

        // Index 0 is bound to the IMAP icon and index 1 to the SMTP icon; both listeners get the
        // whole binding.
        Checks.onClick(imageView, new SelectToggleListener(activityHandMovementAddMailBinding, 0));
        Checks.onClick(imageView2, new SelectToggleListener(activityHandMovementAddMailBinding, 1));

        // Fires when the email field gains or loses focus, and receives the activity as well as
        // the binding.
        activityHandMovementAddMailBinding.etEmail.setOnFocusChangeListener(new HandMovementEmailFocusListener(activityHandMovementAddMailBinding, this));

        ShapeTextView shapeTextView = activityHandMovementAddMailBinding.mustAddAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustAddAny");
        // Built with 1, where the add screen passes 0 to the same listener class.
        Checks.onClick(shapeTextView, new ScreenClickListener(1, activityHandMovementAddMailBinding, this));
    }
}
