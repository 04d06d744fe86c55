/*
 * Shows the phone number and avatar image stored under USER_PHONE and USER_IMG in AppPrefs, with a
 * back button that closes the screen. The other bound views are not changed by this code.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.prefs.AppPrefs;

public class VipSuccessActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public RelativeLayout rlTitle;
    public ImageView imgHead;
    public TextView tvPhone;
    public TextView tvZunxiang;
    public RelativeLayout rl1;
    public RelativeLayout rl2;
    public RelativeLayout rl3;
    public RelativeLayout rl4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_success;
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
    }

    @Override
    public void initData() {
        // A missing USER_PHONE key reads as the default and shows as an empty string.
        tvPhone.setText(AppPrefs.getInstance().preferences.getString("USER_PHONE", "") + "");
        // Glide loads the stored image address, crops the bitmap to a circle, and shows
        // default_head while the load is pending.
        Glide.with(context).load(AppPrefs.getInstance().preferences.getString("USER_IMG",""))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.default_head)
                .into(imgHead);
    }


}
