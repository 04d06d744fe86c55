/*
 * Runs the account screens against the ApiStandIn server started on loopback for each test: login
 * with a texted code, the profile screen, feedback, contact, and account cancellation. The
 * server's address reaches the app through the api.base system property. Replies arrive off the
 * main thread, so the helpers poll: await idles the main looper and sleeps 20 ms until a condition
 * holds or 5 s pass, and started, open and toast build on await. signIn drives a full login with
 * the code the server issued and waits for the login screen to finish, which leaves a token and an
 * account id in AppPrefs for later steps.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.TestHost;
import com.meldavan.guanggaolanjieweishi.view.CancellationDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import app.dialog.ContactDialog;
import app.prefs.AppPrefs;
import backend.ApiStandIn;

/** The account jobs through the real screens against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Ends in 8000, which appears in the user name the login stores ("用户8000").
     */
    static final String PHONE = "13800138000";
    ApiStandIn server;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        prefs = AppPrefs.getInstance().preferences;
        server = ApiStandIn.start();
        // Set before any screen is built. It is cleared in tearDown so that later tests don't
        // reach a stopped server.
        System.setProperty("api.base", server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base");
        server.stop();
    }

    static void await(BooleanSupplier done) {
        // The deadline is 5000 ms from the first check. After it passes, the test fails with
        // "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The 20 ms sleep gives the server and network threads time to work between looper
            // passes.
            LockSupport.parkNanos(20_000_000);
        }
    }

    /** Waits for a screen of that class to be started (by any context). */
    static Intent started(Class<?> screen) {
        // A one-element array lets the lambda hand back the intent it read. Each poll consumes one
        // started intent, so intents for other classes are dropped while waiting.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Starts the screen the app asked for, as Android would. */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void click(Activity screen, int id) {
        TestHost.idle(); // the bound rows drop a click until the looper has run
        screen.findViewById(id).performClick();
    }

    void signIn(LoginActivity login) {
        login.edtPhone.setText(PHONE);
        login.tvGetCode.performClick();
        // Waits until the server holds a code and the button has started its countdown before the
        // code is typed in.
        await(() -> server.codeFor(PHONE) != null && !login.tvGetCode.isClickable());
        login.edtCode.setText(server.codeFor(PHONE));
        login.checkBox.setChecked(true);
        login.tvLogin.performClick();
        // The login screen finishes only after the sign-in succeeds.
        await(login::isFinishing);
    }

    @Test
    public void loginChecksItsFieldsThenSignsInWithTheTextedCode() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.edtPhone.setText("23800138000");
        // The checks run in order: phone number, then code, then the agreement tick, then the
        // server's code check. Each failing step shows its own toast.
        login.tvLogin.performClick();
        toast("请输入正确的手机号");
        login.edtPhone.setText(PHONE);
        login.tvLogin.performClick();
        toast("请输入验证码");
        login.edtCode.setText("000000");
        login.tvLogin.performClick();
        toast("请先阅读并同意用户协议和隐私政策");
        // Clicking the row, not the checkbox itself, ticks the agreement.
        login.llCheck.performClick();
        login.tvLogin.performClick();
        toast("验证码错误");
        // "000000" is not the server's code, so no token is stored.
        assertEquals("", prefs.getString("USER_TOKEN", ""));

        login.tvYonghu.performClick();
        assertEquals("1", started(WebXieyiActivity.class).getStringExtra("WEB_TYPE"));
        login.tvYinsi.performClick();
        assertEquals("2", started(WebXieyiActivity.class).getStringExtra("WEB_TYPE"));

        login.tvGetCode.performClick();
        // While counting down, the text reads like "59s" and the button takes no clicks.
        await(() -> login.tvGetCode.getText().toString().matches("\\d+s"));
        assertFalse(login.tvGetCode.isClickable());
        // 61 s runs past the countdown, which restores the label and clickability.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", login.tvGetCode.getText().toString());
        assertTrue(login.tvGetCode.isClickable());

        signIn(login);
        assertTrue(prefs.getString("ACCOUNT_ID", "").matches("\\d+") && prefs.getString("USER_TOKEN", "").length() > 8);
        // After sign-in, the profile fields from the server are stored: the phone, the derived
        // name, an empty image, NORMAL type, an empty VIP time and IS_VIP false.
        assertEquals(PHONE + " 用户8000  NORMAL  false", prefs.getString("USER_PHONE", null) + " " + prefs.getString("USER_NAME", null) + " "
                + prefs.getString("USER_IMG", null) + " " + prefs.getString("VIP_TYPE", null) + " " + prefs.getString("VIP_TIME", null) + " " + prefs.getBoolean("IS_VIP", true));
    }

    @Test
    public void myInfoShowsLoggedOutLoggedInAndMemberAndOpensItsScreens() {
        TestHost.connectService();
        MyInfoActivity info = Robolectric.setupActivity(MyInfoActivity.class);
        assertEquals("点击登录", info.tvLogin.getText().toString());
        assertEquals("未开通会员", info.tvVipTime.getText().toString());
        assertEquals("29次", info.tvFreeNum.getText().toString());
        info.rlLogin.performClick();
        started(LoginActivity.class);
        info.imgVip.performClick();
        // While logged out, tapping the VIP image starts nothing.
        assertEquals(null, shadowOf(info).getNextStartedActivity());

        // The phone is made a member before signing in, so the login reply carries its expiry
        // date.
        server.markVip(PHONE, "2030-01-01");
        signIn(Robolectric.setupActivity(LoginActivity.class)); // its LoginEnd refreshes the screen
        assertEquals(PHONE, info.tvLogin.getText().toString());
        assertEquals("会员到期：2030-01-01", info.tvVipTime.getText().toString());
        info.imgVip.performClick();
        VipSuccessActivity vip = open(VipSuccessActivity.class);
        assertEquals(PHONE, vip.tvPhone.getText().toString());
        await(() -> vip.imgHead.getDrawable() != null);
        // With no head image stored, the screen falls back to the default_head drawable.
        assertEquals(R.drawable.default_head, shadowOf(vip.imgHead.getDrawable()).getCreatedFromResId());

        info.rlShezhi.performClick();
        started(SettingActivity.class);
        info.rlFankui.performClick();
        started(HelpAndFeedbackActivity.class);
        info.rlGuanyu.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("广告拦截卫士 v"));
    }

    @Test
    public void feedbackRowsOpenTheirTypeAndValidTextIsSent() {
        HelpAndFeedbackActivity help = Robolectric.setupActivity(HelpAndFeedbackActivity.class);
        // Rows and expected type labels are paired by index.
        int[] rows = {R.id.rl_jm, R.id.rl_gn, R.id.rl_nr, R.id.rl_qt, R.id.rl_cpjy};
        String[] types = {"界面问题", "功能问题", "内容问题", "其他问题", "产品建议"};
        FeedbackDetailsActivity details = null;
        for (int i = 0; i < rows.length; i++) {
            click(help, rows[i]);
            details = open(FeedbackDetailsActivity.class);
            assertEquals(types[i], details.tvType.getText().toString());
        }
        // Three texts are rejected: an empty one, one of 2 characters, and one of 401. The
        // accepted length runs from 4 to 400 characters.
        details.tvReturn.performClick();
        toast("请输入反馈内容");
        details.edtFeedback.setText("太慢");
        details.tvReturn.performClick();
        toast("至少输入4个字符～");
        // 401 copies of one character, one over the limit.
        details.edtFeedback.setText(new String(new char[401]).replace('\0', '长'));
        details.tvReturn.performClick();
        toast("最多输入400个字符～");
        details.edtFeedback.setText("希望能导出规则");
        details.tvReturn.performClick();
        await(details::isFinishing);
        toast("反馈成功");
        assertEquals("希望能导出规则", server.feedback.get(0).get("content").getAsString());
        // The row opened last was the suggestion row, sent as type PROD_SUGGEST.
        assertEquals("PROD_SUGGEST", server.feedback.get(0).get("type").getAsString());
    }

    @Test
    public void contactCopiesTheAccountAndOpensWeChatOrQq() throws Exception {
        HelpAndFeedbackActivity help = Robolectric.setupActivity(HelpAndFeedbackActivity.class);
        ClipboardManager clipboard = help.getSystemService(ClipboardManager.class);
        // The contact row opens a dialog. Cancel copies the WeChat account and tries to open
        // WeChat; confirm copies the QQ number and opens a QQ chat.
        click(help, R.id.rl_lianxiqq);
        ContactDialog dialog = (ContactDialog) ShadowDialog.getLatestDialog();
        dialog.tvCancel.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("wx_placeholder", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The app launch follows after a delay, hence the 1 s idle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("您还没有安装微信，请先安装软件", ShadowToast.getTextOfLatestToast());

        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registering WeChat's launcher activity makes the package manager report it as installed.
        shadowOf(help.getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(help.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        click(help, R.id.rl_lianxiqq);
        ((ContactDialog) ShadowDialog.getLatestDialog()).tvCancel.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(weChat, shadowOf(help).getNextStartedActivity().getComponent());

        click(help, R.id.rl_lianxiqq);
        ((ContactDialog) ShadowDialog.getLatestDialog()).tvConfirm.performClick();
        assertEquals("10000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // QQ is opened through a mqqwpa URI whose uin is the number that was just copied.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancellationAppliesAfterTheDialogThenShowsThePendingApplication() {
        signIn(Robolectric.setupActivity(LoginActivity.class));
        HelpAndFeedbackActivity help = Robolectric.setupActivity(HelpAndFeedbackActivity.class);
        click(help, R.id.rl_zhuxiao);
        await(() -> ShadowDialog.getLatestDialog() instanceof CancellationDialog);
        ((CancellationDialog) ShadowDialog.getLatestDialog()).tvConfirm.performClick();
        AccountCancellationActivity pending = open(AccountCancellationActivity.class);
        assertEquals("注销账号：" + PHONE, pending.tvPhone.getText().toString());
        String applied = pending.tvApplyTime.getText().toString();
        assertTrue(applied, applied.matches("申请时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // Clears the latest dialog, so the last check sees only dialogs raised by the second
        // click.
        ShadowDialog.reset();
        // With CANCEL_TIME emptied, the server still holds the pending application. The app
        // restores the time from the reply and goes straight to the pending screen without the
        // dialog.
        prefs.edit().putString("CANCEL_TIME", "").apply();
        click(help, R.id.rl_zhuxiao);
        started(AccountCancellationActivity.class);
        assertEquals(applied, "申请时间：" + prefs.getString("CANCEL_TIME", ""));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CancellationDialog);
    }

    @Test
    public void staleAccountIdIsRenewedAndUnknownTokenLeadsToLogin() {
        signIn(Robolectric.setupActivity(LoginActivity.class));
        String id = prefs.getString("ACCOUNT_ID", "");
        // Account id "1" does not belong to the signed-in user. The server replies with 9990,
        // shown as a toast, and the app then stores a fresh id.
        prefs.edit().putString("ACCOUNT_ID", "1").apply();
        HelpAndFeedbackActivity help = Robolectric.setupActivity(HelpAndFeedbackActivity.class);
        click(help, R.id.rl_zhuxiao);
        toast("9990");
        await(() -> !prefs.getString("ACCOUNT_ID", "").isEmpty());
        assertFalse(prefs.getString("ACCOUNT_ID", "").equals(id));

        // An unknown token as well makes the app clear both the token and the id and start
        // LoginActivity with FLAG_ACTIVITY_NEW_TASK.
        prefs.edit().putString("ACCOUNT_ID", "1").putString("USER_TOKEN", "gone").apply();
        click(help, R.id.rl_zhuxiao);
        Intent login = started(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", prefs.getString("USER_TOKEN", null));
        assertEquals("", prefs.getString("ACCOUNT_ID", null));
    }
}
