package state

/** What the login screen reacts to; each is a new object, so the same message twice shows twice. */
sealed class UiEvent {
    class Message(@JvmField val message: String) : UiEvent()

    /** Log in with this WeChat auth code. */
    class Login(@JvmField val phone: String) : UiEvent()

    /**
     * Any posted outcome that is neither a login code nor a message.
     */
    object Other : UiEvent()
}
