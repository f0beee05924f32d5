/*
 * A click listener that, on any click, asks the bound MainActivity to select the tab whose index
 * was fixed at construction. The clicked view is not used.
 */
package app.mail.handlers;

import android.view.View;

import com.garnerex.mailmaster.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int tabIndex;

    public MainTabClickListener(MainActivity mainActivity, int tabIndex) {
        this.activity = mainActivity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.selectTab(this.tabIndex);
    }
}
