package tasks;

import com.garnerex.mailmaster.ui.BaseFragment;

import dialog.BottomDialog;

/**
 * Posted on BaseFragment's main handler by hideDialog (kind 0): hides the loading dialog. The
 * dialog is read when the task runs, so a task posted from onDestroy finds it already cleared.
 */
public final class FragmentDialogTask implements Runnable {
    private final BaseFragment<?> fragment;
    private final int kind;

    public FragmentDialogTask(BaseFragment<?> fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BottomDialog dialog = fragment.loadingDialog;
        // Only kind 0 does anything. Other kinds and a null dialog leave the dialog as it is.
        if (kind == 0 && dialog != null) {
            dialog.dismiss();
        }
    }
}
