/*
 * Reports an express load's outcome to the mediation loader, success as one bridge list and
 * failure as a code and message. It then routes each view's later exposure and click through the
 * shared static NativeLoadTask.cache, whose entry for a view lives from load until onADClosed.
 */
package ads.adapter;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * NativeLoadTask's listener for express loads: each loaded view becomes an AdResultHolder, kept in
 * NativeLoadTask.cache by its view so that the view's exposure and clicks reach it.
 */
public final class NativeLoadDelegate implements NativeExpressAD.NativeExpressADListener {
    public final NativeLoadTask loadContext;

    public NativeLoadDelegate(NativeLoadTask loadContext) {
        this.loadContext = loadContext;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // A null or empty list fails with code 80001, but a list holding only null views passes
        // this check and reports success with an empty bridge list.
        if (views == null || views.isEmpty()) {
            loadContext.nativeLoader.notifyAdFailed(80001, "load list is empty");
            return;
        }
        ArrayList<Bridge> bridges = new ArrayList<>();
        for (NativeExpressADView view : views) {
            if (view != null) {
                // A fresh bridge is fetched for every view, so each holder and its entry in
                // bridges share one bridge; two views give two bridges, in load order.
                Bridge bridge = loadContext.nativeLoader.getGMBridge();
                AdResultHolder holder = new AdResultHolder(loadContext.nativeLoader, bridge);
                holder.expressAdView = view;
                NativeLoadTask.cache.put(view, holder);
                bridges.add(bridge);
            }
        }
        loadContext.nativeLoader.notifyAdSuccess(bridges);
    }

    @Override
    public void onNoAD(AdError error) {
        if (error != null) {
            loadContext.nativeLoader.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            // A null error still fails the load, with the same 80001 code as an empty list.
            loadContext.nativeLoader.notifyAdFailed(80001, "error is null");
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        AdResultHolder holder = (AdResultHolder) NativeLoadTask.cache.get(view);
        if (holder != null) {
            holder.notifyOnShowAd();
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        AdResultHolder holder = (AdResultHolder) NativeLoadTask.cache.get(view);
        if (holder != null) {
            holder.notifyOnClickAd();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // After removal, a later exposure or click for this view finds no holder and is ignored.
        NativeLoadTask.cache.remove(view);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }
}
