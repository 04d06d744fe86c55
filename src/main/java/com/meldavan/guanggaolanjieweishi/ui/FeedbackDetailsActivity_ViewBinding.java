package com.meldavan.guanggaolanjieweishi.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.meldavan.guanggaolanjieweishi.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target, View source) {
    target.imgFinish = c_2.b(source, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    target.tvTitle = c_2.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = c_2.b(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edtFeedback = c_2.b(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.tvReturn = c_2.b(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
  }
}
