/*
 * Lets a BaseBinderAdapter diff lists of mixed item classes by sending each DiffUtil comparison to
 * an ItemCallback looked up in the adapter's h by the old item's class. Items of different classes
 * are compared only by equals. Classes with no registered callback fall back to fixed defaults in
 * each of the three checks.
 */
package app.adapter.listener;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseBinderAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Diff callback that delegates to the per-class callback registered on the adapter.
 */
public final class DelegatingDiffCallback extends DiffUtil.ItemCallback {
    public final BaseBinderAdapter adapter;

    public DelegatingDiffCallback(BaseBinderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // DiffUtil compares contents only after areItemsTheSame returned true. So a class
        // mismatch, or a class with no delegate, simply reports the contents as identical.
        if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
            DiffUtil.ItemCallback itemDelegate = (DiffUtil.ItemCallback) this.adapter.h.get(oldItem.getClass());
            return itemDelegate == null ? true : itemDelegate.areContentsTheSame(oldItem, newItem);
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
            DiffUtil.ItemCallback itemDelegate = (DiffUtil.ItemCallback) this.adapter.h.get(oldItem.getClass());
            // Without a delegate, identity falls back to equals. Two equal objects then count as
            // the same item, and unequal ones as a removal plus an insertion.
            return itemDelegate == null ? Intrinsics.areEqual(oldItem, newItem) : itemDelegate.areItemsTheSame(oldItem, newItem);
        }
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
            DiffUtil.ItemCallback itemDelegate = (DiffUtil.ItemCallback) this.adapter.h.get(oldItem.getClass());
            // A null payload makes DiffUtil rebind the whole item instead of applying a partial
            // update.
            return itemDelegate == null ? null : itemDelegate.getChangePayload(oldItem, newItem);
        }
        return null;
    }
}
