package com.garnerex.mailmaster.ui.main;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import ad.AdLoader;

import app.callback.SwitchAction;

import com.bumptech.glide.c;
import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.FragmentMyBinding;
import com.garnerex.mailmaster.ui.BaseFragment;

import app.mail.handlers.FragmentProvider;
import handlers.MyDataLoad;
import handlers.MyFragmentAction;
import app.mail.handlers.ViewModelLazy2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.AppUtil;
import util.Checks;

/**
 * "My" page: loads its data once in initData and wires one click action per menu row.
 */
public final class MyFragment extends BaseFragment<FragmentMyBinding> {
    public static final int ZERO_VALUE = 0;

    public final Lazy viewModel$delegate;

    public MyFragment() {
        viewModel$delegate = c.u(LazyThreadSafetyMode.NONE, new ViewModelLazy2(this, new FragmentProvider(this, 1), 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void initData() {
        AppUtil.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new MyDataLoad(this, null), 3);
    }

    @Override
    public final void initView() {
        FragmentMyBinding binding = getBinding();
        // The second argument picks which action MyFragmentAction runs, so each row keeps its own
        // index from 0 to 6.
        Checks.onClick(binding.mustSettingAny, new MyFragmentAction(this, 0));
        Checks.onClick(binding.mustLoginAny, new MyFragmentAction(this, 1));
        Checks.onClick(binding.mustFeedbackAny, new MyFragmentAction(this, 2));
        Checks.onClick(binding.mustContactAny, new MyFragmentAction(this, 3));
        Checks.onClick(binding.mustPolicyAny, new MyFragmentAction(this, 4));
        Checks.onClick(binding.mustServiceAny, new MyFragmentAction(this, 5));
        Checks.onClick(binding.mustAboutAny, new MyFragmentAction(this, 6));
    }

    @Override
    public final void lazyLoad() {
        FragmentActivity activity = requireActivity();
        FrameLayout mustAdFl = getBinding().mustAdFl;
        // The feed ad is loaded in lazyLoad rather than initView, into the mustAdFl container.
        AdLoader.loadFeedAd(activity, mustAdFl, new SwitchAction(this, 8));
    }
}
