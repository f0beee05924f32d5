package app.ad.loader;

/**
 * State of the ad SDK start: IdleStatus, SuccessStatus, ErrorStatus or BlockedResult.
 */
public interface AdLoadState {
}
