package search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.util.Checks;
import app.mail.ui.ScreenClickListener;
import entity.SearchHistory;

/**
 * The search history list (DispatchRunnable kind 22): one item_search_history row per saved
 * search, whose delete button removes that entry (ScreenClickListener kind 4).
 */
public final class SearchResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final SearchActivity activity;

    public SearchResultAdapter(SearchActivity activity, List results) {
        super(R.layout.item_search_history, new ArrayList<Object>(results));
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        SearchHistory history = (SearchHistory) item;
        holder.setText(R.id.historyText, history.getContent());
        Checks.setClickListener(holder.getView(R.id.mustDeleteAny), new ScreenClickListener(4, activity, history));
    }
}
