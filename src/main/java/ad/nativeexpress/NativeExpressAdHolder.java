package ad.nativeexpress;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.nativ.NativeExpressADView;

/** One loaded GDT express view, handed to the mediation, and the caller its events go to. */
public final class NativeExpressAdHolder {
    /**
     * Volatile, so a release on one thread is seen by callbacks running on another.
     */
    public volatile boolean released;
    public NativeExpressADView view;
    public Caller caller;
}
