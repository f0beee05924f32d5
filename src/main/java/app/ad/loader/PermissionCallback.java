package app.ad.loader;

import kotlin.jvm.functions.Function0;

/**
 * Two outcomes of a permission request: granted, with a follow-up action, or denied.
 */
public interface PermissionCallback  {
    void onGranted(Function0<kotlin.Unit> callback);
    void onDenied();
}
