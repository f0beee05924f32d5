/*
 * Abstract base holding the main screen's container layout and ViewPager2 as final fields, filled
 * once by a subclass.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final ViewPager2 pager;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      LinearLayout container, ViewPager2 pager) {
    // Zero local observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.pager = pager;
  }
}
