/*
 * Task failure listener that ignores the exception it receives.
 */
package app.push;

import com.huawei.hmf.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
   @Override
   public final void onFailure(Exception e) {
   }
}
