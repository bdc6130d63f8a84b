/*
 * Coroutine body that stores a bitmap as a JPEG through MediaStore. It inserts a row under DCIM
 * and opens the new item's file descriptor for read-write. It then compresses the bitmap into it,
 * syncs and closes the stream, and writes EXIF from jpegBytes and location through writeExifToUri.
 * Each closable is closed with any failure attached, as Kotlin's use does. An IOException during
 * the write deletes the inserted row and is rethrown inside a RuntimeException; other throwables
 * propagate without that cleanup.
 */
package app.image;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.caldetor.datetimelocationproof.utils.ImageUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.utils.ImageUtilsKt$saveBitmap$2", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final Context context;
    public final String fileName;
    public final String filePath;
    public final byte[] jpegBytes;
    public final Location location;

    public SaveBitmapCoroutine(Context context, Bitmap bitmap, Location location, String str, String filePath, Continuation continuation, byte[] jpegBytes) {
        super(2, continuation);
        this.fileName = str;
        this.filePath = filePath;
        this.context = context;
        this.jpegBytes = jpegBytes;
        this.location = location;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        String str = this.fileName;
        String filePath = this.filePath;
        Context context = this.context;
        byte[] jpegBytes = this.jpegBytes;
        Location location = this.location;
        Bitmap bitmap = this.bitmap;
        return (Continuation) new SaveBitmapCoroutine(context, bitmap, location, str, filePath, continuation, jpegBytes);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SaveBitmapCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OutputStream outputStream;
        ResultKt.throwOnFailure(result);
        // Insert the image into MediaStore under DCIM/<folder of filePath>
        ContentValues contentValues = new ContentValues();
        // The display name is used as given, and the image/jpeg type matches the JPEG written
        // below.
        contentValues.put("_display_name", this.fileName);
        contentValues.put("mime_type", "image/jpeg");
        // Only the last segment of filePath is kept: "/storage/emulated/0/DCIM/Proof Cam" gives
        // the relative path "DCIM/Proof Cam".
        contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + new File(this.filePath).getName());
        Uri insert = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insert == null) {
            insert = Uri.parse("");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insert, "parse(this)");
        }
        try {
            // openFileDescriptor throws FileNotFoundException, an IOException, when the item
            // cannot be opened, which sends the save to the delete branch.
            ParcelFileDescriptor openFileDescriptor = this.context.getContentResolver().openFileDescriptor(insert, "rw");
            Context context = this.context;
            byte[] jpegBytes = this.jpegBytes;
            Location location = this.location;
            Bitmap bitmap = this.bitmap;
            try {
                FileDescriptor fileDescriptor = openFileDescriptor != null ? openFileDescriptor.getFileDescriptor() : null;
                // With no descriptor nothing is compressed, but writeExifToUri still runs on the
                // inserted item.
                if (fileDescriptor != null) {
                    FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
                    // A null bitmap writes no image bytes, yet the descriptor is still synced and
                    // the stream closed.
                    if (bitmap != null) {
                        outputStream = fileOutputStream;
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        } catch (Throwable failure) {
                            // Closes the stream with the compress failure as the primary
                            // exception, then rethrows it.
                            try {
                                throw failure;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(fileOutputStream, failure);
                                throw rethrown;
                            }
                        }
                    } else {
                        outputStream = fileOutputStream;
                    }
                    // sync forces the written bytes to storage before the stream closes and EXIF
                    // is written; a SyncFailedException is an IOException and leads to deletion.
                    fileDescriptor.sync();
                    CloseableKt.closeFinally(outputStream, null);
                }
                // EXIF writing sits inside this try, so a failure there still closes the
                // descriptor before it propagates.
                ImageUtilsKt.writeExifToUri(context, insert, jpegBytes, location);
            } catch (Throwable failure) {
                try {
                    throw failure;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(openFileDescriptor, failure);
                    throw rethrown;
                }
            }
            // On the normal path the descriptor is closed with no pending failure; closeFinally
            // does nothing for a null descriptor.
            CloseableKt.closeFinally(openFileDescriptor, null);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed save leaves no empty entry behind, and the failure reaches the caller.
            if (!insert.toString().isEmpty()) {
                this.context.getContentResolver().delete(insert, null, null);
            }
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
