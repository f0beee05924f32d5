/*
 * Sets which parts of the mail center screen are visible and what the title reads, from two flags
 * captured at construction. With hasFolder true, the tab list, search, message list and write
 * views are shown and the empty view is hidden. mustReadAny is shown only for the inbox, and the
 * title shows the current account address. With hasFolder false, every listed view except possibly
 * the empty view is hidden and the title falls back to 邮件中心.
 */
package app.mail.handlers;

import android.view.View;
import android.widget.TextView;

import com.garnerex.mailmaster.core.MailAccountBean;
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding;
import com.garnerex.mailmaster.ui.main.MailCenterFragment;

import kotlin.jvm.internal.Intrinsics;
import app.mail.MailManager;

public final class MailCenterVisibilityUpdater implements Runnable {
    public final MailCenterFragment fragment;
    /**
     * Takes priority: when it is true, hasMessages is not read at all.
     */
    public final boolean hasFolder;
    /**
     * Read only when hasFolder is false, to decide whether the empty view shows.
     */
    public final boolean hasMessages;

    public MailCenterVisibilityUpdater(MailCenterFragment mailCenterFragment, boolean hasFolder, boolean hasMessages) {
        this.fragment = mailCenterFragment;
        this.hasFolder = hasFolder;
        this.hasMessages = hasMessages;
    }

    @Override
    public final void run() {
        MailCenterFragment mailCenterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
        FragmentMailCenterBinding fragmentMailCenterBinding = mailCenterFragment.getBinding();
        boolean hasFolder = this.hasFolder;
        TextView titleText = fragmentMailCenterBinding.titleText;
        View mustWriteAny = fragmentMailCenterBinding.mustWriteAny;
        View mustRecyclerView = fragmentMailCenterBinding.mustRecyclerView;
        View mustSearchAny = fragmentMailCenterBinding.mustSearchAny;
        View mustTabRv = fragmentMailCenterBinding.mustTabRv;
        View mustReadAny = fragmentMailCenterBinding.mustReadAny;
        View mustEmptyView = fragmentMailCenterBinding.mustEmptyView;
        // Each branch sets every listed view to an explicit state, so no view keeps the visibility
        // left by an earlier run.
        if (hasFolder) {
            Intrinsics.checkNotNullExpressionValue(mustEmptyView, "mustEmptyView");
            mustEmptyView.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(mustTabRv, "mustTabRv");
            mustTabRv.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(mustSearchAny, "mustSearchAny");
            mustSearchAny.setVisibility(View.VISIBLE);
            String currentFolderName = MailManager.getCurrentFolderName();
            // The folder comes from MailManager, not from the fragment. Only the literal "INBOX"
            // or its Chinese display name shows mustReadAny.
            if (Intrinsics.areEqual(currentFolderName, "INBOX") || Intrinsics.areEqual(currentFolderName, "收件箱")) {
                Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
                mustReadAny.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
                mustReadAny.setVisibility(View.GONE);
            }
            Intrinsics.checkNotNullExpressionValue(mustRecyclerView, "mustRecyclerView");
            mustRecyclerView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(mustWriteAny, "mustWriteAny");
            mustWriteAny.setVisibility(View.VISIBLE);
            // A null account and a null address both become an empty string, and an empty string
            // falls back to the 邮件中心 title. An account whose getMailAccount returns null therefore
            // shows 邮件中心.
            MailAccountBean mailAccountBean = mailCenterFragment.currentAccount;
            String mailAccount = mailAccountBean != null ? mailAccountBean.getMailAccount() : null;
            if (mailAccount == null) {
                mailAccount = "";
            }
            titleText.setText(mailAccount.length() != 0 ? mailAccount : "邮件中心");
            return;
        }
        // Without folders, the empty view is the only view that can still show, and only when
        // hasMessages is false. With hasFolder false and hasMessages true, every listed view is
        // hidden.
        if (this.hasMessages) {
            Intrinsics.checkNotNullExpressionValue(mustEmptyView, "mustEmptyView");
            mustEmptyView.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullExpressionValue(mustEmptyView, "mustEmptyView");
            mustEmptyView.setVisibility(View.VISIBLE);
        }
        Intrinsics.checkNotNullExpressionValue(mustTabRv, "mustTabRv");
        mustTabRv.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(mustSearchAny, "mustSearchAny");
        mustSearchAny.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(mustReadAny, "mustReadAny");
        mustReadAny.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(mustRecyclerView, "mustRecyclerView");
        mustRecyclerView.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(mustWriteAny, "mustWriteAny");
        mustWriteAny.setVisibility(View.GONE);
        titleText.setText("邮件中心");
    }
}
