/*
 * Task success listener whose handler discards the result it receives.
 */
package app.push;

import com.huawei.hmf.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener {
   @Override
   public final void onSuccess(Object token) {
   }
}
