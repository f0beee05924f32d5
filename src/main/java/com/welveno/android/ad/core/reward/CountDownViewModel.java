/*
 * View model for a countdown that keeps an integer in countState and exposes it read-only as
 * countFlow. On construction it starts CountdownLoop, which receives this view model, on the main
 * dispatcher in viewModelScope. That scope is cancelled when the view model is cleared.
 */
package com.welveno.android.ad.core.reward;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

import app.reward.CountdownLoop;

import app.ads.util.AppUtil;

@RestrictTo(value = RestrictTo.Scope.LIBRARY)
public final class CountDownViewModel extends ViewModel {

    public final MutableStateFlow<Integer> countState;
    public final StateFlow<Integer> countFlow;
    public boolean isCounting;

    public CountDownViewModel() {
        countState = StateFlowKt.MutableStateFlow(0);
        countFlow = AppUtil.stateIn(
                countState,
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                0
        );

        // runs the countdown loop in the view model scope
        AppUtil.launchCoroutine(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getMain(),
                0,
                new CountdownLoop(this),
                2
        );
    }
}
