/*
 * Launch screen. While IS_FIRST is false it shows the privacy dialog. Otherwise it initializes
 * MyApp and posts a delayed message, whose handler opens MainActivity or GuideActivity depending
 * on GUIDE_SHOW and then finishes. startAfterDelay does the same init with a 500 ms delay, and
 * onDestroy drops any pending message.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.MyApp;
import com.meldavan.guanggaolanjieweishi.R;

import app.activities.ActivityStack;
import app.dialog.PrivacyDialog;
import app.prefs.AppPrefs;

public class SplashActivity extends BaseActivity {

    public PrivacyDialog privacyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void initData() {
        if (!AppPrefs.getInstance().preferences.getBoolean("IS_FIRST", false)) {
            privacyDialog = new PrivacyDialog(context);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
        } else {
            MyApp.getInstance().init();
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }



    /**
     * Finishes every activity tracked by ActivityStack and this one, then ends the process with
     * System.exit(0).
     */
    public void exitApp() {
        ActivityStack.finishAll();
        finish();
        System.exit(0);
    }

    public void startAfterDelay() {
        MyApp.getInstance().init();
        handler.sendEmptyMessageDelayed(0, 500);
    }


    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread. msg.what is ignored, so any message triggers navigation.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (AppPrefs.getInstance().preferences.getBoolean("GUIDE_SHOW", false)) {
                startActivity(new Intent(context, MainActivity.class));
            } else {

                startActivity(new Intent(context, GuideActivity.class));

            }
            // Finishing removes the splash from the back stack, so pressing Back on the next
            // screen does not return here.
            finish();
            super.handleMessage(msg);
        }
    };

    @Override
    public void initListeners() {

    }

    @Override
    protected void onDestroy() {
        // Without this, a message still queued after the splash closes would start the next screen
        // anyway.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
