package tasks;

import com.garnerex.mailmaster.ui.BaseActivity;

import dialog.BottomDialog;

/**
 * Posted on BaseActivity's main handler: kind 0 hides the loading dialog, kind 1 shows it. The
 * dialog is read when the task runs, so a task posted from onDestroy finds it already cleared.
 */
public final class DialogTask implements Runnable {
    private final BaseActivity<?> activity;
    private final int kind;

    public DialogTask(BaseActivity<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomDialog dialog = activity.loadingDialog;
        // Nothing happens if the activity has no loading dialog, whether it was never built or has
        // already been cleared.
        if (dialog == null) {
            return;
        }
        if (kind == 0) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
