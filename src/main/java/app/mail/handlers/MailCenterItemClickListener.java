/*
 * Handles taps in the mail center. Mode 0 serves the folder tab list and any other mode serves the
 * message list. A tab tap records the chosen folder on the fragment, redraws the old and new tabs,
 * and starts autoRefresh. A message tap marks the message read, launching MarkMessageReadJob on
 * the IO dispatcher and updating the bean at once. It then recounts unread messages, stores the
 * message in MailManager.selectedMessage and opens either the write screen or the detail screen.
 */
package app.mail.handlers;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnerex.mailmaster.core.FolderBean;
import com.garnerex.mailmaster.core.MessageBean;
import com.garnerex.mailmaster.ui.core.DetailActivity;
import com.garnerex.mailmaster.ui.core.WriteActivity;
import com.garnerex.mailmaster.ui.main.MailCenterFragment;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterAdapter;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterTabAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.mail.FolderType;
import app.mail.MailManager;
import app.ui.ActivityCompanion;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class MailCenterItemClickListener implements OnItemClickListener {
    /**
     * 0 for the folder tab list; any other value for the message list.
     */
    public final int mode;
    public final MailCenterFragment fragment;

    public MailCenterItemClickListener(MailCenterFragment mailCenterFragment, int mode) {
        this.mode = mode;
        this.fragment = mailCenterFragment;
    }

    @Override // OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int mode = this.mode;
        MailCenterFragment mailCenterFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                RefreshState refreshState = mailCenterFragment.getBinding().refreshLayout.getState();
                // While the refresh layout is loading or refreshing, a tab tap only shows a wait
                // toast. No folder state changes and no second autoRefresh is issued.
                if (refreshState == RefreshState.Loading || refreshState == RefreshState.Refreshing) {
                    ToastUtils.show(mailCenterFragment, "请等待加载结束");
                } else {
                    mailCenterFragment.getBinding().contentScrollView.scrollTo(0, 0);
                    MailCenterTabAdapter mailCenterTabAdapter = mailCenterFragment.tabAdapter;
                    FolderBean folderBean = mailCenterTabAdapter.getData().get(position);
                    mailCenterFragment.selectedTabIndex = position;
                    // The old selectedPosition is kept before it is overwritten, so both tabs are
                    // redrawn. Moving from tab 2 to tab 0, for example, calls notifyItemChanged(2)
                    // and then notifyItemChanged(0).
                    int selectedPosition = mailCenterTabAdapter.selectedPosition;
                    mailCenterTabAdapter.selectedPosition = position;
                    mailCenterTabAdapter.notifyItemChanged(selectedPosition);
                    mailCenterTabAdapter.notifyItemChanged(mailCenterTabAdapter.selectedPosition);
                    // folderChanged and folderName are set before autoRefresh, so a refresh
                    // handler that reads them sees the new folder.
                    mailCenterFragment.folderChanged = true;
                    mailCenterFragment.folderName = folderBean.getFolderName();
                    mailCenterFragment.getBinding().refreshLayout.autoRefresh();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(mailCenterFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                MailCenterAdapter mailCenterAdapter = mailCenterFragment.mailAdapter;
                MessageBean messageBean = mailCenterAdapter.getData().get(position);
                // The SEEN flag is set in the fragment's lifecycle scope on the IO dispatcher. The
                // bean is marked read straight away, so the row redraws without waiting for that
                // job.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mailCenterFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MarkMessageReadJob(messageBean, null));
                messageBean.setRead(true);
                mailCenterAdapter.notifyItemChanged(position);
                // The unread count is rebuilt over the whole list rather than decremented. With 5
                // messages of which 2 are unread, tapping one unread message makes the label read
                // 未读(1). Tapping an already-read message leaves the count unchanged.
                ArrayList arrayList = new ArrayList();
                Iterator it = mailCenterAdapter.getData().iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((MessageBean) next).isRead()) {
                        arrayList.add(next);
                    }
                }
                mailCenterFragment.getBinding().unreadCountText.setText("未读(" + arrayList.size() + ")");
                // MailManager.selectedMessage is shared static state and is set before either
                // screen is launched.
                MailManager.selectedMessage = messageBean.getMessage();
                boolean isTrash = Intrinsics.areEqual(MailManager.getCurrentFolderName(), MailManager.getFolderName(FolderType.DELETED_MESSAGES));
                // In the drafts folder the message opens through startWriteActivity, prefilled
                // with recipient, title and content. Any other folder opens startDetailActivity,
                // with isTrash telling it whether the current folder is the trash.
                if (Intrinsics.areEqual(MailManager.getCurrentFolderName(), MailManager.getFolderName(FolderType.DRAFTS))) {
                    int ignoredWrite = WriteActivity.ZERO_VALUE;
                    Context requireContext = mailCenterFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ActivityCompanion.startWriteActivity(requireContext, messageBean.getRecipientAccount(), messageBean.getTitle(), messageBean.getContent());
                } else {
                    int ignoredDetail = DetailActivity.ZERO_VALUE;
                    Context requireContext2 = mailCenterFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    ActivityCompanion.startDetailActivity(requireContext2, messageBean, isTrash);
                }
                return;
            }
        }
    }
}
