package ads.adapter;

import com.qq.e.comm.pi.LADI;

/** Reads the request id a GDT ad carries in its extra info, as GdtNativeAd.getRequestId does. */
final class RequestIds {
    private RequestIds() {
    }

    static String of(LADI ad) {
        // Any throwable raised while reading the extra info gives null instead of propagating.
        try {
            if (ad != null) {
                Object obj = ad.getExtraInfo().get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }
}
