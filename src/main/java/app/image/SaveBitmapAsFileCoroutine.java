package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Environment;

import app.ads.nativeview.lc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

@ab.e_2(c = "com.caldetor.datetimelocationproof.utils.ImageUtilsKt$saveBitmapAsFile$2", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapAsFileCoroutine extends ab.g_2 implements fb.p_2 {
    public final Bitmap bitmap;
    public final Context context;
    public final String fileName;
    public final byte[] jpegBytes;
    public final Location location;
    public final fb.l_2<File, wa.g_2> onSaved;

    @Override
    public final Object m(Object obj) {
        lc.f(obj);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Proof Cam");
        if (!file.exists()) {
            // The mkdirs result is ignored; a missing folder surfaces as an IOException from
            // createNewFile.
            file.mkdirs();
        }
        // The pattern can match an empty string, so "ab" becomes "_a_b_".
        Pattern compile = Pattern.compile("(\\W|^_)*");
        gb.j_2.d("compile(pattern)", compile);
        String str = this.fileName;
        gb.j_2.e("input", str);
        String replaceAll = compile.matcher(str).replaceAll("_");
        gb.j_2.d("nativePattern.matcher(in\u2026).replaceAll(replacement)", replaceAll);
        String str2 = File.separator;
        File file2 = new File(file.getAbsolutePath() + str2 + replaceAll + ".jpg");
        // Names that are too long lose their underscores
        if (file2.getName().length() > 250) {
            file2 = new File(file.getAbsolutePath() + str2 + mb.g_2.k(replaceAll, "_", "", false) + ".jpg");
        }
        try {
            // If the file exists, createNewFile returns false and the stream overwrites it.
            file2.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            // Unlike SaveBitmapCoroutine, a null bitmap is not checked here.
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Below API 24 the file is kept without the added EXIF.
            if (Build.VERSION.SDK_INT >= 24) {
                Context context = this.context;
                ImageUtilsKt.writeExifToFile(context, context, this.jpegBytes, file2, this.location);
            }
            // Reached only after the file was written; an IOException skips it.
            this.onSaved.h(file2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wa.g_2.a;
    }

    public SaveBitmapAsFileCoroutine(Context context, Bitmap bitmap, Location location, String str, ya.d_2 continuation, fb.l_2 function1, byte[] bArr) {
        super(continuation);
        this.fileName = str;
        this.bitmap = bitmap;
        this.context = context;
        this.jpegBytes = bArr;
        this.location = location;
        this.onSaved = function1;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object obj, ya.d_2<?> continuation) {
        String str = this.fileName;
        Bitmap bitmap = this.bitmap;
        Context context = this.context;
        byte[] bArr = this.jpegBytes;
        Location location = this.location;
        return (ya.d_2<wa.g_2>) (ya.d_2) new SaveBitmapAsFileCoroutine(context, bitmap, location, str, continuation, this.onSaved, bArr);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((SaveBitmapAsFileCoroutine) (Object) c((nb.x_2) obj, (ya.d_2) obj2)).m(wa.g_2.a);
    }
}
