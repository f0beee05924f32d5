/*
 * Supplies the activity's default view-model creation extras as a zero-argument function, and
 * every kind value returns the same extras.
 */
package app.ad.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val activity: ComponentActivity, private val kind: Int) : Function0<CreationExtras> {

    private fun defaultExtras(): CreationExtras = activity.defaultViewModelCreationExtras

    override fun invoke(): CreationExtras = when (kind) {
        0 -> defaultExtras()
        1 -> defaultExtras()
        else -> defaultExtras()
    }
}
