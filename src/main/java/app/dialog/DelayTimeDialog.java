package app.dialog;

import android.app.Activity;
import android.text.InputType;

import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;

/**
 * Edits the rule's delay in milliseconds; text that is not a number keeps the old delay.
 */
public class DelayTimeDialog extends EditTextDialog {

    public final WidgetButtonDescribe rule;

    public DelayTimeDialog(Activity activity, WidgetButtonDescribe rule) {
        super(activity, "延迟时间(毫秒)", "" + rule.delayTime, InputType.TYPE_CLASS_NUMBER);
        this.rule = rule;
    }

    @Override
    public void onConfirm(String value) {
        try {
            rule.delayTime = Long.parseLong(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
