/*
 * Holds typed references to the mail detail screen's views so callers reach them without
 * findViewById. Callers get an instance from one of the static inflate methods, or from bind on a
 * view already inflated from activity_detail, and the concrete subclass supplies the views. The
 * header texts, the delete and confirm controls and the WebView for the mail body are all public
 * final fields.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_detail (the mail detail screen), as data binding generates it in a
 * normal build: one final field a view with an id, set once by the constructor that
 * ActivityDetailBindingImpl calls.
 */
public abstract class ActivityDetailBinding extends ViewDataBinding {
    public final TextView mustBackAny;
    public final TextView mustDeleteAny;
    public final ShapeTextView mustOkTv;
    public final TextView recipientTv;
    public final TextView senderTv;
    public final TextView sendTimeTv;
    public final TextView pageTitleTv;
    public final TextView mailTitleTv;
    public final WebView webView;

    /**
     * The parameter order must match the call in the subclass. Seven of the nine views are
     * TextViews, so swapping two of them still compiles but binds the wrong view.
     */
    protected ActivityDetailBinding(Object _bindingComponent, View _root, TextView mustBackAny, TextView mustDeleteAny, ShapeTextView mustOkTv, TextView recipientTv, TextView senderTv, TextView sendTimeTv, TextView pageTitleTv, TextView mailTitleTv, WebView webView) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.mustDeleteAny = mustDeleteAny;
        this.mustOkTv = mustOkTv;
        this.recipientTv = recipientTv;
        this.senderTv = senderTv;
        this.sendTimeTv = sendTimeTv;
        this.pageTitleTv = pageTitleTv;
        this.mailTitleTv = mailTitleTv;
        this.webView = webView;
    }

    /**
     * DataBindingUtil.inflate returns its type parameter, so the result is inferred as
     * ActivityDetailBinding without a cast.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_detail, root, attachToRoot);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_detail, null, false);
    }

    public static ActivityDetailBinding bind(View view) {
        return (ActivityDetailBinding) bind(null, view, R.layout.activity_detail);
    }
}
