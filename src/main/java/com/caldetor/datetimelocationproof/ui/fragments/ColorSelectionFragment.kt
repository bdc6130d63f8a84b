/*
 * Lets the user choose either the font color or the background color, from a preset list or a free
 * color wheel, and stores the choice in PreferenceHelper under keys that depend on colorType.
 * onViewCreated reads colorType from the arguments, restores the saved list position and color,
 * and connects the adapter and the picker back to this fragment. List picks and wheel changes both
 * update pickedColor and the hex label, but only list picks save at once. A back press saves and
 * then either navigates to the stamp settings or, once the shared AdManager.loadAttempts counter
 * reaches 3, starts an ad for non-pro users.
 */
package com.caldetor.datetimelocationproof.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import app.adapters.ColorAdapter
import app.camera.FragmentClickHandler
import helpers.BaseFragment
import app.image.AdGate
import app.image.AdManager
import app.listeners.ColorSelectListener
import androidx.navigation.Navigation
import app.ui.binding.ColorSelectionBinding
import com.jaredrummler.android.colorpicker.ColorPickerView
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.models.ColorModel
import com.caldetor.datetimelocationproof.utils.PreferenceHelper
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt.toHexRgb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColorSelectionFragment : BaseFragment<ColorSelectionBinding>(),
    ColorPickerView.OnColorChangedListener, ColorSelectListener {
    /**
     * Index of the selected preset in colorList, written back under font_color_position or
     * bg_color_position.
     */
    private var savedPosition = DEFAULT_POSITION
    private val bindingLazy by lazy {
        ColorSelectionBinding.bind(layoutInflater.inflate(R.layout.fragment_color_selection, null, false))
    }
    private val prefsLazy by lazy { PreferenceHelper.getInstance(getAppContext()) }
    /**
     * Latest color from either the list or the wheel; savePickedColor writes it only when it is
     * non-zero.
     */
    private var pickedColor = 0
    private var savedColor = Color.WHITE
    private var colorList: ArrayList<ColorModel> = arrayListOf()
    /**
     * Any value other than "fontColor", null included, selects the background keys, defaults and
     * presets throughout.
     */
    private var colorType: String? = "fontColor"
    private var colorJob: Job? = null
    private val receiver = StubReceiver()


    override val preferences: PreferenceHelper get() = prefsLazy
    override val binding: ColorSelectionBinding get() = bindingLazy

    // The getter names the rest of this file calls.
    @JvmName("preferencesOf") fun getPreferences(): PreferenceHelper {
        return prefsLazy
    }

    @JvmName("bindingOf") fun getBinding(): ColorSelectionBinding {
        return bindingLazy
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments at all this is null, so the screen acts as the background color
        // screen; a missing key alone gives "fontColor".
        colorType = arguments?.getString("colorType", "fontColor")
        savedPosition =
            getPreferences().getInt(
                DEFAULT_POSITION,
                if (colorType == "fontColor") "font_color_position" else "bg_color_position"
            )
        // Defaults are opaque white for font and opaque black for background.
        savedColor = getPreferences().getInt(
            if (colorType == "fontColor") Color.WHITE else Color.BLACK,
            if (colorType == "fontColor") "saved_color_font" else "saved_color_bg"
        )
        getBinding().toolbar.txtTitle.text =
            getAppContext().getString(if (colorType == "fontColor") R.string.font_color else R.string.background_color)
        // The listener is registered before setColor so that the true flag, which asks the picker
        // to report the color, reaches onColorChanged and starts pickedColor at savedColor instead
        // of 0.
        getBinding().colorPickerView.setOnColorChangedListener(this)
        getBinding().colorPickerView.setColor(savedColor, true)
        // Masking drops the alpha byte, so opaque black 0xFF000000 shows as "#000000" and
        // Color.WHITE as "#FFFFFF".
        val hexCode = String.format("#%06X", 0xFFFFFF and savedColor)
        getBinding().txtCode.text = hexCode
        getBinding().toolbar.imgBack.setOnClickListener(
            FragmentClickHandler(
                this,
                1,
            )
        )



        // Font and background screens show different preset lists, and savedPosition indexes into
        // whichever one is chosen here.
        colorList = if (colorType == "fontColor") {
            getPreferences().colorModels2
        } else {
            getPreferences().colorModelsBG2
        }
        Log.e("TAG", "setColorsAdapter: " + colorList.size)

        val colorAdapter = ColorAdapter(getAppContext()).apply {
            colors = colorList
            // The selection is set before the listener so the restored highlight does not pass
            // through onColorSelected and trigger a save.
            selectedPosition = savedPosition
            notifyItemChanged(savedPosition, Any())
            listener = this@ColorSelectionFragment
        }
        getBinding().rvColorsList.run {
            adapter = colorAdapter
        }
    }

    // Stores the chosen position and color for the current color type
    private suspend fun savePickedColor() {
        withContext(Dispatchers.IO) {
            val isFontColor = colorType == "fontColor"
            getPreferences().putInt(
                if (isFontColor) "font_color_position" else "bg_color_position",
                savedPosition
            )
            // 0 (no colour) is pickedColor's initial value, so the stored color is only rewritten once a
            // different color has been picked.
            if (pickedColor != 0) {
                getPreferences().putInt(
                    if (isFontColor) "saved_color_font" else "saved_color_bg",
                    pickedColor
                )
            }
        }
    }

    override fun onColorSelected(position: Int, color: Int) {
        savedPosition = position
        pickedColor = color
        // Each pick starts a new save; only the latest job is held here, so onDestroyView cancels
        // just that one.
        colorJob = lifecycleScope.launch(Dispatchers.Main) {
            // Run heavy tasks in background (IO dispatcher)
            savePickedColor()
        }

        getBinding().txtCode.text = toHexRgb(color)
        getBinding().colorPanelNew.color = color
        // Moves the wheel to the preset so the wheel and the list agree.
        getBinding().colorPickerView.setColor(color)
    }

    /**
     * Does nothing if the view is already gone; otherwise it leaves for the stamp settings screen.
     */
    override fun setupCamera() {
        view?.let {
            Navigation.findNavController(it).navigate(R.id.action_stamp_color_to_stamp_settings, null)
        }
    }

    /**
     * Wheel changes update the label and pickedColor but are not saved until handleBackPress runs
     * savePickedColor.
     */
    override fun onColorChanged(color: Int) {
        Log.e("TAG", "onColorChangeCompleted: ")
        getBinding().txtCode.text = toHexRgb(color)
        getBinding().colorPanelNew.color = color
        pickedColor = color
    }

    /**
     * Has the same effect on the label, panel and pickedColor as onColorChanged, without logging.
     */
    fun showPickedColor(color: Int) {
        getBinding().txtCode.text = toHexRgb(color)
        getBinding().colorPanelNew.color = color
        pickedColor = color
    }

    override fun onLocationUpdated(location: Location) {
    }

    override fun onPermissionsGranted() {
    }

    override fun onCaptureComplete() {
    }

    override fun refreshUi() {
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    class StubReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
        }
    }

    override fun handleBackPress() {
        // Run heavy tasks in background (IO dispatcher)
        colorJob = lifecycleScope.launch(Dispatchers.Main) {
            savePickedColor()

            // Example: a counter of 2 becomes 3 here, so with ads enabled a non-pro user gets the
            // ad and the counter goes back to 0; with ads disabled the counter still grows and the
            // user goes straight on.
            AdManager.loadAttempts++
            if (AdGate.isEnabled() && AdManager.loadAttempts >= 3) {
                if (!getPreferences().getBoolean("has_pro", false)) {
                    // Only this branch resets the counter. For pro users it keeps growing past 3,
                    // and they go straight on.
                    AdManager.loadAttempts = 0 // Reset counter
                    startLoading(resources.getString(R.string.interstitial_3rd_click))
                } else {
                    setupCamera()   // Continue with normal flow
                }
            } else {
                setupCamera()
            }
        }
    }

    /**
     * The banner is requested on every resume, but only when ads are enabled and the has_pro flag
     * is false.
     */
    override fun onResume() {
        super.onResume()
        if (AdGate.isEnabled() && !getPreferences().getBoolean("has_pro", false)) {
            AdManager.BannerLoader.loadBanner((requireActivity() as AppCompatActivity), getBinding().bannerContainer, resources.getString(R.string.banner_id_details))

        }
    }

    /**
     * Destroys the shared banner view and cancels the latest save before the view and its binding
     * go away.
     */
    override fun onDestroyView() {
        AdManager.bannerAdView?.destroy()
        colorJob?.cancel()
        super.onDestroyView()
    }
}
