package app.adapter.listener;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseBinderAdapter;

import util.Checks;

/**
 * Diff callback that delegates to the per-class callback registered on the adapter.
 */
public final class DelegatingDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Its h map pairs item classes with per-class diff callbacks.
     */
    public final BaseBinderAdapter adapter;

    public DelegatingDiffCallback(BaseBinderAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        // Items of different classes are never treated as the same item; contents then count as
        // unchanged only because DiffUtil checks contents solely after identity matches.
        if (Checks.areEqual(oldItem.getClass(), newItem.getClass())) {
            DiffUtil.ItemCallback itemDelegate = (DiffUtil.ItemCallback) this.adapter.h.get(oldItem.getClass());
            // With no registered callback for the class, contents are assumed unchanged, so such
            // items are never rebound by a diff alone.
            return itemDelegate == null ? true : itemDelegate.areContentsTheSame(oldItem, newItem);
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        if (Checks.areEqual(oldItem.getClass(), newItem.getClass())) {
            DiffUtil.ItemCallback itemDelegate = (DiffUtil.ItemCallback) this.adapter.h.get(oldItem.getClass());
            // Without a registered callback, identity falls back to equals, so items lacking
            // equals compare by reference.
            return itemDelegate == null ? Checks.areEqual(oldItem, newItem) : itemDelegate.areItemsTheSame(oldItem, newItem);
        }
        return Checks.areEqual(oldItem, newItem);
    }

    @Override
    public final Object getChangePayload(Object oldItem, Object newItem) {
        Checks.checkNotNullParameter(oldItem, "oldItem");
        Checks.checkNotNullParameter(newItem, "newItem");
        if (Checks.areEqual(oldItem.getClass(), newItem.getClass())) {
            DiffUtil.ItemCallback itemDelegate = (DiffUtil.ItemCallback) this.adapter.h.get(oldItem.getClass());
            // A null payload makes RecyclerView do a full rebind instead of a partial one.
            return itemDelegate == null ? null : itemDelegate.getChangePayload(oldItem, newItem);
        }
        return null;
    }
}
