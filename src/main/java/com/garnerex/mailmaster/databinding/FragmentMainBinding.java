/*
 * Holds three views of a layout, a FrameLayout, a RecyclerView and a SmartRefreshLayout, as final
 * public fields that subclasses fill once through the constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {

    public final android.widget.FrameLayout mustAdFl;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentMainBinding(java.lang.Object _bindingComponent, View _root
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The 0 tells ViewDataBinding there are no observable fields to track.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
