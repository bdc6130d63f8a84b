/*
 * Keeps at most one progress dialog in a single shared field. show closes any previous dialog
 * before opening a new one, and dismiss closes it and clears the reference.
 */
package loading

import android.app.ProgressDialog
import android.content.Context

/** The one "please wait" dialog shown while an interstitial loads. */
object LoadingHelper {
    /**
     * The only reference to the dialog. It is null when no dialog is open.
     */
    private var dialog: ProgressDialog? = null

    @JvmStatic
    fun show(context: Context, message: String) {
        // Closing the old dialog first means a second call never leaves a dialog that nothing
        // refers to.
        dismiss()
        dialog = ProgressDialog(context).apply {
            setMessage(message)
            // Back presses and outside taps cannot close it; only dismiss does.
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        // Only a showing dialog is dismissed; the field is cleared in every case.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
