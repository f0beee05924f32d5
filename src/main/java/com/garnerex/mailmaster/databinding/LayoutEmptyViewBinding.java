/*
 * Holds a LinearLayout root and a TextView passed in by the caller, and returns that LinearLayout
 * from getRoot.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyViewBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final TextView messageView;

    /**
     * Neither argument is checked; both views are stored exactly as given.
     */
    public LayoutEmptyViewBinding(LinearLayout rootLayout, TextView messageView) {
        this.rootLayout = rootLayout;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
