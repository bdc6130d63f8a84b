/*
 * Adds a suppressed exception to a cause. It uses Throwable.addSuppressed when the SDK level read
 * at class load is 19 or above, or is unknown, and falls back to the base ExceptionStrategy
 * otherwise.
 */
package app.util.exception;

import platform.ExceptionStrategy;

public class SuppressedExceptionStrategy extends ExceptionStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        boolean useNative;
        Integer sdkInt = SdkVersion.sdkInt;
        // An unknown SDK level or API 19 and above uses Throwable.addSuppressed directly
        if (sdkInt == null) {
            useNative = true;
        } else {
            useNative = sdkInt.intValue() >= 19;
        }
        if (useNative) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer value;
            Integer positiveValue = null;
            try {
                // Reflection lets this run where the Android Build class is absent. Any failure,
                // including ClassNotFoundException, leaves value null.
                Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (field instanceof Integer) {
                    value = (Integer) field;
                } else {
                    value = null;
                }
            } catch (Throwable unused) {
                value = null;
            }
            // Zero or negative counts as unknown, so sdkInt becomes null and addSuppressed takes
            // the native path; a level of 18, for example, takes the base strategy instead.
            if (value != null && value.intValue() > 0) {
                positiveValue = value;
            }
            sdkInt = positiveValue;
        }
    }
}
