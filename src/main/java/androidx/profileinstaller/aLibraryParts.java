package androidx.profileinstaller;

/*
 * Kinds 0, 2 and 3 of the R8-merged runnable androidx.profileinstaller.a, moved out of a.java
 * verbatim: they call R8-renamed members of profileinstaller's DeviceProfileWriter and of ExoPlayer's
 * ListenerSet and DrmSessionEventListener.EventDispatcher that the published libraries lack. No app
 * code builds those kinds. This file is outside the build (README list).
 */

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

final class aLibraryParts {
    /**
     * Kind selects which call runs. target and payload are cast to that kind's types, so a
     * mismatched pair throws ClassCastException. A kind other than 0, 2 or 3 does nothing.
     */
    static void run(int kind, int code, Object target, Object payload) {
        switch (kind) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter)target, code, payload);
                break;
            case 3:
                ListenerSet.a((CopyOnWriteArraySet)target, code, (ListenerSet.Event)payload);
                break;
            case 2:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher)target, (DrmSessionEventListener)payload, code);
                break;
        }
    }
}
