package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class VipSuccessActivity_ViewBinding implements Unbinder {
  public VipSuccessActivity_ViewBinding(VipSuccessActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = c_2.b(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.imgHead = c_2.b(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvPhone = c_2.b(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvZunxiang = c_2.b(source, R.id.tvZunxiang, "field 'tvZunxiang'", TextView.class);
    target.rl1 = c_2.b(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = c_2.b(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = c_2.b(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = c_2.b(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
  }
}
