/*
 * Runs a bound and started Android service that keeps requesting periodic location fixes and turns
 * each one into text: a street address, postal code, area name, degree-minute-second coordinates,
 * altitude and a latitude/longitude pair. Startup goes onCreate, then init, which builds the
 * callback and request, then startLocationUpdates, which passes the settings request to the
 * settings client and registers the callback only on success. Each fix then flows through
 * updateLocation. Results land both in instance fields, reachable through LocalBinder.getService,
 * and in companion fields shared across the process, and an ACTION_LOCATION_UPDATE broadcast
 * limited to this package announces them. An ACTION_LOCATION_REQUEST_RECEIVED broadcast or a new
 * start command re-runs the settings check and the request.
 */
package com.caldetor.datetimelocationproof.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log

import c7.i_2
import c7.k_2

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest

import java.io.IOException
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import qa.o_2

import u6.b_2
import u6.c_2
import u6.f_2
import u6.g_2

class LocationHelperService : Service() {

    private val iBinder: IBinder = LocalBinder()
    /**
     * Set by getAddressPlus only when the geocoder returns an address; after a failed lookup it
     * keeps its previous value.
     */
    var coordinates: String? = null
    var area: String? = null
    var altitude: String? = null
    var locationCode: String? = null

    private var mFusedLocationClient: b_2? = null
    private var mSettingsClient: g_2? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: c_2? = null
    var mCurrentLocation: Location? = null
    var location: String? = null

    companion object {
        /**
         * These are overwritten on every updateLocation run and are not tied to one service
         * instance, so readers see the newest values from whichever instance ran last.
         */
        var LOCATION: String? = null
        var ALTITUDE: String? = null
        var LATLONG: String? = null
        var longitude: Double? = null
        var latitude: Double? = null

        const val ACTION_LOCATION_UPDATE = "com.caldetor.datetimelocationproof.services.ACTION_LOCATION_UPDATE"
        const val ACTION_LOCATION_REQUEST_RECEIVED =
            "com.caldetor.datetimelocationproof.services.ACTION_LOCATION_REQUEST_RECEIVED"

        val UPDATE_INTERVAL_IN_MILLISECONDS: Long = TimeUnit.SECONDS.toMillis(10)
        /**
         * 10000 / 2 = 5000 ms.
         */
        val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    }

