package ads.adapter;

import java.util.concurrent.Callable;

/** Reads NativeAdHolder's ad off the bridge call: 0 the request id, 1 the app status. */
public final class StatusQueryTask implements Callable<Object> {
    public final NativeAdHolder holder;
    public final int query;

    public StatusQueryTask(NativeAdHolder holder, int query) {
        this.holder = holder;
        this.query = query;
    }

    @Override
    public Object call() {
        // Any query other than 0, not only 1, returns the app status.
        return query == 0 ? holder.getRequestId() : (Object) holder.mapAppStatus();
    }
}
