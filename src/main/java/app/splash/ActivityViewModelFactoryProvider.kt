package app.splash

import androidx.activity.ComponentActivity

/** Supplies the activity's default view model factory. */
class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> Any {
    /**
     * The factory is read on each call rather than captured, so the activity's current one is
     * used.
     */
    override fun invoke(): Any = activity.defaultViewModelProviderFactory
}
