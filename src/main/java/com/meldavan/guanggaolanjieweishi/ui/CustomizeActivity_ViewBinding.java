package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class CustomizeActivity_ViewBinding implements Unbinder {
  public CustomizeActivity_ViewBinding(CustomizeActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = c_2.b(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvZdy = c_2.b(source, R.id.tv_zdy, "field 'tvZdy'", TextView.class);
    target.tvJiaocheng = c_2.b(source, R.id.tv_jiaocheng, "field 'tvJiaocheng'", TextView.class);
    target.recyclerview = c_2.b(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }
}
