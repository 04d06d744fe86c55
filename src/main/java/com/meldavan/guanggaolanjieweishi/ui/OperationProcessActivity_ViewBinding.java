/*
 * Fills OperationProcessActivity's imgFinish field by looking the view up by id in a given view
 * tree.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class OperationProcessActivity_ViewBinding implements Unbinder {
  public OperationProcessActivity_ViewBinding(OperationProcessActivity target, View source) {
    // Throws if R.id.imgFinish is absent or not an ImageView; the quoted text names the field in
    // that error.
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.imgFinish, "field 'imgFinish'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
