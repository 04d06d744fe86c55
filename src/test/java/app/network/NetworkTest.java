/*
 * Checks the network layer against canned answers: JSON bodies are turned into XResult by
 * JsonConverterFactory and handed to one JsonCallback, whose onSuccess or onError writes what it
 * heard into a field that each assertion reads back. Error codes 9990 and 9991 are checked for
 * what they clear from AppPrefs and for whether the login screen opens. Two further tests cover
 * the request converter's JSON encoding, and the common parameters and account clearing in
 * AccountHelper.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.meldavan.guanggaolanjieweishi.MyApp;
import com.meldavan.guanggaolanjieweishi.TestHost;
import com.meldavan.guanggaolanjieweishi.model.XResult;
import com.meldavan.guanggaolanjieweishi.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.annotation.Annotation;

import app.prefs.AppPrefs;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    final JsonConverterFactory factory = new JsonConverterFactory();
    final Annotation[] none = new Annotation[0];
    SharedPreferences prefs;
    /**
     * This field is never cleared between calls, so each respond relies on the callback reaching
     * onSuccess or onError; otherwise the previous value would come back.
     */
    String heard;
    final JsonCallback<XResult> callback = new JsonCallback<XResult>() {
        @Override
        public void onSuccess(Call<XResult> call, XResult data) {
            heard = "success";
        }

        @Override
        public void onError(String msg) {
            heard = msg;
        }
    };

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        prefs = AppPrefs.getInstance().preferences;
    }

    /**
     * Runs the body through the same response converter Retrofit would use; ResponseBody.create
     * with a null media type leaves the converter only the raw text.
     */
    XResult answer(String body) throws IOException {
        return (XResult) factory.responseBodyConverter(XResult.class, none, null).convert(ResponseBody.create(null, body));
    }

    /**
     * A null body stands for a successful response with no body, which the callback reports as
     * 服务器异常.
     */
    String respond(String body) throws IOException {
        callback.onResponse(null, Response.success(body == null ? null : answer(body)));
        return heard;
    }

    @Test
    public void convertedAnswersReachTheCallerBySuccessCodeNullOrNonJsonBody() throws IOException {
        assertEquals("success", respond("{\"success\":true}"));
        assertEquals("验证码错误", respond("{\"success\":false,\"errorCode\":\"1001\",\"errorMsg\":\"验证码错误\"}"));

        prefs.edit().putString("ACCOUNT_ID", "7").apply();
        // errorCode E9990 is reported as 9990 and blanks ACCOUNT_ID to an empty string, but opens
        // no screen; getNextStartedActivity would return the queued Intent if one had been
        // started.
        assertEquals("9990", respond("{\"errorCode\":\"E9990\",\"errorMsg\":\"x\"}"));
        assertEquals("", prefs.getString("ACCOUNT_ID", null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        prefs.edit().putString("ACCOUNT_ID", "7").putString("USER_TOKEN", "t").apply();
        // 9991 goes further: USER_TOKEN is blanked too and LoginActivity is started.
        // getNextStartedActivity removes that Intent from the queue, so later checks start with it
        // empty.
        assertEquals("9991", respond("{\"errorCode\":\"9991\",\"errorMsg\":\"x\"}"));
        assertEquals("", prefs.getString("ACCOUNT_ID", null));
        assertEquals("", prefs.getString("USER_TOKEN", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        assertEquals("服务器异常", respond(null));
        // A body that is not JSON does not make the converter throw here; the callback reports an
        // empty message.
        assertEquals("", respond("<html>502 Bad Gateway</html>"));
        callback.onFailure(null, new IOException("timeout"));
        assertEquals("timeout", heard);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void requestConverterWritesUtf8Json() throws IOException {
        // The cast is needed because the factory returns Converter<?, RequestBody>; the String is
        // passed on as JSON that is already written.
        RequestBody body = ((Converter<String, RequestBody>) factory.requestBodyConverter(String.class, none, none, null)).convert("{\"content\":\"界面卡顿\"}");
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        Buffer sent = new Buffer();
        body.writeTo(sent);
        // The Chinese characters arrive as their UTF-8 bytes, with no escaping added.
        assertEquals("{\"content\":\"界面卡顿\"}", sent.readUtf8());
    }

    @Test
    public void commonParamsCarryTheStoredUuidAndClearUserDataBlanksTheAccount() {
        JsonObject first = AccountHelper.buildCommonParams();
        assertEquals("ANDROID", first.get("deviceType").getAsString());
        assertEquals("mkxm", first.get("channel").getAsString());
        assertTrue(first.get("uuid").getAsString().startsWith("bn_"));
        // Before MyApp.init stores a uuid, each call makes a fresh bn_ value, so two calls differ.
        assertNotEquals(first.get("uuid"), AccountHelper.buildCommonParams().get("uuid"));
        ((MyApp) RuntimeEnvironment.getApplication()).init();
        // After init, the uuid comes from the stored UUID_STR.
        assertEquals(prefs.getString("UUID_STR", ""), AccountHelper.buildCommonParams().get("uuid").getAsString());

        String[] keys = {"USER_IMG", "USER_NAME", "USER_PHONE", "USER_TOKEN", "ACCOUNT_ID", "VIP_TIME", "VIP_TYPE"};
        for (String key : keys) {
            prefs.edit().putString(key, "v").apply();
        }
        prefs.edit().putBoolean("IS_VIP", true).apply();
        AccountHelper.clearUserData();
        for (String key : keys) {
            // Passing the key as the message names the one that was not blanked when this fails.
            assertEquals(key, "", prefs.getString(key, null));
        }
        assertFalse(prefs.getBoolean("IS_VIP", true));
    }
}