    /**
     * Restarts location updates when a location request is broadcast.
     */
    var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            startLocationUpdates()
        }
    }

    private fun init() {

        mFusedLocationClient = b_2(this)

        mSettingsClient = g_2(this)

        mLocationCallback = object : c_2() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Keeps the newest fix from the result and copies the same fix into i.c_2.w before
                // all text fields are rebuilt.
                mCurrentLocation = locationResult.t()
                i.c_2.w = locationResult.t()
                updateLocation()
            }
        }

        // Interval 10 s, fastest interval 5 s, high accuracy priority (100)
        mLocationRequest = LocationRequest.t().apply {
            LocationRequest.v(UPDATE_INTERVAL_IN_MILLISECONDS)
            t = UPDATE_INTERVAL_IN_MILLISECONDS
            // While no fastest interval has been set explicitly, it follows the interval divided
            // by six: 10000 / 6.0 = 1666.67, truncated to 1666 ms. The next steps then set the
            // flag and replace the value with 5000 ms.
            if (!v) {
                u = (UPDATE_INTERVAL_IN_MILLISECONDS / 6.0).toLong()
            }
            LocationRequest.v(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
            v = true
            u = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            u(100)
        }

        val requests = ArrayList<LocationRequest>()
        mLocationRequest?.let { requests.add(it) }
        // Wraps this single request, and it is the object passed to the settings client in
        // startLocationUpdates.
        mLocationSettingsRequest = LocationSettingsRequest(requests, false, false, null)

    }

    /**
     * Lets a client bound in the same process get this instance directly and read its public
     * fields.
     */
    inner class LocalBinder : Binder() {
        fun getService(): LocationHelperService {
            return this@LocationHelperService
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return iBinder
    }

    @SuppressLint("MissingPermission")

    private fun startLocationUpdates() {

        // Updates are registered only in the success listener. On failure the listener only
        // republishes the last held fix, so no new fixes arrive until the next request broadcast
        // or start command.
        mSettingsClient!!
            .d(mLocationSettingsRequest!!)
            .f(k_2.a) { result -> startLocationUpdatesResult(result) }
            .d(k_2.a) { exception -> startLocationUpdatesFailure(exception) }
    }

    private fun stopLocationUpdates() {
        // Null only if init never ran. Otherwise the callback is passed back to the location
        // client, and the completion goes to stopLocationUpdatesAck, which does nothing.
        if (mLocationCallback != null) {
            mFusedLocationClient!!
                .d(mLocationCallback!!)
                .b {
                    stopLocationUpdatesAck(it)
                }
        }
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        init()
        // From API 33 a runtime receiver is registered with an export flag. Not exported means
        // other apps cannot send the broadcast that restarts updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver,
                IntentFilter(ACTION_LOCATION_REQUEST_RECEIVED),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                receiver,
                IntentFilter(ACTION_LOCATION_REQUEST_RECEIVED)
            )
        }
        // init must run before this, because startLocationUpdates dereferences the settings client
        // and request with !!.
        startLocationUpdates()
    }

    override fun onDestroy() {
        o_2.b.a(this).i("addressText", "-")
        // unregisterReceiver throws if the receiver is not registered. That exception is swallowed
        // so teardown still reaches stopLocationUpdates.
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        stopLocationUpdates()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        startLocationUpdates()
        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY
    }

    private fun getAddressCode(location: Location): String {
        var add = StringBuilder()
        val strAdd: String
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            // getFromLocation blocks while it queries the geocoder and asks for at most one match.
            // An IOException, for example with no network, leaves the result empty.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses != null && addresses.size > 0) {
                // A missing postal code gives an empty string, the same as no match.
                add.append(addresses[0].postalCode ?: "")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        strAdd = add.toString()
        return strAdd
    }

    private fun getAddressPlus(location: Location): String {

        var add = StringBuilder()
        val strAdd: String
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses: List<Address>? =
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                coordinates  = getLocationCoordDMS(
                    location.latitude,
                    location.longitude
                )
                add.append(addresses[0].getAddressLine(0))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        strAdd = add.toString()

        return strAdd
    }

    private fun getArea(location: Location): String {
        var add = StringBuilder()
        var strAdd = ""
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                // Prefers featureName, falls back to subAdminArea, then to an empty string.
                add.append(
                    if (addresses[0].featureName != null) addresses[0].featureName else addresses[0].subAdminArea ?: ""
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        strAdd = add.toString()
        return strAdd
    }

    private fun getLocationCoordDMS(lat: Double, lng: Double): String {

        val latResult = StringBuilder()
        val lngResult = StringBuilder()
        latResult.append(if (lat < 0) "S " else "N ")
        // FORMAT_SECONDS yields "deg:min:sec". For example, latitude -33.8688 converts to
        // "33:52:7.68" and is rendered as "S 33°52'7.68" followed by a space, and the longitude
        // part comes after it.
        var locationSeperated = Location.convert(Math.abs(lat), Location.FORMAT_SECONDS).split(":")
            .toTypedArray()
        latResult.append(locationSeperated[0])
        latResult.append("°")
        latResult.append(locationSeperated[1])
        latResult.append("'")
        latResult.append(locationSeperated[2])
        latResult.append("\"")
        latResult.append(" ")
        lngResult.append(if (lng < 0) "W " else "E ")
        locationSeperated = Location.convert(Math.abs(lng), Location.FORMAT_SECONDS).split(":")
            .toTypedArray()
        lngResult.append(locationSeperated[0])
        lngResult.append("°")
        lngResult.append(locationSeperated[1])
        lngResult.append("'")
        lngResult.append(locationSeperated[2])
        lngResult.append("\"")
        return latResult.toString() + lngResult.toString()
    }

    private fun updateLocation() {
        // Does nothing until a fix exists. Each run makes three separate geocoder lookups on the
        // calling thread, so a slow geocoder delays the broadcast.
        mCurrentLocation?.let {
            location = if (it != null) getAddressPlus(it) else null
            LOCATION = location ?: ""

            Log.e("TAG", "updateLocation: " + if (it != null) it.speed else null)

            locationCode = if (it != null) getAddressCode(it) else null
            var df = DecimalFormat("#.##")
            // At most two decimals: altitude 123.456 formats as "123.46" and 50.0 as "50".
            altitude = df.format(if (it != null) it.altitude else null)
            ALTITUDE = altitude
            latitude = if (it != null) it.latitude else null
            longitude = if (it != null) it.longitude else null
            // Raw decimal degrees joined by one space, for example "12.5 -3.25".
            LATLONG = if (it != null) it.latitude.toString() + " " + it.longitude else null
            area = if (it != null) getArea(it) else null
            // Only this app's receivers get the broadcast. Its extra is whatever i.c_2.d()
            // returns, not the fields computed above.
            sendBroadcast(
                Intent(ACTION_LOCATION_UPDATE).setPackage(packageName).putExtra(
                    "location",
                    i.c_2.d()
                )
            )
        }
    }

    private fun startLocationUpdatesResult(result: f_2?) {

        mFusedLocationClient!!
            .requestLocationUpdates(
                mLocationRequest!!,
                mLocationCallback!!,
                Looper.myLooper() ?: Looper.getMainLooper()
            )
        // Publishes at once from the last held fix. While that fix is still null, nothing is sent.
        updateLocation()
    }

    private fun startLocationUpdatesFailure(exception: Exception) {
        val statusCode = (exception as w5.a_2).s.t
        // Even after a failed settings check, the last held fix is republished.
        updateLocation()
    }

}

// Nothing to do once the updates have been removed
private fun stopLocationUpdatesAck(it: i_2<Void>) {

}
