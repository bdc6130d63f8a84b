/*
 * Coroutine body that saves a bitmap as a full-quality JPEG file under a cleaned-up name in the
 * public DCIM/Proof Cam folder. It adds EXIF data on Android 7.0 and above, then passes the file
 * to onSaved. create rebuilds the instance from its captured values and invoke runs it at once. An
 * IOException is printed and rethrown as a RuntimeException, so onSaved runs only after a
 * successful save.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Environment;

import com.caldetor.datetimelocationproof.utils.ImageUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.utils.ImageUtilsKt$saveBitmapAsFile$2", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapAsFileCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final Context context;
    public final String fileName;
    public final byte[] jpegBytes;
    public final Location location;
    public final Function1<File, Unit> onSaved;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Proof Cam");
        if (!file.exists()) {
            // If mkdirs fails, createNewFile below throws IOException and the save fails.
            file.mkdirs();
        }
        // Each run of non-word characters (or a leading "_") becomes one "_", so "a b" gives "a_b".
        Pattern compile = Pattern.compile("(\\W|^_)+");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String str = this.fileName;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "input");
        // "site #4 - a" becomes "site_4_a"; ".jpg" is added after cleaning, so its dot survives.
        String replaceAll = compile.matcher(str).replaceAll("_");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        String separator = File.separator;
        File imageFile = new File(file.getAbsolutePath() + separator + replaceAll + ".jpg");
        // Names that are too long lose their underscores
        if (imageFile.getName().length() > 250) {
            imageFile = new File(file.getAbsolutePath() + separator + StringsKt.replace(replaceAll, "_", "", false) + ".jpg");
        }
        try {
            // createNewFile returns false for an existing file, and the stream then overwrites it,
            // so a repeated name replaces the earlier image.
            imageFile.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            }
            // EXIF is written only after the stream is closed, so writeExifToFile gets the
            // finished JPEG; below API 24 this step is skipped.
            if (Build.VERSION.SDK_INT >= 24) {
                Context context = this.context;
                ImageUtilsKt.writeExifToFile(context, context, this.jpegBytes, imageFile, this.location);
            }
            // It runs on whatever thread executes this coroutine.
            this.onSaved.invoke(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            // The failure reaches the caller.
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    // Parameter order differs from field order; create passes the fields back in this
    // constructor's order.
    public SaveBitmapAsFileCoroutine(Context context, Bitmap bitmap, Location location, String str, Continuation continuation, Function1 onSaved, byte[] jpegBytes) {
        super(2, continuation);
        this.fileName = str;
        this.bitmap = bitmap;
        this.context = context;
        this.jpegBytes = jpegBytes;
        this.location = location;
        this.onSaved = onSaved;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        String str = this.fileName;
        Bitmap bitmap = this.bitmap;
        Context context = this.context;
        byte[] jpegBytes = this.jpegBytes;
        Location location = this.location;
        return (Continuation) new SaveBitmapAsFileCoroutine(context, bitmap, location, str, continuation, this.onSaved, jpegBytes);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SaveBitmapAsFileCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
