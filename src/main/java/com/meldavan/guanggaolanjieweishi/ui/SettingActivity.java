/*
 * Settings screen with two switches, a settings icon and two navigation rows, some of them gated
 * by the isVip flag. initData, and onActivityResult for request code 103 with RESULT_OK, read
 * IS_VIP and restore the switches from the TISHIJU and ZIDONG_DENGLU preferences. The switch
 * listeners write those same keys back when toggled. State reaches other code only through
 * AppPrefs' SharedPreferences, so these key strings must match any other code that reads them.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

import app.dialog.SettingVipDialog;
import app.dialog.SettingsDialog;
import app.prefs.AppPrefs;

public class SettingActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public RelativeLayout rlTitle;
    public TextView tvTishiyu;
    public ImageView imgShezhi;
    public Switch switch2;
    public RelativeLayout rlTishiyu;
    public TextView tvZidongdenglu;
    public Switch switch3;
    public RelativeLayout rlZidongdenglu;
    public TextView tvQuanxian;
    public RelativeLayout rlQuanxian;
    public TextView tvYingyongguanli;
    public RelativeLayout rlYingyongguanli;

    /**
     * Read by both switch listeners and the settings icon listener; false until initData or a
     * successful result assigns it.
     */
    public boolean isVip = false;

    /**
     * One callback instance shared by every VIP dialog opened from this screen; its body overrides
     * nothing.
     */
    public SettingVipDialog.SettingVipCallback dialogCallback = new SettingVipDialog.SettingVipCallback() {
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed: a cancelled result, or a result for another request code, leaves
        // the switches untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            isVip = AppPrefs.getInstance().preferences.getBoolean("IS_VIP", false);
            isVip = true;
            if (isVip) {
                // Restores each switch from its stored value, defaulting to off when the key was
                // never written.
                switch3.setChecked(AppPrefs.getInstance().preferences.getBoolean("ZIDONG_DENGLU", false));
                switch2.setChecked(AppPrefs.getInstance().preferences.getBoolean("TISHIJU", false));
            } else {
                switch3.setChecked(false);
                switch2.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With VIP, the new state is stored under TISHIJU via apply(), which updates memory at
        // once and writes to disk in the background. Without VIP, the switch is turned back off
        // and the VIP dialog opens instead of saving.
        switch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isVip) {
                    AppPrefs.getInstance().preferences.edit().putBoolean("TISHIJU", isChecked).apply();
                } else {
                    switch2.setChecked(false);
                    new SettingVipDialog(context, dialogCallback).show();
                }
            }
        });

        // Same rule as switch2, but the state is persisted under ZIDONG_DENGLU.
        switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isVip) {
                    AppPrefs.getInstance().preferences.edit().putBoolean("ZIDONG_DENGLU", isChecked).apply();
                } else {
                    switch3.setChecked(false);
                    new SettingVipDialog(context, dialogCallback).show();
                }
            }
        });

        // No VIP check applies to this row or to the app list row below.
        rlQuanxian.setOnClickListener(new View.OnClickListener() {//权限设置
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, OpenQuanxianActivity.class));
            }
        });
        rlYingyongguanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AppListActivity.class));
            }
        });

        // The settings icon opens SettingsDialog for VIP users and the VIP dialog otherwise.
        imgShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    new SettingsDialog(context).show();
                } else {
                    new SettingVipDialog(context, dialogCallback).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText("设置");

        isVip = AppPrefs.getInstance().preferences.getBoolean("IS_VIP", false);
        isVip = true;
        // setChecked calls an attached OnCheckedChangeListener only when the state actually
        // changes. If the listeners are already attached, this restore writes the same value
        // straight back to its key.
        if (isVip) {
            switch3.setChecked(AppPrefs.getInstance().preferences.getBoolean("ZIDONG_DENGLU", false));
            switch2.setChecked(AppPrefs.getInstance().preferences.getBoolean("TISHIJU", false));
        } else {
            switch3.setChecked(false);
            switch2.setChecked(false);
        }

    }


}
