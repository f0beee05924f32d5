package com.welveno.android.ad.core.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import app.ad.loader.AdSdkInitializer;
import app.ad.loader.IdleStatus;

import app.ads.util.AppUtil;

/**
 * Exposes the SDK init state for the splash screen, with IdleStatus until the first value arrives.
 */
public final class SplashAdViewModel extends ViewModel {

    public final StateFlow state;
    public int retryCount;

    public SplashAdViewModel() {
        this.state = AppUtil.stateIn(
                AdSdkInitializer.initState,
                ViewModelKt.getViewModelScope(this),
                SharingStarted.defaultStrategy(),
                IdleStatus.INSTANCE
        );
        // Starts from zero for each new view model instance.
        this.retryCount = 0;
    }
}
