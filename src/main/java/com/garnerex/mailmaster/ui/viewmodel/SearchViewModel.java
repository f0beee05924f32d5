package com.garnerex.mailmaster.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.request.SearchHistoryLoader;

import coroutines.DispatcherPool;

import util.AppUtil;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData resultsLiveData = new MutableLiveData<>();

    public final void loadResults() {
        // History loads on the background dispatcher inside the view-model scope, so the work is
        // cancelled when the view model is cleared.
        AppUtil.launch(ViewModelKt.getViewModelScope(this), DispatcherPool.background, 0, new SearchHistoryLoader(this, null), 2);
    }
}
