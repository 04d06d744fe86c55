package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class WebXieyiActivity_ViewBinding implements Unbinder {
  public WebXieyiActivity_ViewBinding(WebXieyiActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webview = c_2.b(source, R.id.webview, "field 'webview'", WebView.class);
  }
}
