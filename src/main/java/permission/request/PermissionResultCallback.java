/*
 * Routes an activity-result callback back into an InvisibleFragment. One class serves several
 * launchers: kind picks how the raw result is cast and which object is passed to the fragment's k.
 * Kind 0 expects a Map, kinds 1 and 7 expect a Boolean, and the rest expect an ActivityResult.
 * Kinds 2 through 6 build a LoadFailure with a different number each, and any other kind calls the
 * static j instead of k.
 */
package permission.request;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.permissionx.guolindev.request.InvisibleFragment;

import ad.log.DialogLambda;

import app.ads.util.Checks;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    /**
     * Fixed at construction; values outside 0 to 7 fall to the default branch.
     */
    public final int kind;
    public final InvisibleFragment fragment;

    public PermissionResultCallback(InvisibleFragment invisibleFragment, int kind) {
        this.kind = kind;
        this.fragment = invisibleFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        InvisibleFragment invisibleFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The cast must match the launcher's result type; a kind paired with the wrong
                // launcher throws ClassCastException here.
                Map map = (Map) obj;
                int fragmentFlag = InvisibleFragment.d;
                // Stops with an error if the fragment given at construction was null, before k is
                // called on it.
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                // The whole permission map goes into the DialogLambda along with the fragment.
                invisibleFragment.k(new DialogLambda(2, invisibleFragment, map));
                return;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                // Kinds 1 and 7 differ only in the last LoadSuccess argument, 0 versus 1; the
                // Boolean result is passed on as is.
                invisibleFragment.k(new LoadSuccess(invisibleFragment, bool, 0));
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                // Kinds 2 through 6 differ only in the number given to LoadFailure: 7, 8, 5, 4 and
                // 6 in that order.
                invisibleFragment.k(new LoadFailure(invisibleFragment, 7));
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                invisibleFragment.k(new LoadFailure(invisibleFragment, 8));
                return;
            }
            case 4: {
                ActivityResult activityResult = (ActivityResult) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                invisibleFragment.k(new LoadFailure(invisibleFragment, 5));
                return;
            }
            case 5: {
                ActivityResult activityResult = (ActivityResult) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                invisibleFragment.k(new LoadFailure(invisibleFragment, 4));
                return;
            }
            case 6: {
                ActivityResult activityResult = (ActivityResult) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                invisibleFragment.k(new LoadFailure(invisibleFragment, 6));
                return;
            }
            case 7: {
                Boolean bool = (Boolean) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                invisibleFragment.k(new LoadSuccess(invisibleFragment, bool, 1));
                return;
            }
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int fragmentFlag = InvisibleFragment.d;
                Checks.checkParameterNotNull(invisibleFragment, "this$0");
                // The default branch calls the static j, which takes nothing from this instance.
                InvisibleFragment.j();
                return;
            }
        }
    }
}
