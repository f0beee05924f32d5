package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.garnerex.mailmaster.R;

/**
 * Data binding of activity_write (the write-mail screen), as data binding generates it in a
 * normal build: one final field a view with an id, set once by the constructor that
 * ActivityWriteBindingImpl calls. The fields keep the short names the callers use: a back,
 * b content, c recipient, d send, e title, f subject.
 */
public abstract class ActivityWriteBinding extends ViewDataBinding {
    public final TextView a;
    public final EditText b;
    public final EditText c;
    public final ShapeTextView d;
    public final TextView e;
    public final EditText f;

    /**
     * Fields are assigned in parameter order. b, c and f are all EditTexts, so the Impl call must
     * keep this order or they swap silently.
     */
    protected ActivityWriteBinding(Object _bindingComponent, View _root, TextView a, EditText b, EditText c, ShapeTextView d, TextView e, EditText f) {
        // 0: the layout has no observable fields.
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static ActivityWriteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_write, root, attachToRoot);
    }

    public static ActivityWriteBinding inflate(LayoutInflater inflater) {
        // A null parent drops the layout_ attributes of the root element.
        return DataBindingUtil.inflate(inflater, R.layout.activity_write, null, false);
    }

    public static ActivityWriteBinding bind(View view) {
        // view must be the root of an inflated activity_write layout.
        return (ActivityWriteBinding) bind(null, view, R.layout.activity_write);
    }
}
