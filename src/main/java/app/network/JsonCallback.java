/*
 * Adapts Retrofit's callback to two methods, onSuccess and onError, that subclasses implement. A
 * successful XResult goes to onSuccess, and other results go to onError. An error code containing
 * 9990 clears ACCOUNT_ID and requests a new one. An error code containing 9991 clears ACCOUNT_ID
 * and USER_TOKEN and opens the login screen. Transport failures and exceptions during handling
 * also end in onError.
 */
package app.network;

import android.util.Log;

import app.prefs.AppPrefs;

import com.meldavan.guanggaolanjieweishi.model.XResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 统一处理XResult响应的回调
 *
 */
public abstract class JsonCallback<T extends XResult> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures pass on only the throwable's message, which can be null.
        onError(t.getMessage());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        XResult data;
        try {
            if (null == (data = response.body())) {
                onError(data.errorMsg);
                return;
            } else {
                if (data.isSuccess()) {
                    onSuccess(call, ((T) data));
                } else {
                    // The check uses contains, so any longer code that includes 9990 also takes
                    // this branch.
                    if (null != data.errorCode && data.errorCode.contains("9990")) {
                        AppPrefs.getInstance().preferences.edit().putString("ACCOUNT_ID", "").apply();
                        AccountHelper.refreshAccountId();
                        onError("9990");
                    } else if (null != data.errorCode && data.errorCode.contains("9991")) {
                        onError("9991");
                        AppPrefs.getInstance().preferences.edit().putString("ACCOUNT_ID", "").apply();
                        AppPrefs.getInstance().preferences.edit().putString("USER_TOKEN", "").apply();
                        AccountHelper.gotoLogin();

                    } else {
                        onError(data.errorMsg);
                    }
                }
            }


        } catch (Exception e) {
            Log.e("JsonCallback", new StringBuilder("onResponse: ").append(e.getLocalizedMessage()).toString());
            onError("服务器异常");
            e.printStackTrace();
        }
    }

    /**
     * 当网络请求成功时，会进入这个回调
     *
     * @param call 本次请求
     * @param data 服务器返回的数据
     */
    public abstract void onSuccess(Call<T> call, T data);

    /**
     * 当请求失败或服务器返回错误时
     *
     * @param msg 异常原因，会返回错误信息。
     */
    public abstract void onError(String msg);

}
