package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_hand_movement_add_mail (the manual add-mail screen), as data binding
 * generates it in a normal build: one final field a view with an id, set once by the constructor
 * that ActivityHandMovementAddMailBindingImpl calls.
 */
public abstract class ActivityHandMovementAddMailBinding extends ViewDataBinding {
    public final EditText etEmail;
    public final ShapeTextView mustAddAny;
    public final ImageView mustBackAny;
    public final ImageView imapSslCheck;
    public final EditText etImapHost;
    public final EditText etImapPort;
    public final EditText etPassword;
    public final ImageView smtpSslCheck;
    public final EditText etSmtpHost;
    public final EditText etSmtpPort;

    /**
     * Six EditTexts and two ImageViews: order alone ties each to its field, so the Impl call must
     * follow this list exactly.
     */
    protected ActivityHandMovementAddMailBinding(Object _bindingComponent, View _root, EditText etEmail, ShapeTextView mustAddAny, ImageView mustBackAny, ImageView imapSslCheck, EditText etImapHost, EditText etImapPort, EditText etPassword, ImageView smtpSslCheck, EditText etSmtpHost, EditText etSmtpPort) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.etEmail = etEmail;
        this.mustAddAny = mustAddAny;
        this.mustBackAny = mustBackAny;
        this.imapSslCheck = imapSslCheck;
        this.etImapHost = etImapHost;
        this.etImapPort = etImapPort;
        this.etPassword = etPassword;
        this.smtpSslCheck = smtpSslCheck;
        this.etSmtpHost = etSmtpHost;
        this.etSmtpPort = etSmtpPort;
    }

    /** The name some callers use for etImapHost. */
    public EditText getImapHostText() {
        // These getters return the fields themselves, so both names reach the same view.
        return etImapHost;
    }

    /** The name some callers use for etImapPort. */
    public EditText getImapPortText() {
        return etImapPort;
    }

    /** The name some callers use for etSmtpHost. */
    public EditText getSmtpHostText() {
        return etSmtpHost;
    }

    /** The name some callers use for etSmtpPort. */
    public EditText getSmtpPortText() {
        return etSmtpPort;
    }

    public static ActivityHandMovementAddMailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_hand_movement_add_mail, root, attachToRoot);
    }

    public static ActivityHandMovementAddMailBinding inflate(LayoutInflater inflater) {
        // A null parent drops the layout_ attributes of the root element.
        return DataBindingUtil.inflate(inflater, R.layout.activity_hand_movement_add_mail, null, false);
    }

    public static ActivityHandMovementAddMailBinding bind(View view) {
        // view must be the root of an inflated activity_hand_movement_add_mail layout.
        return (ActivityHandMovementAddMailBinding) bind(null, view, R.layout.activity_hand_movement_add_mail);
    }
}
