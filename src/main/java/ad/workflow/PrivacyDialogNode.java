/*
 * Workflow step that asks the user to accept the privacy terms. canEnter lets it run only when no
 * consent is stored and the activity is still alive. enter checks the activity again and skips
 * ahead if it is gone. Otherwise it shows the dialog with two AgreementCallback wrappers around
 * one PrivacyAcceptCallback, which advances the flow on accept. The host passed in must be a
 * MainActivity, because enter casts it to one.
 */
package ad.workflow;

import android.app.Activity;

import com.welveno.android.ad.repository.localcache.AdLocalCache;
import com.garnerex.mailmaster.ui.main.MainActivity;

import ad.log.Logger;

import app.agreement.AgreementCallback;

import app.ads.util.Checks;
import app.ads.util.FlowSteps;

import app.privacy.PrivacyDialogHelper;

public final class PrivacyDialogNode implements WorkFlowNode {
    public final Activity activity;
    /**
     * Declared as PrivacyDialogHost, but enter requires it to be a MainActivity.
     */
    public final PrivacyDialogHost callback;

    public PrivacyDialogNode(Activity activity, PrivacyDialogHost callback) {
        Checks.checkParameterNotNull(activity, "activity");
        Checks.checkParameterNotNull(callback, "callback");
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void enter(WorkFlow workFlow) {
        Checks.checkParameterNotNull(workFlow, "workFlow");
        Activity activity = this.activity;
        // The activity can finish between canEnter and enter, so the check is repeated here and
        // the flow moves on instead of showing a dialog on a dead window.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Logger.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.");
            FlowSteps.next(workFlow);
            return;
        }
        PrivacyAcceptCallback privacyAcceptCallback = new PrivacyAcceptCallback(this, workFlow);
        // Throws ClassCastException if the host is not a MainActivity.
        MainActivity mainActivity = (MainActivity) this.callback;
        mainActivity.getClass();
        // Both callbacks share one PrivacyAcceptCallback; the numbers 2 and 3 are the only
        // difference between them.
        PrivacyDialogHelper.showPrivacyDialog(mainActivity, false, new AgreementCallback(privacyAcceptCallback, 2), new AgreementCallback(privacyAcceptCallback, 3));
        Logger.log("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, show privacy dialog.");
    }

    @Override
    public final boolean canEnter() {
        // If consent is already stored, the step is skipped without touching the activity.
        if (AdLocalCache.INSTANCE.isPrivacyAgree()) {
            return false;
        }
        Activity activity = this.activity;
        return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
    }
}
