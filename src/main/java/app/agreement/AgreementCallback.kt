package app.agreement

import app.ad.loader.PermissionCallback

/**
 * A privacy dialog's answer handed to its permission callback. Each dialog gets two over the same
 * callback: the agreeing one (kind 0 at launch, 2 in the main screen's workflow) and the refusing
 * one (kind 1, 3).
 */
class AgreementCallback(private val permissionCallback: PermissionCallback, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Even kinds grant and odd kinds deny. Kind -1 gives remainder -1, so it denies too.
        if (kind % 2 == 0) permissionCallback.onGranted {} else permissionCallback.onDenied()
    }
}
