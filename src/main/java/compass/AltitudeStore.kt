package compass

import android.content.Context
import android.location.Location
import com.caldetor.datetimelocationproof.utils.PreferenceHelper
import java.util.Locale

/**
 * Keeps what each location fix tells beyond the coordinates: its altitude, stored as "altitude_val"
 * (metres with two decimals, "-" without an altitude) for the stamp and the file name.
 */
class AltitudeStore {
    var context: Context? = null

    inner class LocationTask(private val location: Location?) : Runnable {
        override fun run() {
            val ctx = context ?: return
            val altitude = if (location != null && location.hasAltitude()) {
                String.format(Locale.US, "%.2f", location.altitude)
            } else {
                "-"
            }
            PreferenceHelper.factory.getInstance(ctx).putString2("altitude_val", altitude)
        }
    }

    companion object {
        @JvmField
        val cache = AltitudeStore()
    }
}
