/*
 * Holds typed references to the feedback screen's views: an input for the feedback text, the
 * controls around it and a success panel. Callers obtain it through inflate, or through bind on a
 * view already inflated from activity_feedback. The subclass passes the views into the protected
 * constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_feedback (the feedback screen), as data binding generates it in a
 * normal build: one final field a view with an id, set once by the constructor that
 * ActivityFeedbackBindingImpl calls.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final ImageView mustBackAny;
    public final EditText mustContentEt;
    public final ShapeTextView mustGetAny;
    public final ShapeTextView mustSubmitAny;
    public final LinearLayout mustSuccessAny;
    public final TextView tvSubmit;

    /**
     * mustGetAny and mustSubmitAny are both ShapeTextViews, so their argument order alone decides
     * which field gets which view, and the compiler cannot catch a swap.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, ImageView mustBackAny, EditText mustContentEt, ShapeTextView mustGetAny, ShapeTextView mustSubmitAny, LinearLayout mustSuccessAny, TextView tvSubmit) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustContentEt = mustContentEt;
        this.mustGetAny = mustGetAny;
        this.mustSubmitAny = mustSubmitAny;
        this.mustSuccessAny = mustSuccessAny;
        this.tvSubmit = tvSubmit;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot);
    }

    /**
     * No parent is given, so the layout parameters of the root's XML are not created, and the
     * caller attaches the view itself.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_feedback, null, false);
    }

    public static ActivityFeedbackBinding bind(View view) {
        return (ActivityFeedbackBinding) bind(null, view, R.layout.activity_feedback);
    }
}
