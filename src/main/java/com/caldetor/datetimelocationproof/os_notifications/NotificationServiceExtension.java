/*
 * Hands each incoming OneSignal push back to OneSignal as a mutable copy carrying a
 * ContextNotificationExtender built from the receiving Context.
 */
package com.caldetor.datetimelocationproof.os_notifications;

import android.content.Context;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import kotlin.jvm.internal.Intrinsics;

import notification.ContextNotificationExtender;

public final class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        Intrinsics.checkNotNull(notificationReceivedEvent);
        OSNotification notification = notificationReceivedEvent.getNotification();
        // The received notification is left untouched; the extender goes on the copy, and passing
        // that copy to complete is what makes OneSignal use it.
        OSMutableNotification mutableNotification = notification.mutableCopy();
        mutableNotification.setExtender(new ContextNotificationExtender(context));
        notificationReceivedEvent.complete(mutableNotification);
    }
}
