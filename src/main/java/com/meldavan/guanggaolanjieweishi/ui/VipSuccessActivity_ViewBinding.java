/*
 * Assigns all ten of VipSuccessActivity's view fields by looking each one up by id in a given view
 * tree and checking its type.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class VipSuccessActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or wrong widget type throws at that lookup, with the quoted field name in the
   * message, and the fields after it stay unassigned.
   */
  public VipSuccessActivity_ViewBinding(VipSuccessActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvZunxiang = Utils.findRequiredViewAsType(source, R.id.tvZunxiang, "field 'tvZunxiang'", TextView.class);
    // rl1 through rl4 must all be RelativeLayout views, since each lookup checks against that
    // class.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
  }

  /**
   * Leaves the target's fields set; nothing is released here.
   */
  @Override
  public void unbind() {
  }
}
