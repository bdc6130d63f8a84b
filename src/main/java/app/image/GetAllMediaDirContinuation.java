/*
 * Holds the suspended state of ImageUtilsKt.getAllMediaDir: m stores the resumed value, sets the
 * top bit of label and calls getAllMediaDir again with this object and null for its other three
 * arguments.
 */
package app.image;

import java.util.ArrayList;

@ab.e_2(c = "com.caldetor.datetimelocationproof.utils.ImageUtilsKt", f = "ImageUtils.kt", l = {804}, m = "getAllMediaDir")
public final class GetAllMediaDirContinuation extends ab.c_2 {
    public ArrayList mediaList;
    public Object source;
    public int label;

    public GetAllMediaDirContinuation(ya.d_2<? super GetAllMediaDirContinuation> continuation) {
        super((ya.d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        this.source = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageUtilsKt.getAllMediaDir(null, null, null, this);
    }
}
