/*
 * Collects standalone static helpers and two interface implementations. setViewProperty builds a
 * setter name from the attribute, finds it by reflection on the view's runtime class and passes
 * the interpolated floats in the form the attribute type needs; it uses clampColor to pack
 * colours. The other helpers cover a radix range check, map capacity growth, a one-entry copy of a
 * map and a three-state Boolean to byte mapping. Of the interface methods, a stores nothing and b
 * always returns null.
 */
package app.geo;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import gb.j_2;
import j6.g_2;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import k6.gc_2;
import r6.j1_2;
import r6.m1;

/**
 * Library internals (ConstraintLayout's CustomSupport, Kotlin's collection and radix helpers, a
 * Glide disk-cache no-op, Play services glue) that the decompiler merged into FormatUtils. Nothing
 * calls them; kept out of the build (see README.md).
 */
public class FormatUtilsLibraryCopies implements m3.a_2, j1_2 {
    public static g_2 sharedState;

    /**
     * Accepts radices 2 to 36 inclusive: the lower bound is tested directly and the upper bound is
     * read from the range built with (2, 36); 37 throws, and the message names the range.
     */
    public static final void checkRadix(int i) {
        jb.a_2 range = new jb.c_2(2, 36);
        if (2 <= i && i <= range.s) {
        } else {
            throw new IllegalArgumentException("radix " + i + " was not in valid range " + new jb.c_2(2, 36));
        }
    }

    public static void setViewProperty(a0.a_2 mCustomAttribute, View view, float[] fArr) {
        // For an attribute named "Alpha" this yields "setAlpha". The lookup uses the view's
        // runtime class, so setters declared by subclasses are found too.
        String strB = android.support.v4.media.b_2.b("set").append(mCustomAttribute.b).toString();
        try {
            // Cases 0 to 6 pick the setter's parameter type; any other value calls nothing. The
            // string case throws a RuntimeException, which none of the catches below handle, so it
            // reaches the caller.
            switch (u.g_2.b(mCustomAttribute.c)) {
                case 0:
                    view.getClass().getMethod(strB, new Class[]{Integer.TYPE}).invoke(view, new Object[]{Integer.valueOf((int) fArr[0])});
                    break;
                case 1:
                    view.getClass().getMethod(strB, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(fArr[0])});
                    break;
                case 2:
                    // Gamma-encodes the linear RGB components and packs them with alpha into an ARGB int.
                    Method method = view.getClass().getMethod(strB, new Class[]{Integer.TYPE});
                    // Needs at least four floats: r, g and b first, then alpha. Worked example:
                    // {1, 0, 0, 1} packs to 0xFFFF0000. Values above 1 clamp to 255.
                    method.invoke(view, new Object[]{Integer.valueOf((clampColor((int) (((float) Math.pow(fArr[0], 0.45454545454545453d)) * 255.0f)) << 16) | (clampColor((int) (fArr[3] * 255.0f)) << 24) | (clampColor((int) (((float) Math.pow(fArr[1], 0.45454545454545453d)) * 255.0f)) << 8) | clampColor((int) (((float) Math.pow(fArr[2], 0.45454545454545453d)) * 255.0f)))});
                    break;
                case 3:
                    Method method2 = view.getClass().getMethod(strB, new Class[]{Drawable.class});
                    // Packs the colour the same way, but hands it over inside a ColorDrawable for
                    // setters that take a Drawable.
                    int iClampColor = (clampColor((int) (((float) Math.pow(fArr[0], 0.45454545454545453d)) * 255.0f)) << 16) | (clampColor((int) (fArr[3] * 255.0f)) << 24) | (clampColor((int) (((float) Math.pow(fArr[1], 0.45454545454545453d)) * 255.0f)) << 8) | clampColor((int) (((float) Math.pow(fArr[2], 0.45454545454545453d)) * 255.0f));
                    ColorDrawable colorDrawable = new ColorDrawable();
                    colorDrawable.setColor(iClampColor);
                    method2.invoke(view, new Object[]{colorDrawable});
                    break;
                case 4:
                    throw new RuntimeException("unable to interpolate strings " + mCustomAttribute.b);
                case 5:
                    view.getClass().getMethod(strB, new Class[]{Boolean.TYPE}).invoke(view, new Object[]{Boolean.valueOf(fArr[0] > 0.5f)});
                    break;
                case 6:
                    view.getClass().getMethod(strB, new Class[]{Float.TYPE}).invoke(view, new Object[]{Float.valueOf(fArr[0])});
                    break;
            }
        } catch (NoSuchMethodException e) {
            // A missing or inaccessible setter is logged and swallowed, so the view keeps its old
            // value.
            Log.e("CustomSupport", "no method " + strB + " on View \"" + z.a_2.d(view) + '\"');
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            Log.e("CustomSupport", "cannot access method " + strB + " on View \"" + z.a_2.d(view) + '\"');
            e2.printStackTrace();
        } catch (InvocationTargetException e3) {
            // Exceptions thrown inside the setter are only printed, with no tagged log line.
            e3.printStackTrace();
        }
    }

    @Override // r6.j1_2
    public Object zza_3() {
        List list = m1.a;
        return gc_2.s.zza().zza();
    }

    @Override
    public void a(i3.f_2 request, k3.g_2 value) {
    }

    @Override
    public File b(i3.f_2 request) {
        return null;
    }

    // Clamps i to the range 0..255 without branching.
    public static int clampColor(int i) {
        // Traces: i = -5 gives i >> 31 = -1, so i & 0 = 0, i2 = -255, and -255 + 255 = 0. i = 300
        // gives i2 = 45, 45 >> 31 = 0, and 0 + 255 = 255.
        int i2 = (i & (~(i >> 31))) - 255;
        return (i2 & (i2 >> 31)) + 255;
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final int growCapacity(int i) {
        if (i >= 0) {
            if (i < 3) {
                i++;
            } else {
                // Sizes the map so that i entries stay under a 0.75 load factor: 6 becomes 9.
                // Negative input comes back unchanged, 0 to 2 just add one, and 2^30 or more
                // saturates at Integer.MAX_VALUE.
                i = i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
            }
        }
        return i;
    }

    public static final Map singletonFirst(LinkedHashMap linkedHashMap) {
        j_2.e("<this>", linkedHashMap);
        // An empty map makes next() throw NoSuchElementException. Otherwise only the first entry
        // in insertion order is kept.
        Object next = linkedHashMap.entrySet().iterator().next();
        Map mapSingletonMap = Collections.singletonMap(((Map.Entry) next).getKey(), ((Map.Entry) next).getValue());
        j_2.d("with(entries.iterator().…ingletonMap(key, value) }", mapSingletonMap);
        return mapSingletonMap;
    }

    public static byte booleanToByte(Boolean bool) {
        // Encodes null as -1, false as 0 and true as 1. byteToBoolean maps -1, and any byte other
        // than 0 or 1, back to null, so the round trip holds.
        return bool != null ? bool.booleanValue() ? (byte) 1 : (byte) 0 : (byte) -1;
    }

    public static Boolean byteToBoolean(byte b) {
        if (b == 0) {
            return Boolean.FALSE;
        }
        if (b != 1) {
            return null;
        }
        return Boolean.TRUE;
    }
}
