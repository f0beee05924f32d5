/*
 * Gathers the context, the activity manager and a display-metrics-based adapter used for memory
 * sizing. It also sets a scale factor from the platform level.
 */
package app.diskcache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import ks.adapter.MediationAdapter;

public final class MemorySizeCalculator {
    
    /**
     * The factor is 4 below API 26 and 1 from API 26 on.
     */
    public static final int memoryFactor = (Build.VERSION.SDK_INT < 26 ? 4 : 1);
    
    public final Context context;
    
    public final ActivityManager activityManager;
    
    public final MediationAdapter bitmapPool;
    
    public float scaleFactor = memoryFactor;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        bitmapPool = new MediationAdapter(context.getResources().getDisplayMetrics(), 17);
        // Low-RAM devices on API 26 or later get a scale factor of 0, overriding the static
        // factor.
        if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            scaleFactor = 0.0F;
        }
    }
}
