package com.garnerex.mailmaster.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import account.ApiProvider;

import wxbridge.AdLoader;

import inject.ActivityContract;

import com.bumptech.glide.c;

import userstore.MappedFlow;
import userstore.UserStoreApi;

import app.network.request.DependencyResolver;

import util.AppUtil;
import util.RecordPrefStore;

import lazy.LazyMode;
import lazy.LazyValue;

import flow.SharingMode;
import flow.StateHolder;

import container.Provider;

public final class RequestViewModel extends ViewModel implements ActivityContract {
    public final LazyValue apiService = c.u(LazyMode.SYNCHRONIZED,
            new DependencyResolver(this, 19));

    public final ApiProvider getApiService() {
        return (ApiProvider) apiService.getValue();
    }

    public final LazyValue sharedViewModel = c.u(LazyMode.SYNCHRONIZED,
            new DependencyResolver(this, 20));

    /**
     * The mapped user-store flow becomes a StateHolder bound to the view-model scope. It starts as
     * null until the store emits, so readers must handle null.
     */
    public final StateHolder stateFlow = AppUtil.stateIn(
            new MappedFlow(((UserStoreApi) getApiService().getUserStore()).dataStore.getData(), 1),
            ViewModelKt.getViewModelScope(this), SharingMode.defaultMode(), null);
    /**
     * This is read once at construction, so the shared view model is resolved as soon as this view
     * model is created, not lazily.
     */
    public final StateHolder dataFlow = ((AdLoader) sharedViewModel.getValue()).eventState;

    @Override
    public final Provider getKoin() {
        return RecordPrefStore.current();
    }
}
