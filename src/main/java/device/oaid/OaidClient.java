package device.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the advertising id (OAID) from the phone's id provider, on phones that announce one
 * through the system property persist.sys.identifierid.supported.
 */
public class OaidClient {

    public static final String OAID_URI = "content://com.vivo.vms.IdProvider/IdentifierId/OAID";

    public static OaidClient instance;
    public static Context context;
    public static String oaid;
    public static IdObserver oaidObserver;

    public static synchronized OaidClient getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext();
            instance = new OaidClient();
        }
        return instance;
    }

    public boolean isSupported() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, "persist.sys.identifierid.supported", "0");
            return "1".equals(value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Type 0 is the OAID, the only id asked for here; the appId is not needed for it.
     */
    public void queryId(int type, String appId) {
        if (type != 0) {
            return;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse(OAID_URI), null, null, null, null);
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {
            oaid = cursor.getString(cursor.getColumnIndex("value"));
        }
        cursor.close();
    }
}
