package app.adapter.listener;

import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.snackbar.Snackbar;

/*
 * ActionClickListener's kinds 0, 1 and its default, moved out of it verbatim: the click lambdas of
 * BaseRecyclerViewAdapterHelper's BaseBinderAdapter/BaseProviderMultiAdapter and of Material's
 * Snackbar that R8 merged in; they call R8-named members (n, h, d, Snackbar.a,
 * androidx.room.util.a_2) the published libraries lack. The app builds kinds 2 to 5 only.
 */
final class ActionClickListenerLibraryParts {
            /**
             * Kind 0: first is the clicked view holder, and second is the binder adapter that
             * created it.
             */
            case 0:
                BaseViewHolder baseViewHolder = (BaseViewHolder) this.first;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.second;
                Intrinsics.checkNotNullParameter(baseViewHolder, "$viewHolder");
                /**
                 * Both checks throw at once if a captured value is null, before the position is
                 * read.
                 */
                Intrinsics.checkNotNullParameter(baseBinderAdapter, "this$0");
                // A position of -1 means the holder is no longer bound to an adapter item, so the
                // click is ignored rather than resolved against a stale position.
                if (baseViewHolder.getBindingAdapterPosition() == -1) {
                    return;
                } else {
                    baseBinderAdapter.n(baseViewHolder.getItemViewType());
                    throw null;
                }
            /**
             * Kind 1: the same two captures as kind 0, but for the provider multi-adapter.
             */
            case 1:
                BaseViewHolder baseViewHolder2 = (BaseViewHolder) this.first;
                BaseProviderMultiAdapter baseProviderMultiAdapter = (BaseProviderMultiAdapter) this.second;
                Intrinsics.checkNotNullParameter(baseViewHolder2, "$viewHolder");
                Intrinsics.checkNotNullParameter(baseProviderMultiAdapter, "this$0");
                /**
                 * This is the same stale-holder check as kind 0, so a click on an unbound holder
                 * is dropped here too.
                 */
                if (baseViewHolder2.getBindingAdapterPosition() == -1) {
                    return;
                } else {
                    // The provider registered for this view type is looked up before the item at
                    // the bound position is read.
                    androidx.room.util.a_2.w(((SparseArray) baseProviderMultiAdapter.h.getValue()).get(baseViewHolder2.getItemViewType()));
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    baseProviderMultiAdapter.d.get(baseViewHolder2.getBindingAdapterPosition());
                    throw null;
                }

            // Any kind outside 0 to 5 forwards to the snackbar's own handler with the captured
            // snackbar and listener.
            default:
                Snackbar.a((Snackbar) this.first, (View.OnClickListener) this.second, view);
}
