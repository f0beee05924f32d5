/*
 * Keeps an ImageView and a TextView as final public fields supplied by subclass constructors; the
 * superclass is told there are no observable fields.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final android.widget.ImageView iconView;
    public final android.widget.TextView textView;

    static {
        // Kept at 0 to match the count given to the superclass.
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemSearchHistoryBinding(java.lang.Object _bindingComponent, View _root
        , android.widget.ImageView iconView
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.textView = textView;
    }
}
