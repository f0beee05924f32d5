/*
 * Layout whose border, divider, shadow and corner settings live in a RoundLayoutHelper delegate.
 * Getters read the helper's fields directly. Some setters write a helper field and call
 * invalidate, while others defer to helper methods. During measuring the helper adjusts the specs
 * before and after the base measure. During drawing it adds dividers and a border on top of the
 * children.
 */
package ui.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import widget.BaseLayout;

public class RoundCornerLayout extends BaseLayout implements ShapeColorable {
    /**
     * Every getter, setter, onMeasure and dispatchDraw dereferences this field, so it must be set
     * before any of them runs.
     */
    public RoundLayoutHelper delegate;

    public RoundCornerLayout(Context context) {
        super(context);
    }

    public RoundCornerLayout(Context ctx, AttributeSet attr) {
        super(ctx, attr);
    }

    public int getHideRadiusSide() {
        return this.delegate.hideRadiusSide;
    }

    public int getRadius() {
        return this.delegate.radius;
    }

    public float getShadowAlpha() {
        return this.delegate.shadowAlpha;
    }

    public int getShadowColor() {
        return this.delegate.shadowColor;
    }

    public int getShadowElevation() {
        return this.delegate.shadowElevation;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper may rewrite both incoming specs before the first measure pass.
        int widthSpec = this.delegate.adjustWidthSpec(widthMeasureSpec);
        int heightSpec = this.delegate.adjustHeightSpec(heightMeasureSpec);
        super.onMeasure(widthSpec, heightSpec);
        // The helper receives the spec used and the measured size, and returns the spec to use
        // next, which may differ.
        int minWidthSpec = this.delegate.handleMinWidth(widthSpec, this.getMeasuredWidth());
        int minHeightSpec = this.delegate.handleMinHeight(heightSpec, this.getMeasuredHeight());
        // A second pass runs only when either spec changed, so the usual case measures once.
        if (widthSpec != minWidthSpec || heightSpec != minHeightSpec) {
            super.onMeasure(minWidthSpec, minHeightSpec);
        }

    }

    /**
     * Border and divider-alpha setters write the helper field directly and call invalidate so the
     * next draw uses the new value.
     */
    public void setBorderColor(@ColorInt int val) {
        this.delegate.borderColor = val;
        this.invalidate();
    }

    public void setBorderWidth(int val) {
        this.delegate.borderWidth = val;
        this.invalidate();
    }

    public void setBottomDividerAlpha(int val) {
        this.delegate.bottomDividerAlpha = val;
        this.invalidate();
    }

    /**
     * Divider color setters from ShapeColorable defer to the helper and do not call invalidate
     * here.
     */
    public final void setBottomDividerColor(int val) {
        this.delegate.setBottomDividerColor(val);
    }

    public void setHideRadiusSide(int side) {
        this.delegate.setHideRadiusSide(side);
    }

    public void setLeftDividerAlpha(int val) {
        this.delegate.leftDividerAlpha = val;
        this.invalidate();
    }

    public final void setLeftDividerColor(int val) {
        this.delegate.setLeftDividerColor(val);
    }

    public void setOuterNormalColor(int val) {
        this.delegate.setOuterNormalColor(val);
    }

    public void setOutlineExcludePadding(boolean val) {
        this.delegate.setOutlineExcludePadding(val);
    }

    public void setRadius(int radius) {
        this.delegate.setRadius(radius);
    }

    public void setRightDividerAlpha(int alpha) {
        this.delegate.rightDividerAlpha = alpha;
        this.invalidate();
    }

    public final void setRightDividerColor(int val) {
        this.delegate.setRightDividerColor(val);
    }

    public void setShadowAlpha(float val) {
        this.delegate.setShadowAlpha(val);
    }

    public void setShadowColor(int val) {
        RoundLayoutHelper helper = this.delegate;
        // An unchanged color is ignored. On API 28 and later, a new color is applied to both the
        // ambient and the spot outline shadow of the helper's view. Earlier versions, or a null
        // view from viewRef, only store the value.
        if (helper.shadowColor != val) {
            helper.shadowColor = val;
            if (Build.VERSION.SDK_INT >= 28) {
                View v = (View) helper.viewRef.get();
                if (v != null) {
                    v.setOutlineAmbientShadowColor(val);
                    v.setOutlineSpotShadowColor(val);
                }
            }
        }

    }

    public void setShadowElevation(int val) {
        RoundLayoutHelper helper = this.delegate;
        // A changed elevation is applied to the helper's view and the outline is invalidated.
        // RoundOutlineProvider uses alpha 1 when the elevation is 0 and shadowAlpha otherwise.
        if (helper.shadowElevation != val) {
            helper.shadowElevation = val;
            View v = (View) helper.viewRef.get();
            if (v != null) {
                if (helper.shadowElevation == 0) {
                    v.setElevation(0.0F);
                } else {
                    v.setElevation((float)val);
                }

                v.invalidateOutline();
            }
        }

    }

    public void setShowBorderOnlyBeforeL(boolean val) {
        RoundLayoutHelper helper = this.delegate;
        helper.showBorderOnlyBeforeL = val;
        // updateBorderMode runs after the flag is stored so it sees the new value.
        helper.updateBorderMode();
        this.invalidate();
    }

    public void setTopDividerAlpha(int val) {
        this.delegate.topDividerAlpha = val;
        this.invalidate();
    }

    public final void setTopDividerColor(int val) {
        this.delegate.setTopDividerColor(val);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Dividers and border are drawn after the children, so they appear over child content.
        super.dispatchDraw(canvas);
        this.delegate.drawDividers(canvas, this.getWidth(), this.getHeight());
        this.delegate.drawBorder(canvas);
    }
}
