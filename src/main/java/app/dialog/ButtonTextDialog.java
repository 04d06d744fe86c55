package app.dialog;

import android.app.Activity;
import android.text.InputType;

import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;

public class ButtonTextDialog extends EditTextDialog {

    public final WidgetButtonDescribe rule;

    public ButtonTextDialog(Activity activity, WidgetButtonDescribe rule) {
        super(activity, "按钮文字", rule.text, InputType.TYPE_CLASS_TEXT);
        this.rule = rule;
    }

    @Override
    public void onConfirm(String value) {
        rule.text = value;
    }
}
