/*
 * Holds the views of the stamp settings screen. bind looks up each one by id and builds the logo
 * and map row bindings from their include roots, then the screen binding from the root. inflate
 * creates the layout and goes through bind, so both ways of building run the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldetor.datetimelocationproof.R;

import app.ui.binding.TitleBarBinding;

import static app.ui.binding.RequiredViews.required;

/** View binding of fragment_stamp_settings. */
public final class FragmentStampSettingsBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot.
     */
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;
    public final LogoItemBinding logo;
    public final MapItemBinding map;
    public final RecyclerView rvSettings;
    public final TitleBarBinding toolbar;

    /**
     * Takes views that have already been found, so it runs no checks itself; bind is the checked
     * way to build one.
     */
    public FragmentStampSettingsBinding(RelativeLayout root, FrameLayout bannerContainer, LogoItemBinding logo, MapItemBinding map, RecyclerView rvSettings, TitleBarBinding toolbar) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.logo = logo;
        this.map = map;
        this.rvSettings = rvSettings;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentStampSettingsBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params on the layout's root tag are not applied; the caller
        // attaches the view itself.
        return bind(inflater.inflate(R.layout.fragment_stamp_settings, null, false));
    }

    /** Every view the screen uses must be there, or a NullPointerException names the first one missing. */
    public static FragmentStampSettingsBinding bind(View root) {
        // Rows are looked up inside their include, because both rows reuse the same ids (refView,
        // switchAttr, dragHandle, titleAttr).
        View logoView = required(root, R.id.logoLayout);
        // The drag handle and the title are only checked for being present; the binding keeps
        // neither.
        required(logoView, R.id.dragHandle);
        required(logoView, R.id.titleAttr);
        // The include root is cast to ConstraintLayout, so a different root type fails here with a
        // ClassCastException.
        LogoItemBinding logo = new LogoItemBinding((ConstraintLayout) logoView, required(logoView, R.id.imgLogo),
                required(logoView, R.id.refView), required(logoView, R.id.switchAttr));
        View mapView = required(root, R.id.mapLayout);
        required(mapView, R.id.dragHandle);
        required(mapView, R.id.titleAttr);
        // The map row is built the same way as the logo row, with the same ids, but looked up
        // inside mapView.
        MapItemBinding map = new MapItemBinding((ConstraintLayout) mapView, required(mapView, R.id.refView),
                required(mapView, R.id.switchAttr), required(mapView, R.id.txtMapType));
        // The root must be a RelativeLayout. The toolbar's own views are bound by TitleBarBinding.
        return new FragmentStampSettingsBinding((RelativeLayout) root, required(root, R.id.bannerContainer), logo, map,
                required(root, R.id.rvSettings), TitleBarBinding.bind(required(root, R.id.toolbar)));
    }
}
