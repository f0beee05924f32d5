package ad.report

/**
 * The ad positions the listeners report (logged by name; value is sent as adPosition). No caller
 * shows the backend's codes: the values here are placeholders.
 */
enum class AdPosition(val value: String) {
    /**
     * Only value is sent; the names are just logged, so renaming one changes the logs alone.
     */
    Splash("1"),
    ReSplash("2"),
    Feed("3"),
    Interstitial("4"),
    Full("5"),
    RewardVideo("6")
}
