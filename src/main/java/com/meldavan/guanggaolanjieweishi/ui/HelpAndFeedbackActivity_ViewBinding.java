/*
 * Wires HelpAndFeedbackActivity's view fields and click handling; ButterKnife.bind in the
 * activity's onCreate builds this class with the activity and its decor view. Each clickable row
 * is found with findRequiredView and cast to its field type with castView. It then gets a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked, which dispatches on the
 * view id. Eight views get this listener; tvTitle and imgRight are only assigned, with no click
 * handling.
 */
package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldavan.guanggaolanjieweishi.R;

public class HelpAndFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredView throws when an id is not found under source, so every id here must exist in
   * the activity's layout. The description strings only name the field and method in that error.
   */
  public HelpAndFeedbackActivity_ViewBinding(final HelpAndFeedbackActivity target, View source) {
    // Reused for each clickable view; each listener is attached before the next lookup overwrites
    // the variable.
    View view;
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onViewClicked'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a listener, so a tv_title case added to onViewClicked would never be
    // reached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jm, "field 'rlJm' and method 'onViewClicked'");
    target.rlJm = Utils.castView(view, R.id.rl_jm, "field 'rlJm'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gn, "field 'rlGn' and method 'onViewClicked'");
    target.rlGn = Utils.castView(view, R.id.rl_gn, "field 'rlGn'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nr, "field 'rlNr' and method 'onViewClicked'");
    target.rlNr = Utils.castView(view, R.id.rl_nr, "field 'rlNr'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qt, "field 'rlQt' and method 'onViewClicked'");
    target.rlQt = Utils.castView(view, R.id.rl_qt, "field 'rlQt'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cpjy, "field 'rlCpjy' and method 'onViewClicked'");
    target.rlCpjy = Utils.castView(view, R.id.rl_cpjy, "field 'rlCpjy'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
      // To make a new row clickable, add its id both here and as a case in onViewClicked; a case
      // whose view gets no listener here never runs.
      view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "field 'rlZhuxiao' and method 'onViewClicked'");
      target.rlZhuxiao = Utils.castView(view, R.id.rl_zhuxiao, "field 'rlZhuxiao'", RelativeLayout.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.rl_lianxiqq, "field 'rlLianxiqq' and method 'onViewClicked'");
      target.rlLianxiqq = Utils.castView(view, R.id.rl_lianxiqq, "field 'rlLianxiqq'", RelativeLayout.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
  }

  /**
   * Releases nothing: the fields and listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
