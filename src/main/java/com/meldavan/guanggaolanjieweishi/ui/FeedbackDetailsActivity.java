package com.meldavan.guanggaolanjieweishi.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;
import com.meldavan.guanggaolanjieweishi.model.XResult;

import app.network.AccountHelper;
import app.network.ApiClient;
import app.network.ApiService;
import app.network.JsonCallback;

import app.util.AppUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;

public class FeedbackDetailsActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public TextView tvType;
    public EditText edtFeedback;
    public TextView tvReturn;

    // 0 界面问题 1 功能问题 2 内容问题 3 其他问题 4 产品建议
    public int feedbackType;
    public String feedbackTypeCode = "";


    public static void start(Context mContext, int feedbackType) {
        Intent intent = new Intent(mContext, FeedbackDetailsActivity.class);
        intent.putExtra("FEEDBACK_TYPE", feedbackType);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void initData() {
        feedbackType = getIntent().getIntExtra("FEEDBACK_TYPE", 0);

        switch (feedbackType) {
            case 1:
                feedbackTypeCode = "FUNCTION";
                tvType.setText("功能问题");
                break;
            case 0:
                feedbackTypeCode = "UI";
                tvType.setText("界面问题");
                break;
            case 2:
                feedbackTypeCode = "CONTENT";
                tvType.setText("内容问题");
                break;
            case 3:
                feedbackTypeCode = "OTHER";
                tvType.setText("其他问题");
                break;
            case 4:
                feedbackTypeCode = "PROD_SUGGEST";
                tvType.setText("产品建议");
                break;
        }

        tvTitle.setText("帮助与反馈");
    }

    @Override
    public void initListeners() {
        tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isEmptyText(edtFeedback.getText().toString())) {
                    showToast(getString(R.string.toast_feedback_empty));
                } else if (edtFeedback.getText().toString().length() > 400) {
                    showToast("最多输入400个字符～");
                } else if (edtFeedback.getText().toString().length() < 4) {
                    showToast("至少输入4个字符～");
                } else {
                    submitFeedback();
                }
            }
        });

        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void submitFeedback() {

        JsonObject jsonParams = AccountHelper.buildCommonParams();
        jsonParams.addProperty("content", "" + edtFeedback.getText().toString());
        jsonParams.addProperty("type", feedbackTypeCode);
        ApiService apiService = ApiClient.Holder.INSTANCE.create(ApiService.class);
        Call<XResult> call = apiService.addFeedback(
            RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonParams.toString()
            )
        );

        call.enqueue(new JsonCallback<XResult>() {
            @Override
            public void onSuccess(Call<XResult> call, XResult result) {
                if (result.success) {
                    showToast("反馈成功");
                    finish();
                } else {
                    showToast("" + result.errorMsg);
                }
            }
            @Override
            public void onError(String msg) {
                showToast("" + msg);
            }
        });
    }

}
