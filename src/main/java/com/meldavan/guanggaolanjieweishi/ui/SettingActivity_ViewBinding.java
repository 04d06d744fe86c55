package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = c_2.b(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.tvTishiyu = c_2.b(source, R.id.tvTishiyu, "field 'tvTishiyu'", TextView.class);
    target.imgShezhi = c_2.b(source, R.id.imgShezhi, "field 'imgShezhi'", ImageView.class);
    target.switch2 = c_2.b(source, R.id.switch2, "field 'switch2'", Switch.class);
    target.rlTishiyu = c_2.b(source, R.id.rlTishiyu, "field 'rlTishiyu'", RelativeLayout.class);
    target.tvZidongdenglu = c_2.b(source, R.id.tvZidongdenglu, "field 'tvZidongdenglu'", TextView.class);
    target.switch3 = c_2.b(source, R.id.switch3, "field 'switch3'", Switch.class);
    target.rlZidongdenglu = c_2.b(source, R.id.rlZidongdenglu, "field 'rlZidongdenglu'", RelativeLayout.class);
    target.tvQuanxian = c_2.b(source, R.id.tvQuanxian, "field 'tvQuanxian'", TextView.class);
    target.rlQuanxian = c_2.b(source, R.id.rlQuanxian, "field 'rlQuanxian'", RelativeLayout.class);
    target.tvYingyongguanli = c_2.b(source, R.id.tvYingyongguanli, "field 'tvYingyongguanli'", TextView.class);
    target.rlYingyongguanli = c_2.b(source, R.id.rlYingyongguanli, "field 'rlYingyongguanli'", RelativeLayout.class);
  }
}
