/*
 * Builds an empty-state view by inflating a layout, checking that it contains the required text
 * button, filling itself with it, and wiring the button's click.
 */
package com.garnerex.mailmaster.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.bridge.DispatchLambda;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

import kotlin.jvm.functions.Function0;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class MyMailEmptyView extends LinearLayout {
    public Function0 listener;

    public MyMailEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Clearing first means this view holds only the inflated layout.
        removeAllViews();

        // No parent is passed, so the layout params come from the addView call below.
        View inflate = LayoutInflater.from(context).inflate(2131434274, null, false);
        int viewId = R.id.mustMyMailAny;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, viewId);
        if (shapeTextView == null) {
            // A layout without the required child fails at construction with its resource name in
            // the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
        // The two -1 values are MATCH_PARENT, so the inflated layout fills this view.
        addView((LinearLayout) inflate, new LinearLayout.LayoutParams(-1, -1));
        // The click goes to a DispatchLambda bound to this view.
        Checks.setClickListener(shapeTextView, new DispatchLambda(this, 13));
    }
}
