/*
 * Stand-in for com.allen.library's shape builder (the library can't be had here), written from its
 * callers: it paints a view's background as a plain solid shape (fill, corners, stroke).
 */
package com.allen.library.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {

    public int solidColor;
    private ShapeAttributes attributes = new ShapeAttributes();

    /** Takes the attributes' values and paints the view with them. */
    public void apply(View view, ShapeAttributes attributes) {
        this.attributes = attributes;
        this.solidColor = attributes.solidColor;
        apply(view);
    }

    /** Paints the view with the current values (solidColor as set by the caller). */
    public void apply(View view) {
        // Gradient and selector attributes are ignored here; the library paints both.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(attributes.shapeType == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        if (attributes.cornersRadius > 0) {
            drawable.setCornerRadius(attributes.cornersRadius);
        } else {
            float tl = attributes.cornersTopLeftRadius;
            float tr = attributes.cornersTopRightRadius;
            float br = attributes.cornersBottomRightRadius;
            float bl = attributes.cornersBottomLeftRadius;
            drawable.setCornerRadii(new float[] {tl, tl, tr, tr, br, br, bl, bl});
        }
        if (attributes.strokeWidth > 0) {
            drawable.setStroke(attributes.strokeWidth, attributes.strokeColor,
                    attributes.strokeDashWidth, attributes.strokeDashGap);
        }
        view.setBackground(drawable);
    }
}
