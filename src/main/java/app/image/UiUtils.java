package app.image;

import android.content.Context;

/** The name some screens use for PermissionUtils' device checks. */
public final class UiUtils {
    public static boolean isTablet(Context context) {
        return PermissionUtils.isTablet(context);
    }

    public static int dpToPx(int dp) {
        return PermissionUtils.dpToPx(dp);
    }
}
