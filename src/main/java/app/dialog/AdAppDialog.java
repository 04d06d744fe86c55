package app.dialog;

import android.content.Context;

import com.meldavan.guanggaolanjieweishi.model.AdAppInfoBean;
import com.meldavan.guanggaolanjieweishi.services.MyAccessibilityService;

/**
 * Asked over another app that shows a skip control while its mode is "ask" (isOpen 0): skip it
 * automatically from now on (1) or stop skipping in it (-1).
 */
public class AdAppDialog extends MessageDialog {

    public AdAppInfoBean adInfo;

    public AdAppDialog(Context context) {
        super(context, "检测到开屏广告，以后是否自动跳过该应用的广告？", "不再跳过", "自动跳过");
    }

    @Override
    public void onCancelClick() {
        save(-1);
    }

    @Override
    public void onConfirmClick() {
        save(1);
    }

    private void save(int isOpen) {
        adInfo.isOpen = isOpen;
        if (MyAccessibilityService.adSkipService != null) {
            MyAccessibilityService.adSkipService.saveSkipStats();
        }
    }
}
