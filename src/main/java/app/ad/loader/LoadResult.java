package app.ad.loader;

/**
 * Outcome of one ad load: SuccessResult with the ad, or ErrorResult with a code and message.
 */
public interface LoadResult {
}
