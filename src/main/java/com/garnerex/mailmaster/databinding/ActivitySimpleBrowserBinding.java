/*
 * Holds typed references to the in-app browser's views: a back button, a title, a loading
 * indicator, a progress bar and the QMUI container that hosts the web view. Instances come from
 * inflate, or from bind on a view inflated from activity_simple_browser. The subclass hands the
 * views to the protected constructor.
 */
package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnerex.mailmaster.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

/**
 * Data binding of activity_simple_browser (the in-app browser), as data binding generates it in a
 * normal build: one final field a view with an id, set once by the constructor that
 * ActivitySimpleBrowserBindingImpl calls.
 */
public abstract class ActivitySimpleBrowserBinding extends ViewDataBinding {
    public final ImageView mustBackAny;
    public final QMUILoadingView loadingView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final QMUIWebViewContainer webViewContainer;

    /**
     * mustBackAny is an ImageView here, not the TextView that the detail screen uses under the
     * same name.
     */
    protected ActivitySimpleBrowserBinding(Object _bindingComponent, View _root, ImageView mustBackAny, QMUILoadingView loadingView, ProgressBar progressBar, TextView titleText, QMUIWebViewContainer webViewContainer) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.mustBackAny = mustBackAny;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webViewContainer = webViewContainer;
    }

    /**
     * The result type is inferred from the declared return type, so DataBindingUtil.inflate needs
     * no cast here, while bind does.
     */
    public static ActivitySimpleBrowserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_simple_browser, root, attachToRoot);
    }

    /**
     * With no parent, the top view's layout_ attributes are not turned into layout parameters
     * until the caller adds the view somewhere.
     */
    public static ActivitySimpleBrowserBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_simple_browser, null, false);
    }

    public static ActivitySimpleBrowserBinding bind(View view) {
        return (ActivitySimpleBrowserBinding) bind(null, view, R.layout.activity_simple_browser);
    }
}
