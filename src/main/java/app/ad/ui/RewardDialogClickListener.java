/*
 * Button listener for reward dialogs. Every mode, including the default, dismisses the dialog and
 * then runs the callback, so the mode only labels which button the listener was made for. Because
 * the dismiss comes first, the callback runs with the dialog already closed.
 */
package app.ad.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class RewardDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    /**
     * Never null-checked; a null callback throws after the dialog has already been dismissed.
     */
    public final Function0 callback;

    public RewardDialogClickListener(Dialog dialog, Function0 callback, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int tag = this.mode;
        Function0 callback2 = this.callback;
        Dialog dialog2 = this.dialog;
        switch (tag) {
            case 0:
                // Give up
                dialog2.dismiss();
                callback2.invoke();
                return;
            case 1:
                // Continue
                dialog2.dismiss();
                callback2.invoke();
                return;
            case 2:
                // Close
                dialog2.dismiss();
                callback2.invoke();
                return;
            default:
                // Suggestion
                dialog2.dismiss();
                callback2.invoke();
                return;
        }
    }
}
