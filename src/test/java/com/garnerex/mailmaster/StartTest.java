package com.garnerex.mailmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.mail.LocalMail;
import backend.BackendServer;

import com.bytedance.sdk.openadsdk.PlainAd;
import com.google.gson.JsonObject;

import com.garnerex.mailmaster.ui.LauncherActivity;
import com.welveno.android.ad.repository.localcache.AdLocalCache;
import com.garnerex.mailmaster.ui.main.MainActivity;
import com.welveno.android.ad.core.splash.HotSplashAdLauncherActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start: App, the launcher's privacy dialog, its splash ads, the main screen with its three tabs, and the hot splash on return. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(18080);
        backend.start();
        // Android creates the manifest's providers with the process (here androidx.startup's, which
        // starts ProcessLifecycleOwner); Robolectric leaves that to the test.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        // A fresh install: no consent stored (the cache object outlives a test in Robolectric's JVM).
        AdLocalCache.INSTANCE.privacyAgreeValue(false);
    }

    @After
    public void stop() {
        // Koin is global; the next test's Application starts it again.
        GlobalContext.INSTANCE.stopKoin();
        backend.stop();
    }

    static Dialog launchToPrivacyDialog(ActivityController<LauncherActivity> launcher) {
        launcher.setup();
        // The dialog is shown from posted work.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the launcher asks for privacy consent", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Agrees, then taps the skip view (skipId) of each splash ad the launcher shows in its container
     * until it goes on; gives the number of splash ads and the screen it went on to.
     */
    static int agreeAndSkipSplashes(ActivityController<LauncherActivity> launcher, int skipId) {
        launchToPrivacyDialog(launcher).findViewById(R.id.btnConfirm).performClick();
        FrameLayout container = launcher.get().findViewById(R.id.mustAdFl);
        int shown = 0;
        View skipped = null;
        while (true) {
            View before = skipped;
            // Goes on when the launcher has started a screen or a new skip view appears; the one
            // already tapped does not count.
            LocalMail.INSTANCE.waitUntil(() -> shadowOf(launcher.get()).peekNextStartedActivity() != null || newest(container, skipId, before) != null);
            View skip = newest(container, skipId, before);
            // A started screen ends the loop even while an ad is still in the container.
            if (shadowOf(launcher.get()).peekNextStartedActivity() != null || skip == null) {
                return shown;
            }
            shown++;
            // Each skip control shows its word at a size a user can tap.
            TextView word = skip instanceof TextView ? (TextView) skip : (TextView) ((FrameLayout) skip).getChildAt(0);
            // Visible, laid out with a height and showing the expected word.
            assertTrue(skip.isShown() && skip.getHeight() > 0 && word.getText().toString().equals("\u8df3\u8fc7"));
            skip.performClick();
            skipped = skip;
        }
    }

    /** The skip view of the newest ad in the container, unless it is the one already tapped. */
    private static View newest(FrameLayout container, int skipId, View skipped) {
        // The last child is the newest ad; an empty container gives null.
        View skip = container.getChildCount() == 0 ? null : container.getChildAt(container.getChildCount() - 1).findViewById(skipId);
        // Compared by identity: the same view means no new ad yet.
        return skip == skipped ? null : skip;
    }

    @Test
    public void agreeingReachesMainActivityWithThreeTabs() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class);
        // The launcher shows two splash ads in a row, each until its skip is tapped.
        assertEquals(2, agreeAndSkipSplashes(launcher, PlainAd.CLOSE_ID));

        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertNotNull("agreeing goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        // The launcher is torn down after the main screen is up, as Android would.
        launcher.pause().stop().destroy();
        MainActivity main = mainController.get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.container)).getChildCount());
        // The ad SDK start reported the device to the backend (its answer sets the consent rules);
        // every ad report carries its own fields and the common client fields.
        assertTrue(backend.getReports().stream().anyMatch(r -> r.get("path").getAsString().equals("ad/device")
                && r.has("cpuName") && r.get("model").getAsString().equals(Build.MODEL)));
        for (JsonObject report : backend.getReports()) {
            // Fields every report carries, whatever its path.
            for (String field : new String[] {"channel", "version", "appClient", "projectId", "deviceStartTime", "model", "registerTime", "currentTime"}) {
                assertTrue(report.get("path") + " carries " + field, report.has(field));
            }
        }

        // Back from the background after the splash interval (30 s since the last splash), the hot splash shows.
        mainController.pause().stop();
        // Lets the app see the main screen go to the background.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The last splash 30 000 ms before now, so the interval has passed.
        AdLocalCache.INSTANCE.setSplashAdShowTime(System.currentTimeMillis() - 30_000);
        mainController.start().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent hot = shadowOf(main).getNextStartedActivity();
        assertNotNull("the hot splash starts on return", hot);
        assertEquals(HotSplashAdLauncherActivity.class.getName(), hot.getComponent().getClassName());
    }

    @Test
    public void refusingEndsTheApp() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class);
        Dialog dialog = launchToPrivacyDialog(launcher);
        // Kept so that later code in the JVM can exit normally again.
        SecurityManager previous = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            dialog.findViewById(R.id.btnCancel).performClick();
            ShadowLooper.idleMainLooper();
        } catch (ExitTrap.Exit expected) {
            // System.exit was called: the app ends.
        } finally {
            System.setSecurityManager(previous);
        }
        // Status 0: the app exits normally.
        assertEquals(Integer.valueOf(0), trap.status);
    }

    /** Turns System.exit into an exception, so that the test JVM lives on. */
    private static final class ExitTrap extends SecurityManager {
        static final class Exit extends SecurityException {
        }

        Integer status;

        /**
         * Empty, so every other check passes and only exit is trapped.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // Recorded before the throw, so the status is known even if the exception is caught.
            this.status = status;
            throw new Exit();
        }
    }
}
