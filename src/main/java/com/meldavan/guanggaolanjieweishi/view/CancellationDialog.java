/*
 * Asks the user to confirm account cancellation and, on confirm, hands the request to the listener
 * given at construction; the dialog does no account work itself.
 */
package com.meldavan.guanggaolanjieweishi.view;

import android.content.Context;

import app.dialog.MessageDialog;

/**
 * Explains the account cancellation; confirm applies for it.
 */
public class CancellationDialog extends MessageDialog {

    public interface CancellationListener {
        void cancelUser();
    }

    public final CancellationListener listener;

    public CancellationDialog(Context context, CancellationListener listener) {
        super(context, "注销后账号信息和会员权益将被清除且无法恢复。申请提交后进入审核期，期间再次登录可撤销申请。确定注销账号吗？", "取消", "确定注销");
        this.listener = listener;
    }

    @Override
    public void onConfirmClick() {
        // A null listener makes this throw NullPointerException, so callers must pass one.
        listener.cancelUser();
    }
}
