package app.mail.handlers

import androidx.fragment.app.Fragment

/**
 * The owner producer of a fragment's view model lookup: the fragment itself, whose view model
 * store keeps the instance. Kind 0 is MainFragment's, kind 1 MyFragment's.
 */
class FragmentProvider(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any? {
    /**
     * The kind is not read: both kinds hand back the fragment itself.
     */
    override fun invoke(): Any? = fragment
}
