/*
 * Shows a screen from the activity_operation_process layout whose only behavior is the imgFinish
 * button, which closes the activity. onCreate and initData add nothing beyond the base class.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.R;

public class OperationProcessActivity extends BaseActivity {

    public ImageView imgFinish;


    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_process;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initListeners() {
        // imgFinish must already be bound when this runs, or this call throws a
        // NullPointerException.
        imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }




}
