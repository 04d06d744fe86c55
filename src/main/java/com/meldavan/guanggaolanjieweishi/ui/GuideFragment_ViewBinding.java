package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class GuideFragment_ViewBinding implements Unbinder {
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
