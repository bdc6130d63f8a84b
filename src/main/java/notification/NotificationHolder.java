package notification;

/** The opened notification's payload until MainActivity shows its dialog. */
public final class NotificationHolder {
    public static LinkModel data;
}
