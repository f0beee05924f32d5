package ads.adapter;

import com.qq.e.comm.pi.LADI;

/** A GDT ad the adapter holds; ks.adapter.TaskCallable reads its request id. */
public class AdInfoProvider {
    public LADI ad;

    public String fetchResult() {
        // Reads the ad held at call time, so a replaced ad gives the new ad's request id.
        return RequestIds.of(ad);
    }
}
