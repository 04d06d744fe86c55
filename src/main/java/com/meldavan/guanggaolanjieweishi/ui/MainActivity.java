/*
 * Drives the main screen: the skip switch mirrors the KAIQI_TIAOGUO_GG preference, and turning it
 * on is refused while MyAccessibilityService.adSkipService is null. An accepted change is saved
 * first and then sent to the running service as message 1, so the stored value is already in place
 * when the service handles it. The other three rows only open their screens.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

import app.prefs.AppPrefs;

/**
 * The hub: the ad-skip switch and the entries to the rules, the settings and the account.
 */
public class MainActivity extends BaseActivity {

    public Switch switchSkip;
    public RelativeLayout rlCustomize;
    public RelativeLayout rlSetting;
    public RelativeLayout rlMine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // The switch starts off when the key was never stored; it shows the saved choice, not
        // whether the service is connected.
        switchSkip.setChecked(AppPrefs.getInstance().preferences.getBoolean("KAIQI_TIAOGUO_GG", false));
    }

    @Override
    public void initListeners() {
        switchSkip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skipping needs the accessibility service: without it the switch goes back and
                // the permission screen opens.
                if (isChecked && MyAccessibilityService.adSkipService == null) {
                    // Unchecking here calls this listener again with false, which stores false and
                    // sends no message because the service is still null; only after that do the
                    // toast and the permission screen follow.
                    switchSkip.setChecked(false);
                    showToast(getString(R.string.open_quanxian_toast));
                    startActivity(new Intent(context, OpenQuanxianActivity.class));
                    return;
                }
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the new value is already readable when message 1 arrives below.
                AppPrefs.getInstance().preferences.edit().putBoolean("KAIQI_TIAOGUO_GG", isChecked).apply();
                if (MyAccessibilityService.adSkipService != null) {
                    // the service re-reads the switch
                    MyAccessibilityService.adSkipService.uiHandler.sendEmptyMessage(1);
                }
            }
        });
        rlCustomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, CustomizeActivity.class));
            }
        });
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SettingActivity.class));
            }
        });
        rlMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MyInfoActivity.class));
            }
        });
    }
}
