package com.garnerex.mailmaster.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Supplies a GridLayoutManager span-size lookup, which RecyclerView asks how many grid columns
 * each adapter position spans.
 */
public final class BaseListAdAdapter$init$1$1 extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        throw null;
    }
}
