/*
 * Forwards a click on a child view of an item to the adapter's OnItemChildClickListener. It passes
 * the adapter, the clicked view and the holder's current binding position.
 */
package app.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Forwards clicks on a view holder to the adapter's child click listener.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder viewHolder;

    public ViewHolderClickListener(BaseViewHolder viewHolder, BaseQuickAdapter adapter) {
        super();
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        BaseViewHolder holder = this.viewHolder;
        BaseQuickAdapter quickAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(quickAdapter, "this$0");
        // Skipped when the holder has no binding position (-1, RecyclerView.NO_POSITION), such as
        // while its item is being removed, so the listener is not called with -1.
        if (holder.getBindingAdapterPosition() != -1) {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            OnItemChildClickListener listener = quickAdapter.getOnItemChildClickListener();
            // The listener is optional; when none is set, the click is dropped.
            if (listener != null) {
                listener.onItemChildClick(quickAdapter, view, holder.getBindingAdapterPosition());
            }
        }
    }
}
