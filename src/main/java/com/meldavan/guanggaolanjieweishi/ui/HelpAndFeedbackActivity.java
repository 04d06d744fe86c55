/*
 * Shows the help and feedback screen and sends each tapped row to one of three outcomes: opening
 * FeedbackDetailsActivity with a numeric type, copying a contact account from ContactDialog and
 * then opening a chat app, or starting account cancellation. Clicks reach onViewClicked through
 * the generated view binding, which also fills the view fields before onCreate uses tvTitle. The
 * clipboard is the state shared between the contact dialog and the two delayed runnables: the
 * dialog writes the account, and a runnable reads it back one second later. Cancellation first
 * requests the existing cancel info for the stored ACCOUNT_ID. Then cancelUser, the
 * CancellationListener callback, submits the request and stores the returned time and phone.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.CancelUserBean;
import com.meldavan.guanggaolanjieweishi.model.XResult;
import com.meldavan.guanggaolanjieweishi.view.CancellationDialog;

import app.common.core.callback.CancelInfoCallback;
import app.dialog.ContactDialog;
import app.network.AccountHelper;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.JsonCallback;
import app.prefs.AppPrefs;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 帮助与反馈
 */
public class HelpAndFeedbackActivity extends BaseActivity implements CancellationDialog.CancellationListener {
    /**
     * Filled by HelpAndFeedbackActivity_ViewBinding during ButterKnife.bind in onCreate, and null
     * before that call.
     */
    public ImageView imgFinish;
    public TextView tvTitle;
    public RelativeLayout rlJm;
    public RelativeLayout rlGn;
    public RelativeLayout rlNr;
    public RelativeLayout rlQt;
    public RelativeLayout rlCpjy;
    public ImageView imgRight;
    public RelativeLayout rlZhuxiao;
    public RelativeLayout rlLianxiqq;
    /**
     * Obtained in onCreate; the contact callback and both runnables use it, so none of them may
     * run before onCreate.
     */
    public ClipboardManager clipboardManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before tvTitle is used on the next line, because binding is what assigns the
        // view fields and attaches the click listeners.
        ButterKnife.bind(this, getWindow().getDecorView());
        tvTitle.setText("帮助与反馈");

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }


    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    public void onViewClicked(View view) {
        // Each row id maps to a fixed feedback type for FeedbackDetailsActivity: rl_jm 0, rl_gn 1,
        // rl_nr 2, rl_qt 3, rl_cpjy 4. The case order differs from the number order, so check the
        // number, not the position, when adding a row.
        switch (view.getId()) {
            case R.id.img_finish:
                finish();
                break;

            case R.id.rl_gn:
                FeedbackDetailsActivity.start(context, 1);
                break;
            case R.id.rl_jm:
                FeedbackDetailsActivity.start(context, 0);
                break;
            case R.id.rl_nr:
                FeedbackDetailsActivity.start(context, 2);
                break;
            case R.id.rl_qt:
                //其他
                FeedbackDetailsActivity.start(context, 3);
                break;

            case R.id.rl_cpjy:
                //产品建议
                FeedbackDetailsActivity.start(context, 4);
                break;
            case R.id.rl_lianxiqq:
                new ContactDialog(context, new ContactDialog.ContactCallback() {
                    @Override
                    public void onSelect(int type, String account) {
                        // The copied account is the only way the runnables below get it; they read
                        // the primary clip again instead of receiving the account as a value.
                        ClipData myClip = ClipData.newPlainText("text", account);
                        clipboardManager.setPrimaryClip(myClip);
                        Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                        // Type 1 schedules wechatLaunchRunnable and type 2 schedules
                        // qqChatRunnable; any other type only copies. Each runs 1000 ms after the
                        // copy toast.
                        if(type == 1){
                            new Handler().postDelayed(wechatLaunchRunnable,1000);
                        }
                        if(type == 2){
                            new Handler().postDelayed(qqChatRunnable,1000);
                        }
                    }
                }).show();
                break;
            case R.id.rl_zhuxiao:
                // This method does not hide the loading indicator; the response is handled by
                // CancelInfoCallback, which receives this activity.
                showLoading();
                JsonObject jsonObject = AccountHelper.buildCommonParams();
                // When no account id is stored, the default still sends the request, with an empty
                // accountId.
                jsonObject.addProperty("accountId", "" + AppPrefs.getInstance().preferences.getString("ACCOUNT_ID", ""));
                Log.e(tag,  "getCancleInfo: "+jsonObject.toString());
                ApiClient.Holder.INSTANCE.create(ApiService.class).getCancelApplyInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new CancelInfoCallback(this));
                break;
        }
    }

    public Runnable qqChatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads whatever is on the clipboard when the runnable fires, which is the account
            // copied a second earlier unless the clipboard changed in between. A null clip ends
            // the run without a message.
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null){
                return;
            }
            try {
                // The first clip item's text becomes the uin query value. If no app handles this
                // URI scheme, startActivity throws and the catch shows the not-installed toast.
                String url="mqqwpa://im/chat?chat_type=wpa&uin="+clipData.getItemAt(0).getText().toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }catch (Exception e){
                showToast("您还没有安装QQ，请先安装软件");
            }
        }
    };

    public Runnable wechatLaunchRunnable = new Runnable() {
        @Override
        public void run() {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData == null){
                return;
            }
            try{
                String wechat = "com.tencent.mm";
                // getLaunchIntentForPackage returns null when the package is absent, so
                // i.getComponent() throws and the catch shows the not-installed toast. Here the
                // clip is only checked for null; its text is not used.
                Intent i = getPackageManager().getLaunchIntentForPackage(wechat);
                // A new MAIN/LAUNCHER intent with the resolved component starts the app in a new
                // task, as a launcher would.
                Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.setComponent(i.getComponent());
                startActivity(launchIntent);
            }catch (Exception e){
                showToast("您还没有安装微信，请先安装软件");
            }
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * Submits the cancel request for the stored ACCOUNT_ID. It implements the CancellationListener
     * callback, and nothing in this class calls it directly.
     */
    @Override
    public void cancelUser() {
        JsonObject jsonObject = AccountHelper.buildCommonParams();
        jsonObject.addProperty("accountId", AppPrefs.getInstance().preferences.getString("ACCOUNT_ID", ""));
        Log.e(tag,  "cancelUser: "+jsonObject.toString());
        ApiClient.Holder.INSTANCE.create(ApiService.class).applyAccountCancel(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())).enqueue(new JsonCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {
                // On success, both values are stored before AccountCancellationActivity starts, so
                // that screen can read them. On failure only errorMsg is shown and nothing is
                // stored.
                if(result.success) {
                    CancelUserBean obj = result.convertObj(CancelUserBean.class);
                    // The "" + converts the value to text, so a null apply time is stored as the
                    // string "null"; the same holds for the mobile below.
                    AppPrefs.getInstance().preferences.edit().putString("CANCEL_TIME", "" + obj.getApplyTime()).apply();
                    AppPrefs.getInstance().preferences.edit().putString("USER_PHONE", "" + obj.getMobile()).apply();
                    startActivity(new Intent(context, AccountCancellationActivity.class));
                } else {
                    showToast(result.errorMsg);
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }
}
