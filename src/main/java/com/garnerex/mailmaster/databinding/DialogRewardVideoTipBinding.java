/*
 * Wraps the reward video tip layout, keeping its FrameLayout root and the tv_tip text view.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnerex.mailmaster.R;

public final class DialogRewardVideoTipBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView tipText;

  public DialogRewardVideoTipBinding(FrameLayout rootView, TextView tipText) {
    this.rootView = rootView;
    this.tipText = tipText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogRewardVideoTipBinding bind(View rootView) {
    // bind does not inflate anything; the caller passes an inflated view whose root must be a
    // FrameLayout, or the cast throws.
    return new DialogRewardVideoTipBinding((FrameLayout) rootView, (TextView) rootView.findViewById(R.id.tv_tip));
  }
}
