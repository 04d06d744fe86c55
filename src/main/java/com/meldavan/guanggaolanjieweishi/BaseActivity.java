package com.meldavan.guanggaolanjieweishi;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.activities.ActivityStack;
import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, registers the screen in ActivityStack, then runs initTitle,
 * initData and, unless the screen is already finishing, initListeners.
 */
public abstract class BaseActivity extends FragmentActivity {

    public BaseActivity context;
    public String tag = getClass().getSimpleName();
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActivityStack.activities.put(getClass(), this);
        initTitle();
        initData();
        if (!isFinishing()) {
            initListeners();
        }
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中…");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (ActivityStack.activities.get(getClass()) == this) {
            ActivityStack.activities.remove(getClass());
        }
        super.onDestroy();
    }
}
