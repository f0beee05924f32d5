package com.garnerex.mailmaster.ui.main;

import com.garnerex.mailmaster.R;
import com.garnerex.mailmaster.databinding.FragmentMailCenterBinding;
import com.garnerex.mailmaster.ui.BaseFragment;

/**
 * The mail centre tab (the selected account's folders and mail). The mail-centre job fills it in;
 * here it shows its layout.
 */
public final class MailCenterFragment extends BaseFragment<FragmentMailCenterBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mail_center;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }
}
