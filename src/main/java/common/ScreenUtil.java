package common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Screen figures and a view helper for the splash ad views: the display density, the status bar
 * height (0 when the system gives none) and detaching a view from its parent.
 */
public final class ScreenUtil {
    /**
     * Taken from the system resources once, at class load, so a later density change is not seen.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looked up by name in the platform package; 0 means there is no such resource, hence the
        // 0 result.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, or whose parent is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
