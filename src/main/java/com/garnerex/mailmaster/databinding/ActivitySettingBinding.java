/*
 * Abstract base exposing the settings screen's back icon and its two shape text views as final
 * fields.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

  public final ImageView mustBackAny;

  public final ShapeTextView mustExitAny;

  public final ShapeTextView mustLogoutAny;

  public ActivitySettingBinding(Object _bindingComponent, View _root,
      ImageView imageView, ShapeTextView secondText, ShapeTextView voiceDownText) {
    super(_bindingComponent, _root, 0);
    // Parameters map by position: imageView to mustBackAny, secondText to mustExitAny,
    // voiceDownText to mustLogoutAny.
    this.mustBackAny = imageView;
    this.mustExitAny = secondText;
    this.mustLogoutAny = voiceDownText;
  }
}
