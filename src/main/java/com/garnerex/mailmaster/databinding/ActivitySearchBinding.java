/*
 * Holds typed references to the search screen's views: the query input and search button, a
 * history section with a TagFlowLayout and a clear control, and a result section with a
 * RecyclerView. Callers get an instance from inflate, or from bind on a view inflated from
 * activity_search. The subclass fills the fields through the protected constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Data binding of activity_search (the search screen), as data binding generates it in a normal
 * build: one final field a view with an id, set once by the constructor that
 * ActivitySearchBindingImpl calls.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    public final ImageView mustBackAny;
    public final TextView mustDeleteHistoryAny;
    public final LinearLayout mustHistoryAny;
    public final RecyclerView resultList;
    public final LinearLayout mustResultAny;
    public final ShapeTextView mustSearchAny;
    public final EditText etSearch;
    public final TagFlowLayout historyTagLayout;

    /**
     * mustHistoryAny and mustResultAny are both LinearLayouts, so the caller's argument order
     * alone decides which section each field points to.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, ImageView mustBackAny, TextView mustDeleteHistoryAny, LinearLayout mustHistoryAny, RecyclerView resultList, LinearLayout mustResultAny, ShapeTextView mustSearchAny, EditText etSearch, TagFlowLayout historyTagLayout) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustDeleteHistoryAny = mustDeleteHistoryAny;
        this.mustHistoryAny = mustHistoryAny;
        this.resultList = resultList;
        this.mustResultAny = mustResultAny;
        this.mustSearchAny = mustSearchAny;
        this.etSearch = etSearch;
        this.historyTagLayout = historyTagLayout;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root. When it is false, root only
     * supplies layout parameters for the layout's top view.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false);
    }

    /**
     * The cast holds because the layout id passed along selects the binding class for
     * activity_search.
     */
    public static ActivitySearchBinding bind(View view) {
        return (ActivitySearchBinding) bind(null, view, R.layout.activity_search);
    }
}
