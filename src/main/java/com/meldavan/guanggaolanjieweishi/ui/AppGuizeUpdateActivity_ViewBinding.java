/*
 * Binds the views of AppGuizeUpdateActivity's layout by id into the activity's public fields, one
 * assignment per field. Each lookup goes through ButterKnife's findRequiredViewAsType, which fails
 * with a message naming the field when the id is missing from source or the view is not of the
 * given class. A layout change that drops or retypes any of these ids therefore shows up here, not
 * later in the activity.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AppGuizeUpdateActivity_ViewBinding implements Unbinder {
  /**
   * source is the inflated root the ids are searched in; every field the activity reads in
   * initData and initListeners has to be set here.
   */
  public AppGuizeUpdateActivity_ViewBinding(AppGuizeUpdateActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvGuizeName = Utils.findRequiredViewAsType(source, R.id.tv_guize_name, "field 'tvGuizeName'", TextView.class);
    target.imgNameBianji = Utils.findRequiredViewAsType(source, R.id.img_name_bianji, "field 'imgNameBianji'", ImageView.class);
    target.switchGuize = Utils.findRequiredViewAsType(source, R.id.switch_guize, "field 'switchGuize'", Switch.class);
    target.tvAppname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppname'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvActivityId = Utils.findRequiredViewAsType(source, R.id.tv_activity_id, "field 'tvActivityId'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvDelayTime = Utils.findRequiredViewAsType(source, R.id.tv_delay_time, "field 'tvDelayTime'", TextView.class);
    target.imgTimeBianji = Utils.findRequiredViewAsType(source, R.id.img_time_bianji, "field 'imgTimeBianji'", ImageView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.switchTwoMin = Utils.findRequiredViewAsType(source, R.id.switch_two_min, "field 'switchTwoMin'", Switch.class);
    target.tvBtnText = Utils.findRequiredViewAsType(source, R.id.tv_btn_text, "field 'tvBtnText'", TextView.class);
    target.imgBtnTextBianji = Utils.findRequiredViewAsType(source, R.id.img_btn_text_bianji, "field 'imgBtnTextBianji'", ImageView.class);
  }

  /**
   * Nothing is released, so the bound fields keep their view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
