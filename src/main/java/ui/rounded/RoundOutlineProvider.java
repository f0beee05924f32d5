/*
 * Builds a view's outline from RoundLayoutHelper settings as a rounded rectangle whose radius
 * never exceeds half the shorter side. One path pushes a side past the bounds so that side's
 * corners stay square. The other path applies insets, optional padding and an alpha tied to shadow
 * elevation.
 */
package ui.rounded;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final RoundLayoutHelper host;

    public RoundOutlineProvider(RoundLayoutHelper host) {
        super();
        this.host = host;
    }

    public void getOutline(View view, Outline outline) {
        int w = view.getWidth();
        int h = view.getHeight();
        // A zero width or height leaves the outline untouched.
        if (w != 0 && h != 0) {
            RoundLayoutHelper helper = this.host;
            float f = helper.getEffectiveRadius();
            float min = (float)Math.min(w, h);
            // With w=100, h=40 and an effective radius of 30, 60 exceeds 40, so the radius becomes
            // 20 and the shape is a pill.
            float radius = f * 2.0F > min ? min / 2.0F : f;

            if (helper.outlineHidesSide) {
                // Push the hidden side past the view bounds so its corners are not rounded.
                int side = helper.hideRadiusSide;
                int left;
                int top;
                // Side 4 moves the left edge to -radius and side 1 moves the top edge. Sides 2 and
                // 3 widen or heighten the rect by radius instead. Any other value keeps all four
                // corners rounded.
                if (side == 4) {
                    left = (int)(0 - radius);
                    top = 0;
                } else if (side == 1) {
                    top = (int)(0 - radius);
                    left = 0;
                } else {
                    if (side == 2) {
                        w = (int)((float)w + radius);
                    } else if (side == 3) {
                        h = (int)((float)h + radius);
                    }
                    left = 0;
                    top = 0;
                }

                // This path sets no alpha and ignores insets and padding.
                outline.setRoundRect(left, top, w, h, radius);
                return;
            }

            int top = helper.outlineInsetTop;
            // Bottom stays at least one pixel below top. With h=50, top 0 and a bottom inset of
            // 60, it becomes 1 rather than -10.
            int bottom = Math.max(top + 1, h - helper.outlineInsetBottom);
            int left = helper.outlineInsetLeft;
            int right = w - helper.outlineInsetRight;
            if (helper.outlineExcludePadding) {
                left += view.getPaddingLeft();
                top += view.getPaddingTop();
                // Right is clamped to left+1 only when padding is excluded. Otherwise it keeps w
                // minus the right inset.
                right = Math.max(left + 1, right - view.getPaddingRight());
                bottom = Math.max(top + 1, bottom - view.getPaddingBottom());
            }

            if (helper.shadowElevation == 0) {
                f = 1.0F;
            } else {
                f = helper.shadowAlpha;
            }

            outline.setAlpha(f);
            // A radius of zero or less gives a plain rectangle.
            if (radius <= 0.0F) {
                outline.setRect(left, top, right, bottom);
            } else {
                outline.setRoundRect(left, top, right, bottom, radius);
            }

        }
    }
}
