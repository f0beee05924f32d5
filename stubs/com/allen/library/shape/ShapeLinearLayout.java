/*
 * Stand-in for com.allen.library's ShapeLinearLayout (the library can't be had here), written from its
 * callers: a plain LinearLayout that reads its shape attributes and paints them as a solid shape.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ads.util.Checks;

public class ShapeLinearLayout extends LinearLayout {

    private final ShapeAttributes attributeSetData;
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeSetData = Checks.parseStyleable(context, attrs);
        if (attrs != null) {
            shapeBuilder.apply(this, attributeSetData);
        }
    }
}
