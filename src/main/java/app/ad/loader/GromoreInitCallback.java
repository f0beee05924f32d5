/*
 * Reports the outcome of the Gromore init: success posts SuccessStatus, and failure posts
 * ErrorStatus with the code and message, to AdSdkInitializer.initState.
 */
package app.ad.loader;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.log.Logger;

public final class GromoreInitCallback implements TTAdSdk.Callback {
    @Override
    public void success() {
        Logger.debug("CJAdSdk.Init", "gromore init success.");
        AdSdkInitializer.initState.post(SuccessStatus.INSTANCE);
        // Cleared on both outcomes, so the started flag never stays set after the init ends.
        AdSdkInitializer.gromoreInitStarted = false;
    }

    @Override
    public void fail(int code, String message) {
        Logger.debug("CJAdSdk.Init", "gromore init failed.");
        AdSdkInitializer.initState.post(new ErrorStatus(code, message));
        AdSdkInitializer.gromoreInitStarted = false;
    }
}
