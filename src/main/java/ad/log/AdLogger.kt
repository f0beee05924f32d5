package ad.log

/**
 * The type of the ad SDK's log facade, as its callers hold it (`AdLogger logger = Logger.instance`).
 * [Logger] is its one instance.
 */
abstract class AdLogger
