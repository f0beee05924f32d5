/*
 * Shows an interstitial ad on the given activity as one step of a workflow, then hands control
 * back to the flow. enter logs, wraps FlowSteps.next in a completion callback and passes it to the
 * ad loader. canEnter always returns true, so this step is never skipped.
 */
package ad.workflow;

import android.app.Activity;

import app.ads.util.FlowSteps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ad.log.Logger;

import app.ad.loader.AdLoader;

import app.ads.util.Checks;

public final class InterstitialNode implements WorkFlowNode {
    public final Activity activity;

    public InterstitialNode(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        this.activity = activity;
    }

    @Override
    public final void enter(WorkFlow workFlow) {
        Checks.checkParameterNotNull(workFlow, "workFlow");
        Logger.log("CJAdSdk.WorkFlow", "InterstitialNode enter.");
        // When the interstitial is done (shown and closed, or not loaded), the flow moves on.
        Function0 dialogLambda = () -> {
            FlowSteps.next(workFlow);
            return Unit.INSTANCE;
        };
        // FlowSteps.next is reached only through dialogLambda, so the flow stays on this node
        // until the loader invokes the callback.
        AdLoader.loadInterstitialAd(6, this.activity, null, dialogLambda);
    }

    @Override
    public final boolean canEnter() {
        return true;
    }
}
