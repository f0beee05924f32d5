// Library internals R8 merged into androidx.constraintlayout.motion.widget.DispatchRunnable beside
// its app kinds: kinds 0-7 and 9-15 call R8-renamed members the real libraries lack
// (ViewTransition.a, FragmentStrictMode.a/b, DispatchQueue.a, ProfileInstallerInitializer.a,
// MultiInstanceInvalidationClient$callback$1, the ExoPlayer event dispatchers' b/c/g/h,
// com.hihonor.ads.identifier.b), so they cannot link; moved here verbatim and kept out of the build.
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.IBinder;
import android.view.View;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

/**
 * Defers one two-argument static call so it can run later as a Runnable; the constructor only
 * stores the kind and the arguments, and run does the casting and the call.
 */
public final class DispatchRunnableLibraryParts implements Runnable {
    /**
     * It chooses the call in run: 0 to 7 and 9 to 15 each have a case, while 8 or any other value
     * makes run return without doing anything.
     */
    public final int kind;

    /**
     * This is usually the object the call acts on, but for kind 3 it is a String and for kind 7 a
     * Runnable, each cast to that type in run.
     */
    public final Object first;

    /**
     * This is the call's second argument, cast per kind; for kind 7 it is the TransactionExecutor,
     * so the two arguments trade places compared with the other kinds.
     */
    public final Object second;

    /**
     * No type check happens here, so arguments that do not fit the kind fail with
     * ClassCastException only when run executes.
     */
    public DispatchRunnableLibraryParts(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ViewTransition.a((ViewTransition) this.first, (View[]) this.second);
                return;
            case 1:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.first, (Typeface) this.second);
                return;
            case 2:
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                return;
            case 3:
                // Unlike kind 2, this passes a String first rather than a
                // FragmentStrictMode.Policy; both kinds take the Violation second.
                FragmentStrictMode.a((String) this.first, (Violation) this.second);
                return;
            case 4:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                return;
            case 5:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.first, (Context) this.second);
                return;
            case 6:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.first, (String[]) this.second);
                return;
            case 7:
                TransactionExecutor.a((Runnable) this.first, (TransactionExecutor) this.second);
                return;
            case 9:
                // Kind 9 pairs an audio event dispatcher with a String, the same shape as kind 11
                // uses with a video dispatcher.
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            case 10:
                NetworkTypeObserver.a((NetworkTypeObserver) this.first, (NetworkTypeObserver.Listener) this.second);
                return;
            // Kinds 11, 12 and 13 all take a VideoRendererEventListener.EventDispatcher first and
            // differ in the second argument: a String, a VideoSize or an Exception.
            case 11:
                VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.first, (String) this.second);
                return;
            case 12:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.first, (VideoSize) this.second);
                return;
            case 13:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
            case 14:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            case 15:
                com.hihonor.ads.identifier.b.a((com.hihonor.ads.identifier.b) this.first, (IBinder) this.second);
                return;
        }
    }
}
