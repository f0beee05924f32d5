package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_login (the login screen), as data binding generates it in a normal
 * build: one final field a view with an id, set once by the constructor that
 * ActivityLoginBindingImpl calls.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ImageView mustBackAny;
    public final CheckBox mustAgreeCb;
    public final EditText mustCodeEt;
    public final ShapeTextView mustLoginAny;
    public final TextView mustLoginWxAny;
    public final EditText mustPhoneEt;
    public final TextView mustPrivacyTv;
    public final TextView mustSendCodeTv;

    /**
     * Two EditTexts and three TextViews share types, so only argument order ties each to its
     * field. A swap compiles silently.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, ImageView mustBackAny, CheckBox mustAgreeCb, EditText mustCodeEt, ShapeTextView mustLoginAny, TextView mustLoginWxAny, EditText mustPhoneEt, TextView mustPrivacyTv, TextView mustSendCodeTv) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustAgreeCb = mustAgreeCb;
        this.mustCodeEt = mustCodeEt;
        this.mustLoginAny = mustLoginAny;
        this.mustLoginWxAny = mustLoginWxAny;
        this.mustPhoneEt = mustPhoneEt;
        this.mustPrivacyTv = mustPrivacyTv;
        this.mustSendCodeTv = mustSendCodeTv;
    }

    /** The name some callers use for mustPhoneEt. */
    public EditText getEtPhone() {
        // Returns the field itself, so text set through either name lands in the same view.
        return mustPhoneEt;
    }

    /** The name some callers use for mustCodeEt. */
    public EditText getEtCode() {
        return mustCodeEt;
    }

    /** The name some callers use for mustAgreeCb. */
    public CheckBox getCheckBox() {
        return mustAgreeCb;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the view itself and root only supplies layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are dropped.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
    }

    public static ActivityLoginBinding bind(View view) {
        // view must be the root of an inflated activity_login layout.
        return (ActivityLoginBinding) bind(null, view, R.layout.activity_login);
    }
}
