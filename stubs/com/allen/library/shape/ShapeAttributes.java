/*
 * Stand-in for com.allen.library's shape attribute data (the library can't be had here), written
 * from its callers: the fields app.ads.util.Checks.parseStyleable fills from the XML attributes,
 * which ShapeBuilder paints.
 */
package com.allen.library.shape;

public class ShapeAttributes {

    public int shapeType;
    public int solidColor;
    public int selectorPressedColor;
    public int selectorDisableColor;
    public int selectorNormalColor;
    public int cornersRadius;
    public int cornersTopLeftRadius;
    public int cornersTopRightRadius;
    public int cornersBottomLeftRadius;
    public int cornersBottomRightRadius;
    public int strokeWidth;
    public int strokeDashWidth;
    public int strokeDashGap;
    public int strokeColor;
    public int sizeWidth;
    public int sizeHeight;
    public int gradientAngle;
    public float gradientCenterX;
    public float gradientCenterY;
    public int gradientRadius;
    public int gradientStartColor;
    public int gradientCenterColor;
    public int gradientEndColor;
    public int gradientType;
    public boolean gradientUseLevel;
    public boolean useSelector;
    public boolean showShadow;
    public int shadowColor;
    public float shadowColorAlpha;
    public int shadowLeftWidth;
    public int shadowTopWidth;
    public int shadowRightWidth;
    public int shadowBottomWidth;
    public int shadowCornersRadius;
    public int shadowCornersTopLeftRadius;
    public int shadowCornersTopRightRadius;
    public int shadowCornersBottomLeftRadius;
    public int shadowCornersBottomRightRadius;
}
