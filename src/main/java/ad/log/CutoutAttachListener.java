/*
 * Makes a window lay out into the display cutout once its view is attached, but only when the
 * attached view's root insets report a cutout. The listener removes itself on the first attach, so
 * it acts at most once; the mode field picks a switch branch, yet both branches do the same work.
 */
package ad.log;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class CutoutAttachListener implements View.OnAttachStateChangeListener
{
    public final int mode;
    public final Window window;

    public CutoutAttachListener(Window window, int mode) {
        this.mode = mode;
        this.window = window;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        final int mode = this.mode;
        final Window window = this.window;
        switch (mode) {
            default: {
                // Removed before the cutout test, so the listener is dropped even when no cutout
                // is found and never retries on a later attach.
                view.removeOnAttachStateChangeListener(this);
                if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    // Changing the returned attributes is not enough on its own; setAttributes
                    // hands them back to the window so they take effect.
                    window.setAttributes(attributes);
                    break;
                }
                break;
            }
            case 0: {
                view.removeOnAttachStateChangeListener(this);
                if (view.getRootWindowInsets() != null && view.getRootWindowInsets().getDisplayCutout() != null) {
                    final WindowManager.LayoutParams cutoutAttributes = window.getAttributes();
                    cutoutAttributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(cutoutAttributes);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
