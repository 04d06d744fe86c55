package app.common.core.prefs;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The get-code button's countdown: while it runs the button shows the seconds left and cannot be
 * clicked; at the end its own text and clickability come back.
 */
public class VerifyCodeTimer extends CountDownTimer {

    public final TextView button;
    public final CharSequence buttonText;

    public VerifyCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.buttonText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(buttonText);
        button.setClickable(true);
    }
}
