/*
 * Binds the sixteen widgets of the permission settings screen, so OpenQuanxianActivity can show
 * permission states in tv1 and tv2 and attach click handlers to the rows. Each assignment pairs a
 * layout id with a widget class matching the field's declared type, so changing a field's type in
 * the activity means changing the class argument here too.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills OpenQuanxianActivity's public view fields from source. initListeners and onResume
 * dereference them, so this must run first. Every view is required: a missing id or a different
 * view type throws here, naming the quoted field.
 */
public class OpenQuanxianActivity_ViewBinding implements Unbinder {
  /**
   * If a lookup throws, the fields assigned before it stay set and the rest stay null.
   */
  public OpenQuanxianActivity_ViewBinding(OpenQuanxianActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.rlXuanfuchuang = Utils.findRequiredViewAsType(source, R.id.rl_xuanfuchuang, "field 'rlXuanfuchuang'", RelativeLayout.class);
    target.tvFuzhu = Utils.findRequiredViewAsType(source, R.id.tv_fuzhu, "field 'tvFuzhu'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.rlWuzhangai = Utils.findRequiredViewAsType(source, R.id.rl_wuzhangai, "field 'rlWuzhangai'", RelativeLayout.class);
    target.tvHoutai = Utils.findRequiredViewAsType(source, R.id.tv_houtai, "field 'tvHoutai'", TextView.class);
    target.rlHoutaiqidong = Utils.findRequiredViewAsType(source, R.id.rl_houtaiqidong, "field 'rlHoutaiqidong'", RelativeLayout.class);
    target.tvDianliang = Utils.findRequiredViewAsType(source, R.id.tv_dianliang, "field 'tvDianliang'", TextView.class);
    target.rlShiyongdianliang = Utils.findRequiredViewAsType(source, R.id.rl_shiyongdianliang, "field 'rlShiyongdianliang'", RelativeLayout.class);
    target.tvShendian = Utils.findRequiredViewAsType(source, R.id.tv_shendian, "field 'tvShendian'", TextView.class);
    target.rlShengdian = Utils.findRequiredViewAsType(source, R.id.rl_shengdian, "field 'rlShengdian'", RelativeLayout.class);
  }

  /**
   * Does nothing: the activity's fields keep their view references after unbind, and no listeners
   * are removed.
   */
  @Override
  public void unbind() {
  }
}
