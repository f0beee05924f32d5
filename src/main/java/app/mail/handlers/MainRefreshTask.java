/*
 * A Runnable that ends the refresh animation on a MainFragment's refresh layout. Both values of
 * mode lead to the same finishRefresh call, so mode changes nothing in what runs.
 */
package app.mail.handlers;

import com.garnerex.mailmaster.ui.BaseFragment;
import com.garnerex.mailmaster.ui.main.MainFragment;

public final class MainRefreshTask implements Runnable {
    /**
     * Any int is accepted; 0 and every other value behave the same.
     */
    public final int mode;
    public final MainFragment fragment;

    public MainRefreshTask(MainFragment mainFragment, int mode) {
        this.mode = mode;
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                ((MainFragment) baseFragment).getBinding().refreshLayout.finishRefresh();
                return;
            }
            default: {
                ((MainFragment) baseFragment).getBinding().refreshLayout.finishRefresh();
                return;
            }
        }
    }
}
