/*
 * A Runnable that applies one of several UI updates to a mail center fragment, chosen by mode.
 * Mode 0, fixed by the two-argument constructor, resets the screen after a folder switch. It sets
 * the adapter's unread-dot flag, empties the message list, zeroes the unread label and shows or
 * hides mustReadAny by folder. Every other mode shows str as a toast, and modes 1 to 3 also end
 * the refresh animation.
 */
package app.mail.handlers;

import android.view.View;

import com.garnerex.mailmaster.ui.main.MailCenterFragment;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import util.ToastUtils;
import app.mail.FolderType;
import app.mail.MailManager;

public final class MailCenterFolderTask implements Runnable {
    /**
     * Selects the branch in run. The two-argument constructor always sets it to 0.
     */
    public final int mode;
    /**
     * Holds the folder name in mode 0 and the toast text in every other mode.
     */
    public final String it;
    /**
     * The fragment whose binding and mailAdapter run updates.
     */
    public final MailCenterFragment text;

    public MailCenterFolderTask(MailCenterFragment mailCenterFragment, String str) {
        this.mode = 0;
        this.it = str;
        this.text = mailCenterFragment;
    }

    public MailCenterFolderTask(MailCenterFragment mailCenterFragment, String str, int mode) {
        this.mode = mode;
        this.text = mailCenterFragment;
        this.it = str;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String str = this.it;
        MailCenterFragment mailCenterFragment = this.text;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "$folderName");
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                // showUnreadDot is set only for the folder that MailManager names for
                // DELETED_MESSAGES; every other folder clears it.
                boolean isTrash = Intrinsics.areEqual(str, MailManager.getFolderName(FolderType.DELETED_MESSAGES));
                MailCenterAdapter mailCenterAdapter = mailCenterFragment.mailAdapter;
                if (isTrash) {
                    mailCenterAdapter.showUnreadDot = true;
                } else {
                    mailCenterAdapter.showUnreadDot = false;
                }
                // The list is replaced with an empty one and the unread label reads zero, so
                // nothing from the previous folder stays on screen.
                mailCenterAdapter.setList(new ArrayList<>());
                mailCenterFragment.getBinding().unreadCountText.setText("未读(0)");
                // mustReadAny shows only when the folder is the literal "INBOX" or its Chinese
                // display name; a folder named "Sent", for example, hides it.
                if (Intrinsics.areEqual(str, "INBOX") || Intrinsics.areEqual(str, "收件箱")) {
                    View mustReadAny = mailCenterFragment.getBinding().mustReadAny;
                    Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
                    mustReadAny.setVisibility(View.VISIBLE);
                    return;
                } else {
                    View mustReadAny = mailCenterFragment.getBinding().mustReadAny;
                    Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
                    mustReadAny.setVisibility(View.GONE);
                    return;
                }
            }
            // Modes 1 to 3 all toast str and end the refresh. Mode 1 toasts first, while modes 2
            // and 3 end the refresh first. The default branch only toasts and never calls
            // finishRefresh.
            case 1: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$it");
                ToastUtils.show(mailCenterFragment, str);
                mailCenterFragment.getBinding().refreshLayout.finishRefresh();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$it");
                mailCenterFragment.getBinding().refreshLayout.finishRefresh();
                ToastUtils.show(mailCenterFragment, str);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$it");
                mailCenterFragment.getBinding().refreshLayout.finishRefresh();
                ToastUtils.show(mailCenterFragment, str);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                Intrinsics.checkNotNullParameter(str, "$it");
                ToastUtils.show(mailCenterFragment, str);
                return;
        }
    }
}
