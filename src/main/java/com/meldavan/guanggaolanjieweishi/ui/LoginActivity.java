/*
 * Signs a user in with a mobile number and a verification code requested by sendVerifyCode, then
 * loads the account profile and closes. Input is checked in two layers. Text watchers enable the
 * get-code and login buttons by length. The click handlers check number format, a non-empty code
 * and the agreement checkbox before any network call. The calls run in a fixed chain:
 * sendVerifyCode starts the countdown; login stores ACCOUNT_ID and USER_TOKEN in AppPrefs and
 * passes the account id to loadAccountInfo; loadAccountInfo stores the profile and VIP fields,
 * posts LoginEnd on the default EventBus and finishes. The loading indicator shown on a click
 * stays up through login and loadAccountInfo until the last call in the chain hides it.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.AccountInfoBean;
import com.meldavan.guanggaolanjieweishi.model.EventBean;
import com.meldavan.guanggaolanjieweishi.model.LoginBean;
import com.meldavan.guanggaolanjieweishi.model.XResult;

import app.network.AccountHelper;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.JsonCallback;
import app.prefs.AppPrefs;
import app.util.AppUtils;

import app.common.core.prefs.VerifyCodeTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {

    public ImageView imgBack;
    public TextView tvJia86;
    public View view1;
    public EditText edtPhone;
    public RelativeLayout rl1;
    public EditText edtCode;
    public TextView tvGetCode;
    public RelativeLayout rl2;
    public TextView tvLogin;
    public TextView tvYonghu;
    public TextView tvYinsi;
    public LinearLayout llCheck;
    public CheckBox checkBox;
    /**
     * Created in onCreate for tvGetCode, started only after sendVerifyCode succeeds, and cancelled
     * in onDestroy.
     */
    public VerifyCodeTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());

        Window window = getWindow();

        // Lets the layout extend under the status bar; with the transparent status bar set below,
        // the screen content shows behind it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // setStatusBarColor exists only from API 21, hence the guard; older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding again reassigns the same fields from the same decor view. The timer below takes
        // tvGetCode, so it must be created after a bind has set that field.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The arguments give 60 * 1000 = 60000 ms in total and a step of 1000 ms.
        countDownTimer = new VerifyCodeTimer(tvGetCode, 60 * 1000, 1000);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Tapping anywhere in the row flips the checkbox, so the label text toggles agreement too.
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked((!checkBox.isChecked()));
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(context, "2");
            }
        });

        tvYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(context, "1");
            }
        });
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks for empty input first, then format; either failure shows the same mobile
                // hint and sends nothing.
                if (AppUtils.isEmptyText(edtPhone.getText().toString()) || !AppUtils.isMobileNumber(edtPhone.getText().toString())) {
                    showToast(getString(R.string.login_mobile_hint));
                } else {
                    showLoading();
                    sendVerifyCode();
                }
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order phone, code, agreement, and the first failure shows its
                // own hint. Only when all three pass does login() run, with the loading indicator
                // shown. Here the code is only checked for being non-empty; the length rule is in
                // the edtCode watcher.
                if (AppUtils.isEmptyText(edtPhone.getText().toString()) || !AppUtils.isMobileNumber(edtPhone.getText().toString())) {
                    showToast(getString(R.string.login_mobile_hint));
                } else {
                    if (AppUtils.isEmptyText(edtCode.getText().toString())) {
                        showToast(getString(R.string.login_code_hint));
                    } else {
                        if (!checkBox.isChecked()) {
                            showToast(getString(R.string.certification_please));
                        } else {
                            showLoading();
                            login();
                        }
                    }
                }
            }
        });
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly 11 characters make the get-code button clickable and change its
                // background, for example 10 gives disabled, 11 enabled and 12 disabled again.
                if (edtPhone.length() == 11) {
                    tvGetCode.setBackgroundResource(R.drawable.shape_login_checked);
                    tvGetCode.setClickable(true);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.shape_login_bg);
                    tvGetCode.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same rule applies to the login button, at exactly 6 characters of code.
                if (edtCode.length() == 6) {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_checked);
                    tvLogin.setClickable(true);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.shape_login_bg);
                    tvLogin.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Assumes the click handler has already checked the input and shown the loading indicator. On
     * success the indicator stays up, because loadAccountInfo hides it later.
     */
    public final void login() {
        JsonObject jsonObject = AccountHelper.buildCommonParams();
        jsonObject.addProperty("mobile", edtPhone.getText().toString());
        jsonObject.addProperty("verifyCode", edtCode.getText().toString());

        ApiClient.Holder.INSTANCE.create(ApiService.class).login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new JsonCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {
                LoginBean obj = result.convertObj(LoginBean.class);
                // The ACCOUNT_ID written here is what HelpAndFeedbackActivity later reads for its
                // cancel requests. Both values are stored before the profile load and stay stored
                // if that load fails.
                AppPrefs.getInstance().preferences.edit().putString("ACCOUNT_ID", "" + obj.getAccountId()).apply();
                AppPrefs.getInstance().preferences.edit().putString("USER_TOKEN", "" + obj.getToken()).apply();

                // The id from the login response is passed directly rather than read back from
                // preferences.
                loadAccountInfo(obj.getAccountId());
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    public final void sendVerifyCode() {
        // Unlike the other requests, this body starts from a new JsonObject, not
        // AccountHelper.buildCommonParams, so it carries only appName and mobile.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appName", "APP_NAME_PLACEHOLDER");
        jsonObject.addProperty("mobile", edtPhone.getText().toString());

        Log.e("asd", "initSendCode: " + jsonObject.toString());

        ApiClient.Holder.INSTANCE.create(ApiService.class).sendVerifyCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new JsonCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {
                hideLoading();
                // The countdown starts only after the request succeeds; on error the button is
                // left as it was and the message is shown.
                countDownTimer.start();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                // The "" + turns a null message into the text "null" before it reaches showToast.
                showToast("" + message);
            }
        });
    }

    public final void loadAccountInfo(String accountId) {
        JsonObject jsonObject = AccountHelper.buildCommonParams();
        jsonObject.addProperty("accountId", accountId);

        ApiClient.Holder.INSTANCE.create(ApiService.class).getAccountInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new JsonCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {
                AccountInfoBean obj = result.convertObj(AccountInfoBean.class);
                AccountHelper.saveUserInfo("" + obj.getNickname(), "" + obj.getMobile(), "" + obj.getHeadImg());
                // Example: a type of "SVIP" contains "VIP" and sets IS_VIP to true, while "NORMAL"
                // or an empty type sets it to false.
                String vipType = obj.getType();
                if (!AppUtils.isEmptyText(vipType)) {
                    // a type is stored as VIP when it names VIP
                    if (vipType.contains("VIP")) {
                        AppPrefs.getInstance().preferences.edit().putBoolean("IS_VIP", true).apply();
                    } else {
                        AppPrefs.getInstance().preferences.edit().putBoolean("IS_VIP", false).apply();
                    }
                } else {
                    AppPrefs.getInstance().preferences.edit().putBoolean("IS_VIP", false).apply();
                }
                // Stored through "" +, so a null type is saved as the text "null"; VIP_TIME below
                // follows the same rule.
                AppPrefs.getInstance().preferences.edit().putString("VIP_TYPE", "" + obj.getType()).apply();
                AppPrefs.getInstance().preferences.edit().putString("VIP_TIME", "" + obj.getVipExpireTime()).apply();
                // All preferences are written before LoginEnd is posted. apply() updates the
                // in-memory values at once, so subscribers that read AppPrefs see the new account.
                hideLoading();
                EventBus.getDefault().post(new EventBean.LoginEnd());
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the activity stays open, and the ACCOUNT_ID and USER_TOKEN saved by
                // login remain stored.
                showToast(message);
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown created in onCreate before the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
