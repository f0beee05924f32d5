/*
 * Exposes an ImageView and a TextView as final fields that subclasses set once through the
 * constructor, on a ViewDataBinding with no observable fields.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMainTabBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;

    static {
        // Zero matches the count passed to the superclass constructor.
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemMainTabBinding(java.lang.Object _bindingComponent, View _root
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
