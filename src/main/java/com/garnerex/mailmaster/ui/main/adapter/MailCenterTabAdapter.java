/*
 * Renders FolderBean tabs whose text is the title followed by the count in brackets. The row at
 * selectedPosition is highlighted with a blue color and bold type; other rows are drawn dark and
 * regular. The first row hides its leading divider.
 */
package com.garnerex.mailmaster.ui.main.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.FolderBean;

import app.ads.util.Checks;
import android.graphics.Color;

public final class MailCenterTabAdapter extends BaseQuickAdapter<FolderBean, BaseViewHolder> {
    /**
     * Compared with each row's layout position during convert, so after changing it callers must
     * notify the adapter for the highlight to move.
     */
    public int selectedPosition;

    public MailCenterTabAdapter() {
        super(R.layout.item_mail_center_tab, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, FolderBean item) {
        View viewDivider = baseViewHolder.getViewOrNull(R.id.view_divider);
        TextView tvTitle = baseViewHolder.getViewOrNull(R.id.tv_2);

        if (tvTitle != null) {
            // Example: title "Inbox" with count 3 shows "Inbox(3)".
            tvTitle.setText(item.getTitle() + "(" + item.getCount() + ")");
        }

        // 选中状态
        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            if (tvTitle != null) {
                tvTitle.setTextColor(Color.parseColor("#0060FF"));
            }
            if (tvTitle != null) {
                tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            if (tvTitle != null) {
                tvTitle.setTextColor(Color.parseColor("#1C1C1C"));
            }
            if (tvTitle != null) {
                tvTitle.setTypeface(Typeface.DEFAULT);
            }
        }

        // 分隔线
        if (baseViewHolder.getLayoutPosition() == 0) {
            if (viewDivider != null) {
                Checks.gone(viewDivider);
            }
        } else {
            if (viewDivider != null) {
                Checks.visible(viewDivider);
            }
        }
    }
}
