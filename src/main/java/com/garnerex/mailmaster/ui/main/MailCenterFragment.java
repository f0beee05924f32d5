package com.garnerex.mailmaster.ui.main;


import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MailAccountBean;
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding;
import com.garnerex.mailmaster.ui.BaseFragment;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterAdapter;
import com.garnerex.mailmaster.ui.main.adapter.MailCenterTabAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import javax.mail.Message;

import androidx.constraintlayout.motion.widget.DispatchRunnable;

import app.ad.loader.AdLoader;
import app.ads.util.Checks;
import app.mail.ListCallbackAdapter;
import app.mail.MailManager;
import app.mail.MessageTaskLauncher;
import app.mail.handlers.MailCenterActions;
import app.mail.handlers.MailCenterCallbacks;
import app.mail.handlers.MailCenterFolderTask;
import app.mail.handlers.MailCenterItemClickListener;
import app.mail.handlers.MailCenterScrollTask;
import app.mail.handlers.MailCenterVisibilityUpdater;
import app.mail.ui.ScreenClickListener;
import event.AccountSelectEvent;
import event.BusEvent;
import event.ConnectMailFailEvent;
import kotlin.Unit;

/**
 * The mail centre tab: the selected account's folder tabs, and the mails of the open folder. An
 * account selected in the account list is connected; its folders load on pull-to-refresh (callbacks
 * 5 and 6 of MailCenterCallbacks), and the selected folder's mails then load on the mail thread.
 */
public final class MailCenterFragment extends BaseFragment<FragmentMailCenterBinding> implements OnRefreshListener {
    public static final int ZERO_VALUE = 0;
    /** The tab selected when an account's folders first load: the inbox. */
    public static final int DEFAULT_INDEX = 0;

    public final MailCenterTabAdapter tabAdapter = new MailCenterTabAdapter();
    public final MailCenterAdapter mailAdapter = new MailCenterAdapter();
    /** The open folder's messages, in the order the server lists them. */
    public final ArrayList<Message> messages = new ArrayList<>();
    public MailAccountBean currentAccount;
    /**
     * Goes back to DEFAULT_INDEX on every account change, and when it is past the end of a newly
     * loaded folder list.
     */
    public int selectedTabIndex = DEFAULT_INDEX;
    /** Set by a tab click: the next refresh opens folderName instead of reloading the tabs. */
    public boolean folderChanged;
    public String folderName = "";
    /**
     * The folder a refresh last opened, and the one onBusEvent reopens. It stays "" until a folder
     * has been opened, so bus events do nothing before then.
     */
    public String currentFolderName = "";

    public final FragmentMailCenterBinding binding() {
        return getBinding();
    }

    /** The names androidx.room.e's insert task uses for getBinding and mailAdapter. */
    public final FragmentMailCenterBinding requireBinding() {
        return getBinding();
    }

    public final MailCenterAdapter getAdapter() {
        return mailAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mail_center;
    }

    @Override
    public void initView() {
        FragmentMailCenterBinding binding = getBinding();
        binding.mustTabRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.mustTabRv.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new MailCenterItemClickListener(this, 0));
        binding.mustRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.mustRecyclerView.setAdapter(mailAdapter);
        mailAdapter.setOnItemClickListener(new MailCenterItemClickListener(this, 1));
        Checks.onClick(binding.mustSearchAny, new MailCenterCallbacks(this, 1));
        Checks.onClick(binding.mustWriteAny, new MailCenterCallbacks(this, 3));
        Checks.onClick(binding.mustReadAny, new ScreenClickListener(3, binding, this));
        binding.mustEmptyView.listener = new MailCenterActions(this, 1);
        binding.refreshLayout.setOnRefreshListener(this);
        // The view starts with no folder and no mails until an account is selected.
        refreshState(false, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        AdLoader.loadFeedAd(requireActivity(), getBinding().mustAdFl, new MailCenterActions(this, 3));
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /** Pull-to-refresh: the folder a tab click chose, else the account's folder tabs. */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no account there is nothing to load. The spinner is stopped at once, or it would
        // keep spinning.
        if (currentAccount == null) {
            refreshLayout.finishRefresh();
            return;
        }
        if (folderChanged) {
            // The flag is cleared first, so the next pull reloads the tabs unless another tab
            // click sets it again.
            folderChanged = false;
            currentFolderName = folderName;
            showFolder(folderName);
        } else {
            new MailCenterActions(this, 4).invoke();
        }
    }

    /** Switches between the folder view and the no-folder view, on the main thread. */
    public final void refreshState(boolean hasFolder, boolean hasMessages) {
        // Posted so it can be called from the mail thread; the views are only touched on the main
        // thread.
        getMainHandler().post(new MailCenterVisibilityUpdater(this, hasFolder, hasMessages));
    }

    /** The account's folders loaded: they become the tabs, and the selected one opens. */
    public final void showMailList(ArrayList folders) {
        // An empty folder list leaves the tabs and mails as they were and only stops the spinner.
        if (folders.isEmpty()) {
            getBinding().refreshLayout.finishRefresh();
            return;
        }
        // For example, index 3 with only 2 folders goes back to 0, the inbox.
        if (selectedTabIndex >= folders.size()) {
            selectedTabIndex = DEFAULT_INDEX;
        }
        new DispatchRunnable(20, this, folders).run();
    }

    /** Opens the folder on the mail thread and lists its mails, newest first. */
    public final void showFolder(String name) {
        getMainHandler().post(new MailCenterFolderTask(this, name));
        // The load runs on MailManager.executor while the folder task runs on the main thread.
        MailManager.executor.submit(new androidx.room.e(name, new MailCenterCallbacks(this, 4), list -> {
            // messages is replaced as a whole on every load, so it never mixes two folders.
            messages.clear();
            messages.addAll((ArrayList) list);
            // An empty folder has nothing to parse, so the refresh ends here.
            if (messages.isEmpty()) {
                getMainHandler().post(() -> getBinding().refreshLayout.finishRefresh());
                return Unit.INSTANCE;
            }
            // With mails present, the refresh ends only when MessageTaskLauncher reports the parse
            // done.
            MessageTaskLauncher.submitMessages((ArrayList) list, new ListCallbackAdapter(this, 1), result -> {
                getMainHandler().post(() -> getBinding().refreshLayout.finishRefresh());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountSelectEvent(AccountSelectEvent event) {
        // A null account empties the list and shows the no-folder view; no connection is tried.
        currentAccount = event.account;
        // The tab and the list are reset before connecting, so the previous account's mails never
        // show under the new one.
        selectedTabIndex = DEFAULT_INDEX;
        mailAdapter.setList(new ArrayList<>());
        if (currentAccount == null) {
            refreshState(false, false);
            return;
        }
        // Once connected, a refresh loads the account's folder tabs.
        MailManager.INSTANCE.connectAccount(currentAccount, () -> {
            getMainHandler().post(new MailCenterScrollTask(this, 0));
            return Unit.INSTANCE;
        }, message -> {
            // The account list rolls back to the account it had selected before.
            EventBus.getDefault().post(new ConnectMailFailEvent());
            // A failed connect reports its message the same way as a failed folder load.
            new MailCenterCallbacks(this, 4).invoke(message);
            return Unit.INSTANCE;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onBusEvent(BusEvent event) {
        // Reloads the open folder in place. It is ignored with no account or before any folder has
        // been opened.
        if (currentAccount != null && currentFolderName.length() > 0) {
            showFolder(currentFolderName);
        }
    }
}
