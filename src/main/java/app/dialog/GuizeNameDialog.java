package app.dialog;

import android.app.Activity;
import android.text.InputType;

import com.meldavan.guanggaolanjieweishi.model.WidgetButtonDescribe;

public class GuizeNameDialog extends EditTextDialog {

    public final WidgetButtonDescribe rule;

    public GuizeNameDialog(Activity activity, WidgetButtonDescribe rule) {
        super(activity, "规则名称", rule.guizeName, InputType.TYPE_CLASS_TEXT);
        this.rule = rule;
    }

    @Override
    public void onConfirm(String value) {
        rule.guizeName = value;
    }
}
