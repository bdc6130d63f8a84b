package helpers;

import android.content.Context;

import app.image.PermissionUtils;

/** The name MainActivity uses for PermissionUtils.isTablet. */
public final class DeviceUtils {
    public static boolean isTablet(Context context) {
        return PermissionUtils.isTablet(context);
    }
}
