/*
 * Runs a mail search screen with two panes: search history and search results, switched by
 * resultMode. initView wires the back, search and delete-history clicks, the history tags, the
 * result list and its empty view, then asks SearchViewModel to load; initData observes the view
 * model's resultsLiveData. onSearch hides the keyboard, shows the results pane, empties the list
 * and submits the keyword search to MailManager.executor with three callbacks. onBackPressed
 * closes the screen only from the history pane; from the results pane it goes back to history.
 * mailAdapter is shared by all of these, and both pane switches empty it.
 */
package com.garnerex.mailmaster.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.koin.core.component.KoinComponent;

import kotlin.LazyKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnerex.mailmaster.databinding.ActivitySearchBinding;
import com.garnerex.mailmaster.databinding.LayoutEmptyViewBinding;
import com.garnerex.mailmaster.ui.BaseActivity;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterAdapter;
import com.garnerex.mailmaster.ui.viewmodel.SearchViewModel;

import app.callback.SwitchAction;
import app.mail.ui.AddMailViewModelProvider;
import app.mail.ui.ScreenClickListener;

import app.ui.ActivityCompanion;

import emptyview.EmptyViewHelper;

import keyboard.KeyboardUtils;

import app.mail.ListCallbackAdapter;
import app.mail.MailManager;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;
import app.ads.util.RecordPrefStore;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import searchpage.AdPayload;
import app.search.SearchClickHandler;
import app.search.ObserverFunctionWrapper;
import searchpage.SearchItemClickListener;

import org.koin.core.Koin;

import java.util.ArrayList;

public final class SearchActivity extends BaseActivity<ActivitySearchBinding> implements KoinComponent {
    public static final ActivityCompanion companion = new ActivityCompanion(20, 0);

    /** Opens this screen; the name its Kotlin callers use. */
    public static void launchScreen(Context context) {
        // Every launch goes through this one shared companion instance.
        companion.start(context);
    }

    /**
     * NONE mode means the lazy value is created without locking, so the first read must come from
     * one thread; getViewModel reads it from the activity's callbacks.
     */
    public final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new AddMailViewModelProvider(this, null, null, null, 6)
    );

    /**
     * One adapter instance serves the whole activity, so clearing it in onSearch or onBackPressed
     * clears what the result list shows.
     */
    public final MailCenterAdapter mailAdapter = new MailCenterAdapter();
    //0历史搜索 1结果
    public int resultMode;

    public final SearchViewModel getViewModel() {
        // The first call runs AddMailViewModelProvider; later calls return the same instance.
        return (SearchViewModel) viewModel.getValue();
    }

    /** The name the Kotlin search handlers use for getViewModel. */
    public final SearchViewModel getSearchViewModel() {
        return getViewModel();
    }

    @Override
    public final int getLayoutId() {
        return 2131427367;
    }

    @Override
    public final void initView() {
        // Listeners are attached before the adapter and list are set up, and loading starts last,
        // once the list can show rows.
        ActivitySearchBinding binding = getBinding();

        Checks.setClickListener(binding.mustBackAny, new SearchClickHandler(this, 1));
        Checks.setClickListener(binding.mustSearchAny, new ScreenClickListener(5, binding, this));
        // The key listener gets the binding itself rather than the activity, so it works on the
        // views directly.
        binding.etSearch.setOnKeyListener(new AdPayload(binding));

        Checks.setClickListener(binding.mustDeleteHistoryAny, new SearchClickHandler(this, 2));

        // The tag layout and the adapter each get their own SearchItemClickListener bound to this
        // activity.
        binding.historyTagLayout.setOnTagClickListener(new SearchItemClickListener(this));

        BaseQuickAdapter mailAdapter = this.mailAdapter;
        mailAdapter.setOnItemClickListener(new SearchItemClickListener(this));
        EmptyViewHelper emptyViewHelper = new EmptyViewHelper(this);
        LayoutEmptyViewBinding emptyBinding = emptyViewHelper.binding;
        TextView emptyText;
        // With no inflated empty-view binding there is no message view, and the helper keeps its
        // default text.
        if (emptyBinding != null) {
            emptyText = emptyBinding.messageView;
        } else {
            emptyText = null;
        }
        if (emptyText != null) {
            emptyText.setText("没有搜索到相关邮件");
        }
        // Installing the empty view here means that any time the list is emptied, for example at
        // the start of each search, the "no matching mail" message shows until rows arrive.
        mailAdapter.setEmptyView(emptyViewHelper);

        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(this.mailAdapter);

        // The load runs in the background; its results reach the screen only through
        // resultsLiveData, which initData observes.
        getViewModel().loadResults();
    }

    @Override
    public final void initData() {
        LiveData resultsLiveData = getViewModel().resultsLiveData;
        // Observing with this activity as lifecycle owner delivers results only while it is active
        // and drops the observer when it is destroyed.
        resultsLiveData.observe(this, new ObserverFunctionWrapper(new SearchClickHandler(this, 0)));
    }

    public final void onSearch(String str) {
        ActivitySearchBinding binding = getBinding();

        KeyboardUtils.hideKeyboard(binding.getRoot());
        // Setting results mode first makes a back press during or after the search return to
        // history instead of closing.
        this.resultMode = 1;

        View view = binding.mustResultAny;
        Intrinsics.checkNotNullExpressionValue(view, "mustResultAny");
        view.setVisibility(View.VISIBLE);
        View view2 = binding.mustHistoryAny;
        Intrinsics.checkNotNullExpressionValue(view2, "mustHistoryAny");
        // The history pane is hidden while results show.
        view2.setVisibility(View.GONE);

        // The dialog is shown before the search task is submitted.
        showDialog();
        // Each search shows only its own results.
        this.mailAdapter.setList(new ArrayList());

        ListCallbackAdapter listCallback = new ListCallbackAdapter(this, 2);
        SwitchAction switchAction = new SwitchAction(this, 9);
        SearchClickHandler loadSuccess = new SearchClickHandler(this, 3);
        // A null keyword throws here, after the panes have switched but before any task is
        // submitted.
        Intrinsics.checkNotNullParameter(str, "keywords");
        // runs the keyword search on the mail executor
        com.google.android.exoplayer2.source.e searchTask =
                new com.google.android.exoplayer2.source.e(switchAction, str, listCallback, loadSuccess, 1);
        // The submit returns at once; results arrive later through the callbacks built above.
        MailManager.executor.submit(searchTask);
    }

    @Override
    public final void onBackPressed() {
        // In history mode the default back handling closes the activity.
        if (this.resultMode == 0) {
            super.onBackPressed();
            return;
        }
        ActivitySearchBinding binding = getBinding();

        View view = binding.mustResultAny;
        Intrinsics.checkNotNullExpressionValue(view, "mustResultAny");
        view.setVisibility(View.GONE);
        View view2 = binding.mustHistoryAny;
        Intrinsics.checkNotNullExpressionValue(view2, "mustHistoryAny");
        view2.setVisibility(View.VISIBLE);

        // Resetting to history mode and emptying the list means the next back press closes the
        // screen and the old results never reappear.
        this.resultMode = 0;
        this.mailAdapter.setList(new ArrayList());
    }

    @Override
    public final Koin getKoin() {
        // Dependency lookups through KoinComponent use the instance RecordPrefStore.current()
        // returns.
        return RecordPrefStore.current();
    }
}
