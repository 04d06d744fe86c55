/*
 * Drives the app's start flow under Robolectric: the splash screen's first-run privacy dialog, the
 * three-page guide, the privacy agreement page, and the main screen's skip switch with and without
 * a connected accessibility service. Every test begins with TestHost.reset, so AppPrefs and the
 * service's static handle hold nothing from an earlier test. Timed steps are advanced by idling
 * the main looper rather than by waiting. Assertions read the shared AppPrefs preferences and the
 * intents Robolectric records as started.
 */
package com.meldavan.guanggaolanjieweishi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;
import com.meldavan.guanggaolanjieweishi.ui.GuideActivity;
import com.meldavan.guanggaolanjieweishi.ui.MainActivity;
import com.meldavan.guanggaolanjieweishi.ui.OpenQuanxianActivity;
import com.meldavan.guanggaolanjieweishi.ui.SplashActivity;
import com.meldavan.guanggaolanjieweishi.ui.WebXieyiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;


import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built. AppPrefs keeps its instance in a static field, so
        // without the reset an earlier test's IS_FIRST or KAIQI_TIAOGUO_GG value would change
        // which screen the splash opens.
        TestHost.reset();
    }

    @Test
    public void firstRunAgreesAndWalksTheGuideToMain() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // On a fresh install the splash shows the privacy dialog before it goes anywhere.
        // getLatestDialog returns the dialog created most recently.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Confirming marks the first run as done and stores the generated UUID_STR, which the next
        // two assertions check.
        privacy.findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppPrefs.getInstance().preferences.getBoolean("IS_FIRST", false));
        assertTrue(AppPrefs.getInstance().preferences.getString("UUID_STR", "").startsWith("bn_"));
        // The splash moves on only after a delay, so the looper is advanced 500 ms before the
        // started intent is read. Reading it earlier would give null.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        // The guide is built from the intent the splash started, so it gets the same extras it
        // would on a device.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        TextView button = guide.findViewById(R.id.tv_content);
        // Two clicks move the pager from page 0 to page 2, the last page, where the button shows
        // the start label.
        for (int page = 1; page <= 2; page++) {
            button.performClick();
            // the page animates over the next frames
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            // Drawing the decor view onto a 320x480 bitmap runs a draw pass, so the page change
            // settles before the next click.
            guide.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        assertEquals(2, guide.viewpager.getCurrentItem());
        assertEquals("立即开始", button.getText().toString());
        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // a second launch goes straight on to the hub
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        // IS_FIRST is already stored, so no dialog is shown, and after the delay the splash starts
        // MainActivity directly.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyLinksOpenTheAgreementPages() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The dialog message carries its links as ClickableSpans on a Spanned text. Exactly two
        // are expected, and the second one leads to the privacy page (WEB_TYPE "2").
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(message);
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals("2", web.getStringExtra("WEB_TYPE"));

        WebXieyiActivity page = Robolectric.buildActivity(WebXieyiActivity.class, web).setup().get();
        assertEquals("隐私协议", page.tvTitle.getText().toString());
        ShadowWebView shadowWeb = shadowOf(page.webview);
        assertEquals("file:///android_asset/privacy.html", shadowWeb.getLastLoadedUrl());
        // The shadow WebView records loadUrl calls without loading anything, so onPageFinished is
        // called by hand. The page client then injects the app name through a javascript: URL,
        // which becomes the last loaded URL.
        shadowWeb.getWebViewClient().onPageFinished(page.webview, shadowWeb.getLastLoadedUrl());
        assertEquals("javascript:setAppName('广告拦截卫士')", shadowWeb.getLastLoadedUrl());
        // Reads the bundled asset to check that the function the injected script calls exists in
        // the page.
        String html = new String(page.getAssets().open("privacy.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("function setAppName(name)"));
    }

    @Test
    public void mainSwitchDrivesTheConnectedService() {
        // The service is connected before MainActivity is created, so
        // MyAccessibilityService.adSkipService is set when the switch is flipped.
        MyAccessibilityService service = TestHost.connectService();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.switchSkip.setChecked(true);
        // Idling first lets any work the switch posted to the main looper run before the
        // preference and skipEnabled are checked.
        TestHost.idle();
        assertTrue(AppPrefs.getInstance().preferences.getBoolean("KAIQI_TIAOGUO_GG", false));
        assertTrue(MyAccessibilityService.adSkipService.skipEnabled);
        // The event mask the service stored through setServiceInfo, held by ShadowHostService,
        // must include window-state changes while skipping is on.
        assertTrue((service.getServiceInfo().eventTypes & AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) != 0);
        main.switchSkip.setChecked(false);
        TestHost.idle();
        assertFalse(MyAccessibilityService.adSkipService.skipEnabled);
    }

    @Test
    public void mainSwitchWithoutServiceOpensPermissions() {
        // Without connectService, adSkipService stays null after the reset. Turning the switch on
        // is therefore undone at once, nothing is stored, and OpenQuanxianActivity is started
        // instead.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.switchSkip.setChecked(true);
        assertFalse(main.switchSkip.isChecked());
        assertFalse(AppPrefs.getInstance().preferences.getBoolean("KAIQI_TIAOGUO_GG", false));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OpenQuanxianActivity.class.getName(), next.getComponent().getClassName());
    }
}
