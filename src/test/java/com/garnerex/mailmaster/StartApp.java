/*
 * Follows the app's start the way a user would see it, one screen at a time. Before the class
 * runs, the backend starts and a GreenMail server starts with one mail user. The start method
 * builds each activity from the intent the previous one started and prints its texts with
 * printTexts. The walk stops when no activity is started, when a dialog is showing, or after ten
 * screens. save draws the screen that waits, or the showing dialog, into a PNG.
 */
package com.garnerex.mailmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import backend.BackendServer;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, run in Robolectric (its host here) as Android would launch it: the Application
 * first, then the manifest's launcher activity, with the backend stand-in on 127.0.0.1:18080 and a
 * local mail server (GreenMail, IMAP 3143 and SMTP 3025) running. It prints each screen's visible
 * texts and saves a screenshot of the first screen that waits for the user to target/start.png.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static BackendServer backend;
    private static GreenMail mail;

    @BeforeClass
    public static void startServers() throws Exception {
        backend = new BackendServer(18080);
        backend.start();
        mail = new GreenMail(new ServerSetup[] {
                new ServerSetup(3143, "127.0.0.1", ServerSetup.PROTOCOL_IMAP),
                new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP)});
        mail.start();
        // Sets up one account whose email and login are the same address, with the given password.
        mail.setUser("user@127.0.0.1", "user@127.0.0.1", "secret");
    }

    @AfterClass
    public static void stopServers() {
        mail.stop();
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("== Application: " + context.getClass().getName());
        // For the app's own package, this resolves to the manifest's launcher activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        boolean screenshotTaken = false;
        List<String> seen = new ArrayList<>();
        Intent next = launch;
        // The ten-screen limit ends the walk if screens keep starting one another.
        while (next != null && seen.size() < 10) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            // Runs the main looper's work that is due now, such as a dialog shown during setup;
            // later delayed work does not run here.
            ShadowLooper.idleMainLooper();
            Activity activity = controller.get();
            seen.add(type.getName());
            System.out.println("== Screen: " + type.getName());
            printTexts(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View waiting = activity.getWindow().getDecorView();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog on " + type.getSimpleName());
                printTexts(dialog.getWindow().getDecorView());
                waiting = dialog.getWindow().getDecorView();
            }
            // This call takes the intent off the queue, so each started activity is followed only
            // once.
            next = shadowOf(activity).getNextStartedActivity();
            // && binds tighter than ||. A screenshot is taken when nothing further was started, or
            // when a dialog is showing, and only the first time either case occurs.
            if (!screenshotTaken && (next == null || dialog != null && dialog.isShowing())) {
                save(waiting, new File("target/start.png"));
                screenshotTaken = true;
                System.out.println("== Screenshot of the screen that waits: target/start.png");
            }
            // Nothing taps a dialog, so the walk cannot go past one.
            if (dialog != null && dialog.isShowing()) {
                break;
            }
        }
    }

    static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    static void save(View view, File file) throws Exception {
        // createBitmap rejects a zero width or height, which a view that was never laid out would
        // have, so both are raised to at least 1.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Real pixels are drawn because the class annotation selects Robolectric's native
        // graphics.
        view.draw(new Canvas(bitmap));
        // Creates the target directory if it is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
