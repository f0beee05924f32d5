/*
 * Holds a loader together with the arguments for its start call, so that start can run later as a
 * Runnable.
 */
package ads.adapter;

import android.content.Context;

public final class DeferredStartTask implements Runnable {
    public final BannerLoader receiver;
    public final Context context;
    public final int hint;
    public final boolean valid;

    public DeferredStartTask(BannerLoader adapter, Context context, int needUseTest, boolean isPortrait) {
        this.receiver = adapter;
        this.context = context;
        this.hint = needUseTest;
        this.valid = isPortrait;
    }

    @Override
    public final void run() {
        receiver.start(context, hint, valid);
        // Marking uses this class's name as the key, and it happens only after start returns
        // without throwing.
        ComponentStateUtil.markComponent(context, DeferredStartTask.class.getName());
    }

}
