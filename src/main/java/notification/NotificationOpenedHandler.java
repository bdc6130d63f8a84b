/*
 * Turns a OneSignal notification the user opened into a LinkModel kept in NotificationHolder.data
 * for MainActivity to pick up; each open with data replaces the previous payload.
 */
package notification;

import android.content.Context;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/** Keeps the payload of a notification the user opened for MainActivity. */
public final class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    private final Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        // A notification without additional data leaves any held payload unchanged.
        if (data != null) {
            NotificationHolder.data = LinkModel.fromJson(data);
        }
    }
}
