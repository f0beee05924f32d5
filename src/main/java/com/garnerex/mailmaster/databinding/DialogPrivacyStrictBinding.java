package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Only root and checkBox are kept. The other constructor arguments are accepted and dropped.
 */
public final class DialogPrivacyStrictBinding implements ViewBinding {
  public final FrameLayout root;

  public final CheckBox checkBox;

  /**
   * Callers must pass all seven views, even though five of them are ignored.
   */
  public DialogPrivacyStrictBinding(FrameLayout root, ShapeTextView contactText,
      TextView no, CheckBox checkBox, TextView policyText,
      TextView service, TextView textView) {
    this.root = root;
    this.checkBox = checkBox;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
