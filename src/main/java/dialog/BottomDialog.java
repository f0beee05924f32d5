package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * The app's dialog that sits at the bottom of the screen, as wide as the screen; its callers give
 * it a content view and decide whether back and outside touches close it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // Must run before any content is set, since requestWindowFeature throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void show() {
        // Gravity and size are set after super.show() and again on every show.
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
