package app.image;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ads.nativeview.lc;

import com.caldetor.datetimelocationproof.models.Media;

import java.util.List;

@ab.e_2(c = "com.caldetor.datetimelocationproof.utils.ImageUtilsKt$getAllMediaDir$2", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class QueryMediaCoroutine extends ab.g_2 implements fb.p_2 {
    public final Uri contentUri;
    public final Context context;
    public final String dirName;
    public final List<Media> results;

    public QueryMediaCoroutine(String str, Context context, Uri uri, List<Media> list, ya.d_2<? super QueryMediaCoroutine> continuation) {
        super(continuation);
        this.dirName = str;
        this.context = context;
        this.contentUri = uri;
        this.results = list;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object obj, ya.d_2<?> continuation) {
        // The new instance shares the same results list, so entries always land in the caller's
        // list.
        return (ya.d_2<wa.g_2>) (ya.d_2) new QueryMediaCoroutine(this.dirName, this.context, this.contentUri, this.results, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((QueryMediaCoroutine) (Object) c((nb.x_2) obj, (ya.d_2) obj2)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object obj) {
        lc.f(obj);
        String[] strArr = {"_id", "_data", "bucket_display_name", "_size", "date_added"};
        StringBuilder sb = new StringBuilder();
        // The % wildcards give a substring match. Any % or _ inside dirName also acts as a
        // wildcard.
        sb.append('%');
        sb.append(this.dirName);
        sb.append('%');
        // dirName is passed as a bound argument, not spliced into the SQL text.
        Cursor query = this.context.getContentResolver().query(this.contentUri, strArr, "bucket_display_name LIKE ? ", new String[]{sb.toString()}, "date_added DESC");
        if (query != null) {
            Uri uri = this.contentUri;
            List<Media> list = this.results;
            while (query.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks
                // the column.
                long j2 = query.getLong(query.getColumnIndexOrThrow("_id"));
                String columnValue = query.getString(query.getColumnIndexOrThrow("_data"));
                // The size is read as a string so that a null size can be told apart from 0.
                String string = query.getString(query.getColumnIndexOrThrow("_size"));
                long j3 = query.getLong(query.getColumnIndexOrThrow("date_added"));
                Uri appendedIdUri = ContentUris.withAppendedId(uri, j2);
                gb.j_2.d("withAppendedId(contentUri, id)", appendedIdUri);
                // Entries without a size are skipped
                if (string != null) {
                    gb.j_2.d("fpath", columnValue);
                    Media media = new Media(columnValue);
                    media.setDateAdded(j3);
                    media.setAppendedIdUri(appendedIdUri);
                    list.add(media);
                }
            }
            query.close();
            return wa.g_2.a;
        }
        // A null cursor returns null instead of the unit value, and results is left unchanged.
        return null;
    }
}
