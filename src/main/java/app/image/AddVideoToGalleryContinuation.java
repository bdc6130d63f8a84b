/*
 * Saves a finished video file into shared storage as a MediaStore entry, from inside a coroutine
 * body. The entry is inserted with is_pending set, and the bytes of sourceFile are streamed into
 * it. Only after that does an update clear is_pending. If the copy fails, the entry is deleted and
 * the failure is rethrown. create and invoke give each run its own instance, which holds the
 * context, the source file, the path and the name.
 */
package app.image;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies sourceFile into a new MediaStore video entry. create builds a fresh instance for each
 * completion, and invoke runs that instance's invokeSuspend.
 */
@DebugMetadata(c = "com.caldetor.datetimelocationproof.utils.VideoUtilsKt$addVideoToGalleryAPI30$2", f = "VideoUtils.kt", l = {}, m = "invokeSuspend")
public final class AddVideoToGalleryContinuation extends SuspendLambda 
 implements Function2<Object, Object, Object> {

    public final String videoPath;

    public final String displayName;

    public final Context context;

    public final File sourceFile;

    // Inserts a pending MediaStore video entry, copies the file into it and then publishes it
    @Override 
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);

            ContentValues contentValues = new ContentValues();

            // The folder is DCIM plus the last name in videoPath, so for "/a/b/clip.mp4" the
            // relative path becomes "DCIM/clip.mp4".
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + new File(videoPath).getName());
            contentValues.put("title", displayName + ".mp4");
            contentValues.put("_display_name", displayName + ".mp4");
            contentValues.put("mime_type", "video/mp4");
            // date_added is stored in seconds and datetaken in milliseconds: a clock reading of
            // 5250 ms stores 5 and 5250.
            contentValues.put("date_added", new Long(System.currentTimeMillis() / 1000));
            contentValues.put("datetaken", new Long(System.currentTimeMillis()));
            contentValues.put("is_pending", 1);
            Uri videoUri = context.getContentResolver().insert(MediaStore.Video.Media.getContentUri("external_primary"), contentValues);

            // A null result from insert throws here, before any descriptor is opened or any byte
            // is copied.
            kotlin.jvm.internal.Intrinsics.checkNotNull(videoUri);
            ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(videoUri, "w");

            // When no descriptor comes back, nothing is copied, deleted or updated, and the method
            // still returns Unit.
            if (fileDescriptor != null) {
                // The streams and the descriptor are closed on every way out, a failed copy included.
                try (ParcelFileDescriptor descriptor = fileDescriptor; FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
                     FileInputStream fileInputStream = new FileInputStream(sourceFile)) {

                    byte[] buffer = new byte[8192];
                    while (true) {
                        // Copies in 8 KB chunks. A 20,000-byte file takes reads of 8192, 8192 and
                        // 3616 bytes, and then read returns -1 and the loop ends.
                        int bytesRead = fileInputStream.read(buffer);
                        if (bytesRead <= 0) {
                            break;
                        } else {
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                    }
                    fileOutputStream.close();
                    fileInputStream.close();

                    fileDescriptor.close();
                    // Clearing leaves is_pending as the only value, so the later update changes
                    // just that column and not the fields set at insert.
                    contentValues.clear();
                    contentValues.put("is_pending", 0);
                    try {
                        // EXIF is read from the new entry and written into the file at videoPath.
                        // An IOException from this step is only printed and does not stop the
                        // update below.
                        ExifUtilsKt.copyExifFromUri(context, videoUri, new File(videoPath));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed copy leaves no entry behind, and the failure reaches the caller.
                    context.getContentResolver().delete(videoUri, null, null);
                    throw e;
                }
                // Reached only after a complete copy, so only a whole video is published.
                context.getContentResolver().update(videoUri, contentValues, null, null);
            }

            return Unit.INSTANCE;
        } catch (Throwable  e) {
            // Every throwable, including the copy failure rethrown above, leaves here unchanged
            // and unwrapped. rethrow never returns, so the throw keyword is there only for the
            // compiler.
            throw rethrow(e);
        }
    }
    public AddVideoToGalleryContinuation(Context context, File sourceFile, String videoPath, String displayName, Continuation completion) {
        // Arity 2 matches Function2, whose invoke takes a scope and a continuation.
        super(2, completion);

        this.videoPath = videoPath;
        this.displayName = displayName;
        this.context = context;
        this.sourceFile = sourceFile;
    }
    // Ignores the first argument and builds a fresh instance with the same four captured values,
    // bound to the given completion.
    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        String videoPath = this.videoPath;
        String displayName = this.displayName;
        return (Continuation<Unit>) (Continuation) new AddVideoToGalleryContinuation(this.context, this.sourceFile, videoPath, displayName, completion);
    }

    // Calls invokeSuspend directly with Unit, so the whole body runs on the calling thread before
    // invoke returns.
    @Override 
    public final Object invoke(Object scope, Object continuation) {
        return ((AddVideoToGalleryContinuation) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
