package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Copies the inflated views into MyInfoActivity's fields. Every lookup is required and fails with
 * an exception naming the quoted field if the id is missing from source or the view has another
 * type, so layout ids and field types must change together.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, 2131165310, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, 2131165317, "field 'imgHead'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, 2131165491, "field 'tvLogin'", TextView.class);
    target.tvFreeNum = Utils.findRequiredViewAsType(source, 2131165481, "field 'tvFreeNum'", TextView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, 2131165386, "field 'rlLogin'", RelativeLayout.class);
    target.imgVip = Utils.findRequiredViewAsType(source, 2131165324, "field 'imgVip'", ImageView.class);
    target.rlShezhi = Utils.findRequiredViewAsType(source, 2131165394, "field 'rlShezhi'", RelativeLayout.class);
    target.rlFankui = Utils.findRequiredViewAsType(source, 2131165379, "field 'rlFankui'", RelativeLayout.class);
    target.rlGuanyu = Utils.findRequiredViewAsType(source, 2131165381, "field 'rlGuanyu'", RelativeLayout.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, 2131165515, "field 'tvVipTime'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
