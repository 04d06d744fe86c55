/*
 * On each change notification, calls its OaidClient's queryId with the stored type and appId, so
 * OaidClient.oaid is read again from the provider.
 */
package device.oaid;

import android.database.ContentObserver;

/**
 * Reads the id again when the provider reports a change.
 */
public class IdObserver extends ContentObserver {

    public final OaidClient client;
    public final int type;
    public final String appId;

    public IdObserver(OaidClient client, int type, String appId) {
        // With no Handler, onChange runs on the thread that delivers the notification instead of
        // being posted to a looper.
        super(null);
        this.client = client;
        this.type = type;
        this.appId = appId;
    }

    @Override
    public void onChange(boolean selfChange) {
        client.queryId(type, appId);
    }
}
