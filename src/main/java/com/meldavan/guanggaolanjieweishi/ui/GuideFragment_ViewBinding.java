package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class GuideFragment_ViewBinding implements Unbinder {
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    target.imgGuide = c_2.b(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
  }
}
