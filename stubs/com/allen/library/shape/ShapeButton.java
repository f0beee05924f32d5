/*
 * Stand-in for com.allen.library's ShapeButton (the library can't be had here), written from its
 * callers: a plain Button that reads its shape attributes and paints them as a solid shape.
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import app.ads.util.Checks;

public class ShapeButton extends Button {

    private final ShapeAttributes attributeSetData;
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributeSetData = Checks.parseStyleable(context, attrs);
        if (attrs != null) {
            shapeBuilder.apply(this, attributeSetData);
        }
    }

    public ShapeAttributes getAttributeSetData() {
        return attributeSetData;
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
