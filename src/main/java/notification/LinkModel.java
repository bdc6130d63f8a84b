package notification;

import org.json.JSONObject;

/**
 * A push notification's payload: its type (share, rate, message, link or offer), the dialog's title
 * and message, and the link to open.
 */
public final class LinkModel {
    private final String type;
    private final String title;
    private final String message;
    private final String url;

    public LinkModel(String type, String title, String message, String url) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.url = url;
    }

    /** Reads the payload's "type", "title", "message" and "url" keys; a missing key gives "", a missing "url" null (no link to open). */
    public static LinkModel fromJson(JSONObject data) {
        return new LinkModel(data.optString("type"), data.optString("title"), data.optString("message"), data.optString("url", null));
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
