/*
 * Coroutine body that queries a content URI for media whose bucket name contains dirName, newest
 * first. It appends one Media per row to the list the caller passed in. create copies the captured
 * values into a fresh instance and invoke runs it at once, so results reach the caller only
 * through that shared list. The body returns Unit after reading the rows, or null when the
 * resolver returns no cursor.
 */
package app.image;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.caldetor.datetimelocationproof.models.Media;

import java.util.List;

@DebugMetadata(c = "com.caldetor.datetimelocationproof.utils.ImageUtilsKt$getAllMediaDir$2", f = "ImageUtils.kt", l = {}, m = "invokeSuspend")
public final class QueryMediaCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Uri contentUri;
    public final Context context;
    public final String dirName;
    public final List<Media> results;

    public QueryMediaCoroutine(String str, Context context, Uri uri, List<Media> list, Continuation continuation) {
        super(2, continuation);
        this.dirName = str;
        this.context = context;
        this.contentUri = uri;
        this.results = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new QueryMediaCoroutine(this.dirName, this.context, this.contentUri, this.results, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((QueryMediaCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure instead of running the query.
        ResultKt.throwOnFailure(result);
        String[] projection = {"_id", "_data", "bucket_display_name", "_size", "date_added"};
        StringBuilder sb = new StringBuilder();
        sb.append('%');
        sb.append(this.dirName);
        sb.append('%');
        // The pattern wraps dirName in % wildcards, so "Cam" also matches a bucket named "Proof
        // Cam"; a % or _ inside dirName acts as a wildcard too.
        Cursor query = this.context.getContentResolver().query(this.contentUri, projection, "bucket_display_name LIKE ? ", new String[]{sb.toString()}, "date_added DESC");
        if (query != null) {
            Uri uri = this.contentUri;
            List<Media> list = this.results;
            while (query.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks one
                // of the projected columns.
                long id = query.getLong(query.getColumnIndexOrThrow("_id"));
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                String string = query.getString(query.getColumnIndexOrThrow("_size"));
                long dateAdded = query.getLong(query.getColumnIndexOrThrow("date_added"));
                // Each item's URI is the content URI with the row id appended; id 42 adds "/42".
                Uri appendedIdUri = ContentUris.withAppendedId(uri, id);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appendedIdUri, "withAppendedId(contentUri, id)");
                // Entries without a size are skipped
                if (string != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "fpath");
                    Media media = new Media(path);
                    media.setDateAdded(dateAdded);
                    media.setAppendedIdUri(appendedIdUri);
                    list.add(media);
                }
            }
            // The cursor is closed after every row has been read, so the list is complete before
            // Unit is returned.
            query.close();
            return Unit.INSTANCE;
        }
        return null;
    }
}
