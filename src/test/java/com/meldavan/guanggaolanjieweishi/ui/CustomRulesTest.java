/*
 * Drives the custom-rule recorder end to end under Robolectric. The pieces are a connected
 * accessibility service, a fake splash screen from another installed app, and the overlay windows
 * the skip service adds through its window manager. Every test starts with startRecording, which
 * connects the service, taps "创建新的自定义" and shows the app's screen. recordRule then taps the float
 * button, Loc, one box and Confirm. Results are read from the skip service's in-memory maps, the
 * "act_widget" preference string and the rules screens built with Robolectric. The clicked list
 * records which screen nodes the service clicks.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.TestHost;
import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import app.adskip.AdSkipAccessibilityService;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class CustomRulesTest {

    /**
     * Package of the fake app; its launcher entry, screen nodes, window event and recorded rules
     * all use it.
     */
    static final String PKG = "com.demo.news";
    /**
     * Filled by the action listeners on the close and banner nodes, one entry per action performed
     * whatever the action type; the label and title record nothing.
     */
    final List<String> clicked = new ArrayList<>();
    /**
     * Both fields are set by connect(); skip is read from the static field only after connecting,
     * so it belongs to the service just connected.
     */
    MyAccessibilityService service;
    AdSkipAccessibilityService skip;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        // another app with a launcher activity, and the main switch on
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        info.applicationInfo.nonLocalizedLabel = "新闻";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = PKG;
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);
        AppPrefs.getInstance().preferences.edit().putBoolean("KAIQI_TIAOGUO_GG", true).commit();
    }

    /**
     * Each call replaces both fields, which is how the replay test gets a service that must load
     * rules from preferences.
     */
    void connect() {
        service = TestHost.connectService();
        skip = MyAccessibilityService.adSkipService;
    }

    /** The app's splash screen: a clickable label, a "close" control and a banner (with ids). */
    AccessibilityNodeInfo screen() {
        // Child order title, label, close, banner with only the last three clickable gives the Loc
        // boxes indexes 0 label, 1 close, 2 banner; recordRule and the tests rely on these
        // indexes.
        AccessibilityNodeInfo label = TestHost.node(PKG, "android.widget.TextView", "新闻", null, new Rect(0, 0, 200, 60), true);
        AccessibilityNodeInfo close = TestHost.node(PKG, "android.widget.TextView", "关闭 3", PKG + ":id/close", new Rect(900, 80, 1040, 140), true);
        AccessibilityNodeInfo banner = TestHost.node(PKG, "android.widget.ImageView", null, PKG + ":id/banner", new Rect(0, 300, 1080, 900), true);
        AccessibilityNodeInfo title = TestHost.node(PKG, "android.widget.TextView", "头条", null, new Rect(0, 100, 200, 160), false);
        shadowOf(close).setOnPerformActionListener((action, args) -> clicked.add("close"));
        shadowOf(banner).setOnPerformActionListener((action, args) -> clicked.add("banner"));
        return TestHost.node(PKG, "android.widget.FrameLayout", null, null, new Rect(0, 0, 1080, 2340), false, title, label, close, banner);
    }

    void openApp() {
        // The window is shown before the event; the event's class name is what a recorded rule
        // stores as activityName.
        TestHost.showWindow(service, screen());
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(PKG);
        event.setClassName(PKG + ".SplashActivity");
        service.onAccessibilityEvent(event);
    }

    List<View> windows() {
        // Views the skip service has added through its window manager, so contains() tells whether
        // the float button, bar or overlay is currently on screen.
        return ((ShadowWindowManagerImpl) Shadow.extract(skip.windowManager)).getViews();
    }

    /**
     * Down time equals event time and meta state is 0.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * DOWN and UP at the same point with no MOVE counts as a tap and opens the bar. In the drag
     * test a MOVE of (60, 30) between them moves the button instead and leaves bottomBar null.
     */
    void tapFloatButton() {
        View icon = skip.floatButtonView.findViewById(R.id.iv_float_icon);
        touch(icon, MotionEvent.ACTION_DOWN, 100, 100);
        touch(icon, MotionEvent.ACTION_UP, 100, 100);
    }

    FrameLayout layer() {
        // The overlay's layer; after Loc it holds one box per clickable node, in node order.
        return skip.fullOverlayView.findViewById(R.id.fl_actions);
    }

    /** Float button → editor → Loc → the box at `box` → confirm. */
    void recordRule(int box) {
        tapFloatButton();
        skip.bottomBar.findViewById(R.id.iv_Loc).performClick();
        layer().getChildAt(box).performClick();
        skip.bottomBar.findViewById(R.id.iv_Confirm).performClick();
    }

    /** The service connected, "创建新的自定义" tapped on the rules screen, the app's screen shown. */
    CustomizeActivity startRecording() {
        connect();
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        customize.tvZdy.performClick();
        // Runs the work posted by the tap before the app's screen appears.
        TestHost.idle();
        openApp();
        return customize;
    }

    /** The rules screen, reopened, lists the package; its rules screen opens the rule at `position`. */
    AppGuizeUpdateActivity openRule(AppGuizeInfoActivity info, int position) {
        // Idling lets the recycler lay out its rows before getChildAt. The row click starts the
        // editor for a result, and that intent builds the update screen.
        TestHost.idle();
        info.recyclerview.getChildAt(position).performClick();
        Intent edit = shadowOf(info).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AppGuizeUpdateActivity.class, edit).setup().get();
    }

    static void edit(String value) {
        // Reads whichever dialog opened last, so it must follow the edit icon's click directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_value)).setText(value);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Lets the confirm's posted work finish so the update screen shows the new value.
        TestHost.idle();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsARuleOnAnotherAppsScreen() {
        CustomizeActivity customize = startRecording();
        assertEquals("停止创建", customize.tvZdy.getText().toString());
        assertTrue(windows().contains(skip.floatButtonView));
        tapFloatButton();
        assertFalse(windows().contains(skip.floatButtonView));
        assertTrue(windows().contains(skip.bottomBar) && windows().contains(skip.fullOverlayView));

        skip.bottomBar.findViewById(R.id.iv_Loc).performClick();
        // one box per clickable node, at its screen bounds, and the layer takes touches
        assertEquals(3, layer().getChildCount());
        FrameLayout.LayoutParams box = (FrameLayout.LayoutParams) layer().getChildAt(1).getLayoutParams();
        // Bounds are rebuilt from margins and size: left 900, top 80, width 140, height 60 gives
        // Rect(900, 80, 1040, 140), the close node's screen bounds.
        assertEquals(new Rect(900, 80, 1040, 140), new Rect(box.leftMargin, box.topMargin, box.leftMargin + box.width, box.topMargin + box.height));
        // Zero means the overlay takes touches while boxes are shown; locTwice checks the
        // opposite.
        assertEquals(0, skip.fullParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        layer().getChildAt(1).performClick();
        skip.bottomBar.findViewById(R.id.iv_Confirm).performClick();

        // A package's first rule is named "规则1". It keeps the close node's id and text, the
        // activity from openApp's event, and the node bounds in bonus.
        WidgetButtonDescribe rule = skip.widgetRulesByPackage.get(PKG).get(0);
        assertEquals("规则1", rule.guizeName);
        assertEquals(PKG + ":id/close", rule.idName);
        assertEquals("关闭 3", rule.text);
        assertEquals(PKG + ".SplashActivity", rule.activityName);
        assertEquals(new Rect(900, 80, 1040, 140), rule.bonus);
        // The same rule is written as JSON under "act_widget", which a newly connected service
        // reads in the replay test.
        assertTrue(AppPrefs.getInstance().preferences.getString("act_widget", "").contains("\"guizeName\":\"规则1\""));
        assertTrue(windows().contains(skip.floatButtonView));
        assertFalse(windows().contains(skip.bottomBar));

        // 停止创建 removes the float button (message 2)
        View floatButton = skip.floatButtonView;
        customize.tvZdy.performClick();
        // Stopping takes effect through posted work, so idling runs it before the window check.
        TestHost.idle();
        assertFalse(windows().contains(floatButton));
        assertEquals("创建新的自定义", customize.tvZdy.getText().toString());
    }

    @Test
    public void draggingMovesButtonAndBarAndCancelKeepsTheRules() {
        startRecording();
        View icon = skip.floatButtonView.findViewById(R.id.iv_float_icon);
        touch(icon, MotionEvent.ACTION_DOWN, 100, 100);
        touch(icon, MotionEvent.ACTION_MOVE, 160, 130);
        touch(icon, MotionEvent.ACTION_UP, 160, 130);
        // The pointer moved by (60, 30); the assertions are the float window's resulting position.
        // No bar was created, since the gesture was a drag and not a tap.
        assertEquals(480, skip.floatParams.x);
        assertEquals(250, skip.floatParams.y);
        assertNull(skip.bottomBar);

        tapFloatButton();
        int barY = skip.bottomParams.y;
        touch(skip.bottomBar, MotionEvent.ACTION_DOWN, 500, 2000);
        touch(skip.bottomBar, MotionEvent.ACTION_MOVE, 500, 1900);
        // Dragging the bar from y 2000 to 1900 lowers its window y by the same 100 pixels.
        assertEquals(barY - 100, skip.bottomParams.y);

        View bar = skip.bottomBar;
        bar.findViewById(R.id.iv_Loc).performClick();
        layer().getChildAt(1).performClick();
        // Cancel after a box was selected stores nothing, closes the bar and brings the float
        // button back.
        bar.findViewById(R.id.iv_Cancel).performClick();
        assertTrue(skip.widgetRulesByPackage.isEmpty());
        assertFalse(windows().contains(bar));
        assertTrue(windows().contains(skip.floatButtonView));
    }

    @Test
    public void rulesScreenEditsSavesAndDeletesARule() {
        startRecording();
        recordRule(1);
        // Advances the clock by 2 ms, so the two recordings happen at different clock times.
        SystemClock.sleep(2);
        recordRule(2);
        CustomizeActivity customize = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        TestHost.idle();
        // One row only: both rules belong to the same package, and "2个规则" shows their count.
        View item = customize.recyclerview.getChildAt(0);
        assertEquals("新闻", text(item, R.id.tv_appname));
        assertEquals("2个规则", text(item, R.id.tv_num));
        item.performClick();
        Intent next = shadowOf(customize).getNextStartedActivity();
        AppGuizeInfoActivity info = Robolectric.buildActivity(AppGuizeInfoActivity.class, next).setup().get();
        assertEquals("新闻", info.tvTitle.getText().toString());
        // Opened from the rules list, the mode group is hidden; started with false in
        // deletingTheLastRule it is visible.
        assertEquals(View.GONE, info.rgMode.getVisibility());
        customize.tvJiaocheng.performClick();
        GuizeIntroduceActivity intro = Robolectric.buildActivity(GuizeIntroduceActivity.class, shadowOf(customize).getNextStartedActivity()).setup().get();
        assertTrue(intro.tv1.getText().toString().contains("创建新的自定义"));

        // Position 1 is the second recording, "规则2", since the list keeps rules in recording
        // order.
        AppGuizeUpdateActivity update = openRule(info, 1);
        assertEquals("规则2", update.tvGuizeName.getText().toString());
        update.imgNameBianji.performClick();
        edit("横幅");
        update.imgTimeBianji.performClick();
        edit("800");
        update.imgBtnTextBianji.performClick();
        edit("广告");
        assertEquals("横幅", update.tvGuizeName.getText().toString());
        assertEquals("800", update.tvDelayTime.getText().toString());
        assertEquals("广告", update.tvBtnText.getText().toString());
        update.switchGuize.setChecked(false);
        update.switchTwoMin.setChecked(false);
        update.tvSave.performClick();
        assertTrue(update.isFinishing());
        String stored = AppPrefs.getInstance().preferences.getString("act_widget", "");
        // contains() matches a contiguous piece of JSON, so these checks also fix the order in
        // which the rule's fields are stored.
        assertTrue(stored, stored.contains("\"text\":\"广告\",\"clickable\":true,\"onlyClick\":false,\"guizeName\":\"横幅\",\"isOpen\":false"));
        assertTrue(stored, stored.contains("\"delayTime\":800,\"twoMinOpen\":false"));
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // Hands the editor's result back to the info screen, which rebuilds its list so row 1
        // shows the new name.
        shadowOf(info).receiveResult(update.getIntent(), Activity.RESULT_OK, null);
        TestHost.idle();
        assertEquals("横幅", text(info.recyclerview.getChildAt(1), R.id.tv_guize_name));

        // delete the first of two: the other stays
        openRule(info, 0).tvDel.performClick();
        assertEquals(1, skip.widgetRulesByPackage.get(PKG).size());
        assertEquals("横幅", skip.widgetRulesByPackage.get(PKG).get(0).guizeName);
        assertFalse(AppPrefs.getInstance().preferences.getString("act_widget", "").contains("规则1"));
    }

    @Test
    public void recordedRuleIsClickedOnTheAppsScreen() {
        startRecording();
        recordRule(1);
        // Cleared so only clicks made after reconnecting are checked.
        clicked.clear();
        // a fresh process reads the stored rule and the app shows its screen again
        TestHost.idle();
        connect();
        openApp();
        // Exactly one click, on close: the only rule targets it. skipNum 1 counts this one replay.
        assertEquals("[close]", clicked.toString());
        assertEquals(1, skip.appSkipStats.get(PKG).skipNum);
    }

    @Test
    public void rotationMovesTheBarAndAsksToRefresh() {
        startRecording();
        tapFloatButton();
        // Switches to landscape, then passes the new configuration to the service as the system
        // would on rotation.
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        DisplayMetrics real = new DisplayMetrics();
        skip.windowManager.getDefaultDisplay().getRealMetrics(real);
        assertTrue(real.widthPixels > real.heightPixels);
        // The bar sits at the bottom edge of the landscape display: y equals the real height minus
        // the bar's height.
        assertEquals(real.heightPixels - skip.bottomParams.height, skip.bottomParams.y);
        // After rotation the layer's first child is a text asking to refresh, not a node box.
        assertEquals("请重新刷新布局", ((TextView) layer().getChildAt(0)).getText().toString());
    }

    @Test
    public void nextRuleOfAListedAppIsNumberedOnAndOneWithoutIdIsDropped() {
        startRecording();
        recordRule(1);
        SystemClock.sleep(2);
        recordRule(2);
        // Box 0 is the label, which has no id; no rule is kept for it, so the list stays at two,
        // numbered on from "规则1".
        recordRule(0);
        List<WidgetButtonDescribe> rules = skip.widgetRulesByPackage.get(PKG);
        assertEquals(2, rules.size());
        assertEquals("规则2", rules.get(1).guizeName);
        assertEquals(PKG + ":id/banner", rules.get(1).idName);
    }

    @Test
    public void deletingTheLastRuleRemovesThePackage() {
        CustomizeActivity customize = startRecording();
        recordRule(1);
        // opened as the app list opens it, the screen also sets the app's skip mode
        AppGuizeInfoActivity.start(customize, PKG, false);
        Intent next = shadowOf(customize).getNextStartedActivity();
        AppGuizeInfoActivity info = Robolectric.buildActivity(AppGuizeInfoActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, info.rgMode.getVisibility());
        info.rgMode.check(R.id.rb_off);
        // Checking rb_off sets isOpen to -1 both in the service's stats and in the "CESHI_MAP"
        // preference.
        assertEquals(-1, skip.appSkipStats.get(PKG).isOpen);
        assertTrue(AppPrefs.getInstance().preferences.getString("CESHI_MAP", "").contains("\"isOpen\":-1"));

        openRule(info, 0).tvDel.performClick();
        // Deleting the only rule removes the package key, leaves "act_widget" as an empty JSON
        // object, and a new rules screen lists no app.
        assertFalse(skip.widgetRulesByPackage.containsKey(PKG));
        assertEquals("{}", AppPrefs.getInstance().preferences.getString("act_widget", ""));
        assertEquals(0, Robolectric.buildActivity(CustomizeActivity.class).setup().get().adapter.getItemCount());
    }

    @Test
    public void rulesScreenResumesEmptyAfterTheServiceIsGone() {
        startRecording();
        recordRule(1);
        ActivityController<CustomizeActivity> controller = Robolectric.buildActivity(CustomizeActivity.class).setup();
        // With the service connected, the rules screen lists the recorded package.
        assertEquals(1, controller.get().adapter.getItemCount());
        service.onUnbind(new Intent());
        // The list is rebuilt on resume; after onUnbind it comes back empty.
        controller.pause().resume();
        assertEquals(0, controller.get().adapter.getItemCount());
    }

    @Test
    public void locTwiceClearsTheLayerAndLetsTouchesThrough() {
        startRecording();
        tapFloatButton();
        View loc = skip.bottomBar.findViewById(R.id.iv_Loc);
        loc.performClick();
        loc.performClick();
        // A second Loc removes every box and sets FLAG_NOT_TOUCHABLE, so touches pass to the app's
        // window below.
        assertEquals(0, layer().getChildCount());
        assertTrue((skip.fullParams.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
    }
}
