/*
 * Binds all fourteen of SettingActivity's view fields from a view tree in one constructor call.
 * Each field is paired with the same-named R.id entry, and the widget's type is checked.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Lookups run in declaration order. The first missing or wrongly typed view throws with the
   * quoted field name in its message, so every field after it stays unset.
   */
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvTishiyu = Utils.findRequiredViewAsType(source, R.id.tvTishiyu, "field 'tvTishiyu'", TextView.class);
    target.imgShezhi = Utils.findRequiredViewAsType(source, R.id.imgShezhi, "field 'imgShezhi'", ImageView.class);
    // switch2 and switch3 must be android.widget.Switch views; any other CompoundButton type under
    // these ids fails the type check.
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.rlTishiyu = Utils.findRequiredViewAsType(source, R.id.rlTishiyu, "field 'rlTishiyu'", RelativeLayout.class);
    target.tvZidongdenglu = Utils.findRequiredViewAsType(source, R.id.tvZidongdenglu, "field 'tvZidongdenglu'", TextView.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", Switch.class);
    target.rlZidongdenglu = Utils.findRequiredViewAsType(source, R.id.rlZidongdenglu, "field 'rlZidongdenglu'", RelativeLayout.class);
    target.tvQuanxian = Utils.findRequiredViewAsType(source, R.id.tvQuanxian, "field 'tvQuanxian'", TextView.class);
    target.rlQuanxian = Utils.findRequiredViewAsType(source, R.id.rlQuanxian, "field 'rlQuanxian'", RelativeLayout.class);
    target.tvYingyongguanli = Utils.findRequiredViewAsType(source, R.id.tvYingyongguanli, "field 'tvYingyongguanli'", TextView.class);
    target.rlYingyongguanli = Utils.findRequiredViewAsType(source, R.id.rlYingyongguanli, "field 'rlYingyongguanli'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
