// Stand-in for OneSignal push (a remote service): keeps the app id, the tags and the opened-handler;
// no notification arrives by itself.
package com.onesignal;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class OneSignal {
    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler openedHandler;
    private static final Map<String, String> tags = new HashMap<>();

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    public static void initWithContext(Context context) {
        // Only the application context is kept here, whereas OneSignal's init also starts its SDK.
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static OSNotificationOpenedHandler getNotificationOpenedHandler() {
        return openedHandler;
    }

    public static void sendTag(String key, String value) {
        // The tag stays only in this process's map, whereas OneSignal sends tags to its server.
        tags.put(key, value);
    }

    public static Map<String, String> getTags() {
        return new HashMap<>(tags);
    }
}
