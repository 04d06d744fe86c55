package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meldavan.guanggaolanjieweishi.R;

/**
 * A message with a cancel and a confirm button (a button without text is hidden). Each button
 * runs its hook, then dismisses.
 */
public class MessageDialog extends Dialog {

    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvConfirm;

    public MessageDialog(Context context, CharSequence message, String cancelText, String confirmText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        tvMessage = findViewById(R.id.tv_message);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvMessage.setText(message);
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        setButton(tvCancel, cancelText, true);
        setButton(tvConfirm, confirmText, false);
    }

    private void setButton(TextView button, String text, boolean cancel) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancel) {
                    onCancelClick();
                } else {
                    onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void onCancelClick() {
    }

    public void onConfirmClick() {
    }
}
