/*
 * Builds the personal/settings screen, whose view model is created lazily the same way as
 * MainFragment's but with index 1. initData launches the UserInfoCollector coroutine in the
 * lifecycle scope, so it stops when the fragment is destroyed. initView attaches one
 * SettingsClickHandler to each settings row through Checks.onClick. lazyLoad requests a feed ad
 * into the ad container.
 */
package com.garnerex.mailmaster.ui.main;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ad.loader.AdLoader;

import app.callback.SwitchAction;

import kotlin.LazyKt;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.FragmentMyBinding;
import com.garnerex.mailmaster.ui.BaseFragment;
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel;

import app.mail.handlers.FragmentProvider;
import app.mail.handlers.UserInfoCollector;
import app.mail.handlers.SettingsClickHandler;
import app.mail.handlers.ViewModelLazy2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads.util.Checks;

public final class MyFragment extends BaseFragment<FragmentMyBinding> {
    public static final int ZERO_VALUE = 0;

    public final Lazy viewModel$delegate;

    public MyFragment() {
        // The only difference from MainFragment's setup is the index 1 passed to both
        // FragmentProvider and ViewModelLazy2; LazyThreadSafetyMode.NONE means single-thread
        // access only.
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazy2(this, new FragmentProvider(this, 1), 1));
    }

    public final RequestViewModel getViewModel() {
        return (RequestViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void initData() {
        // Launched from initData rather than initView, with no context switch, so it runs on the
        // lifecycle scope's default dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserInfoCollector(this, null));
    }

    @Override
    public final void initView() {
        FragmentMyBinding binding = getBinding();
        // The second argument picks which action SettingsClickHandler runs, so each row keeps its own
        // index from 0 to 6.
        Checks.onClick(binding.mustSettingAny, new SettingsClickHandler(this, 0));
        Checks.onClick(binding.mustLoginAny, new SettingsClickHandler(this, 1));
        Checks.onClick(binding.mustFeedbackAny, new SettingsClickHandler(this, 2));
        Checks.onClick(binding.mustContactAny, new SettingsClickHandler(this, 3));
        Checks.onClick(binding.mustPolicyAny, new SettingsClickHandler(this, 4));
        Checks.onClick(binding.mustServiceAny, new SettingsClickHandler(this, 5));
        Checks.onClick(binding.mustAboutAny, new SettingsClickHandler(this, 6));
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        FrameLayout mustAdFl = getBinding().mustAdFl;
        // Same ad request as MainFragment, but the completion callback is a SwitchAction with
        // index 8.
        AdLoader.loadFeedAd(activity, mustAdFl, new SwitchAction(this, 8));
    }
}
