/*
 * Abstract RecyclerView adapter base for lists that mix ad rows with items of type T.
 * onCreateViewHolder maps a view type to one of the ad holder kinds and inflates the layout for
 * it, taking the container layout id from the subclass. onBindViewHolder then branches on the
 * holder's runtime class rather than on the position. getItemCount and getItemViewType are final,
 * so subclasses cannot change how positions map to view types.
 */
package com.garnerex.mailmaster.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import viewholder.AdContainerViewHolder;
import viewholder.AdViewHolder;
import viewholder.ExpressAdViewHolder;

/**
 * 带广告的列表基类
 */
public abstract class BaseListAdAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int i) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ExpressAdViewHolder) {
            // 清空容器中已有的视图
            ViewGroup group = (LinearLayout) ((ExpressAdViewHolder) holder).itemView.findViewById(2131230888);
            // findViewById returns null when the inflated layout has no view with that id, so the
            // clear step is skipped instead of failing.
            if (group != null) {
                group.removeAllViews();
            }
        } else {
            if (holder instanceof AdViewHolder) {
                throw null;
            }
            if (holder instanceof AdContainerViewHolder) {
                throw null;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder holder;
        // View type 0 gets the subclass's own container layout, inflated without attaching so
        // RecyclerView can add it itself.
        if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getAdContainerLayoutId(), parent, false);
            // The Kotlin intrinsic throws at once if inflate returned null, so a null holder view
            // never reaches the holder constructor.
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new AdContainerViewHolder(view);
        } else if (i == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getAdLayoutId(), parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new AdViewHolder(view);
        } else {
            // Every view type other than 0 ends here, so the express ad holder is the default
            // kind.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131434107, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            holder = new ExpressAdViewHolder(view);
        }
        return holder;
    }

    /**
     * Layout resource each subclass supplies, inflated for view type 0.
     */
    public abstract int getAdContainerLayoutId();

    public abstract int getAdLayoutId();
}
