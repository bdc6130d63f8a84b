/*
 * Refreshes the format preview each time the title switch changes, whatever its new state; the
 * button and the checked value are not passed on.
 */
package app.camera;

import android.widget.CompoundButton;

import com.caldetor.datetimelocationproof.ui.fragments.ItemFormatSelectionFragment;

public final class TitleSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ItemFormatSelectionFragment fragment;

    public TitleSwitchListener(ItemFormatSelectionFragment itemFormatSelectionFragment) {
        this.fragment = itemFormatSelectionFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        fragment.updateFormatPreview();
    }
}
