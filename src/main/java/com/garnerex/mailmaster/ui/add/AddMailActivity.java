/*
 * Screen for adding a mail account, backed by a lazily created RequestViewModel. It opts into the
 * event bus, and a MailListChangeEvent flagged as added shows a success toast and closes the
 * screen. initView attaches click handlers to four controls: the back icon, the add button, the
 * get-password link and the manual-entry link. The add button's listener receives the whole
 * binding along with the activity.
 */
package com.garnerex.mailmaster.ui.add;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityAddMailBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import app.ui.ActivityCompanion;
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel;

import org.greenrobot.eventbus.Subscribe;

import event.MailListChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import app.mail.ui.AddMailActionListener;
import app.mail.ui.AddMailViewModelProvider;
import app.mail.ui.ScreenClickListener;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;
import util.ToastUtils;

public final class AddMailActivity extends BaseActivity<ActivityAddMailBinding> {

    public static final ActivityCompanion Companion = new ActivityCompanion(8, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void launchScreen(Context context) {
        Companion.start(context);
    }
    /**
     * Holds the view model until first use; the provider object builds it on the first getValue
     * call.
     */
    public final Lazy viewModel$delegate;

    /** The screen's view model, as the add coroutine reads it. */
    public final RequestViewModel getRequestViewModel() {
        // The first call creates the view model through AddMailViewModelProvider, and later calls
        // return the same instance.
        return (RequestViewModel) viewModel$delegate.getValue();
    }

    public AddMailActivity() {
        // LazyThreadSafetyMode.NONE does no locking, so the first access must happen on a single
        // thread.
        this.viewModel$delegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddMailViewModelProvider(this, null, null, null, 0));
    }

    @Override
    public boolean usesEventBus() {
        // Returns true so this screen counts as an event bus user, which the @Subscribe handler
        // below relies on.
        return true;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so showing a toast and calling finish
     * are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events with added false are ignored and the screen stays open.
        if (event.added) {
            ToastUtils.showToast(this, "添加成功！");
            finish();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_mail;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ActivityAddMailBinding activityAddMailBinding = getBinding();

        ImageView imageView = activityAddMailBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        Checks.onClick(imageView, new AddMailActionListener(this, 0));

        ShapeTextView shapeTextView = activityAddMailBinding.mustAddAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustAddAny");
        // The same listener class serves the manual-entry screen, built there with 1 and that
        // screen's binding instead of 0.
        Checks.onClick(shapeTextView, new ScreenClickListener(0, activityAddMailBinding, this));

        TextView textView = activityAddMailBinding.mustGetPasswordAny;
        Intrinsics.checkNotNullExpressionValue(textView, "mustGetPasswordAny");
        Checks.onClick(textView, new AddMailActionListener(this, 2));

        TextView textView2 = activityAddMailBinding.mustHandMovementAny;
        Intrinsics.checkNotNullExpressionValue(textView2, "mustHandMovementAny");
        Checks.onClick(textView2, new AddMailActionListener(this, 3));
    }
}
