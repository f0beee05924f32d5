package com.garnerex.mailmaster.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account.ApiProvider;

import wxbridge.AdLoader;

import org.koin.core.component.KoinComponent;

import kotlin.LazyKt;

import app.datastore.TransformedFlow;
import app.datastore.UserStoreApi;

import app.network.request.DependencyResolver;

import kotlinx.coroutines.flow.FlowKt;
import app.ads.util.RecordPrefStore;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import org.koin.core.Koin;

public final class RequestViewModel extends ViewModel implements KoinComponent {
    public final Lazy apiService = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyResolver(this, 19));

    public final ApiProvider getApiService() {
        return (ApiProvider) apiService.getValue();
    }

    public final Lazy sharedViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyResolver(this, 20));

    /**
     * The mapped user-store flow becomes a StateFlow bound to the view-model scope. It starts as
     * null until the store emits, so readers must handle null.
     */
    public final StateFlow stateFlow = FlowKt.stateIn(
            new TransformedFlow(((UserStoreApi) getApiService().getUserStore()).dataStore.getData(), 1),
            ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), null);
    /**
     * This is read once at construction, so the shared view model is resolved as soon as this view
     * model is created, not lazily.
     */
    public final StateFlow dataFlow = ((AdLoader) sharedViewModel.getValue()).eventState;

    /** The WeChat sign-in holder, as the login click reads it. */
    public final AdLoader getWeChatAuth() {
        return (AdLoader) sharedViewModel.getValue();
    }

    @Override
    public final Koin getKoin() {
        return RecordPrefStore.current();
    }
}
