/*
 * Takes an android.webkit value callback, casts the value to String and then discards it; a
 * non-String value throws.
 */
package quaterio;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
