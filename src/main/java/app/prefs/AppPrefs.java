package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldavan.guanggaolanjieweishi.MyApp;

/**
 * The app's one SharedPreferences file, opened from the application context.
 */
public class AppPrefs {

    private static AppPrefs instance;

    public SharedPreferences preferences;

    private AppPrefs(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs(MyApp.getAppContext());
        }
        return instance;
    }
}
