/*
 * Builds the view holder for one row of the format list from its layout. Type 0 inflates
 * item_format_selection and wraps it in an AttributeViewHolder; any other type inflates item_maps
 * and wraps it in a MapViewHolder. Each required child is fetched by id and null-checked in a
 * fixed order, and missingId follows that order so the exception names the first child that came
 * back null.
 */
package app.adapters;

/**
 * What FormatAdapter.onCreateViewHolder held inline, decompiled: the generated view bindings of
 * item_format_selection and item_maps (inflate and look up every id). The adapter now calls
 * AttributeItemBinding.inflate and MapItemBinding.inflate. Kept out of the build (see README.md).
 */
final class FormatAdapterInlinedLibraryCalls {
    final Object onCreateViewHolder(ViewGroup viewGroup, int type) {
        // imgSelect is the first child checked for type 0. For example, if imgSelect is found but
        // refView is null, missingId holds refView when the exception is thrown.
        int missingId = R.id.imgSelect;
        if (type == 0) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_format_selection, viewGroup, false);
            AppCompatImageView imgSelect = (AppCompatImageView) n_2.d(itemView, R.id.imgSelect);
            if (imgSelect != null) {
                missingId = R.id.refView;
                View refView = n_2.d(itemView, R.id.refView);
                if (refView != null) {
                    missingId = R.id.titleAttr;
                    TextView titleAttr = (TextView) n_2.d(itemView, R.id.titleAttr);
                    if (titleAttr != null) {
                        missingId = R.id.valueAttr;
                        TextView valueAttr = (TextView) n_2.d(itemView, R.id.valueAttr);
                        if (valueAttr != null) {
                            AttributeItemBinding attributeItemBinding = new AttributeItemBinding((ConstraintLayout) itemView, imgSelect, refView, titleAttr, valueAttr);
                            return new AttributeViewHolder(attributeItemBinding);
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // Every type other than 0 ends up here, not only 1.
        View mapView = LayoutInflater.from(this.context).inflate(R.layout.item_maps, viewGroup, false);
        AppCompatImageView imgMap = (AppCompatImageView) n_2.d(mapView, R.id.imgMap);
        if (imgMap != null) {
            missingId = R.id.imgSelect;
            AppCompatImageView imgSelect = (AppCompatImageView) n_2.d(mapView, R.id.imgSelect);
            if (imgSelect != null) {
                missingId = R.id.txtMapType;
                TextView txtMapType = (TextView) n_2.d(mapView, R.id.txtMapType);
                if (txtMapType != null) {
                    MapItemBinding mapItemBinding = new MapItemBinding((ConstraintLayout) mapView, imgMap, imgSelect, txtMapType);
                    return new MapViewHolder(mapItemBinding);
                }
            }
        } else {
            // missingId starts as imgSelect, so a missing imgMap has to be named here.
            missingId = R.id.imgMap;
        }
        // Reached when imgMap, imgSelect or txtMapType is null, naming whichever was checked
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(mapView.getResources().getResourceName(missingId)));
    }
}
