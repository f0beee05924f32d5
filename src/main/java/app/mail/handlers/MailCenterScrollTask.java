/*
 * A Runnable that performs one of two actions on a mail center fragment, chosen by mode. Mode 0
 * starts the refresh layout's autoRefresh, and any other value scrolls contentScrollView back to
 * its top-left corner.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.ui.main.MailCenterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MailCenterScrollTask implements Runnable {
    /**
     * 0 triggers a refresh; every other value scrolls to the top.
     */
    public final int mode;
    public final MailCenterFragment fragment;

    public MailCenterScrollTask(MailCenterFragment mailCenterFragment, int mode) {
        this.mode = mode;
        this.fragment = mailCenterFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MailCenterFragment mailCenterFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                mailCenterFragment.getBinding().refreshLayout.autoRefresh();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                mailCenterFragment.getBinding().contentScrollView.scrollTo(0, 0);
                return;
            }
        }
    }
}
