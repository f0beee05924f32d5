/*
 * Mirrors AdSdkInitializer.initState into a StateFlow tied to this view model's scope. Sharing
 * starts eagerly, so state reports IdleStatus until the upstream emits, and count starts at zero.
 */
package com.welveno.android.ad.core.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import app.ad.loader.AdSdkInitializer;
import app.ad.loader.IdleStatus;

import kotlinx.coroutines.flow.FlowKt;

public final class SplashAdViewModel extends ViewModel {

    public final StateFlow state;
    public int count;

    public SplashAdViewModel() {
        this.state = FlowKt.stateIn(
                AdSdkInitializer.initState,
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                IdleStatus.INSTANCE
        );
        this.count = 0;
    }
}
