package app.adapters;

/**
 * What ColorAdapter.onCreateViewHolder held inline, decompiled: the generated view binding of
 * item_color (inflate and look up every id). The adapter now calls ItemColorBinding.inflate. Kept out
 * of the build (see README.md).
 */
final class ColorAdapterInlinedLibraryCalls {
    final Object onCreateViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_color, viewGroup, false);
        int i2 = R.id.imgColor;
        RelativeLayout relativeLayout = (RelativeLayout) androidx.appcompat.widget.n_2.d(inflate, R.id.imgColor);
        if (relativeLayout != null) {
            i2 = R.id.imgTick;
            ImageView imageView = (ImageView) androidx.appcompat.widget.n_2.d(inflate, R.id.imgTick);
            if (imageView != null) {
                // The binding field keeps only the binding of the most recently created row.
                this.binding = new ItemColorBinding((RelativeLayout) inflate, relativeLayout, imageView);
                ItemColorBinding itemColorBinding = this.binding;
                return new ColorViewHolder(itemColorBinding);
            }
        }
        // Fails fast if item_color lacks either child. i2 holds the id of the first view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
