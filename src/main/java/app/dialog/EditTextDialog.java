package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;

/**
 * Edits one value in an EditText; confirm hands the text to onConfirm and dismisses.
 */
public abstract class EditTextDialog extends Dialog {

    public EditText edtValue;

    public EditTextDialog(Context context, String title, String value, int inputType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        edtValue = findViewById(R.id.edt_value);
        edtValue.setInputType(inputType);
        edtValue.setText(value);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(edtValue.getText().toString().trim());
                dismiss();
            }
        });
    }

    public abstract void onConfirm(String value);
}
