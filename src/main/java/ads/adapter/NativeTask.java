/*
 * Performs one operation on the container's native ad, selected by action: 0 destroys the ad when
 * present, and any other value sends a win notification carrying the CPM cast to int.
 */
package ads.adapter;

/**
 * 关于原生广告数据的操作
 */
public final class NativeTask implements Runnable {
    public final int action;
    public final DragContainer holder;

    public NativeTask(DragContainer adapter, int action) {
        this.action = action;
        this.holder = adapter;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (holder.nativeAd != null) {
                    holder.nativeAd.destroy();
                }
                break;
            default:
                holder.nativeAd.sendWinNotification((int) holder.getCpm());
                break;
        }
    }


}
