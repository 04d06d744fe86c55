/*
 * Binds AppListActivity's title bar, search field and RecyclerView by id into its public fields.
 * Each lookup uses findRequiredViewAsType, which fails and names the field when the id is absent
 * or the view has another type. unbind does nothing, so the fields keep their views afterwards.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldavan.guanggaolanjieweishi.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AppListActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup searches source, the inflated layout root, and the EditText and RecyclerView
   * classes must match the views in the layout.
   */
  public AppListActivity_ViewBinding(AppListActivity target, View source) {
    target.imgFinish = Utils.findRequiredViewAsType(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
