/*
 * Assigns WebXieyiActivity's imgFinish, tvTitle and webview fields by id. ButterKnife.bind in that
 * activity finds this class by its name and calls this constructor.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class WebXieyiActivity_ViewBinding implements Unbinder {
  public WebXieyiActivity_ViewBinding(WebXieyiActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Throws if R.id.webview is missing or is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
