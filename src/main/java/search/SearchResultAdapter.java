package search;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ItemSearchHistoryBinding;
import com.garnerex.mailmaster.ui.search.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import com.garnerex.mailmaster.database.entity.SearchHistoryEntity;

import app.ads.util.Checks;
import app.mail.ui.ScreenClickListener;

/**
 * The search history (DispatchRunnable kind 22): one tag (item_search_history) a saved keyword in
 * the history pane's TagFlowLayout, whose click (SearchItemClickListener) searches that keyword
 * again and whose delete control (ScreenClickListener kind 4) deletes that entry.
 */
public final class SearchResultAdapter {
    private final SearchActivity activity;
    private final List results;

    public SearchResultAdapter(SearchActivity activity, List results) {
        this.activity = activity;
        this.results = results;
    }

    public void bind(TagFlowLayout layout) {
        // Old tags are removed first, so binding again replaces the list rather than appending to
        // it.
        layout.removeAllViews();
        for (Object item : results) {
            // attachToRoot is false because addView below adds the tag, exactly once.
            ItemSearchHistoryBinding tag = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_search_history, layout, false);
            tag.textView.setText(((SearchHistoryEntity) item).keywords);
            // Each delete control holds its own entry. Items must be SearchHistoryEntity, or the
            // cast above throws.
            Checks.setClickListener(tag.iconView, new ScreenClickListener(4, activity, item));
            layout.addView(tag.getRoot());
        }
    }
}
