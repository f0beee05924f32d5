package com.garnerex.mailmaster.ui.add;

import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityAddMailBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import companion.ActivityCompanion;

import bus.Subscribe;

import event.MailListChangeEvent;

import org.greenrobot.eventbus.ThreadMode;

import lazy.LazyMode;
import lazy.LazyValue;

import app.mail.ui.AddMailActionListener;
import app.mail.ui.AddMailViewModelProvider;
import app.mail.ui.ScreenClickListener;

import util.Checks;
import util.Messages;

public final class AddMailActivity extends BaseActivity<ActivityAddMailBinding> {

    public static final ActivityCompanion Companion = new ActivityCompanion(8, 0);
    public final LazyValue viewModel$delegate;

    public AddMailActivity() {
        // The view model is created lazily, on first use, with no synchronization, so it must only
        // be reached from the main thread.
        this.viewModel$delegate = com.bumptech.glide.c.u(LazyMode.NONE, new AddMailViewModelProvider(this, null, null, null, 0));
    }

    /**
     * Delivered on the main thread so that the toast and finish() run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        Checks.checkNotNullParameter(event, "event");
        // Only an event that reports an added account closes this screen; other list changes leave
        // it open.
        if (event.added) {
            Messages.showToast(this, "添加成功！");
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
        ActivityAddMailBinding activityAddMailBinding = (ActivityAddMailBinding) getBinding();

        ImageView imageView = activityAddMailBinding.mustBackAny;
        Checks.checkNotNullExpressionValue(imageView, "mustBackAny");
        Checks.onClick(imageView, new AddMailActionListener(this, 0));

        ShapeTextView shapeTextView = activityAddMailBinding.mustAddAny;
        Checks.checkNotNullExpressionValue(shapeTextView, "mustAddAny");
        Checks.onClick(shapeTextView, new ScreenClickListener(0, activityAddMailBinding, this));

        TextView textView = activityAddMailBinding.mustGetPasswordAny;
        Checks.checkNotNullExpressionValue(textView, "mustGetPasswordAny");
        Checks.onClick(textView, new AddMailActionListener(this, 2));

        TextView textView2 = activityAddMailBinding.mustHandMovementAny;
        Checks.checkNotNullExpressionValue(textView2, "mustHandMovementAny");
        Checks.onClick(textView2, new AddMailActionListener(this, 3));
    }
}
