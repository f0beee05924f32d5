/*
 * Binds MessageBean items to rows of item_mail_list. The name column shows the recipient for sent
 * messages and the sender otherwise, falling back to the matching account address and then to "-".
 * Title and content also fall back to "-". The unread dot depends on both the read flag and
 * showUnreadDot, and the divider is hidden on the final row.
 */
package com.garnerex.mailmaster.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MessageBean;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ads.util.Checks;

public final class MailCenterAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    /**
     * When true, the unread dot stays hidden even on unread messages; read messages never show it.
     * It is read during convert, so a change appears only after rows are rebound.
     */
    public boolean showUnreadDot;

    /** The name the Kotlin callers use for getData. */
    public final java.util.List<MessageBean> getDataList() {
        return getData();
    }

    public MailCenterAdapter() {
        // Null data lets the base adapter start from its own empty list.
        super(R.layout.item_mail_list, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MessageBean item) {
        // Views are looked up with getViewOrNull, and each one is null-checked before use, so a
        // layout without a given id just skips that field.
        ImageView ivImg = baseViewHolder.getViewOrNull(R.id.iv_img);
        View viewDot = baseViewHolder.getViewOrNull(R.id.view_dot);
        TextView tvName = baseViewHolder.getViewOrNull(R.id.tv_1);
        TextView tvTime = baseViewHolder.getViewOrNull(R.id.tv_3);
        TextView tvTitle = baseViewHolder.getViewOrNull(R.id.tv_2);
        TextView tvContent = baseViewHolder.getViewOrNull(R.id.tv_content);
        View divider = baseViewHolder.getViewOrNull(R.id.divider);

        if (item.isSend()) {
            if (tvName != null) {
                String recipient = item.getRecipient();
                if (recipient.length() == 0) {
                    recipient = item.getRecipientAccount();
                    if (recipient.length() == 0) {
                        recipient = "-";
                    }
                }
                tvName.setText(recipient);
            }
        } else {
            if (tvName != null) {
                String sender = item.getSender();
                if (sender.length() == 0) {
                    sender = item.getSenderAccount();
                    if (sender.length() == 0) {
                        sender = "-";
                    }
                }
                tvName.setText(sender);
            }
        }

        if (tvTime != null) {
            // The time is formatted as year-month-day plus 24-hour hours and minutes, in the
            // device's default locale; a new formatter is built for every bind.
            tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(item.getSendTime()));
        }

        if (tvTitle != null) {
            String title = item.getTitle();
            if (title.length() == 0) {
                title = "-";
            }
            tvTitle.setText(title);
        }

        if (tvContent != null) {
            String content = item.getContent();
            if (content.length() == 0) {
                content = "-";
            }
            tvContent.setText(content);
        }

        // 未读标记
        if (item.isRead()) {
            if (viewDot != null) {
                Checks.gone(viewDot);
            }
        } else {
            // Only the unread-with-flag-off case shows the dot.
            if (showUnreadDot) {
                if (viewDot != null) {
                    Checks.gone(viewDot);
                }
            } else {
                if (viewDot != null) {
                    Checks.visible(viewDot);
                }
            }
        }

        // Example: with 5 items, the row at position 4 hides its divider and rows 0 to 3 show it.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            if (divider != null) {
                Checks.gone(divider);
            }
        } else {
            if (divider != null) {
                Checks.visible(divider);
            }
        }
    }
}
