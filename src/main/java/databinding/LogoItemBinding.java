/*
 * Holds the logo row's views, built by FragmentStampSettingsBinding.bind after each has been found
 * inside the logoLayout include.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the logo row of fragment_stamp_settings (include logoLayout). */
public final class LogoItemBinding implements ViewBinding {
    /**
     * The include's ConstraintLayout, returned by getRoot.
     */
    public final ConstraintLayout root;
    /**
     * Shows the selected logo image.
     */
    public final AppCompatImageView imgLogo;
    public final View refView;
    /**
     * The row's on/off switch.
     */
    public final SwitchCompat switchAttr;

    /**
     * Stores the views as given, without checking them; bind checks them before calling this.
     */
    public LogoItemBinding(ConstraintLayout root, AppCompatImageView imgLogo, View refView, SwitchCompat switchAttr) {
        this.root = root;
        this.imgLogo = imgLogo;
        this.refView = refView;
        this.switchAttr = switchAttr;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
