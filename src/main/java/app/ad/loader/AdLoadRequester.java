package app.ad.loader;

/**
 * Starts loading the given ad and reports the outcome through the callback.
 */
public interface AdLoadRequester {

    void load(AdItem ad, AdLoadCallback adLoadCallback);
}
