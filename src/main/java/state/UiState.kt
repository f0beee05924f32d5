package state

/** The login screen's WeChat state between events: Idle, or Loading while an auth request is out. */
sealed class UiState {
    /**
     * AdLoader's state holds this value until the first event.
     */
    object Idle : UiState()

    object Loading : UiState()
}
