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
        tvTitle.setText("使用教程");
        tv1.setText("1. 在自定义页点击“创建新的自定义”，屏幕上会出现悬浮按钮。\n"
                + "2. 打开要跳过广告的应用，在广告页点击悬浮按钮，底部出现编辑栏。\n"
                + "3. 点击“定位”，页面上可点击的控件会被框出，点击要自动点击的控件。\n"
                + "4. 点击“保存”生成规则；之后打开该页面时会自动点击该控件。\n"
                + "5. 在规则列表中可修改规则名称、延迟、按钮文字，或删除规则。");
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
