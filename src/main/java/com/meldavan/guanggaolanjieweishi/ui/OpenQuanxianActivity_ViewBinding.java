package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills OpenQuanxianActivity's public view fields from source. initListeners and onResume
 * dereference them, so this must run first. Every view is required: a missing id or a different
 * view type throws here, naming the quoted field.
 */
public class OpenQuanxianActivity_ViewBinding implements Unbinder {
  public OpenQuanxianActivity_ViewBinding(OpenQuanxianActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, 2131165314, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131165511, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, 2131165398, "field 'rlTitle'", RelativeLayout.class);
    // tv1 and tv2 carry the status text that onResume compares, so binding them to other views
    // changes when RESULT_OK is set.
    target.tv1 = Utils.findRequiredViewAsType(source, 2131165464, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, 2131165306, "field 'img1'", ImageView.class);
    target.rlXuanfuchuang = Utils.findRequiredViewAsType(source, 2131165401, "field 'rlXuanfuchuang'", RelativeLayout.class);
    target.tvFuzhu = Utils.findRequiredViewAsType(source, 2131165482, "field 'tvFuzhu'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, 2131165465, "field 'tv2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, 2131165307, "field 'img2'", ImageView.class);
    target.rlWuzhangai = Utils.findRequiredViewAsType(source, 2131165400, "field 'rlWuzhangai'", RelativeLayout.class);
    target.tvHoutai = Utils.findRequiredViewAsType(source, 2131165485, "field 'tvHoutai'", TextView.class);
    target.rlHoutaiqidong = Utils.findRequiredViewAsType(source, 2131165382, "field 'rlHoutaiqidong'", RelativeLayout.class);
    target.tvDianliang = Utils.findRequiredViewAsType(source, 2131165479, "field 'tvDianliang'", TextView.class);
    target.rlShiyongdianliang = Utils.findRequiredViewAsType(source, 2131165395, "field 'rlShiyongdianliang'", RelativeLayout.class);
    target.tvShendian = Utils.findRequiredViewAsType(source, 2131165506, "field 'tvShendian'", TextView.class);
    target.rlShengdian = Utils.findRequiredViewAsType(source, 2131165393, "field 'rlShengdian'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
