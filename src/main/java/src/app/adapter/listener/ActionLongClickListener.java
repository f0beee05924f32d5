/*
 * Handles long clicks on adapter items of two adapter types. Kind 0 casts its values to a
 * BaseViewHolder and a BaseBinderAdapter, and every other kind casts them to a BaseViewHolder and
 * a BaseProviderMultiAdapter. Both branches first reject holders that have no binding position,
 * then read per-view-type data from the adapter using the holder's item view type.
 */
package app.adapter.listener;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-click listener for adapter items; {@code kind} selects the adapter type.
 */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public  ActionLongClickListener(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                BaseViewHolder itemObject = (BaseViewHolder) this.first;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.second;
                Intrinsics.checkNotNullParameter(itemObject, "$viewHolder");
                Intrinsics.checkNotNullParameter(baseBinderAdapter, "this$0");
                // -1 is RecyclerView.NO_POSITION, which a holder reports while it is not bound to
                // an adapter position, such as during a removal. Returning false tells the system
                // the long click was not consumed.
                if (itemObject.getBindingAdapterPosition() == -1) {
                    return false;
                }
                baseBinderAdapter.n(itemObject.getItemViewType());
                throw null;
            // Any kind other than 0 lands here, so a wrong kind ends in a ClassCastException on
            // the casts below instead of being ignored.
            default:
                BaseViewHolder itemObject2 = (BaseViewHolder) this.first;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) this.second;
                Intrinsics.checkNotNullParameter(itemObject2, "$viewHolder");
                Intrinsics.checkNotNullParameter(baseProviderMultiAdapter, "this$0");
                if (itemObject2.getBindingAdapterPosition() == -1) {
                    return false;
                }
                androidx.room.util.a_2.w(((SparseArray) baseProviderMultiAdapter.h.getValue()).get(itemObject2.getItemViewType()));
                Intrinsics.checkNotNullExpressionValue(view, "it");
                baseProviderMultiAdapter.d.get(itemObject2.getBindingAdapterPosition());
                throw null;
        }
    }
}
