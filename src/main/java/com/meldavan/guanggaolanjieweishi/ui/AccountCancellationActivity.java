package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

import app.prefs.AppPrefs;

/**
 * The pending account cancellation: the phone and the time it was applied for.
 */
public class AccountCancellationActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public TextView tvPhone;
    public TextView tvApplyTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    public void initData() {
        tvTitle.setText("注销账号");
        tvPhone.setText("注销账号：" + AppPrefs.getInstance().preferences.getString("USER_PHONE", ""));
        tvApplyTime.setText("申请时间：" + AppPrefs.getInstance().preferences.getString("CANCEL_TIME", ""));
    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
