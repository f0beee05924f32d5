/*
 * Hosts the three tab fragments in a ViewPager2 that the user cannot swipe, so page changes come
 * from code. initView builds one bottom-bar item per title, gives each click listener that item's
 * index, and opens tab 0. selectTab moves the pager, marks the matching bar item, and records the
 * index in the view model that tabSwitchViewModel supplies; that view model also decides whether
 * an interstitial loads. initData starts the ad workflow and the teenage-mode screens, and mail
 * events and low-memory callbacks are handed to separate handler classes.
 */
package com.garnerex.mailmaster.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.ActivityMainBinding;
import com.garnerex.mailmaster.databinding.ItemMainTabBinding;
import com.garnerex.mailmaster.teenage.TeenageLockScreenActivity;
import com.garnerex.mailmaster.ui.BaseActivity;
import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.workflow.InterstitialNode;
import ad.workflow.PrivacyDialogHost;
import ad.workflow.PrivacyDialogNode;
import ad.workflow.WorkFlow;
import androidx.constraintlayout.motion.widget.DispatchRunnable;
import app.ad.loader.AdLoader;
import app.ads.util.FlowSteps;
import app.callback.SwitchAction;
import app.mail.handlers.GlideMemoryClearer;
import app.mail.handlers.MainTabClickListener;
import app.mail.handlers.TabSwitchResetAction;
import app.mail.ui.AddMailViewModelProvider;
import app.privacy.DialogUtils;
import app.ui.ActivityCompanion;
import event.MailEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import teenagemode.TeenageModeHolder;

/**
 * The main screen: a pager of three tabs (my mailboxes, the mail centre, mine) under a bottom bar of
 * item_main_tab views. Index 1 is the mail centre. It hosts the ad workflow's privacy dialog.
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> implements PrivacyDialogHost {
    public static final ActivityCompanion Companion = new ActivityCompanion(17, 0);
    public static final int MAIL_CENTER_TAB = 1;
    /**
     * Its length sets the pager's item count, the offscreen limit and the number of bar items. A
     * new title therefore needs its own case in createFragment, because every index past 1 gets
     * MyFragment.
     */
    private static final int[] TAB_TITLES = {R.string.tab_my_mail, R.string.tab_mail_center, R.string.tab_mine};

    /**
     * Bar item bindings in title order, so a list index equals a pager position; selectTab depends
     * on this when it marks the selected item.
     */
    private final List<ItemMainTabBinding> tabs = new ArrayList<>();
    /**
     * Built on the first getValue, which the selectTab(0) call at the end of initView triggers.
     */
    private final Lazy tabSwitchViewModel = LazyKt.lazy(new AddMailViewModelProvider(this, null, null, null, 5));

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void initView() {
        ActivityMainBinding binding = (ActivityMainBinding) getDataBinding();
        // With swiping off, every page change goes through selectTab, so the bar selection and the
        // pager stay in step.
        binding.pager.setUserInputEnabled(false);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them or lose their state.
        binding.pager.setOffscreenPageLimit(TAB_TITLES.length);
        binding.pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is MainFragment, 1 is MailCenterFragment, and any other position is
                // MyFragment.
                switch (position) {
                    case 0:
                        return new MainFragment();
                    case MAIL_CENTER_TAB:
                        return new MailCenterFragment();
                    default:
                        return new MyFragment();
                }
            }

            @Override
            public int getItemCount() {
                return TAB_TITLES.length;
            }
        });
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // attachToRoot true adds each item to container in loop order, so the bar's
            // left-to-right order follows TAB_TITLES.
            ItemMainTabBinding tab = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_main_tab, binding.container, true);
            tab.titleView.setText(TAB_TITLES[i]);
            tab.getRoot().setOnClickListener(new MainTabClickListener(this, i));
            tabs.add(tab);
        }
        // Opens the first page, marks its bar item, and stores index 0 as the current tab.
        selectTab(0);
    }

    @Override
    public void initData() {
        FlowSteps.next(new WorkFlow(Arrays.asList(new PrivacyDialogNode(this, this), new InterstitialNode(this)), new SwitchAction(null, 11)));
        // Teenage mode: the lock screen while it is on; the dialog (under the lock) leads to turning it on or off.
        if (TeenageModeHolder.manager.modeOpen) {
            startActivity(new Intent(this, TeenageLockScreenActivity.class));
        }
        DialogUtils.showTeenageDialog(this);
    }

    /** Shows the tab at index, and marks its item in the bottom bar as selected. */
    public final void selectTab(int index) {
        TabSwitchInsertAdViewModel viewModel = (TabSwitchInsertAdViewModel) tabSwitchViewModel.getValue();
        // Switching to a tab not yet shown in this foreground session loads an interstitial.
        if (index != viewModel.currentTabIndex && !viewModel.shownTabs.get(index)) {
            AdLoader.loadInterstitialAd(10, this, new TabSwitchResetAction(viewModel, index), null);
        }
        ((ActivityMainBinding) getDataBinding()).pager.setCurrentItem(index, false);
        // Exactly one item ends up selected, the one whose list index equals index.
        for (int i = 0; i < tabs.size(); i++) {
            View item = tabs.get(i).getRoot();
            item.setSelected(i == index);
        }
        // Updated only after the check above, so that check compares against the previous tab.
        viewModel.currentTabIndex = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMailEvent(MailEvent event) {
        // Although the subscriber already runs on the main thread, posting defers the handling
        // until the current main-thread message finishes.
        getMainHandler().post(new DispatchRunnable(21, this, event));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The activity itself is the coroutine scope, so the clearing job runs on the IO
        // dispatcher and is tied to this activity's scope.
        BuildersKt.launch(this, Dispatchers.getIO(), CoroutineStart.DEFAULT, new GlideMemoryClearer(this, null));
    }
}
