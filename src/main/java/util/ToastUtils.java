package util;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast one-liner: a short toast of the given text. Java callers use show, Kotlin
 * callers showToast; both must run on the main thread.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
