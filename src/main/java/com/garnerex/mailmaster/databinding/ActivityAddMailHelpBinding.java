/*
 * Abstract data binding for the add-mail help screen, holding an ImageView and a RecyclerView; the
 * super call passes 0, so no observable fields are tracked.
 */
package com.garnerex.mailmaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAddMailHelpBinding extends ViewDataBinding {
    public final ImageView mustBackAny;
    public final RecyclerView recyclerView;

    public ActivityAddMailHelpBinding(Object obj, View view, ImageView imageView2, RecyclerView recyclerView2) {
        super(obj, view, 0);
        this.mustBackAny = imageView2;
        this.recyclerView = recyclerView2;
    }
}
