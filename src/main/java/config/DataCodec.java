/*
 * Serves several unrelated callback roles: naming states 1 to 3, delegating a container to
 * AbtRegistrar.a, joining cursor blobs into one byte array, and answering a remote config response
 * with l_2.e(null) regardless of its content.
 */
package config;

import android.database.Cursor;

import com.google.firebase.abt.component.AbtRegistrar;

import j8.f_2;
import j8.z_2;

import java.util.ArrayList;

import q4.w_2;

import v6.h_2;
import v6.i_2;
import v6.l_2;

public final class DataCodec implements f_2, w_2.a_2, h_2 {
    /**
     * Values other than 1, 2 or 3 map to the string "null", not a null reference.
     */
    public static String stateName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (i == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    @Override // j8.f_2
    public Object b(z_2 container) {
        return AbtRegistrar.a(container);
    }

    // Concatenates the blobs of the first column of all rows into one array.
    @Override // q4.w_2.a_2
    public Object apply(Object obj) {
        // Two passes: the first sums lengths so the output is allocated once; blobs of 3 and 5
        // bytes give an 8-byte array with the second copied at offset 5.
        Cursor cursor = (Cursor) obj;
        ArrayList chunks = new ArrayList();
        int totalLength = 0;
        // Reads from the cursor's current position and does not close it; no rows give an empty
        // array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int index = 0; index < chunks.size(); index++) {
            byte[] chunk = (byte[]) chunks.get(index);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override // v6.h_2
    public i_2 then(Object obj) {
        // The response is cast but not otherwise used.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        return l_2.e(null);
    }
}
