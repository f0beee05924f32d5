/*
 * Keeps per-tab flags and the current tab index, and runs collectTabSwitchAds from construction
 * until the view model is cleared.
 */
package com.garnerex.mailmaster.ui.viewmodel;

import android.util.SparseBooleanArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.request.TabSwitchAdCollectorKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TabSwitchInsertAdViewModel extends ViewModel {
    /**
     * The initial capacity of 4 only sizes storage; the array grows if more tab keys are set.
     */
    public final SparseBooleanArray shownTabs = new SparseBooleanArray(4);
    public int currentTabIndex;

    public TabSwitchInsertAdViewModel() {
        // EmptyCoroutineContext adds nothing, so the collector runs on viewModelScope's main
        // dispatcher and is cancelled with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TabSwitchAdCollectorKt.collectTabSwitchAds(this, (kotlin.coroutines.Continuation) continuation));
    }
}
