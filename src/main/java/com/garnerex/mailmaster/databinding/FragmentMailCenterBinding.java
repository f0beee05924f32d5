/*
 * Holds typed references to the mail center tab's views. It covers a refresh layout around a
 * scrolling content area, two RecyclerViews, an empty-state view and an ad container. It also
 * covers the read, search and write controls, together with the title and the unread count.
 * Callers get it from inflate, or from bind on a view inflated from fragment_mail_center, and the
 * subclass fills every field through the protected constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding of fragment_mail_center (the mail center tab), as data binding generates it in a
 * normal build: one final field a view with an id, set once by the constructor that
 * FragmentMailCenterBindingImpl calls.
 */
public abstract class FragmentMailCenterBinding extends ViewDataBinding {
    public final FrameLayout mustAdFl;
    public final MyMailEmptyView mustEmptyView;
    public final NestedScrollView contentScrollView;
    public final TextView mustReadAny;
    public final LinearLayout readLayout;
    public final RecyclerView mustRecyclerView;
    public final ShapeTextView mustSearchAny;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView mustTabRv;
    public final TextView titleText;
    public final TextView unreadCountText;
    public final ShapeTextView mustWriteAny;

    /**
     * The twelve view arguments include two RecyclerViews, two ShapeTextViews and three TextViews.
     * A swap within one of those types compiles and silently binds the wrong list or control, so
     * keep the order the subclass uses.
     */
    protected FragmentMailCenterBinding(Object _bindingComponent, View _root, FrameLayout mustAdFl, MyMailEmptyView mustEmptyView, NestedScrollView contentScrollView, TextView mustReadAny, LinearLayout readLayout, RecyclerView mustRecyclerView, ShapeTextView mustSearchAny, SmartRefreshLayout refreshLayout, RecyclerView mustTabRv, TextView titleText, TextView unreadCountText, ShapeTextView mustWriteAny) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustAdFl = mustAdFl;
        this.mustEmptyView = mustEmptyView;
        this.contentScrollView = contentScrollView;
        this.mustReadAny = mustReadAny;
        this.readLayout = readLayout;
        this.mustRecyclerView = mustRecyclerView;
        this.mustSearchAny = mustSearchAny;
        this.refreshLayout = refreshLayout;
        this.mustTabRv = mustTabRv;
        this.titleText = titleText;
        this.unreadCountText = unreadCountText;
        this.mustWriteAny = mustWriteAny;
    }

    /** The name some callers use for unreadCountText. */
    public TextView getTvUnread() {
        return unreadCountText;
    }

    /**
     * Fragment views are normally inflated with attachToRoot false, since the fragment manager
     * adds the view itself. root then only supplies layout parameters.
     */
    public static FragmentMailCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mail_center, root, attachToRoot);
    }

    public static FragmentMailCenterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_mail_center, null, false);
    }

    /**
     * Expects the root view of an inflated fragment_mail_center layout. The cast to this class
     * holds because that layout id chooses the binding that is built.
     */
    public static FragmentMailCenterBinding bind(View view) {
        return (FragmentMailCenterBinding) bind(null, view, R.layout.fragment_mail_center);
    }
}
