package androidx.profileinstaller;

import android.content.Context;

/**
 * Runnable that passes b to ProfileInstallerInitializer: a of 0 calls b, any other value calls c.
 */
public final class c implements Runnable {

    public final int a;
    public final Context b;

    public c(Context context, int kind) {
        this.a = kind;
        this.b = context;
    }

    @Override
    public final void run() {
        int kind = this.a;
        Context context = this.b;
        switch (kind) {
            case 0:
                ProfileInstallerInitializer.b(context);
                return;
            default:
                ProfileInstallerInitializer.c(context);
                return;
        }
    }
}
