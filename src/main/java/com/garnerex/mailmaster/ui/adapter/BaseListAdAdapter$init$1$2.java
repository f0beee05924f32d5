package com.garnerex.mailmaster.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener for the ad list's RecyclerView that branches on the new scroll state. State 0
 * (idle) reads the layout manager, requires it to be a GridLayoutManager, and then queries the
 * first and last visible item positions. State 1 (dragging) takes its own branch. Any other state,
 * such as settling, returns without doing anything. The Kotlin null check rejects a null
 * recyclerView before any branch runs.
 */
public final class BaseListAdAdapter$init$1$2 extends RecyclerView.OnScrollListener {
    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (i != 0) {
            if (i != 1) {
                return;
            }
            throw null;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) {
            throw null;
        }
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        gridLayoutManager.findFirstVisibleItemPosition();
        gridLayoutManager.findLastVisibleItemPosition();
        throw null;
    }
}
