package app.dialog;

import android.content.Context;

import com.meldavan.guanggaolanjieweishi.R;

/**
 * The support contacts: the WeChat account (type 1) and the QQ account (type 2).
 */
public class ContactDialog extends MessageDialog {

    public interface ContactCallback {
        void onSelect(int type, String account);
    }

    public final ContactCallback callback;

    public ContactDialog(Context context, ContactCallback callback) {
        super(context, "联系客服：点击复制账号", "微信 " + context.getString(R.string.contact_wechat), "QQ " + context.getString(R.string.contact_qq));
        this.callback = callback;
    }

    @Override
    public void onCancelClick() {
        callback.onSelect(1, getContext().getString(R.string.contact_wechat));
    }

    @Override
    public void onConfirmClick() {
        callback.onSelect(2, getContext().getString(R.string.contact_qq));
    }
}
