package util;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * The app's toast one-liner: a short toast of the given text (of a fragment's context, for the
 * mail centre's tasks). Java callers use show, Kotlin callers showToast; both must run on the main
 * thread. The callers also name it ToastHelper, ToastUtil and Toasts.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        // Every toast is LENGTH_SHORT; no long variant is offered here.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Fragment fragment, String message) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        show(fragment.requireContext(), message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
