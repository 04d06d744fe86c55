/*
 * Copies ten views from source into MyInfoActivity's fields, each looked up by id and checked
 * against the expected widget class, so the activity can use them once this constructor returns;
 * unbind releases nothing.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is required: a missing id or a view of another class throws at once, with the
   * quoted field name in the message, before the later fields are set.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvFreeNum = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tvFreeNum'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.rlShezhi = Utils.findRequiredViewAsType(source, R.id.rl_shezhi, "field 'rlShezhi'", RelativeLayout.class);
    target.rlFankui = Utils.findRequiredViewAsType(source, R.id.rl_fankui, "field 'rlFankui'", RelativeLayout.class);
    target.rlGuanyu = Utils.findRequiredViewAsType(source, R.id.rl_guanyu, "field 'rlGuanyu'", RelativeLayout.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
  }

  /**
   * Empty, so the target's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
