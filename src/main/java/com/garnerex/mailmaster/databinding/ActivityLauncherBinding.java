/*
 * Binds the launcher screen's root FrameLayout, the ad container inside it and the progress bar,
 * each found by id once in bind.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.garnerex.mailmaster.R;

/**
 * Binding of activity_launcher: the splash ad container and the progress bar under it.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout mustAdFl;

  public final ProgressBar progressBar;

  public ActivityLauncherBinding(FrameLayout rootView, FrameLayout mustAdFl, ProgressBar progressBar) {
    this.rootView = rootView;
    this.mustAdFl = mustAdFl;
    this.progressBar = progressBar;
  }

  /**
   * Throws ClassCastException unless the given view is a FrameLayout. A missing id leaves that
   * field null, since findViewById returns null for it.
   */
  public static ActivityLauncherBinding bind(View view) {
    return new ActivityLauncherBinding((FrameLayout) view, view.findViewById(R.id.mustAdFl),
        view.findViewById(R.id.progressBar));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
