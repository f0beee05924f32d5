/*
 * Holds the search screen's results in resultsLiveData and fills it by launching
 * SearchHistoryLoader from loadResults.
 */
package com.garnerex.mailmaster.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.request.SearchHistoryLoader;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData resultsLiveData = new MutableLiveData<>();

    public final void loadResults() {
        // The job runs on the IO dispatcher in viewModelScope, so it is cancelled when the view
        // model is cleared; each call starts a new job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchHistoryLoader(this, null));
    }
}
