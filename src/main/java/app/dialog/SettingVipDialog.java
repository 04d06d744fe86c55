package app.dialog;

import android.app.Activity;

/**
 * Says that a setting is for members.
 */
public class SettingVipDialog extends MessageDialog {

    public interface SettingVipCallback {
    }

    public final SettingVipCallback callback;

    public SettingVipDialog(Activity activity, SettingVipCallback callback) {
        super(activity, "该设置为会员专属功能", null, "关闭");
        this.callback = callback;
    }
}
