/*
 * Lists mail accounts plus two action rows, recognised by id -1 (add) and -2 (delete), and marks
 * the selected row. selectAccount moves the selection, keeping the previous position so
 * MainFragment can undo it. It stores the chosen id under "lastSelectAccountId" with MmkvStore and
 * in MailManager.lastAccountId, posts AccountSelectEvent, and redraws every row. The fields are
 * public and are read and written directly by MainFragment.
 */
package com.garnerex.mailmaster.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MailAccountBean;

import app.privacy.MmkvStore;

import event.AccountSelectEvent;

import java.util.List;

import app.mail.MailManager;

import org.greenrobot.eventbus.EventBus;

import app.ads.util.Checks;
import android.graphics.Color;

public final class MyMailAdapter extends BaseQuickAdapter<MailAccountBean, BaseViewHolder> {

    /**
     * Data index of the row drawing the select mark; changed through selectAccount.
     */
    public int selectedPosition;
    /**
     * Value selectedPosition had before the last selectAccount call, used to roll back after a
     * failed connection.
     */
    public int lastSelectedPosition;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MailAccountBean item) {
        ImageView ivImg = baseViewHolder.getViewOrNull(R.id.iv_img);
        TextView tvText = baseViewHolder.getViewOrNull(R.id.tv_2);
        View selectMark = baseViewHolder.getViewOrNull(R.id.view_select);

        if (ivImg != null) {
            ivImg.setImageResource(item.getMailServiceType().getIconResId());
        }
        if (tvText != null) {
            tvText.setText(item.getMailAccount());
        }
        // 选中标记
        if (selectedPosition == baseViewHolder.getLayoutPosition()) {
            if (selectMark != null) {
                Checks.visible(selectMark);
            }
        } else {
            if (selectMark != null) {
                Checks.gone(selectMark);
            }
        }

        // 判断邮箱ID
        Integer id = item.getId();
        // The Integer id is unboxed only after the null check, so null ids fall into the
        // normal-account branch. An id of -1 takes the add styling and -2 the delete styling.
        if (id == null || id != -1) {
            if (id == null || id != -2) {
                // 普通邮箱账号
                if (ivImg != null) {
                    ivImg.setImageResource(item.getMailServiceType().getIconResId());
                }
                if (tvText != null) {
                    tvText.setTextColor(Color.parseColor("#1C1C1C"));
                }
            } else {
                // 删除当前邮箱
                if (ivImg != null) {
                    ivImg.setImageResource(R.drawable.ic_account_delete);
                }
                if (tvText != null) {
                    tvText.setTextColor(Color.parseColor("#FF3223"));
                }
            }
        } else {
            // 添加新邮箱
            if (ivImg != null) {
                ivImg.setImageResource(R.drawable.ic_account_add);
            }
            if (tvText != null) {
                tvText.setTextColor(Color.parseColor("#0060FF"));
            }
        }
    }

    public final void selectAccount(int position) {
        // Saved before being overwritten so onConnectMailFailEvent can return to it.
        lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        List data = getData();
        // Two or fewer rows are treated as no real account, only the action rows, so the list is
        // emptied and the position argument is ignored. Example: after the last account is
        // deleted, [add, delete] is cleared, 0 is stored and a null selection is posted.
        if (data.size() <= 2) {
            data.clear();
            Integer accountId = 0;
            if (accountId != null) {
                MmkvStore.put(accountId, "lastSelectAccountId");
                MailManager.lastAccountId = accountId;
            }
            EventBus.getDefault().post(new AccountSelectEvent(null));
        } else {
            // position is not checked, so an out-of-range value throws IndexOutOfBoundsException.
            // An action row can also be selected here, which stores its -1 or -2 id.
            MailAccountBean mailAccountBean = getData().get(position);
            Integer id = mailAccountBean.getId();
            if (id != null) {
                MmkvStore.put(id, "lastSelectAccountId");
                MailManager.lastAccountId = id;
            }
            EventBus.getDefault().post(new AccountSelectEvent(mailAccountBean));
        }

        // A full redraw is needed so the old and the new row both update their select marks.
        notifyDataSetChanged();
    }

    public MyMailAdapter(int layoutResId, List data) {
        // The given list becomes the adapter's data; MainFragment passes its mailList here.
        super(layoutResId, data);
    }
}
