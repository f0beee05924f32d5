/*
 * Abstract base holding the teenage screen's back icon, shape panel and title text as final
 * fields.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityTeenageBinding extends ViewDataBinding {

  public final ImageView mustBackAny;

  public final ShapeLinearLayout mustTeenageAny;

  public final TextView titleText;

  public ActivityTeenageBinding(Object _bindingComponent, View _root,
      ImageView icon, ShapeLinearLayout panel, TextView title) {
    super(_bindingComponent, _root, 0);
    // Parameters map in order: icon to mustBackAny, panel to mustTeenageAny, title to titleText.
    this.mustBackAny = icon;
    this.mustTeenageAny = panel;
    this.titleText = title;
  }
}
