/*
 * Looks up the switch and the three rows of MainActivity's layout by id and stores them in the
 * activity's fields, failing at construction if any is missing or of another type.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // switch_skip must be a Switch, because MainActivity sets its checked-change listener on this
    // field.
    target.switchSkip = Utils.findRequiredViewAsType(source, R.id.switch_skip, "field 'switchSkip'", Switch.class);
    target.rlCustomize = Utils.findRequiredViewAsType(source, R.id.rl_customize, "field 'rlCustomize'", RelativeLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.rlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
