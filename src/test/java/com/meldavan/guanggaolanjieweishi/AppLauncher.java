/*
 * Runs the app once from launch in a single Robolectric test: the backend's URL is passed through
 * the api.base system property, the splash screen is built and left to settle, its texts are
 * printed, and any dialog still showing is drawn over the dimmed screen in the saved image. The
 * finally block clears the property and stops the backend whatever happens in between.
 */
package com.meldavan.guanggaolanjieweishi;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.ApiStandIn;

/**
 * The start command (README): `mvn -B -q test -Dtest=AppLauncher`. It does the host's part under
 * Robolectric: starts the backend stand-in and points the app at it, connects the accessibility
 * service as Android does, launches SplashActivity with the app's own MyApp, prints the texts of
 * the screen that shows and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestHost.reset();
        ApiStandIn api = ApiStandIn.start();
        // Set before SplashActivity is built, so code run during launch can read it.
        System.setProperty("api.base", api.baseUrl());
        try {
            TestHost.connectService();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            TestHost.idle();
            View screen = splash.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog may return a dialog that was already dismissed, so only one still
            // showing is printed and drawn.
            View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            System.out.println("== " + splash.getClass().getSimpleName() + " (API at " + api.baseUrl() + ")");
            printTexts(screen);
            if (top != null) {
                System.out.println("== dialog");
                printTexts(top);
            }
            // The qualifiers give 360x640 dp at xhdpi, a scale of 2, so the bitmap is 720x1280
            // pixels when the decor view fills the window.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            if (top != null) {
                // Alpha 0x99 is 153 of 255, about 60 percent black, dimming the screen behind the
                // dialog.
                canvas.drawColor(0x99000000);
                // Centres the dialog: a 600-pixel-wide dialog on the 720-pixel screen is shifted
                // by (720 - 600) / 2 = 60.
                canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
            }
            // The path is relative to the working directory, so a target folder must exist there,
            // as it does under Maven.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            System.clearProperty("api.base");
            api.stop();
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so its children are never visited;
        // the walk is depth first, in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
