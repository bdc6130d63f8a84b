// Stand-in for OneSignal push (a remote service): a notification on its way to the tray.
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private OSNotification completed;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification shown) {
        this.completed = shown;
    }

    public OSNotification getCompleted() {
        return completed;
    }
}
