/*
 * Abstract FrameLayout whose constructor passes a null Context to its superclass.
 */
package app.ui2;

import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
    protected BaseFrameLayout()
    {
        super(null);
    }
}
