/*
 * Wraps the privacy consent dialog's views, found by id when bind is called, with a LinearLayout
 * as root. Both inflate methods end in bind, so every instance comes from bind and the private
 * constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnerex.mailmaster.R;

/**
 * View binding of dialog_privacy (the privacy consent dialog), as view binding generates it in a
 * normal build: one final field a view with an id, found once by bind.
 */
public final class DialogPrivacyBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final TextView tvPrivacyLink;
    public final ImageView icon;
    public final View agreeView;
    public final View agreeButton;
    public final TextView btnConfirm;
    public final TextView btnCancel;

    private DialogPrivacyBinding(LinearLayout root, TextView tvTitle, TextView tvContent, TextView tvPrivacyLink,
            ImageView icon, View agreeView, View agreeButton, TextView btnConfirm, TextView btnCancel) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvPrivacyLink = tvPrivacyLink;
        this.icon = icon;
        this.agreeView = agreeView;
        this.agreeButton = agreeButton;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachment off and adds the view by hand. The returned binding therefore
     * always wraps the layout's own root, not the parent that LayoutInflater returns when it
     * attaches. parent still supplies layout parameters, and attachToParent true with a null
     * parent throws NullPointerException.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The cast needs the root to be a LinearLayout. icon is looked up under the id privacyIcon,
     * and any id the view lacks leaves its field null.
     */
    public static DialogPrivacyBinding bind(View view) {
        return new DialogPrivacyBinding((LinearLayout) view,
                view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvContent),
                view.findViewById(R.id.tvPrivacyLink), view.findViewById(R.id.privacyIcon),
                view.findViewById(R.id.agreeView), view.findViewById(R.id.agreeButton),
                view.findViewById(R.id.btnConfirm), view.findViewById(R.id.btnCancel));
    }
}
