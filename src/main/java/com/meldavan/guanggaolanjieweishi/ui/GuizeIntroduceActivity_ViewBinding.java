package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class GuizeIntroduceActivity_ViewBinding implements Unbinder {
  public GuizeIntroduceActivity_ViewBinding(GuizeIntroduceActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = c_2.b(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv1 = c_2.b(source, R.id.tv_1, "field 'tv1'", TextView.class);
  }
}
