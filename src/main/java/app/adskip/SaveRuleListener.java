/*
 * Turns the picked widget into a rule for its package. It then saves all rules as JSON under
 * "act_widget" and swaps the overlay and bottom bar back to the floating button.
 */
package app.adskip;

import android.view.View;

import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import app.util.AppUtils;
import app.utils.StringUtils;

public class SaveRuleListener implements View.OnClickListener
{
    public final AdSkipAccessibilityService owner;
    public final WidgetButtonDescribe selected;

    public SaveRuleListener(AdSkipAccessibilityService owner, WidgetButtonDescribe selected) {
        this.owner = owner;
        this.selected = selected;
    }

    @Override
    public void onClick(View view) {
        WidgetButtonDescribe rule = new WidgetButtonDescribe(selected);
        // A package with no list yet gets a new list that holds only this rule. That list is
        // stored under the selected widget's package.
        ArrayList<WidgetButtonDescribe> rules = owner.widgetRulesByPackage.get(selected.packageName);

        if(rules != null) {
            // An existing list gets the rule only when appSkipStats has an entry for the package
            // and idName is not empty. The save and the view swap run either way.
            if(owner.appSkipStats.get(rule.packageName) != null) {

                if(!AppUtils.isEmptyText(rule.idName)){
                    // idName must contain ':', and the text before it becomes packageName. The
                    // rule number is the list size plus one, so a list of 2 names the new rule 3.
                    rule.packageName = rule.idName.substring(0, rule.idName.indexOf(":"));
                    rule.guizeName = "规则" + (rules.size() + 1);
                    rules.add(rule);
                }
            }

        }else {
            rules = new ArrayList<>();
            rules.add(rule);
            rule.guizeName = "规则1";

            owner.widgetRulesByPackage.put(selected.packageName, rules);
        }

        AppPrefs appPrefs = AppPrefs.getInstance();
        String widgetRule = owner.gson.toJson(owner.widgetRulesByPackage);
        StringUtils.putString(appPrefs.preferences,"act_widget",widgetRule);

        owner.windowManager.removeViewImmediate(owner.fullOverlayView);
        owner.windowManager.removeViewImmediate(owner.bottomBar);
        owner.windowManager.addView(owner.floatButtonView, owner.floatParams);

        owner.overlayMode = "ADDTYPE1";
    }
}
