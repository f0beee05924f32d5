package ad.report

/**
 * The ad events the listeners report (AdEventReportCoroutine logs eventName; the failure report
 * sends value as eventType). No caller shows the backend's numbers: the values here are
 * placeholders in the order the events happen.
 */
enum class AdEventData(val value: Int) {
    /**
     * Only value is sent; order and ordinal play no part in the report.
     */
    AdLoaded(1),
    AdShowed(2),
    AdError(3);

    /**
     * The constant's name, so renaming a constant changes what is logged.
     */
    val eventName: String get() = name
}
