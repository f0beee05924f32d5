/*
 * Runs one operation on the holder's express ad view, chosen by action: render, destroy, or a win
 * notification.
 */
package ads.adapter;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class ExpressAdTask implements Runnable {
    public final AdResultHolder owner;
    public final int action;

    public ExpressAdTask(AdResultHolder owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void run() {

        int action = this.action;
        AdResultHolder adResultHolder = owner;
        switch (action) {
            case 0: {
                if (adResultHolder.expressAdView != null) {
                    adResultHolder.expressAdView.render();
                }
                break;
            }

            case 1: {
                if (adResultHolder.expressAdView != null) {
                    adResultHolder.expressAdView.destroy();
                }
                break;
            }
            // Any action other than 0 or 1 sends the win notification, with the holder's cpm
            // truncated to an int (12.7 becomes 12).
            default:{
                adResultHolder.expressAdView.sendWinNotification((int) adResultHolder.getCpm());
            }
        }
    }
}
