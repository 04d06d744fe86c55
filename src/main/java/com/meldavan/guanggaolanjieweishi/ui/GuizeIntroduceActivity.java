package com.meldavan.guanggaolanjieweishi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

public class GuizeIntroduceActivity extends BaseActivity {

    public ImageView imgFinish;
    public TextView tvTitle;
    public RelativeLayout rlTitle;
    public TextView tv1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guizeintroduce;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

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
