/*
 * Runs the feedback form screen. initView wires the back button and the mustGetAny button to
 * FeedbackFinisher with modes 0 and 1, attaches a text watcher to the content field and sends
 * submit clicks to ScreenClickListener. The watcher and the submit listener both receive the whole
 * binding rather than single views, and the submit listener also gets the activity. initData is
 * empty, so nothing is loaded when the screen opens.
 */
package com.garnerex.mailmaster.ui.basic;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityFeedbackBinding;
import com.garnerex.mailmaster.ui.BaseActivity;

import ad.log.TextChangeWatcher;

import app.ui.ActivityCompanion;

import kotlin.LazyThreadSafetyMode;

import app.mail.ui.AddMailViewModelProvider;
import app.mail.ui.ScreenClickListener;

import app.ui.handlers.FeedbackFinisher;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    public static final ActivityCompanion Companion = new ActivityCompanion(11, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void launchScreen(Context context) {
        Companion.start(context);
    }

    public FeedbackActivity() {
        kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddMailViewModelProvider(this, null, null, null, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        int i;
        ActivityFeedbackBinding activityFeedbackBinding = getBinding();
        ImageView imageView = activityFeedbackBinding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(imageView, "mustBackAny");
        i = 0;
        Checks.setOnClick(imageView, new FeedbackFinisher(this, i));
        TextView textView = activityFeedbackBinding.mustContentEt;
        Intrinsics.checkNotNullExpressionValue(textView, "mustContentEt");
        // The watcher is constructed with the binding, so a text change can update views other
        // than the content field.
        textView.addTextChangedListener(new TextChangeWatcher(activityFeedbackBinding, 3));
        ShapeTextView shapeTextView = activityFeedbackBinding.mustSubmitAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "mustSubmitAny");
        // Submit handler mode 2 receives both the binding and this activity.
        Checks.setOnClick(shapeTextView, new ScreenClickListener(2, activityFeedbackBinding, this));
        ShapeTextView shapeTextView2 = activityFeedbackBinding.mustGetAny;
        Intrinsics.checkNotNullExpressionValue(shapeTextView2, "mustGetAny");
        Checks.setOnClick(shapeTextView2, new FeedbackFinisher(this, 1));
    }
}
