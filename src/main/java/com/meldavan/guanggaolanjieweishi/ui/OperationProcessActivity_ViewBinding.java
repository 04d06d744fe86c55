package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class OperationProcessActivity_ViewBinding implements Unbinder {
  public OperationProcessActivity_ViewBinding(OperationProcessActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
  }
}
