package app.dialog;

import android.content.Context;

/**
 * The members' prompt of the rule screen.
 */
public class VipUpgradeDialog extends MessageDialog {

    public interface VipCallback {
        void onOpen();

        void onClose();
    }

    public final VipCallback callback;

    public VipUpgradeDialog(Context context, VipCallback callback) {
        super(context, "免费版最多可创建2条自定义规则，开通会员可创建无限条规则", "关闭", "开通会员");
        this.callback = callback;
    }

    @Override
    public void onCancelClick() {
        callback.onClose();
    }

    @Override
    public void onConfirmClick() {
        callback.onOpen();
    }
}
