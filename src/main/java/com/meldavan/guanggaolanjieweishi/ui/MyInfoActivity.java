/*
 * Shows the account state from AppPrefs: the phone number when a USER_TOKEN is stored, the VIP
 * expiry when IS_VIP is set, and the free skips left from the accessibility service's per-app
 * counts. initData registers with EventBus and draws once, each LoginEnd event redraws through
 * showAccount, and onDestroy unregisters. Row taps open other screens, and the login and VIP rows
 * act only in the state they depend on.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.AdAppInfoBean;
import com.meldavan.guanggaolanjieweishi.model.EventBean;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adskip.AdSkipAccessibilityService;
import app.network.AccountHelper;
import app.prefs.AppPrefs;
import app.util.AppUtils;

/**
 * The account screen: login state, free skips left, membership, and the settings, feedback and
 * about rows.
 */
public class MyInfoActivity extends BaseActivity {

    public ImageView imgBack;
    public ImageView imgHead;
    public TextView tvLogin;
    public TextView tvFreeNum;
    public RelativeLayout rlLogin;
    public ImageView imgVip;
    public RelativeLayout rlShezhi;
    public RelativeLayout rlFankui;
    public RelativeLayout rlGuanyu;
    public TextView tvVipTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    public void initData() {
        // Registering before the first showAccount means any LoginEnd posted from then on redraws
        // the screen; EventBus throws if the same object registers twice, so initData must run
        // only once per instance.
        EventBus.getDefault().register(this);
        showAccount();
    }

    public void showAccount() {
        SharedPreferences preferences = AppPrefs.getInstance().preferences;
        // A missing or empty USER_TOKEN counts as logged out, the same test the login row's click
        // uses.
        boolean loggedIn = !AppUtils.isEmptyText(preferences.getString("USER_TOKEN", ""));
        tvLogin.setText(loggedIn ? preferences.getString("USER_PHONE", "") : "点击登录");
        tvVipTime.setText(isVip() ? "会员到期：" + preferences.getString("VIP_TIME", "") : "未开通会员");
        // Free skips left, counted as the service's skip toast counts them.
        AdSkipAccessibilityService skipService = MyAccessibilityService.adSkipService;
        if (skipService != null && skipService.appSkipStats != null) {
            int skipNums = 0;
            for (AdAppInfoBean adAppInfoBean : skipService.appSkipStats.values()) {
                skipNums += adAppInfoBean.skipNum;
            }
            // Example: maxSkipCount 10 and two apps with skipNum 3 and 4 give 10 - 7 - 1 = 2,
            // shown as 2次; once the skips reach maxSkipCount - 1, the value stays at 0 instead of
            // going negative.
            tvFreeNum.setText(Math.max(skipService.maxSkipCount - skipNums - 1, 0) + "次");
        } else {
            // The permission prompt is shown in place of the count when the service is not
            // connected or has no stats map yet.
            tvFreeNum.setText(getString(R.string.open_quanxian_toast));
        }
    }

    public boolean isVip() {
        return AppPrefs.getInstance().preferences.getBoolean("IS_VIP", false);
    }

    /**
     * MAIN delivery puts this handler on the UI thread even when the event is posted from a
     * background thread, so showAccount can set the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEnd(EventBean.LoginEnd event) {
        showAccount();
    }

    @Override
    public void initListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a token is stored, taps on this row do nothing.
                if (AppUtils.isEmptyText(AppPrefs.getInstance().preferences.getString("USER_TOKEN", ""))) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        imgVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Non-members get no reaction; only IS_VIP true opens the membership screen.
                if (isVip()) {
                    startActivity(new Intent(context, VipSuccessActivity.class));
                }
            }
        });
        rlShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SettingActivity.class));
            }
        });
        rlFankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HelpAndFeedbackActivity.class));
            }
        });
        rlGuanyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(getString(R.string.app_name) + " v" + AccountHelper.getAppVersion(context));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed activity's
        // views and drops EventBus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
