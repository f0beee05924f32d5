/*
 * Receives the user's answer to the privacy dialog that PrivacyDialogNode shows. Accepting stores
 * consent in the local cache, runs the caller's continuation, then advances the workflow. Refusing
 * ends the app process.
 */
package ad.workflow;

import android.os.Process;

import com.welveno.android.ad.repository.localcache.AdLocalCache;

import ad.log.Logger;

import app.ad.loader.PermissionCallback;

import app.ads.util.FlowSteps;

import kotlin.jvm.functions.Function0;

public final class PrivacyAcceptCallback implements PermissionCallback {
    public final PrivacyDialogNode node;
    public final WorkFlow workFlow;

    public PrivacyAcceptCallback(PrivacyDialogNode privacyDialogNode, WorkFlow workFlow) {
        this.node = privacyDialogNode;
        this.workFlow = workFlow;
    }

    @Override
    public final void onGranted(Function0 callback) {
        AdLocalCache.INSTANCE.setPrivacyAgree(true);
        Logger.log("CJAdSdk.WorkFlow", "PrivacyDialog onAccept.");
        // The continuation runs before FlowSteps.next, so whatever it does is finished before the
        // next node is entered.
        callback.invoke();
        FlowSteps.next(this.workFlow);
    }

    @Override
    public final void onDenied() {
        // Refusal is final: the process is killed, System.exit follows as a second stop, and the
        // throw is reached only if neither call halts.
        Process.killProcess(Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
