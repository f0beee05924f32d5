package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_add_mail (the add-mail screen), as data binding generates it in a
 * normal build: one final field a view with an id, set once by the constructor that
 * ActivityAddMailBindingImpl calls.
 */
public abstract class ActivityAddMailBinding extends ViewDataBinding {
    public final EditText etEmail;
    public final ShapeTextView mustAddAny;
    public final ImageView mustBackAny;
    public final TextView mustGetPasswordAny;
    public final TextView mustHandMovementAny;
    public final EditText etPassword;

    /**
     * Two EditTexts and two TextViews share types, so a swapped argument still compiles. The call
     * in the Impl class must keep this order.
     */
    protected ActivityAddMailBinding(Object _bindingComponent, View _root, EditText etEmail, ShapeTextView mustAddAny, ImageView mustBackAny, TextView mustGetPasswordAny, TextView mustHandMovementAny, EditText etPassword) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.etEmail = etEmail;
        this.mustAddAny = mustAddAny;
        this.mustBackAny = mustBackAny;
        this.mustGetPasswordAny = mustGetPasswordAny;
        this.mustHandMovementAny = mustHandMovementAny;
        this.etPassword = etPassword;
    }

    public static ActivityAddMailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_mail, root, attachToRoot);
    }

    public static ActivityAddMailBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the root element are dropped, as
        // LayoutInflater does for a null root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_mail, null, false);
    }

    public static ActivityAddMailBinding bind(View view) {
        return (ActivityAddMailBinding) bind(null, view, R.layout.activity_add_mail);
    }
}
