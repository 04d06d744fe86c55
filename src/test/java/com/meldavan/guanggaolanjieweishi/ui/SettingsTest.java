/*
 * Checks the settings, permission and app-list screens under Robolectric by reading the views they
 * expose, the preferences they write and the next activity they start. Permission state is faked
 * three ways: ShadowSettings for overlays, the ActivityManager's running-services list for the
 * accessibility service, and a registered content provider with ShadowBuild for the vivo path. The
 * app-list tests install packages into the shadow package manager and seed "CESHI_MAP" with
 * per-package counts and modes.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.TestHost;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.dialog.SettingsDialog;
import app.prefs.AppPrefs;
import app.util.AppUtilsTest;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Text color expected on a permission row whose permission is granted; OFF is the one expected
     * while it is not.
     */
    static final int ON = 0xFF3D6DF2;
    static final int OFF = 0xFFF76E6E;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        // Provider rows are keyed by content URI, as in the vivo test; clearing them keeps one
        // test's rows from reaching the next.
        AppUtilsTest.Provider.rows.clear();
    }

    /**
     * Each call takes the next started intent off the shadow's queue, so repeated calls step
     * through the starts in order. It returns the component's class name for an explicit intent,
     * otherwise the action, and null when nothing was started.
     */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void settingsStoreTheSwitchesAndTheSkipText() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        setting.switch2.setChecked(true);
        setting.switch3.setChecked(true);
        // A second instance reads the stored state, so each switch is saved as soon as it changes.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        assertTrue(again.switch2.isChecked());
        assertTrue(again.switch3.isChecked());
        again.switch2.setChecked(false);
        // Unchecking switch2 writes "TISHIJU" false; checking switch3 earlier wrote
        // "ZIDONG_DENGLU" true.
        assertFalse(AppPrefs.getInstance().preferences.getBoolean("TISHIJU", true));
        assertTrue(AppPrefs.getInstance().preferences.getBoolean("ZIDONG_DENGLU", false));

        again.imgShezhi.performClick();
        SettingsDialog dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        // The surrounding spaces are dropped on confirm, as reopening the dialog shows.
        dialog.edtValue.setText(" 已为你跳过 ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        again.imgShezhi.performClick();
        assertEquals("已为你跳过", ((SettingsDialog) ShadowDialog.getLatestDialog()).edtValue.getText().toString());

        // the connected service's toast shows that text, and none while switch2 is on
        TestHost.connectService();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.other");
        MyAccessibilityService.adSkipService.onAccessibilityEvent(event);
        // The toast shows the text saved in the dialog above.
        MyAccessibilityService.adSkipService.showSkipToast();
        assertEquals("已为你跳过", ShadowToast.getTextOfLatestToast());
        again.switch2.setChecked(true);
        MyAccessibilityService.adSkipService.showSkipToast();
        // The count stays at 1: with switch2 on, the second call shows no toast.
        assertEquals(1, ShadowToast.shownToastCount());

        again.rlQuanxian.performClick();
        assertEquals(OpenQuanxianActivity.class.getName(), started(again));
        again.rlYingyongguanli.performClick();
        assertEquals(AppListActivity.class.getName(), started(again));
    }

    @Test
    public void permissionRowsOpenSettingsAndFollowTheState() {
        ActivityController<OpenQuanxianActivity> controller = Robolectric.buildActivity(OpenQuanxianActivity.class).setup();
        OpenQuanxianActivity screen = controller.get();
        // tv1 follows the overlay permission and tv2 the accessibility service, as
        // resultIsOkOnlyWhenBothAreOn confirms; neither is granted yet.
        assertEquals("未开启", screen.tv1.getText().toString());
        assertEquals(OFF, screen.tv2.getCurrentTextColor());
        screen.rlXuanfuchuang.performClick();
        // With nothing resolving the overlay intent, the row falls back to the app's details
        // settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started(screen));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.android.settings";
        handler.activityInfo.name = "OverlaySettings";
        // Once a handler resolves ACTION_MANAGE_OVERLAY_PERMISSION with this package URI, the next
        // click starts that intent instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + app.getPackageName())), handler);
        screen.rlXuanfuchuang.performClick();
        Intent overlay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
        screen.rlWuzhangai.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started(screen));
        // All three rows open the same guide screen.
        for (View row : new View[]{screen.rlHoutaiqidong, screen.rlShiyongdianliang, screen.rlShengdian}) {
            row.performClick();
            assertEquals(OperationProcessActivity.class.getName(), started(screen));
        }
        OperationProcessActivity process = Robolectric.setupActivity(OperationProcessActivity.class);
        process.imgFinish.performClick();
        assertTrue(process.isFinishing());

        // the user grants both and comes back
        ShadowSettings.setCanDrawOverlays(true);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, "com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService");
        // The accessibility row counts as on when the running-services list holds the service's
        // component.
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // Pausing and resuming rereads both states; with both on, the result becomes RESULT_OK.
        controller.pause().resume();
        assertEquals("已开启", screen.tv1.getText().toString());
        assertEquals("已开启", screen.tv2.getText().toString());
        assertEquals(ON, screen.tv1.getCurrentTextColor());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        screen.rlXuanfuchuang.performClick();
        screen.rlWuzhangai.performClick();
        // Rows for permissions already granted start nothing.
        assertNull(started(screen));
    }

    @Test
    public void resultIsOkOnlyWhenBothAreOn() {
        ShadowSettings.setCanDrawOverlays(true);
        OpenQuanxianActivity screen = Robolectric.setupActivity(OpenQuanxianActivity.class);
        assertEquals(ON, screen.tv1.getCurrentTextColor());
        assertEquals("未开启", screen.tv2.getText().toString());
        // The overlay alone leaves the result RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void vivoUsesItsOwnFloatModeAndPermissionScreens() {
        ShadowBuild.setManufacturer("vivo");
        AppUtilsTest.Provider.register("com.vivo.permissionmanager.provider.permission");
        // This row's currentmode of 0 makes tv1 show "已开启" without setCanDrawOverlays being called
        // in this test.
        AppUtilsTest.Provider.rows.put("content://com.vivo.permissionmanager.provider.permission/float_window_apps", new Object[]{"currentmode", 0});
        OpenQuanxianActivity screen = Robolectric.setupActivity(OpenQuanxianActivity.class);
        assertEquals("已开启", screen.tv1.getText().toString());
        screen.rlXuanfuchuang.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.vivo.permissionmanager.activity.SoftPermissionDetailActivity", detail.getComponent().getClassName());
        assertEquals("secure.intent.action.softPermissionDetail", detail.getAction());
        assertEquals(app.getPackageName(), detail.getStringExtra("packagename"));
        // With the model set to "vivo Y85", the same row opens the tab screen with tabId "1"
        // instead of the detail screen.
        ShadowBuild.setModel("vivo Y85");
        screen.rlXuanfuchuang.performClick();
        Intent tab = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.vivo.permissionmanager.activity.PurviewTabActivity", tab.getComponent().getClassName());
        assertEquals("1", tab.getStringExtra("tabId"));
    }

    static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Looks only at rows currently laid out and returns null when none shows that label; the
     * search check relies on that null.
     */
    static View row(AppListActivity list, String name) {
        for (int i = 0; i < list.recyclerview.getChildCount(); i++) {
            View row = list.recyclerview.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_appname)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void appListShowsCountsSearchesAndOpensTheDetail() {
        install("com.example.news", "新闻阅读");
        install("com.example.flash", "新闻快讯");
        install("com.example.video", "视频播放");
        // Seeds news with 3 skips and isOpen 1, flash with 0 and -1, and video with 12 and no
        // isOpen.
        AppPrefs.getInstance().preferences.edit().putString("CESHI_MAP", "{\"com.example.news\":{\"skipNum\":3,\"isOpen\":1},"
                + "\"com.example.flash\":{\"skipNum\":0,\"isOpen\":-1},\"com.example.video\":{\"skipNum\":12}}").apply();
        TestHost.connectService();
        AppListActivity list = Robolectric.setupActivity(AppListActivity.class);
        assertEquals(3, list.recyclerview.getChildCount());
        TextView badge = row(list, "新闻阅读").findViewById(R.id.img_skip_num);
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("12", ((TextView) row(list, "视频播放").findViewById(R.id.img_skip_num)).getText().toString());
        // A count of 0 leaves the badge not visible, while 3 and 12 are shown.
        assertFalse(row(list, "新闻快讯").findViewById(R.id.img_skip_num).getVisibility() == View.VISIBLE);

        // An empty search keeps all three apps.
        list.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.adapter.getItemCount());
        // The padded " 新闻 " matches the two labels containing 新闻, so the video row is filtered
        // out.
        list.edit.setText(" 新闻 ");
        list.edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.idle();
        assertEquals(2, list.adapter.getItemCount());
        assertNull(row(list, "视频播放"));

        row(list, "新闻阅读").performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("com.example.news", detail.getStringExtra("PACKAGE_NAME"));
        // The app list passes FROM_CUSTOMIZE false. The detail screen checks rb_auto for news,
        // whose isOpen is 1.
        assertFalse(detail.getBooleanExtra("FROM_CUSTOMIZE", true));
        AppGuizeInfoActivity info = Robolectric.buildActivity(AppGuizeInfoActivity.class, detail).setup().get();
        assertEquals(R.id.rb_auto, info.rgMode.getCheckedRadioButtonId());
    }

    @Test
    public void appListWithoutTheServiceOpensThePermissions() {
        AppListActivity list = Robolectric.setupActivity(AppListActivity.class);
        // Without a connected service, the list finishes at once and opens the permission screen.
        assertTrue(list.isFinishing());
        assertEquals(OpenQuanxianActivity.class.getName(), started(list));
    }
}
