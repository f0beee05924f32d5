/*
 * One class serving three callback interfaces, with the int given at construction choosing the
 * behaviour. As an ExoPlayer consumer it fires one of three DRM key events on the dispatcher
 * passed in. As an OkHttp logger it routes lines to the app logger or to Android's log. As an IMAP
 * folder command it sends an ID command.
 */
package ad.net;

import android.util.Log;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.sun.mail.iap.ProtocolException;
import okhttp3.logging.HttpLoggingInterceptor;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.IMAPProtocol;

import app.mail.MailManager;
import ad.log.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ModeDispatcher implements
        HttpLoggingInterceptor.Logger,
        Consumer,
        IMAPFolder.ProtocolCommand {
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object obj) {
        // Mode 11 fires keys-removed, 12 fires keys-loaded, and any other value fires
        // keys-restored; the argument must be a DRM event dispatcher or the cast throws.
        switch (mode) {
            case 11:
                ((DrmSessionEventListener.EventDispatcher)    obj).drmKeysRemoved();
                return;

            case 12:
                ((DrmSessionEventListener.EventDispatcher)    obj).drmKeysLoaded();
                return;

            default:
                ((DrmSessionEventListener.EventDispatcher)    obj).drmKeysRestored();
                return;
        }

    }

    @Override
    public Object doCommand(IMAPProtocol iMAPProtocol) throws ProtocolException {
        Intrinsics.checkNotNullParameter(iMAPProtocol, "protocol");
        // Sends an IMAP ID command carrying this fixed client name.
        iMAPProtocol.id("ACMECLIENT");
        return null;
    }

    @Override
    public void log(String str) {
        // Mode 0 writes under the SDK's HTTP tag; every other mode goes to Logcat under the tag
        // Okhttp.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "message");
                Logger.debug("CJAdSdk.AdHttp", str);
                break;

            default:
                Intrinsics.checkNotNullParameter(str, "message");
                Log.d("Okhttp", str);
                break;
        }
    }
}
