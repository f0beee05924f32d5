package app.teenage

import teenagemode.TeenageModeHolder

/** The teenage-mode password as the teenage screens read it: the shared manager's. */
object TeenageModeState {
    /**
     * Read through on every access, so a password changed in the manager is seen at once.
     */
    val password: String
        get() = TeenageModeHolder.manager.password
}
