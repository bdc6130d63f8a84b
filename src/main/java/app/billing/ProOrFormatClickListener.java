/*
 * Click handler shared by two screens. Kind 0 closes a ProActivity, and any other kind asks an
 * ItemFormatSelectionFragment to handle a back press.
 */
package app.billing;

import android.view.View;

import com.caldetor.datetimelocationproof.ui.activities.ProActivity;
import com.caldetor.datetimelocationproof.ui.fragments.ItemFormatSelectionFragment;

public final class ProOrFormatClickListener implements View.OnClickListener {
    // 0: target is a ProActivity, otherwise an ItemFormatSelectionFragment
    public final int kind;
    public final Object target;
    @Override
    public final void onClick(View view) {
        // target is cast according to kind, so a target of the wrong class makes the cast throw
        // ClassCastException on click, not at construction.
        switch (kind) {
            case 0: {
                ProActivity instance = (ProActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(instance, "this$0");
                instance.finish();
                return;
            }
            default: {
                ItemFormatSelectionFragment fragment = (ItemFormatSelectionFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.handleBackPress();
                return;
            }
        }
    }

    /**
     * Nothing here checks that kind and target agree. The pairing is only tested when onClick
     * casts.
     */
    public ProOrFormatClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
