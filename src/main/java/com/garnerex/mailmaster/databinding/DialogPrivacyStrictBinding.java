/*
 * Holds the privacy dialog's root and six child views, found once by id so callers read fields
 * instead of repeating lookups. inflate builds the layout without a parent and passes it to bind.
 * bind casts the root to FrameLayout and calls the constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * View binding of dialog_privacy_strict (the privacy consent dialog of channel "003").
 */
public final class DialogPrivacyStrictBinding implements ViewBinding {
  public final FrameLayout root;

  public final CheckBox checkBox;

  public final ShapeTextView btnConfirm;

  public final TextView btnCancel;

  public final TextView tvPrivacyLink;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * The seven views of the layout, root first.
   */
  public DialogPrivacyStrictBinding(FrameLayout root, ShapeTextView contactText,
      TextView no, CheckBox checkBox, TextView policyText,
      TextView service, TextView textView) {
    this.root = root;
    this.checkBox = checkBox;
    // The parameter names differ from the fields and only position counts, so the second argument
    // becomes btnConfirm and the third becomes btnCancel.
    this.btnConfirm = contactText;
    this.btnCancel = no;
    this.tvPrivacyLink = policyText;
    this.tvContent = service;
    this.tvTitle = textView;
  }

  public static DialogPrivacyStrictBinding inflate(LayoutInflater inflater) {
    // A null parent with attach false leaves the root unattached; the caller must place getRoot()
    // in its dialog.
    return bind(inflater.inflate(R.layout.dialog_privacy_strict, null, false));
  }

  public static DialogPrivacyStrictBinding bind(View view) {
    return new DialogPrivacyStrictBinding((FrameLayout) view,
        view.findViewById(R.id.btnConfirm), view.findViewById(R.id.btnCancel),
        view.findViewById(R.id.checkBox), view.findViewById(R.id.tvPrivacyLink),
        view.findViewById(R.id.tvContent), view.findViewById(R.id.tvTitle));
  }

  @Override
  public View getRoot() {
    return root;
  }

}
