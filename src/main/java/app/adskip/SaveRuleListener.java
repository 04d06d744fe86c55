package app.adskip;

import android.view.View;

import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import app.util.AppUtils;
import app.utils.StringUtils;

public class SaveRuleListener implements View.OnClickListener
{
    public final AdSkipAccessibilityService window;
    public final WidgetButtonDescribe describe;

    public SaveRuleListener(AdSkipAccessibilityService window, WidgetButtonDescribe describe) {
        this.window = window;
        this.describe = describe;
    }

    @Override
    public void onClick(View view) {
        WidgetButtonDescribe rule = new WidgetButtonDescribe(describe);
        ArrayList<WidgetButtonDescribe> rules = window.widgetRulesByPackage.get(describe.packageName);

        if(rules != null) {
            if(window.appSkipStats.get(rule.packageName) != null) {

                if(!AppUtils.isEmptyText(rule.idName)){
                    rule.packageName = rule.idName.substring(0, rule.idName.indexOf(":"));
                    rule.guizeName = "规则" + (rules.size() + 1);
                    rules.add(rule);
                }
            }

        }else {
            rules = new ArrayList<>();
            rules.add(rule);
            rule.guizeName = "规则1";

            window.widgetRulesByPackage.put(describe.packageName, rules);
        }

        AppPrefs appPrefs = AppPrefs.getInstance();
        String widgetRule = window.gson.toJson(window.widgetRulesByPackage);
        StringUtils.putString(appPrefs.preferences,"act_widget",widgetRule);

        window.windowManager.removeViewImmediate(window.fullOverlayView);
        window.windowManager.removeViewImmediate(window.bottomBar);
        window.windowManager.addView(window.floatButtonView, window.floatParams);

        window.overlayMode = "ADDTYPE1";
    }
}
