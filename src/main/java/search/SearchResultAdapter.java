package search;

import android.widget.TextView;

import com.garnerex.mailmaster.ui.search.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import com.garnerex.mailmaster.database.entity.SearchHistoryEntity;

/**
 * The search history (DispatchRunnable kind 22): one tag a saved keyword in the history pane's
 * TagFlowLayout, whose click (SearchItemClickListener) searches that keyword again.
 */
public final class SearchResultAdapter {
    private final SearchActivity activity;
    private final List results;

    public SearchResultAdapter(SearchActivity activity, List results) {
        this.activity = activity;
        this.results = results;
    }

    public void bind(TagFlowLayout layout) {
        layout.removeAllViews();
        for (Object item : results) {
            TextView tag = new TextView(activity);
            tag.setText(((SearchHistoryEntity) item).keywords);
            layout.addView(tag);
        }
    }
}
