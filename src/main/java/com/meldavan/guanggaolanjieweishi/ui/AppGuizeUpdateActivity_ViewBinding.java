package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;

import butterknife.Unbinder;

import c.b.c_2;

public class AppGuizeUpdateActivity_ViewBinding implements Unbinder {
  public AppGuizeUpdateActivity_ViewBinding(AppGuizeUpdateActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = c_2.b(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvGuizeName = c_2.b(source, R.id.tv_guize_name, "field 'tvGuizeName'", TextView.class);
    target.imgNameBianji = c_2.b(source, R.id.img_name_bianji, "field 'imgNameBianji'", ImageView.class);
    target.switchGuize = c_2.b(source, R.id.switch_guize, "field 'switchGuize'", Switch.class);
    target.tvAppname = c_2.b(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
    target.tvCreatetime = c_2.b(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvActivityId = c_2.b(source, R.id.tv_activity_id, "field 'tvActivityId'", TextView.class);
    target.tv1 = c_2.b(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvDelayTime = c_2.b(source, R.id.tv_delay_time, "field 'tvDelayTime'", TextView.class);
    target.imgTimeBianji = c_2.b(source, R.id.img_time_bianji, "field 'imgTimeBianji'", ImageView.class);
    target.tvDel = c_2.b(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvSave = c_2.b(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.switchTwoMin = c_2.b(source, R.id.switch_two_min, "field 'switchTwoMin'", Switch.class);
    target.tvBtnText = c_2.b(source, R.id.tv_btn_text, "field 'tvBtnText'", TextView.class);
    target.imgBtnTextBianji = c_2.b(source, R.id.img_btn_text_bianji, "field 'imgBtnTextBianji'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
