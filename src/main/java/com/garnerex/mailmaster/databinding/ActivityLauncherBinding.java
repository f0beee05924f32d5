package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.garnerex.mailmaster.R;

/**
 * View binding of activity_launcher (the launch screen's progress view), as view binding
 * generates it in a normal build.
 */
public final class ActivityLauncherBinding implements ViewBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    private ActivityLauncherBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLauncherBinding bind(View view) {
        return new ActivityLauncherBinding((FrameLayout) view, view.findViewById(R.id.progressBar));
    }
}
