/*
 * Creates a view model through Koin's view model factory and the lifecycle ViewModelProvider for
 * the given store and creation extras. The store key is chosen from the qualifier and the scope.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object ViewModelCreator {
    @JvmStatic
    fun <T : ViewModel> createViewModel(
        viewModelClass: KClass<T>,
        store: ViewModelStore,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: (() -> ParametersHolder)?
    ): T {
        val jClass = viewModelClass.java
        val factory = KoinViewModelFactory(viewModelClass, scope, qualifier, parameters)
        val provider = ViewModelProvider(store, factory, extras)
        val isRoot = scope.isRoot
        // The root scope without a qualifier uses the default key; otherwise qualifier and scope id form the key.
        val key = if (qualifier == null && isRoot) {
            null
        } else {
            (qualifier?.value ?: "") + "" + (if (!isRoot) scope.id else "")
        }
        return if (key != null) provider[key, jClass] else provider[jClass]
    }
}
