@file:OptIn(KoinInternalApi::class)

package app.mail.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.ViewModelCreator
import com.garnerex.mailmaster.ui.viewmodel.RequestViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * A fragment's Koin view model lookup, the fragment form of AddMailViewModelProvider: the owner
 * producer gives the store, and kinds 0 (MainFragment) and 1 (MyFragment) both resolve
 * RequestViewModel.
 */
class ViewModelLazy2(
    private val fragment: Fragment,
    private val ownerProducer: () -> Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // The producer must return a ViewModelStoreOwner or this cast throws; FragmentProvider
        // returns the fragment.
        val owner = ownerProducer() as ViewModelStoreOwner
        // The kind is not read: every kind resolves RequestViewModel in the owner's store.
        return ViewModelCreator.createViewModel(
            RequestViewModel::class, owner.viewModelStore, fragment.defaultViewModelCreationExtras,
            null, fragment.getKoinScope(), null
        )
    }
}
