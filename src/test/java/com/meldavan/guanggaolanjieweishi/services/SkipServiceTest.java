/*
 * Tests the ad-skip accessibility service by feeding it hand-built node trees and window events
 * the way Android would. Each test then checks which nodes were clicked, which gestures were
 * dispatched, and what the stored CESHI_MAP statistics hold. connect writes the skip switch, the
 * app map and the widget rules into AppPrefs before binding the service, because the service reads
 * them when it connects. show then installs a tree as the active window, sends a window-state or
 * content-changed event, and idles 600 ms so the searches that follow the event run. Tests reach
 * the skip state, rules, overlay window manager and handler through the static
 * MyAccessibilityService.adSkipService.
 */
package com.meldavan.guanggaolanjieweishi.services;

import static android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityNodeInfo;

import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.TestHost;
import com.meldavan.guanggaolanjieweishi.model.AdAppInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adskip.AdSkipAccessibilityService;
import app.dialog.AdAppDialog;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SkipServiceTest {

    /**
     * Performed actions are compared against these two lists: exactly one click, or nothing at
     * all.
     */
    private static final List<Integer> CLICKED = Collections.singletonList(ACTION_CLICK);
    private static final List<Integer> NONE = Collections.emptyList();
    /**
     * Class names set on the built nodes. The widget rules and the skip search compare against
     * them.
     */
    private static final String TV = "android.widget.TextView", IV = "android.widget.ImageView", LL = "android.widget.LinearLayout";
    /**
     * Any non-null class name makes show send TYPE_WINDOW_STATE_CHANGED; this one is used as the
     * ad screen's activity.
     */
    private static final String SPLASH = "com.x.SplashActivity";
    /**
     * SMALL is a 9x9 box at the origin, used where bounds don't matter. CLOSE's centre is (60,
     * 80), the point an onlyClick rule taps.
     */
    private static final Rect SMALL = new Rect(0, 0, 9, 9), CLOSE = new Rect(20, 40, 100, 120);
    /**
     * Set by connect. Every test calls connect before it touches the service.
     */
    private MyAccessibilityService service;

    @Before
    public void setUp() throws Exception {
        // Clears adSkipService, the AppPrefs instance and other statics, so each test connects a
        // fresh service.
        TestHost.reset();
    }

    private static SharedPreferences prefs() {
        return AppPrefs.getInstance().preferences;
    }

    /**
     * Null until connect runs, and null again after onUnbind.
     */
    private static AdSkipAccessibilityService skip() {
        return MyAccessibilityService.adSkipService;
    }

    private static AdAppInfoBean app(String pkg) {
        // Returns null for a package missing from the map, so an assertion on an absent app fails
        // with a NullPointerException.
        return skip().appSkipStats.get(pkg);
    }

    /** Skipping on, the stored app map and rules; then Android connects the service. */
    private void connect(String stats, String rules) {
        // Skipping is always switched on here. A null stats or rules argument leaves that key
        // unset; as the first test shows, the map is then built from the launcher apps.
        SharedPreferences.Editor editor = prefs().edit().putBoolean("KAIQI_TIAOGUO_GG", true);
        if (stats != null) editor.putString("CESHI_MAP", stats);
        if (rules != null) editor.putString("act_widget", rules);
        // commit writes synchronously, so the values are in place before the service reads them on
        // connect.
        editor.commit();
        service = TestHost.connectService();
    }

    /** A node that, as on Android, takes a click only when it is clickable. */
    private static AccessibilityNodeInfo n(String className, String text, String id, Rect bounds, boolean clickable, AccessibilityNodeInfo... children) {
        // Every node gets package com.a, whatever package the event names later.
        AccessibilityNodeInfo node = TestHost.node("com.a", className, text, id, bounds, clickable, children);
        // The listener's return value is what performAction reports. A click on a non-clickable
        // node therefore reports failure, and the service moves on to the node's parent or to a
        // tap.
        shadowOf(node).setOnPerformActionListener((action, args) -> clickable);
        return node;
    }

    private static AccessibilityNodeInfo skipText(boolean clickable) {
        // The bounds (900,80)-(1040,140) have centre ((900+1040)/2, (80+140)/2) = (970, 110),
        // which is the point lastTap returns when this text itself is tapped.
        return n(TV, "跳过", null, new Rect(900, 80, 1040, 140), clickable);
    }

    private static AccessibilityNodeInfo screen(AccessibilityNodeInfo... children) {
        // A full 1080x2340 root that cannot take a click.
        return n(LL, null, null, new Rect(0, 0, 1080, 2340), false, children);
    }

    /** A new screen (activity className) shows this tree, or (null) the content changes. */
    private void show(String pkg, String className, AccessibilityNodeInfo root) {
        // A null root keeps the previous window, so a content-changed event searches the tree
        // shown last.
        if (root != null) TestHost.showWindow(service, root);
        AccessibilityEvent event = AccessibilityEvent.obtain(className != null
                ? AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED : AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(className != null ? className : LL);
        service.onAccessibilityEvent(event);
        // 600 ms is long enough for the service's delayed searches to finish before show returns.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    private RectF lastTap() {
        RectF tap = new RectF();
        List<ShadowAccessibilityService.GestureDispatch> gestures = shadowOf(service).getGesturesDispatched();
        // A tap is a single-point stroke, so its path bounds collapse to a zero-size rectangle at
        // the tapped point, for example (970, 110, 970, 110).
        gestures.get(gestures.size() - 1).description().getStroke(0).getPath().computeBounds(tap, true);
        return tap;
    }

    private static String stored() {
        return prefs().getString("CESHI_MAP", "");
    }

    /**
     * Registers a launcher activity for pkg, so the package manager's MAIN/LAUNCHER query returns
     * it. flags carries FLAG_SYSTEM for system apps.
     */
    private static void launcherApp(String pkg, int flags) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    @Test
    public void job1FirstConnectListsLauncherAppsAndLoadsRules() {
        launcherApp("com.a", 0);
        launcherApp("com.android.settings", ApplicationInfo.FLAG_SYSTEM);
        launcherApp("com.android.systemui", ApplicationInfo.FLAG_SYSTEM);
        launcherApp("com.miui.home", 0);
        launcherApp(RuntimeEnvironment.getApplication().getPackageName(), 0);
        connect(null, "{\"com.a\":[{\"idName\":\"com.a:id/close\"}]}");
        // Of the five launcher apps, only com.a and com.android.settings reach the map. systemui,
        // com.miui.home and the app's own package are left out.
        assertEquals(2, skip().appSkipStats.size());
        assertFalse(app("com.a").isSystem);
        assertTrue(app("com.android.settings").isSystem);
        assertEquals("com.a:id/close", skip().widgetRulesByPackage.get("com.a").get(0).idName);
        // kept by the system: the apps and events the service asked for
        assertEquals(Arrays.asList("com.a"), Arrays.asList(service.getServiceInfo().packageNames));
        assertTrue((service.getServiceInfo().eventTypes & AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) != 0);
    }

    @Test
    public void job2AutoSkipClicksTheSkipControlAndCountsIt() {
        // As the tests below show, isOpen 1 skips automatically, 0 asks with a dialog, and -1 does
        // nothing.
        connect("{\"com.a\":{\"isOpen\":1}}", null);
        AccessibilityNodeInfo skipText = skipText(true);
        show("com.a", SPLASH, screen(skipText));
        assertEquals(CLICKED, shadowOf(skipText).getPerformedActions());
        // The click is counted and the map is saved at once, so CESHI_MAP already holds skipNum 1.
        assertEquals(1, app("com.a").skipNum);
        assertTrue(stored().contains("\"skipNum\":1"));
    }

    @Test
    public void skipControlIsClickedByItsParentOrTappedAtItsCentre() {
        connect("{\"com.a\":{\"isOpen\":1}}", null);
        // The skip text cannot take a click, so its clickable parent is clicked instead.
        AccessibilityNodeInfo parent = n(LL, null, null, new Rect(880, 60, 1060, 160), true, skipText(false));
        show("com.a", SPLASH, screen(parent));
        assertEquals(CLICKED, shadowOf(parent).getPerformedActions());

        // Neither the text nor its parent is clickable, so a gesture tap lands at the text's
        // centre (970, 110). Both routes are counted, giving skipNum 2.
        show("com.a", SPLASH, screen(n(LL, null, null, new Rect(880, 60, 1060, 160), false, skipText(false))));
        assertEquals(new RectF(970, 110, 970, 110), lastTap());
        assertEquals(2, app("com.a").skipNum);
    }

    @Test
    public void nothingIsClickedInWhitelistedSystemOrOffAppsOrWithSkippingOff() {
        // Three apps that must be left alone. com.xiaomi.market is passed over despite isOpen 1,
        // com.sys is marked system, and com.off has isOpen -1. None may be clicked, and none may
        // bring up the ask dialog.
        connect("{\"com.xiaomi.market\":{\"isOpen\":1},\"com.sys\":{\"isOpen\":1,\"isSystem\":true},\"com.off\":{\"isOpen\":-1}}", null);
        for (String pkg : new String[]{"com.xiaomi.market", "com.sys", "com.off"}) {
            AccessibilityNodeInfo skipText = skipText(true);
            show(pkg, SPLASH, screen(skipText));
            assertEquals(pkg, NONE, shadowOf(skipText).getPerformedActions());
        }
        assertNull(ShadowDialog.getLatestDialog());

        // With the global switch off, even an app set to skip is left alone, so the switch takes
        // effect without reconnecting.
        prefs().edit().putBoolean("KAIQI_TIAOGUO_GG", false).commit();
        app("com.off").isOpen = 1;
        AccessibilityNodeInfo skipText = skipText(true);
        show("com.off", SPLASH, screen(skipText));
        assertEquals(NONE, shadowOf(skipText).getPerformedActions());
    }

    @Test
    public void job3AskModeShowsTheDialogAndStoresTheChoice() {
        connect("{\"com.a\":{\"isOpen\":0},\"com.b\":{\"isOpen\":0}}", null);
        AccessibilityNodeInfo skipText = skipText(true);
        show("com.a", SPLASH, screen(skipText));
        AdAppDialog dialog = (AdAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(NONE, shadowOf(skipText).getPerformedActions());
        // The dialog is raised from the service rather than an activity, so it is an
        // application-overlay window placed at the bottom of the screen.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        // Confirming stores isOpen 1 for com.a. Cancelling, below, stores -1 for com.b. The same
        // dialog instance is shown again for the second app.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(stored().contains("\"com.a\":{\"isSystem\":false,\"isOpen\":1"));

        show("com.b", SPLASH, screen(skipText(true)));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(stored().contains("\"com.b\":{\"isSystem\":false,\"isOpen\":-1"));
    }

    @Test
    public void job4SavedRuleClicksOnNewScreensAndContentChangesAtMostOncePer5s() {
        // com.a's rule uses the defaults. com.b's rule turns twoMinOpen off and sets onlyClick, so
        // it taps instead of clicking. The com.b rule names com.a's id because every node carries
        // the com.a package.
        connect("{\"com.a\":{},\"com.b\":{}}", "{\"com.a\":[{\"idName\":\"com.a:id/close\"}],"
                + "\"com.b\":[{\"idName\":\"com.a:id/close\",\"twoMinOpen\":false,\"onlyClick\":true}]}");
        AccessibilityNodeInfo close = n(IV, null, "com.a:id/close", CLOSE, true);
        AccessibilityNodeInfo root = screen(n(LL, null, null, new Rect(0, 0, 1080, 200), false, close));
        show("com.a", SPLASH, root);
        // A content change with no new tree searches the same root again. The screen change and
        // this change together give only one click, because a second click within 5 s of the first
        // is held back.
        show("com.a", null, null);
        assertEquals(CLICKED, shadowOf(close).getPerformedActions());
        // Moving the rule's twoMinTime back 6000 ms makes the last click look older than 5 s, so
        // the next content change clicks again.
        skip().widgetRulesByPackage.get("com.a").get(0).twoMinTime -= 6000;
        show("com.a", null, null);
        assertEquals(2, shadowOf(close).getPerformedActions().size());
        assertEquals(2, app("com.a").skipNum);

        // onlyClick: a tap at the node's centre, no click
        show("com.b", SPLASH, root);
        // com.b's rule is onlyClick, so the close node's count stays at 2 and a tap lands at
        // CLOSE's centre, ((20+100)/2, (40+120)/2) = (60, 80).
        assertEquals(2, shadowOf(close).getPerformedActions().size());
        assertEquals(new RectF(60, 80, 60, 80), lastTap());
        // The saved map writes each app's fields in this order: isSystem, isOpen, skipNum,
        // adActivity. The substring checks here and below rely on that order.
        assertTrue(stored().contains("\"com.b\":{\"isSystem\":false,\"isOpen\":0,\"skipNum\":1"));
    }

    @Test
    public void ruleMatchesByTextOnlyWithEqualClassAndTextOrByDescriptionOrBounds() {
        // Three rules: text together with class, description alone, and bounds under "bonus". Each
        // has twoMinOpen off.
        connect("{\"com.a\":{}}", "{\"com.a\":[{\"text\":\"关闭\",\"className\":\"" + TV + "\",\"twoMinOpen\":false},"
                + "{\"describe\":\"广告\",\"twoMinOpen\":false},"
                + "{\"bonus\":{\"left\":10,\"top\":10,\"right\":50,\"bottom\":50},\"twoMinOpen\":false}]}");
        // text containing the rule's but not equal to it, or another class: no click
        AccessibilityNodeInfo longer = n(TV, "关闭广告", null, SMALL, true);
        AccessibilityNodeInfo button = n("android.widget.Button", "关闭", null, SMALL, true);
        show("com.a", SPLASH, screen(longer));
        show("com.a", SPLASH, screen(button));
        assertEquals(NONE, shadowOf(longer).getPerformedActions());
        assertEquals(NONE, shadowOf(button).getPerformedActions());
        // Same text and same class as the first rule, so this node is clicked.
        AccessibilityNodeInfo text = n(TV, "关闭", null, SMALL, true);
        show("com.a", SPLASH, screen(text));
        assertEquals(CLICKED, shadowOf(text).getPerformedActions());

        AccessibilityNodeInfo described = n(IV, null, null, SMALL, true);
        // The description rule matches by containment: "关闭广告位" contains "广告".
        described.setContentDescription("关闭广告位");
        show("com.a", SPLASH, screen(described));
        assertEquals(CLICKED, shadowOf(described).getPerformedActions());
        // Bounds equal to the rule's (10,10,50,50) are enough to match, whatever the node's class
        // or text.
        AccessibilityNodeInfo placed = n("android.view.View", null, null, new Rect(10, 10, 50, 50), true);
        show("com.a", SPLASH, screen(placed));
        assertEquals(CLICKED, shadowOf(placed).getPerformedActions());
        // Each of the three rule matches counts once toward skipNum.
        assertEquals(3, app("com.a").skipNum);
    }

    @Test
    public void job5AutoLoginConfirmsWeChatPcLogin() {
        // ZIDONG_DENGLU is set before connect, and the login confirm needs no entry in the app
        // map.
        prefs().edit().putBoolean("ZIDONG_DENGLU", true).commit();
        connect("{}", null);
        // The confirm button is found by WeChat's view id on the login screen class named in the
        // event.
        AccessibilityNodeInfo confirm = n("android.widget.Button", "登录", "com.tencent.mm:id/jle", new Rect(100, 1800, 980, 1900), true);
        show("com.tencent.mm", "com.tencent.mm.plugin.webwx.ui.ExtDeviceWXLoginUI", screen(confirm));
        assertEquals(CLICKED, shadowOf(confirm).getPerformedActions());
    }

    @Test
    public void postedSearchesGoOnWithoutAParentOrAWindowRoot() {
        prefs().edit().putBoolean("ZIDONG_DENGLU", true).commit();
        connect("{\"com.a\":{\"isOpen\":1},\"com.b\":{\"isOpen\":0}}", null);
        // a skip text with no parent: tapped at its centre, or in ask mode not offered
        show("com.a", SPLASH, skipText(false));
        // With no parent to click, the service taps the text's centre and counts the skip.
        assertEquals(new RectF(970, 110, 970, 110), lastTap());
        assertEquals(1, app("com.a").skipNum);
        // In ask mode, a control without a parent brings up no dialog.
        show("com.b", SPLASH, skipText(false));
        assertNull(ShadowDialog.getLatestDialog());
        // WeChat's login screen shown, then changed, while no window root is there
        TestHost.showWindow(service, null);
        // Both event types on WeChat's login screen, with no window root, must pass without a
        // gesture or an exception. Only the earlier tap stays recorded.
        for (int type : new int[]{AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED}) {
            AccessibilityEvent event = AccessibilityEvent.obtain(type);
            event.setPackageName("com.tencent.mm");
            event.setClassName("com.tencent.mm.plugin.webwx.ui.ExtDeviceWXLoginUI");
            service.onAccessibilityEvent(event);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, shadowOf(service).getGesturesDispatched().size());
    }

    @Test
    public void job6HandlerMessagesDriveOverlaysEventsAndDisabling() throws Exception {
        connect(null, null);
        // The shadow of the service's WindowManager lists the overlay views it adds and removes.
        ShadowWindowManagerImpl windows = Shadow.extract(skip().windowManager);
        // As this test shows, message 0 adds the floating icon, 2 removes it, 1 re-reads the skip
        // switch into the service info, and 4 makes the service disable itself.
        skip().uiHandler.sendEmptyMessage(0);
        TestHost.idle();
        assertEquals(1, windows.getViews().size());
        // tapped before any app is seen: no rules for it, said in a toast
        View icon = windows.getViews().get(0).findViewById(R.id.iv_float_icon);
        // A DOWN then an UP at the same point make a tap. No app has been seen yet, so there are
        // no rules, and a toast says so.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        TestHost.idle();
        assertEquals("当前app不支持自定义规则", ShadowToast.getTextOfLatestToast());
        skip().uiHandler.sendEmptyMessage(2);
        TestHost.idle();
        assertTrue(windows.getViews().isEmpty());

        prefs().edit().putBoolean("KAIQI_TIAOGUO_GG", false).commit();
        skip().uiHandler.sendEmptyMessage(1);
        TestHost.idle();
        // With the switch off, message 1 drops window-state changes from the event mask.
        assertEquals(0, service.getServiceInfo().eventTypes & AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        // the system's end of the connection hears that the service turns itself off
        AtomicBoolean disabled = new AtomicBoolean();
        // disableSelf goes through the connection registered under the service's connection id. A
        // proxy is therefore registered under id 7, and the same id is written into mConnectionId
        // by reflection.
        Object connection = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IAccessibilityServiceConnection.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("disableSelf")) disabled.set(true);
                    return null;
                });
        Field id = AccessibilityService.class.getDeclaredField("mConnectionId");
        id.setAccessible(true);
        id.set(service, 7);
        AccessibilityInteractionClient.addConnection(7, (IAccessibilityServiceConnection) connection, false);
        skip().uiHandler.sendEmptyMessage(4);
        TestHost.idle();
        // The connection lives in a static client table, so it is removed again to keep it out of
        // later tests.
        AccessibilityInteractionClient.removeConnection(7);
        assertTrue(disabled.get());
    }

    @Test
    public void job7InstallsAndRemovalsUpdateTheMapWhileConnected() {
        connect("{\"com.a\":{\"isOpen\":1}}", null);
        // The skip below saves the map, which must then include com.new in ask mode (isOpen 0).
        service.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.new")));
        TestHost.idle();
        show("com.a", SPLASH, screen(skipText(true)));
        // the skip's save keeps the new app
        assertTrue(stored().contains("\"com.new\":{\"isSystem\":false,\"isOpen\":0,"));
        service.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.a")));
        TestHost.idle();
        // Removing com.a leaves only com.new. The whole stored JSON shows a new app's default
        // fields.
        assertEquals("{\"com.new\":{\"isSystem\":false,\"isOpen\":0,\"skipNum\":0,\"adActivity\":\"\"}}", stored());

        // unbound: the service is gone and hears of packages no more
        service.onUnbind(new Intent());
        assertNull(MyAccessibilityService.adSkipService);
        // After unbinding, no one applies the removal, so com.new stays stored.
        service.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.new")));
        TestHost.idle();
        assertTrue(stored().contains("com.new"));
    }

    @Test
    public void job7AnAppInstalledBeforeAnySkipIsAddedAndKeptOnReconnect() {
        // With no stored map, the first connect builds the map from this launcher app.
        launcherApp("com.a", 0);
        connect(null, null);
        service.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.new")));
        TestHost.idle();
        // Here the install is saved straight away, without waiting for a skip.
        assertTrue(stored().contains("\"com.new\":{\"isSystem\":false,\"isOpen\":0,\"skipNum\":0,"));
        assertFalse(app("com.new").isSystem);
        service.onUnbind(new Intent());
        // The reconnect reads the stored map, so com.new keeps ask mode (isOpen 0).
        connect(null, null);
        assertEquals(0, app("com.new").isOpen);
    }
}
