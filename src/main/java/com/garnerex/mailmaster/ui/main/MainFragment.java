/*
 * Shows the user's mail accounts in a RecyclerView through MyMailAdapter and keeps that list in
 * step with EventBus events. initView wires up the adapter, its empty view, item clicks and
 * pull-to-refresh, then launches the EmailListLoad coroutine in the fragment's lifecycle scope;
 * onRefresh launches the same coroutine again. Add and remove events edit the adapter's data in
 * place and then reselect position 0, which persists the selection and posts it. A
 * connection-failure event rolls the selection back to the previous row. lazyLoad fills the ad
 * container at the top of the screen.
 */
package com.garnerex.mailmaster.ui.main;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.constraintlayout.core.state.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ad.loader.AdLoader;

import kotlin.LazyKt;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.core.MailAccountBean;
import com.garnerex.mailmaster.core.MailServiceType;
import com.garnerex.mailmaster.databinding.FragmentMainBinding;
import com.garnerex.mailmaster.ui.BaseFragment;
import com.garnerex.mailmaster.ui.add.AddMailActivity;
import com.garnerex.mailmaster.ui.main.adapter.MyMailAdapter;
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel;
import com.garnerex.mailmaster.views.MyMailEmptyView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.privacy.DialogUtils;

import event.ConnectMailFailEvent;
import event.LogoutEvent;
import event.MailListChangeEvent;

import app.mail.handlers.EmailListLoad;
import app.mail.handlers.FragmentProvider;
import app.mail.handlers.MailAccountAction;
import app.mail.handlers.MainFragmentAction;
import app.mail.handlers.ViewModelLazy2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.ui.ActivityCompanion;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainFragment extends BaseFragment<FragmentMainBinding> implements OnRefreshListener {
    public static final int ZERO_VALUE = 0;

    public final Lazy viewModel$delegate;
    /**
     * Passed to the adapter in the constructor as its backing data, so rows come from this list.
     */
    public final ArrayList mailList;
    public final MyMailAdapter mailAdapter;

    public MainFragment() {
        // The view model is created on first getViewModel call; LazyThreadSafetyMode.NONE does no
        // locking, so it must only be touched from one thread.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy2(this, new FragmentProvider(this, 0), 0));
        mailList = new ArrayList<>();
        mailAdapter = new MyMailAdapter(R.layout.item_my_mail, mailList);
    }

    public final RequestViewModel getViewModel() {
        return (RequestViewModel) viewModel$delegate.getValue();
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while it is.
     */
    public static final void openAddMail(MainFragment fragment) {
        ActivityCompanion companion = AddMailActivity.Companion;
        Context context = fragment.requireContext();
        companion.start(context);
    }

    /**
     * An account with a null id gets no dialog at all; otherwise the confirm action receives both
     * the unboxed id and the bean.
     */
    public static final void confirmDeleteMail(MainFragment fragment, MailAccountBean mailAccountBean) {
        Integer id = mailAccountBean.getId();
        if (id != null) {
            int id1 = id;
            FragmentActivity activity = fragment.requireActivity();
            DialogUtils.showConfirmDialog(
                    activity,
                    "确定删除此邮箱吗？",
                    new MailAccountAction(fragment, id1, mailAccountBean),
                    "确定删除", 0,
                    216
            );
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Each pull starts a new coroutine; it is cancelled together with the fragment's lifecycle
        // scope when the fragment is destroyed.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailListLoad(this, null));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        FragmentMainBinding binding = getBinding();

        MyMailEmptyView myMailEmptyView = new MyMailEmptyView(requireContext(), null);
        // The adapter shows this view in place of rows while its data list is empty.
        myMailEmptyView.listener = new MainFragmentAction(this, 1);
        mailAdapter.setEmptyView(myMailEmptyView);
        mailAdapter.setOnItemClickListener(new a_2(this, 12));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(mailAdapter);

        // Pull-to-refresh gestures call back into onRefresh on this fragment.
        binding.refreshLayout.setOnRefreshListener(this);

        // First load when the view is built, using the same EmailListLoad coroutine as onRefresh.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmailListLoad(this, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onConnectMailFailEvent(ConnectMailFailEvent event) {
        // 回退到之前选中的邮箱
        int lastSelectedPosition = mailAdapter.lastSelectedPosition;
        // selectAccount persists and posts an event, so it is skipped when nothing would change.
        // Example: last 2, selected 0 gives selectAccount(2), which leaves last 0 and selected 2.
        if (lastSelectedPosition != mailAdapter.selectedPosition) {
            mailAdapter.selectAccount(lastSelectedPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLogoutEvent(LogoutEvent event) {
        FragmentMainBinding binding = this.getBinding();
        // autoRefresh starts the refresh animation and fires the listener set in initView, so the
        // list reloads through onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailListChangeEvent(MailListChangeEvent event) {
        MyMailAdapter mailAdapter = this.mailAdapter;
        MailAccountBean mailAccountBean = event.account;
        if (event.added) {
            if (mailAccountBean == null) {
                return;
            }
            List data = mailAdapter.getData();
            // The new account goes to index 0, ahead of the existing accounts and the action rows.
            data.add(0, mailAccountBean);
            // 首个邮箱加入后补上“添加”和“删除”两个操作项
            if (data.size() <= 2) {
                data.add(new MailAccountBean(-1, "添加新邮箱", "", MailServiceType.OTHER.getId(), 1, 1));
                data.add(new MailAccountBean(-2, "删除此邮箱", "", MailServiceType.OTHER.getId(), 1, 1));
            }
            // Makes the new account current, which saves its id and posts AccountSelectEvent.
            mailAdapter.selectAccount(0);
            return;
        }

        if (mailAccountBean == null) {
            return;
        }

        MailAccountBean mailAccount = null;
        // Linear search by id using Objects.equals, so a null id matches another null id.
        Iterator iterator = mailAdapter.getData().iterator();
        while (iterator.hasNext()) {
            MailAccountBean element = (MailAccountBean) iterator.next();
            if (Objects.equals(element.getId(), mailAccountBean.getId())) {
                mailAccount = element;
                break;
            }
        }

        // The event names an account not in the list, so nothing is removed or reselected.
        if (mailAccount == null) {
            return;
        }
        mailAdapter.getData().remove(mailAdapter.getData().indexOf(mailAccountBean));
        // If only the two action rows are left, selectAccount(0) clears them and posts a null
        // selection instead of selecting a row.
        mailAdapter.selectAccount(0);
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        FrameLayout mustAdFl = getBinding().mustAdFl;
        // The ad is requested only when lazyLoad runs, into the mustAdFl container of the binding.
        AdLoader.loadFeedAd(activity, mustAdFl, new MainFragmentAction(this, 4));
    }

    @Override
    public final boolean usesEventBus() {
        return true;
    }
}
