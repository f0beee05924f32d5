package app.mail.handlers;

import com.garnerex.mailmaster.ui.viewmodel.TabSwitchInsertAdViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The show action of the interstitial that MainActivity loads on a tab switch: once the ad shows,
 * its tab counts as shown until the app goes to the background (TabSwitchStateCollector).
 */
public final class TabSwitchResetAction implements Function0<Unit> {
    public final TabSwitchInsertAdViewModel viewModel;
    public final int tabIndex;

    public TabSwitchResetAction(TabSwitchInsertAdViewModel viewModel, int tabIndex) {
        this.viewModel = viewModel;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Unit invoke() {
        // Marking an already shown tab again changes nothing; the mark lasts until
        // TabSwitchStateCollector clears the tabs when the app goes to the background.
        this.viewModel.shownTabs.put(this.tabIndex, true);
        return Unit.INSTANCE;
    }
}
