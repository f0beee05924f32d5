package app.ad.loader;

/**
 * Adds an integer result code and a cancellation notice to AdLoadCallback.
 */
public interface AdLoadListener extends AdLoadCallback {
    void onResult(int resultCode);
    void onCancelled();
}
