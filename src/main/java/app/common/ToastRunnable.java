package app.common;

import android.widget.Toast;

import com.meldavan.guanggaolanjieweishi.MyApp;

import app.util.AppUtils;

/**
 * Shows its text as a Toast when run on the main thread; the newest toast replaces the last.
 */
public class ToastRunnable implements Runnable {

    public final String text;

    public ToastRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        if (AppUtils.toast != null) {
            AppUtils.toast.cancel();
        }
        AppUtils.toast = Toast.makeText(MyApp.getAppContext(), text, Toast.LENGTH_SHORT);
        AppUtils.toast.show();
    }
}
