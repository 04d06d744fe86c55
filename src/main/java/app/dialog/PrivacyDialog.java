package app.dialog;

import android.graphics.Color;
import android.view.View;

import com.meldavan.guanggaolanjieweishi.BaseActivity;
import com.meldavan.guanggaolanjieweishi.ui.SplashActivity;
import com.meldavan.guanggaolanjieweishi.ui.WebXieyiActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.HighlightInfo;
import app.prefs.AppPrefs;
import app.util.AppUtils;

/**
 * First-run consent on the splash screen, with links to the user agreement and the privacy
 * policy. Agreeing is stored (IS_FIRST) and the start goes on; disagreeing leaves the app.
 */
public class PrivacyDialog extends MessageDialog {

    public static final String MESSAGE = "欢迎使用！请阅读《用户协议》和《隐私政策》，同意后开始使用。";

    public final SplashActivity activity;

    public PrivacyDialog(BaseActivity activity) {
        super(activity, MESSAGE, "不同意", "同意");
        this.activity = (SplashActivity) activity;
        List<HighlightInfo> links = new ArrayList<>();
        links.add(link("《用户协议》", "1"));
        links.add(link("《隐私政策》", "2"));
        tvMessage.setText(AppUtils.buildHighlightText(activity, MESSAGE, links));
    }

    private HighlightInfo link(String text, final String webType) {
        HighlightInfo info = new HighlightInfo();
        info.text = text;
        info.color = Color.parseColor("#3D6DF2");
        info.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(activity, webType);
            }
        };
        return info;
    }

    @Override
    public void onCancelClick() {
        activity.exitApp();
    }

    @Override
    public void onConfirmClick() {
        AppPrefs.getInstance().preferences.edit().putBoolean("IS_FIRST", true).apply();
        activity.startAfterDelay();
    }
}
