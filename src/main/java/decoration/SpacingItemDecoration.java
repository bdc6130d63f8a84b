package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of {@code space} pixels around the cells of a grid of {@code columnCount} columns; the list's
 * background (and so the gaps) is painted with {@code drawable}.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable drawable;
    public int space;
    public int columnCount = 1;

    public SpacingItemDecoration(Context context) {
        this.space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % columnCount;
        outRect.left = space - column * space / columnCount;
        outRect.right = (column + 1) * space / columnCount;
        outRect.top = position < columnCount ? space : 0;
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable != null) {
            drawable.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            drawable.draw(canvas);
        }
    }
}
