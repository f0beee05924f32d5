package com.garnerex.mailmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.startup.InitializationProvider;

import backend.BackendServer;

import com.garnerex.mailmaster.ui.LauncherActivity;
import com.garnerex.mailmaster.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.welveno.android.ad.repository.localcache.AdLocalCache;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The cold start with the ad switch set to black: the launcher shows the backend's local splash, or
 * goes straight on when it keeps none. A class of its own (a JVM of its own): the ad SDK's start
 * state of StartTest's other starts would outlive them here, and the first start of a class is a
 * start in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BlackModeStartTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(18080);
        backend.start();
        // Black mode is set before the start reads the switch.
        backend.setAdSwitch(true, true, "7", 1);
        // Runs the app's startup initializers, as a process start would.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        // Consent not yet given, so the launcher asks for it; agreeAndSkipSplashes agrees.
        AdLocalCache.INSTANCE.privacyAgreeValue(false);
    }

    @After
    public void stop() {
        // Each start builds Koin again, so it is stopped between tests.
        GlobalContext.INSTANCE.stopKoin();
        backend.stop();
    }

    /**
     * Sorted first by name (NAME_ASCENDING), so this runs as the class's first start.
     */
    @Test
    public void keptLocalSplashShowsUntilSkipped() {
        JsonObject splash = new JsonObject();
        splash.addProperty("img1_url", "http://127.0.0.1:18080/splash.png");
        backend.setLocalSplash(splash);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class);
        assertEquals(2, StartTest.agreeAndSkipSplashes(launcher, R.id.skip_tv_layout));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noLocalSplashGoesStraightOn() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class);
        assertEquals(0, StartTest.agreeAndSkipSplashes(launcher, R.id.skip_tv_layout));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
