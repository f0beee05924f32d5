package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener unless it comes within interval milliseconds of the
 * last click passed on, so a double tap acts once.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    private final long interval;
    private final View.OnClickListener listener;
    private long lastClickTime;

    public DebouncedClickListener(long interval, View.OnClickListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // elapsedRealtime does not move when the wall clock is changed, so a clock change cannot
        // block or release clicks.
        long now = SystemClock.elapsedRealtime();
        // 0 means no click has passed yet, so the first click always goes through. Example: with
        // interval 500, clicks at 1000 and 1300 act once.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
