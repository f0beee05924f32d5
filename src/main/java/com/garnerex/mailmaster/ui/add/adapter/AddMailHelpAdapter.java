/*
 * Binds help entries to rows of the item_help layout. The list base class hands convert a row
 * holder and its MailHelpItem, and convert sets the row's icon from the item's mail type and its
 * title from the item's title.
 */
package com.garnerex.mailmaster.ui.add.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnerex.mailmaster.R;

import kotlin.jvm.internal.Intrinsics;

import model.MailHelpItem;

public final class AddMailHelpAdapter extends BaseQuickAdapter<MailHelpItem, BaseViewHolder> {
    public AddMailHelpAdapter() {
        super(R.layout.item_help, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, MailHelpItem mailHelpItem) {
        MailHelpItem mailHelpItem2 = mailHelpItem;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mailHelpItem2, "item");
        // getViewOrNull returns null when the row layout lacks that id, so each of the two
        // bindings below is skipped on its own instead of failing the whole row.
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(R.id.imgIcon);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(R.id.txTitle);
        if (imageView != null) {
            imageView.setImageResource(mailHelpItem2.mailType.getIconResId());
        }
        if (textView != null) {
            textView.setText(mailHelpItem2.title);
        }
    }
}
