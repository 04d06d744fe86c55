/*
 * Handles the overlay's cancel button. It saves the service's per-package widget rules as JSON
 * under "act_widget", takes down the full overlay and bottom bar, and shows the floating button
 * again.
 */
package app.adskip;

import android.view.View;

import app.prefs.AppPrefs;
import app.utils.StringUtils;

public class CancelClickListener implements View.OnClickListener
{
    public final AdSkipAccessibilityService owner;

    public CancelClickListener(AdSkipAccessibilityService owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AppPrefs appPrefs = AppPrefs.getInstance();
        String widgetRule = owner.gson.toJson(owner.widgetRulesByPackage);
        StringUtils.putString(appPrefs.preferences,"act_widget",widgetRule);

        owner.windowManager.removeViewImmediate(owner.fullOverlayView);
        owner.windowManager.removeViewImmediate(owner.bottomBar);
        owner.windowManager.addView(owner.floatButtonView, owner.floatParams);
        owner.overlayMode = "ADDTYPE1";

        // The view and params fields are cleared only after the views are removed, because
        // removeViewImmediate still needs the live references.
        owner.fullOverlayView = null;
        owner.bottomBar = null;
        owner.bottomParams = null;
        owner.fullParams = null;
        owner.centerParams = null;
    }
}
