package app.dialog;

import android.app.Activity;
import android.text.InputType;

import app.prefs.AppPrefs;
import app.utils.StringUtils;

/**
 * Edits the text of the skip toast (TISHIJU_TXT); empty falls back to the default text.
 */
public class SettingsDialog extends EditTextDialog {

    public SettingsDialog(Activity activity) {
        super(activity, "跳过提示语", AppPrefs.getInstance().preferences.getString("TISHIJU_TXT", ""), InputType.TYPE_CLASS_TEXT);
        edtValue.setHint("跳过广告");
    }

    @Override
    public void onConfirm(String value) {
        StringUtils.putString(AppPrefs.getInstance().preferences, "TISHIJU_TXT", value);
    }
}
