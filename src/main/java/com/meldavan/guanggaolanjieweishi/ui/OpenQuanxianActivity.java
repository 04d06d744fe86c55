/*
 * Shows the state of two permissions the app uses, drawing over other apps and its accessibility
 * service, and sends the user to the system screens that grant them. Click handlers set up in
 * initListeners open the matching settings page, with a vivo-specific route for the overlay
 * permission. onResume rereads both states each time the screen comes to the front, labels and
 * colours tv1 and tv2, and marks the activity result OK when both read as enabled. The three
 * remaining rows all open OperationProcessActivity.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

import app.util.AppUtils;

/**
 * The view fields are public so OpenQuanxianActivity_ViewBinding can assign them.
 */
public class OpenQuanxianActivity extends BaseActivity {

    public RelativeLayout rlTitle;
    public ImageView imgFinish;
    public TextView tvTitle;

    public TextView tv1;
    public ImageView img1;
    public RelativeLayout rlXuanfuchuang;

    public TextView tvFuzhu;
    public TextView tv2;
    public ImageView img2;
    public RelativeLayout rlWuzhangai;

    public TextView tvHoutai;
    public RelativeLayout rlHoutaiqidong;

    public TextView tvDianliang;
    public RelativeLayout rlShiyongdianliang;

    public TextView tvShendian;
    public RelativeLayout rlShengdian;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_quanxian;
    }

    @Override
    public void initTitle() {
        tvTitle.setText("权限设置");
    }

    @Override
    public void initListeners() {
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlXuanfuchuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = OpenQuanxianActivity.this.context;
                // With a null or empty manufacturer string, this click does nothing at all.
                if (Build.MANUFACTURER != null && Build.MANUFACTURER.length() > 0) {
                    if ("vivo".equals(Build.MANUFACTURER.toLowerCase())) {
                        // vivo handles the overlay permission in its own permission manager
                        try {
                            // Worked cases: model "vivo Y85" opens the tabbed permission screen,
                            // while "vivo Y85A" falls through to the per-app detail screen, as
                            // does any other vivo model that does not contain "vivo Y53L".
                            if ((Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A")) || Build.MODEL.contains("vivo Y53L")) {
                                Intent appIntent = new Intent();
                                appIntent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                                // Both vivo screens are told which app to show through the
                                // packagename extra.
                                appIntent.putExtra("packagename", context.getPackageName());
                                appIntent.putExtra("tabId", "1");
                                context.startActivity(appIntent);
                            } else {
                                Intent appIntent = new Intent();
                                appIntent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                                appIntent.setAction("secure.intent.action.softPermissionDetail");
                                appIntent.putExtra("packagename", context.getPackageName());
                                context.startActivity(appIntent);
                            }
                        } catch (Exception e) {
                            Log.e("asd", "requestXfcWindow: " + e.getLocalizedMessage());
                        }
                    } else {
                        // When the overlay permission is already granted, a click opens nothing.
                        if (!Settings.canDrawOverlays(context)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // resolveActivity checks that some activity handles the overlay intent
                            // before it is started; otherwise the app's details page in system
                            // settings is opened instead.
                            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) != null) {
                                context.startActivity(intent);
                            } else {
                                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:" + context.getPackageName()));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        rlWuzhangai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = OpenQuanxianActivity.this.context;
                // Accessibility settings open only while the service is not running; once it runs,
                // the click does nothing.
                if (!AppUtils.isServiceRunning(context)) {
                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        rlHoutaiqidong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row and the two below all open the same OperationProcessActivity screen,
                // with no extra that tells which row was chosen.
                startActivity(new Intent(context, OperationProcessActivity.class));
            }
        });

        rlShengdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,OperationProcessActivity.class));
            }
        });

        rlShiyongdianliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,OperationProcessActivity.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking here refreshes the labels after the user returns from a settings screen. With
        // a null or empty manufacturer, tv1 keeps whatever text the layout gives it.
        if (Build.MANUFACTURER != null && Build.MANUFACTURER.length() > 0) {
            if ("vivo".equals(Build.MANUFACTURER.toLowerCase())) {
                // On vivo the overlay state comes from AppUtils.getIqooFloatMode, where 0 is shown
                // as enabled and any other value as not enabled.
                int float_mode = AppUtils.getIqooFloatMode(context);
                tv1.setText(float_mode == 0 ? "已开启" : "未开启");
                tv1.setTextColor(float_mode == 0 ? getResources().getColor(R.color.color_3D6DF2) : getResources().getColor(R.color.color_F76E6E));
            } else {
                tv1.setText(Settings.canDrawOverlays(context) ? "已开启" : "未开启");
                tv1.setTextColor(Settings.canDrawOverlays(context) ? getResources().getColor(R.color.color_3D6DF2) : getResources().getColor(R.color.color_F76E6E));
            }
        }
        tv2.setText(AppUtils.isServiceRunning(context) ? "已开启" : "未开启");
        tv2.setTextColor(AppUtils.isServiceRunning(context) ? getResources().getColor(R.color.color_3D6DF2) : getResources().getColor(R.color.color_F76E6E));
        // The result follows the displayed label text, so both labels must read 已开启. No other
        // result code is ever set, so once OK is set it stays OK for this activity even if a later
        // resume finds a permission off.
        if (("已开启".equals(tv1.getText().toString())&&("已开启".equals(tv2.getText().toString())))) {
            setResult(Activity.RESULT_OK);
        }
    }

}
