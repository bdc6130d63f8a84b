// Stand-in for OneSignal push (a remote service).
package com.onesignal;

import androidx.core.app.NotificationCompat;

public class OSMutableNotification extends OSNotification {
    private NotificationCompat.Extender extender;

    OSMutableNotification(OSNotification notification) {
        super(notification.getTitle(), notification.getBody(), notification.getAdditionalData());
    }

    public void setExtender(NotificationCompat.Extender extender) {
        // Only stored; OneSignal applies it to the displayed notification.
        this.extender = extender;
    }

    public NotificationCompat.Extender getExtender() {
        return extender;
    }
}
