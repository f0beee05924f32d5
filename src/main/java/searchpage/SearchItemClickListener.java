package searchpage;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MessageBean;
import com.garnerex.mailmaster.ui.search.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.mail.FolderType;
import app.mail.MailManager;
import app.ui.ActivityCompanion;
import kotlin.jvm.internal.Intrinsics;

/**
 * The search screen's clicks: a history tag searches its text again; a found mail opens in the
 * detail screen, as from the mail centre.
 */
public final class SearchItemClickListener implements TagFlowLayout.OnTagClickListener, OnItemClickListener {
    /**
     * The screen that runs the search and starts the detail screen; both clicks go through it.
     */
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTagClick(View view, int position, TagFlowLayout parent) {
        // Only history tags have a historyText view; without one the click is not consumed and
        // false is returned.
        TextView text = view.findViewById(R.id.historyText);
        if (text != null) {
            activity.onSearch(text.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every item in the adapter's data must be a MessageBean, or this cast throws.
        MessageBean messageBean = (MessageBean) adapter.getData().get(position);
        // Stored in a static field for the detail screen to read.
        MailManager.selectedMessage = messageBean.getMessage();
        // The detail screen opens in trash mode only when the two folder names are equal; areEqual
        // also counts two nulls as equal.
        boolean isTrash = Intrinsics.areEqual(MailManager.getCurrentFolderName(), MailManager.getFolderName(FolderType.DELETED_MESSAGES));
        ActivityCompanion.startDetailActivity(activity, messageBean, isTrash);
    }
}
