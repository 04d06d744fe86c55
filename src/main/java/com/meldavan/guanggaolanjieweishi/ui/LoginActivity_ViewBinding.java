/*
 * Assigns each LoginActivity view field from the source view by id when ButterKnife.bind runs in
 * onCreate. findRequiredViewAsType throws if the id is missing or the view is not of the requested
 * class. A layout change that removes or retypes one of these views therefore fails here at
 * binding, not at a later click. view1 comes from findRequiredView and is kept as a plain View.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

/**
 * Binds fields only. LoginActivity attaches its own listeners in initListeners.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Assigns thirteen fields; countDownTimer is not a view, so the activity creates it after
   * binding.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvJia86 = Utils.findRequiredViewAsType(source, R.id.tv_jia86, "field 'tvJia86'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'tvYonghu'", TextView.class);
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  /**
   * Releases nothing: the bound fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
