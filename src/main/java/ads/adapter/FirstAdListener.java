/*
 * Turns the outcome of a native ad request into one report on the context's loader. A successful
 * load wraps the first non-null ad in a container, together with the context's value set and
 * bridge, and reports success. An empty or null list, or a no-ad callback, reports failure with
 * the SDK's own code or with 80001.
 */
package ads.adapter;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class FirstAdListener implements NativeADUnifiedListener {

    public final AdLoadContext context;

    public FirstAdListener(AdLoadContext context) {
        this.context = context;
    }

    @Override
    public final void onADLoaded(List<NativeUnifiedADData> adList) {
        AdLoadContext context = this.context;
        if (adList != null && adList.size() > 0) {
            // Only the first non-null ad is delivered
            for (NativeUnifiedADData ad : adList) {
                if (ad != null) {
                    context.loader.notifyAdSuccess(
                            new DragContainer(context, ad, context.valueSet, context.gmBridge), context.gmBridge);
                    // Returning here keeps any later ads in the list from being wrapped or
                    // reported.
                    return;
                }
            }
        } else {
            context.loader.notifyAdFailed(80001, "load list is empty");
        }
    }

    @Override
    public final void onNoAD(AdError error) {
        AdLoadContext context = this.context;
        if (error != null) {
            context.loader.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            context.loader.notifyAdFailed(80001, "error is null");
        }
    }
}
