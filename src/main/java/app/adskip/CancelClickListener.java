package app.adskip;

import android.view.View;

import app.prefs.AppPrefs;
import app.utils.StringUtils;

public class CancelClickListener implements View.OnClickListener
{
    public final AdSkipAccessibilityService window;

    public CancelClickListener(AdSkipAccessibilityService window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        AppPrefs appPrefs = AppPrefs.getInstance();
        String widgetRule = window.gson.toJson(window.widgetRulesByPackage);
        StringUtils.putString(appPrefs.preferences,"act_widget",widgetRule);

        window.windowManager.removeViewImmediate(window.fullOverlayView);
        window.windowManager.removeViewImmediate(window.bottomBar);
        window.windowManager.addView(window.floatButtonView, window.floatParams);
        window.overlayMode = "ADDTYPE1";

        window.fullOverlayView = null;
        window.bottomBar = null;
        window.bottomParams = null;
        window.fullParams = null;
        window.centerParams = null;
    }
}
