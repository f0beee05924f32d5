/*
 * Launch screen built on a splash-ad base class. It reports a total of 2. On a splash result it
 * shows the privacy dialog with two callbacks that wrap the given permission callback. When the
 * splash finishes, it opens the main screen.
 */
package com.garnerex.mailmaster.ui;

import app.ad.loader.PermissionCallback;

import com.welveno.android.ad.core.splash.SplashAdLauncherActivity;
import com.garnerex.mailmaster.ui.main.MainActivity;

import app.privacy.PrivacyDialogHelper;

import app.agreement.AgreementCallback;

public final class LauncherActivity extends SplashAdLauncherActivity {
    @Override
    public final int getTotal() {
        return 2;
    }

    @Override
    public final void onSplashAdResult(PermissionCallback permissionCallback, boolean z) {
        // AgreementCallback variants 0 and 1 both wrap the same permission callback, and z is
        // passed through unchanged.
        PrivacyDialogHelper.showPrivacyDialog(this, z, new AgreementCallback(permissionCallback, 0), new AgreementCallback(permissionCallback, 1));
    }

    @Override
    public final void onSplashFinished() {
        MainActivity.Companion.start(this);
    }
}
