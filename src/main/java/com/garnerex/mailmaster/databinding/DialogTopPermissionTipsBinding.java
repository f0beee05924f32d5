/*
 * Implements ViewBinding without holding any views; getRoot always returns null.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogTopPermissionTipsBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
