/*
 * Abstract data binding for the about screen, exposing an ExtraInfoLayout, an ImageView and a
 * TextView. The super call passes 0, so no observable fields are tracked.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welveno.android.extrainfo.ExtraInfoLayout;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ExtraInfoLayout extraInfoLayout;
    public final ImageView mustBackAny;
    public final TextView mustVersionTv;

    public ActivityAboutBinding(Object obj, View view, ExtraInfoLayout extraInfoLayout2, ImageView imageView2, TextView textView2) {
        super(obj, view, 0);
        this.extraInfoLayout = extraInfoLayout2;
        this.mustBackAny = imageView2;
        this.mustVersionTv = textView2;
    }
}
