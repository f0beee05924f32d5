package app.ad.loader;

import functions.Callback;

/**
 * Grant and denial results, where grant carries a follow-up callback.
 */
public interface PermissionCallback  {
    void onGranted(Callback callback);
    void onDenied();
}
