package app.ad.loader;

/**
 * These are the callbacks a renderer reports through while loading and showing one ad.
 */
public interface AdLoadCallback {

    void onError(int code, String message);

    void onAdReady(AdItem ad, int i, int i2);

    void onAdShow(AdItem ad);

    void onAdClosed(AdItem ad);

}
