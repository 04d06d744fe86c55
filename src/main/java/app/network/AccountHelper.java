/*
 * Gathers static account helpers that read and write the shared AppPrefs preferences.
 * buildCommonParams builds the JSON fields a request body starts from. The save and clear methods
 * write or blank user fields, and gotoLogin opens the login screen. refreshAccountId ties these
 * together: it needs a stored USER_TOKEN, posts the common fields plus that token, and stores the
 * returned result as ACCOUNT_ID. JsonCallback calls refreshAccountId and gotoLogin when the server
 * reports an account error.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meldavan.guanggaolanjieweishi.MyApp;
import com.meldavan.guanggaolanjieweishi.model.XResult;
import com.meldavan.guanggaolanjieweishi.ui.LoginActivity;

import app.prefs.AppPrefs;
import app.utils.StringUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.UUID;

import retrofit2.Call;

/**
 * 账号相关的工具方法
 *
 */

public class AccountHelper {


    /**
     * Returns a new object on each call, so callers can add their own fields without affecting
     * other requests.
     */
    public static JsonObject buildCommonParams() {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("appName", "YOUR_APP_ID");
        jsonBody.addProperty("deviceType", "ANDROID");
        jsonBody.addProperty("version", getAppVersion(MyApp.getAppContext()));
        jsonBody.addProperty("deviceModel", Build.MODEL);//设备型号
        jsonBody.addProperty("brand", Build.BRAND);//设备品牌
        StringBuilder stringBuilder = new StringBuilder();
        String uuid = AppPrefs.getInstance().preferences.getString("UUID_STR", "");
        // A non-empty stored UUID_STR is sent as is. Otherwise a value of the form bn_ followed by
        // a random UUID is made for this call only and is not written back, so two calls can send
        // different uuids.
        jsonBody.addProperty("uuid", stringBuilder.append(TextUtils.isEmpty(uuid) ? new StringBuilder("bn_").append(UUID.randomUUID().toString()).toString() : uuid).append("").toString());
        jsonBody.addProperty("channel", "mkxm");
        return jsonBody;
    }


    /**
     * Blanks each stored user field and sets IS_VIP to false, using a separate edit and apply for
     * each key.
     */
    public static void clearUserData() {
        AppPrefs.getInstance().preferences.edit().putString("USER_IMG", "").apply();
        AppPrefs.getInstance().preferences.edit().putString("USER_NAME", "").apply();
        AppPrefs.getInstance().preferences.edit().putString("USER_PHONE", "").apply();
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_VIP", false).apply();
        AppPrefs.getInstance().preferences.edit().putString("USER_TOKEN", "").apply();
        AppPrefs.getInstance().preferences.edit().putString("ACCOUNT_ID", "").apply();
        AppPrefs.getInstance().preferences.edit().putString("VIP_TIME", "").apply();
        StringUtils.putString(AppPrefs.getInstance().preferences, "VIP_TYPE", "");
    }

    public static void gotoLogin() {
        Intent intent = new Intent(MyApp.getAppContext(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getAppContext().startActivity(intent);
    }

    public static void saveUserInfo(String name, String phone, String img) {
        AppPrefs.getInstance().preferences.edit().putString("USER_IMG", img).apply();
        AppPrefs.getInstance().preferences.edit().putString("USER_NAME", name).apply();
        StringUtils.putString(AppPrefs.getInstance().preferences, "USER_PHONE", phone);
    }

    public static void saveUpgradeInfo(String json) {
        StringUtils.putString(AppPrefs.getInstance().preferences, "upgrade_info", json);
    }

    /**
     * 获取app的版本号
     */
    public static String getAppVersion(Context context) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        // If the package lookup fails, the fixed string 0.0.00 is returned in place of a version
        // name.
        return packageInfo == null ? "0.0.00" : packageInfo.versionName;
    }

    public static void refreshAccountId() {
        // With no stored token there is nothing to send, so no request is made.
        if (TextUtils.isEmpty(AppPrefs.getInstance().preferences.getString("USER_TOKEN", ""))) {
            return;
        }
        JsonObject body = buildCommonParams();
        body.addProperty("token", "" + AppPrefs.getInstance().preferences.getString("USER_TOKEN", ""));
        ApiService service = ApiClient.Holder.INSTANCE.create(ApiService.class);
        service.getNewAccountId(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).enqueue(new JsonCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult data) {
                // The whole result string of the reply becomes the new ACCOUNT_ID. The empty
                // onError leaves the stored value unchanged.
                String accountId = data.result;
                StringUtils.putString(AppPrefs.getInstance().preferences, "ACCOUNT_ID", accountId);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
