/*
 * Runs one operation on the target's ad, chosen by action: 0 destroys the ad if one exists, and
 * every other value sends the ad a win notification.
 */
package ads.adapter;

/**
 * 关于banner控件的操作
 */
public final class BannerTask implements Runnable {
    public final int action;
    public final AdValueProvider target;

    public BannerTask(AdValueProvider adapter, int action) {
        this.action = action;
        this.target = adapter;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (target.ad != null) {
                    target.ad.destroy();
                }
                break;
            default:
                // The CPM is narrowed to int by the cast before it is reported.
                target.ad.sendWinNotification((int) target.getCpm());
                break;
        }
    }


}
