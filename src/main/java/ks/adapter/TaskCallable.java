/*
 * Wraps a target object and an integer type code as a Callable whose result is a String fetched
 * from that target, so any of many adapter classes can run through an executor such as
 * ThreadUtils.submitTask. dispatch casts the target to the class tied to the code and calls its
 * fetchResult. Code 8 is the exception: it asks for a request id instead. A target that does not
 * match its code throws ClassCastException when the task runs, not when it is built.
 */
package ks.adapter;

import java.io.IOException;
import java.util.concurrent.Callable;

import ads.adapter.AdEventHolder;
import ads.adapter.AdInfoProvider;
import ads.adapter.AdResultHolder;
import ads.adapter.AdStateHolder;
import ads.adapter.AdValueProvider;
import ads.adapter.BiddingAdLoader;
import ads.adapter.DragContainer;
import ads.adapter.GdtNativeAd;

public final class TaskCallable implements Callable {
    public final int type;
    public final Object target;

    public TaskCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * This code table differs from DispatchRunnable's: 7 means FeedAdLoader here but
     * BiddingAdLoader there, and 14 means AdEventHolder rather than a View.
     */
    public final String dispatch() {
        switch (this.type) {
            case 0:
                return ((DrawAdAdapter) target).fetchResult();
            case 1:
                return ((ViewLoader) target).fetchResult();
            case 2:
                return ((FeedAdHolder) target).fetchResult();
            case 3:
                return ((NativeAdHolder) target).fetchResult();
            case 4:
                return ((FullScreenVideoLoader) target).fetchResult();
            case 5:
                return ((InterstitialLoader) target).fetchResult();
            case 6:
                return ((RewardBridgeListener) target).fetchResult();
            case 7:
                return ((FeedAdLoader) target).fetchResult();
            case 8:
                return ((GdtNativeAd) target).getRequestId();
            case 9:
                return ((AdResultHolder) target).fetchResult();
            case 10:
                return ((AdValueProvider) target).fetchResult();
            case 11:
                return ((DragContainer) target).fetchResult();
            case 12:
                return ((AdInfoProvider) target).fetchResult();
            case 13:
                return ((AdStateHolder) target).fetchResult();
            case 14:
                return ((AdEventHolder) target).fetchResult();
            // Any code outside 0 to 14, including negative ones, lands here and is treated as a
            // BiddingAdLoader.
            default:
                return ((BiddingAdLoader) target).fetchResult();
        }
    }

    /**
     * Every type goes to dispatch; 15 and above reach its default branch.
     */
    @Override
    public final Object call() throws IOException {
        // The result is dispatch's String, returned as Object for the raw Callable.
        switch (this.type) {
            case 0:
                return dispatch();
            case 1:
                return dispatch();
            case 2:
                return dispatch();
            case 3:
                return dispatch();
            case 4:
                return dispatch();
            case 5:
                return dispatch();
            case 6:
                return dispatch();
            case 7:
                return dispatch();
            case 8:
                return dispatch();
            case 9:
                return dispatch();
            case 10:
                return dispatch();
            case 11:
                return dispatch();
            case 12:
                return dispatch();
            case 13:
                return dispatch();
            case 14:
                return dispatch();
            case 15:
                return dispatch();
            default:
                return dispatch();
        }
    }
}
