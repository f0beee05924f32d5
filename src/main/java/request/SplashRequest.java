package request;

import android.os.Process;

import com.welveno.android.ad.repository.localcache.AdLocalCache;

import app.ad.loader.PermissionCallback;
import kotlin.jvm.functions.Function0;

/**
 * The answer to the launch-time privacy dialog. Agreeing stores the consent, which lets the ad SDK
 * start and the splash go on; refusing ends the app.
 */
public final class SplashRequest implements PermissionCallback {

    @Override
    public final void onGranted(Function0 callback) {
        // Consent is stored before the callback, so the SDK start and splash that follow already
        // see it.
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        callback.invoke();
    }

    @Override
    public final void onDenied() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
