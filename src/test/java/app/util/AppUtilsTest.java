/*
 * Exercises AppUtils under Robolectric: AES output against a known ciphertext, highlight spans
 * traced on short strings, the OAID read through OaidClient, the floating-window mode read from
 * phone providers, error rethrowing, phone number checks and ActivityStack.finishAll. The nested
 * Provider answers queries from the static rows map and, on update, stores the new value and
 * notifies observers, which is how the OAID test sees a change arrive.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;


import com.meldavan.guanggaolanjieweishi.TestHost;
import com.meldavan.guanggaolanjieweishi.ui.OperationProcessActivity;
import com.meldavan.guanggaolanjieweishi.ui.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.activities.ActivityStack;
import app.common.CustomClickSpan;
import app.common.GradientSpan;
import app.common.HighlightInfo;
import device.oaid.OaidClient;
import rx.exceptions.CompositeException;
import rx.exceptions.OnErrorNotImplementedException;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    /** Stands in for the phone's vendor providers: one row {column, value} per uri; update sets it and notifies. */
    public static class Provider extends ContentProvider {
        /**
         * Static so that the provider instance and the test share it; setUp clears it so rows from
         * one test do not leak into the next.
         */
        public static final Map<String, Object[]> rows = new HashMap<>();

        public static void register(String authority) {
            Robolectric.setupContentProvider(Provider.class, authority);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            Object[] row = rows.get(uri.toString());
            // The single column takes its name from the row, so a reader asking for another column
            // name gets -1 from getColumnIndex; with no row the cursor is empty and its column is
            // named none.
            MatrixCursor cursor = new MatrixCursor(new String[]{row == null ? "none" : (String) row[0]});
            if (row != null) {
                cursor.addRow(new Object[]{row[1]});
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Whatever the uri, the stored column is named value, which is the column
            // OaidClient.queryId reads.
            rows.put(uri.toString(), new Object[]{"value", values.getAsString("value")});
            // Notifying is what makes an IdObserver registered on this uri run queryId again.
            getContext().getContentResolver().notifyChange(uri, null);
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    static final String IQOO = "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp";
    static final String VIVO = "content://com.vivo.permissionmanager.provider.permission/float_window_apps";

    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        Provider.rows.clear();
    }

    @Test
    public void aesEncryptGivesTheBase64OfAesCbcWithZeroIv() {
        // printf '%s' '你好, hello world 2024!' | openssl enc -aes-128-cbc -K 6162...6f70 -iv 00..00 | base64
        assertEquals("KC69JSlz50S4Vxh0nyZwp11kASiNIYRpbjF/a4OtLEw=",
                AppUtils.aesEncrypt("你好, hello world 2024!", "abcdefghijklmnop"));
        try {
            // A 5-character key makes aesEncrypt throw a RuntimeException carrying AES加密异常 instead
            // of returning.
            AppUtils.aesEncrypt("x", "short");
            fail();
        } catch (RuntimeException e) {
            assertEquals("AES加密异常", e.getMessage());
        }
    }

    static HighlightInfo info(String text, boolean matchLast, int size, int color) {
        HighlightInfo info = new HighlightInfo();
        info.text = text;
        info.matchLast = matchLast;
        info.textSize = size;
        info.color = color;
        return info;
    }

    @Test
    public void highlightMarksEachTextFromTheLastEndOrTheLastOccurrence() {
        final View[] clicked = new View[1];
        HighlightInfo first = info("协议", false, 20, 0);
        HighlightInfo second = info("协议", false, 0, Color.RED);
        second.gradientLength = 50;
        second.gradientColor = Color.BLUE;
        HighlightInfo last = info("ab", true, 0, Color.GREEN);
        last.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = v;
            }
        };
        // Trace over ab协议cd协议ab, indices 0 to 9: the null entry is skipped; first finds 协议 at 2..4
        // and gets a size-20 span; second searches from 4, finds 协议 at 6..8 and gets a red
        // ForegroundColorSpan and a GradientSpan; last has matchLast, so it takes the last ab at
        // 8..10 and gets the click span carrying green.
        SpannableStringBuilder sp = AppUtils.buildHighlightText(context, "ab协议cd协议ab",
                Arrays.asList(first, null, second, last));
        AbsoluteSizeSpan size = sp.getSpans(0, sp.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(2, sp.getSpanStart(size));
        assertEquals(20, size.getSize());
        GradientSpan gradient = sp.getSpans(0, sp.length(), GradientSpan.class)[0];
        ForegroundColorSpan fg = sp.getSpans(0, sp.length(), ForegroundColorSpan.class)[0];
        assertEquals(6, sp.getSpanStart(gradient));
        assertEquals(8, sp.getSpanEnd(fg));
        assertEquals(Color.RED, fg.getForegroundColor());
        CustomClickSpan click = sp.getSpans(0, sp.length(), CustomClickSpan.class)[0];
        assertEquals(8, sp.getSpanStart(click));
        assertEquals(10, sp.getSpanEnd(click));
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        // Applying both spans to one underlined paint shows that the click span sets green and
        // clears the underline, and that the gradient span then installs a LinearGradient shader
        // without changing the colour.
        click.updateDrawState(paint);
        gradient.updateDrawState(paint);
        assertEquals(Color.GREEN, paint.getColor());
        assertFalse(paint.isUnderlineText());
        assertTrue(paint.getShader() instanceof android.graphics.LinearGradient);
        View widget = new View(context);
        click.onClick(widget);
        assertSame(widget, clicked[0]);

        // An empty text gives null rather than an empty builder.
        assertNull(AppUtils.buildHighlightText(context, "", Collections.singletonList(first)));
        // a text that is not there, or only before the last match, is passed over
        sp = AppUtils.buildHighlightText(context, "ab协议",
                Arrays.asList(info("x", false, 0, Color.RED), info("协议", false, 0, Color.RED), info("ab", false, 20, 0)));
        // Trace over ab协议: x is absent and adds nothing; 协议 at 2..4 gets the red span; ab is
        // searched from 4, is not found after it and adds nothing, though it starts the text. A
        // total of one span also shows that size 0 on 协议 adds no AbsoluteSizeSpan.
        assertEquals(1, sp.getSpans(0, sp.length(), Object.class).length);
        assertEquals(2, sp.getSpanStart(sp.getSpans(0, sp.length(), ForegroundColorSpan.class)[0]));
    }

    @Test
    public void oaidIsReadWhereSupportedAndFollowsTheProvider() {
        Provider.register("com.vivo.vms.IdProvider");
        Provider.rows.put(OaidClient.OAID_URI, new Object[]{"value", "id-1"});
        // With persist.sys.identifierid.supported unset, isSupported gets the default 0, so no id
        // is read and no observer is registered even though the provider holds id-1.
        assertNull(AppUtils.getOaid(context));
        assertNull(OaidClient.oaidObserver);

        // ShadowSystemProperties answers the reflective SystemProperties.get call that isSupported
        // makes, so the property now reads 1.
        ShadowSystemProperties.override("persist.sys.identifierid.supported", "1");
        assertEquals("id-1", AppUtils.getOaid(context));
        ContentValues values = new ContentValues();
        values.put("value", "id-2");
        // The update goes through the resolver to Provider.update, which stores id-2 and notifies
        // observers of OAID_URI; the next getOaid returns id-2 without the test touching
        // OaidClient.
        context.getContentResolver().update(Uri.parse(OaidClient.OAID_URI), values, null, null);
        assertEquals("id-2", AppUtils.getOaid(context));
    }

    @Test
    public void floatModeFallsBackFromIqooToVivoToOne() {
        // With no provider registered at all, the mode is 1.
        assertEquals(1, AppUtils.getIqooFloatMode(context));
        Provider.register("com.vivo.permissionmanager.provider.permission");
        Provider.rows.put(VIVO, new Object[]{"currentmode", 2});
        assertEquals(2, AppUtils.getIqooFloatMode(context));
        Provider.register("com.iqoo.secure.provider.secureprovider");
        // An iqoo provider with no row does not hide the vivo value, so the mode stays 2.
        assertEquals(2, AppUtils.getIqooFloatMode(context));
        Provider.rows.put(IQOO, new Object[]{"currentlmode", 0});
        // Once the iqoo row exists under its column currentlmode, its 0 wins over vivo's 2, so
        // iqoo is consulted first.
        assertEquals(0, AppUtils.getIqooFloatMode(context));
    }

    @Test
    public void rethrowAllThrowsTheOneErrorOrAllTogether() {
        // A null list returns without throwing.
        AppUtils.rethrowAll(null);
        IllegalStateException one = new IllegalStateException("one");
        Throwable[] thrown = new Throwable[3];
        try {
            AppUtils.rethrowAll(Collections.singletonList(one));
        } catch (Throwable t) {
            thrown[0] = t;
        }
        IOException checked = new IOException("io");
        try {
            AppUtils.rethrowAll(Collections.singletonList(checked));
        } catch (Throwable t) {
            thrown[1] = t;
        }
        try {
            AppUtils.rethrowAll(Arrays.asList(one, checked));
        } catch (Throwable t) {
            thrown[2] = t;
        }
        // One unchecked error is thrown as the same instance, one checked error comes back wrapped
        // with itself as the cause, and two errors arrive together in a CompositeException, in
        // list order.
        assertSame(one, thrown[0]);
        assertSame(checked, thrown[1].getCause());
        assertEquals(Arrays.<Throwable>asList(one, checked), ((CompositeException) thrown[2]).getExceptions());

        // An ordinary IllegalStateException passes through rethrowFatal without being thrown,
        // while OnErrorNotImplementedException is rethrown.
        AppUtils.rethrowFatal(one);
        try {
            AppUtils.rethrowFatal(new OnErrorNotImplementedException(one));
            fail();
        } catch (OnErrorNotImplementedException expected) {
        }
    }

    @Test
    public void mobileNumberIsElevenDigitsStartingWithOne() {
        assertTrue(AppUtils.isMobileNumber("13800138000"));
        // A leading 2, ten digits or twelve digits each fail the check.
        assertFalse(AppUtils.isMobileNumber("23800138000"));
        assertFalse(AppUtils.isMobileNumber("1380013800"));
        assertFalse(AppUtils.isMobileNumber("138001380001"));
    }

    @Test
    public void finishAllFinishesEveryOpenScreen() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        OperationProcessActivity process = Robolectric.setupActivity(OperationProcessActivity.class);
        // Exactly 2 shows that each setupActivity adds one entry and that nothing else is on the
        // stack at this point.
        assertEquals(2, ActivityStack.activities.size());
        // finishAll calls finish on each open screen and leaves the list empty afterwards.
        ActivityStack.finishAll();
        assertTrue(setting.isFinishing());
        assertTrue(process.isFinishing());
        assertTrue(ActivityStack.activities.isEmpty());
    }
}
