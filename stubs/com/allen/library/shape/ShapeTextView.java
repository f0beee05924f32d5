/*
 * Stand-in for com.allen.library's ShapeTextView (the library can't be had here), written from its
 * callers: a plain TextView that reads its shape attributes and paints them as a solid shape.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ads.util.Checks;

public class ShapeTextView extends TextView {

    private final ShapeAttributes attributeSetData;
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeSetData = Checks.parseStyleable(context, attrs);
        if (attrs != null) {
            shapeBuilder.apply(this, attributeSetData);
        }
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
