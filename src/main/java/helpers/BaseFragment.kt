/*
 * Serves as the shared base for camera screens: once the view exists it requests the runtime
 * permissions for the device's API level, then streams fused location updates into an altitude
 * cache, a shared street address and the subclass's onLocationUpdated. Subclasses supply the view
 * binding, the preferences and the callbacks this class drives, such as setupCamera after an
 * interstitial ad closes or fails to load. onAttach must run first because it sets ctx, which
 * onCreateView, onViewCreated and every later method read. Location collection starts in onResume
 * and is cancelled in onPause and onDestroyView. Photo names are built from nine
 * preference-controlled parts, ordered by stored positions and filled from currentLocation,
 * lastAddress and database rows.
 */
package helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.caldetor.datetimelocationproof.R
import com.caldetor.datetimelocationproof.models.CheckedItem
import com.caldetor.datetimelocationproof.models.FileNameModel
import com.caldetor.datetimelocationproof.utils.PreferenceHelper
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt.formatCoordinates
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt.formatDate
import com.caldetor.datetimelocationproof.utils.ProofUtilsKt.getAltitudeTextForUnit

import compass.AltitudeStore
import app.fragment.CaldeTorDbHelper
import app.image.UiUtilsKt.setEnabledRecursive
import loading.LoadingHelper
import location.LocationRepository
import location.LocationState

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * B is the subclass's view binding type, and its root becomes the fragment's view in onCreateView.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    /**
     * Assigned in onViewCreated; hasAllPermissions reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionsStrList: Array<String>
    @JvmField var captureMode = 1
    /**
     * Mutable copy of permissionsStrList, used to pick the permissions that are still missing.
     */
    private var permissionList = ArrayList<String>()
    /**
     * Holds the last built photo name between calls; buildFileName assigns it only when the joined
     * parts end with an underscore.
     */
    private var fileName: String = ""
    /**
     * Set by getOutputDirectory to the absolute path it returns.
     */
    @JvmField var folderPath: String? = null
    private var permissionDialog: AlertDialog? = null
    private var highAccuracyRequest: LocationRequest? = null
    private var balancedRequest: LocationRequest? = null
    /**
     * Set in onAttach, the first lifecycle callback, so onCreateView and everything after it can
     * use it.
     */
    lateinit var ctx: Context
    /**
     * Written on the IO dispatcher for each distinct location result and read by the geocode job
     * and by buildFileName; while it is null, file names use coordinates 0.0, 0.0.
     */
    @JvmField var currentLocation: Location? = null

    /**
     * Becomes true in either of the two all-granted paths; nothing in this class sets it back to
     * false.
     */
    var allPermissionsGranted: Boolean? = false

    /**
     * Created in onCreateView from ctx.
     */
    lateinit var dbHelper: CaldeTorDbHelper

    abstract val preferences: PreferenceHelper

    /**
     * Runs for every system back press while the view exists, through the callback registered in
     * onCreateView.
     */
    abstract fun handleBackPress()

    /**
     * Called once the interstitial is dismissed, or 6 seconds after it fails to load.
     */
    abstract fun setupCamera()

    abstract fun onCaptureComplete()

    /**
     * Called when every permission in permissionsStrList is granted, either at once in
     * onViewCreated or after the permission dialog returns.
     */
    abstract fun onPermissionsGranted()

    abstract fun refreshUi()

    /**
     * Must be ready before onCreateView returns, since its root is the fragment's view.
     */
    abstract val binding: B

    /**
     * Always invoked on the main thread and only with a non-null location.
     */
    abstract fun onLocationUpdated(location: Location)

    /**
     * Needs ctx from onAttach to build dbHelper, then registers the back handler and hands back
     * the binding's root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dbHelper = CaldeTorDbHelper(ctx)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed; because
        // it is created enabled, the default back navigation never runs while the view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
        return binding.root
    }

    /**
     * Hides the navigation bars of the host window; without an activity or an insets controller it
     * returns and changes nothing.
     */
    fun configureWindowInsets() {
        val activity = activity ?: return
        val view: View = activity.window.decorView
        val insetsController: WindowInsetsControllerCompat? =
            ViewCompat.getWindowInsetsController(view)
        if (insetsController == null) {
            return
        } else {
            insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Picks the permission set for the running API level, then either reports success right away
     * or requests only the missing entries.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissionsStrList = when {
            // API 33 and up: media reads are split into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO in
            // place of READ_EXTERNAL_STORAGE.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }

            // API 30 to 32: ACCESS_MEDIA_LOCATION is added, and write access to storage is not
            // requested.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_MEDIA_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

            else -> {
                // Below API 30 both read and write external storage are requested.
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
        Collections.addAll<String>(permissionList, *permissionsStrList)
        // Asks for what is missing; onPermissionsGranted follows once everything is granted.
        if (hasAllPermissions()) {
            allPermissionsGranted = true
            onPermissionsGranted()
        } else {
            // Example: with camera granted and location denied, only the location permissions
            // reach the system prompt.
            requestPermissions(ArrayList(permissionList.filter { !hasPermission(ctx, it) }))
        }
    }

    // Permissions

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val grantedPermissions = permissions.filter { it.value }.map { it.key }
            // The result map has one entry per requested permission, with true meaning granted.
            // Registration happens in a property initializer, that is while the fragment is
            // constructed, which is before it is started, as the Activity Result API requires.
            val deniedPermissions = permissions.filter { !it.value }.map { it.key }

            // Nothing denied: the same success path as in onViewCreated.
            if (deniedPermissions.isEmpty()) {
                allPermissionsGranted = true
                onPermissionsGranted()
                return@registerForActivityResult
            }

            // A partial grant asks again for just the denied ones, so the prompt repeats until a
            // round grants everything or grants nothing; example: camera granted and location
            // denied leads to a second prompt for location only.
            if (grantedPermissions.isNotEmpty()) {
                requestPermissions(deniedPermissions as ArrayList<String>)
                return@registerForActivityResult
            }

            // All permissions were denied
            showPermissionDialog()
        }

    /**
     * Launches the system prompt for the given permissions; with an empty list it shows the
     * settings dialog.
     */
    private fun requestPermissions(permissionsList: ArrayList<String>) {
        val deniedPermissions = ArrayList<String>()
        deniedPermissions.addAll(permissionsList)

        if (deniedPermissions.isNotEmpty()) {
            permissionLauncher.launch(deniedPermissions.toTypedArray())
            return
        }
        showPermissionDialog()
    }

    /**
     * True only when the permission is currently granted to this app.
     */
    private fun hasPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks every entry of permissionsStrList and stops at the first one not granted.
     */
    fun hasAllPermissions(): Boolean {
        for (permission in permissionsStrList) {
            if (!hasPermission(ctx, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * The dialog cannot be closed with back or an outside touch; its only button opens this app's
     * details page in system settings, where permissions can be granted by hand.
     */
    private fun showPermissionDialog() {
        val builder = AlertDialog.Builder(ctx)
            .setTitle("Permission required")
            .setMessage("Some permissions are needed to be allowed to use this app without any problems.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${ctx.packageName}")
                    )
                )
            }
        permissionDialog = builder.create()
        permissionDialog?.setOnDismissListener {
        }
        if (permissionDialog?.isShowing == true) return
        permissionDialog?.show()
    }

    // Result of the location settings resolution
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only when the user accepts the system location dialog does collection start; if
                // they decline, nothing else happens.
                observeUserLocation()
            }
        }

    // ========== Open Integrated file picker of Android ==========

    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the picker shows the permission dialog; every other result is ignored
                // here, so a chosen folder is not stored by this code.
                showPermissionDialog()
            }
        }

    /**
     * Opens the system folder picker at the app's DCIM folder, and only on API 30 and up; below
     * that it does nothing.
     */
    fun launchFolderPicker() {
        if (Build.VERSION.SDK_INT >= 30) {
            // The primary volume's tree intent already carries an initial root URI, which is
            // rewritten below to point into DCIM.
            val sm = ctx.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val intent: Intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
            val folder = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Proof Cam"
            )

            // The folder is created first so the picker has a place to open.
            if (!folder.exists()) folder.mkdirs()

            // Only spaces in the app name are encoded, as %20; no other characters are escaped.
            val folderUri = "DCIM%2F" + ctx.getString(R.string.app_name).replace(" ", "%20")

            // The root URI is changed from a root path to a document path, and the encoded DCIM
            // subpath is appended to it.
            var scheme = intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI).toString()
            scheme = scheme.replace("/root/", "/document/")
            scheme += "%3A$folderUri"

            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(scheme))

            folderPickerLauncher.launch(intent)
        }
    }


    // ==== Location ====

    private fun requestLocationSettings() {
        // Two requests are built, high accuracy and balanced power, and both are checked in one
        // settings request, so the check covers either.
        highAccuracyRequest = LocationRequest().apply {
            setWaitForAccurateLocation(true)
            this.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        balancedRequest = LocationRequest().apply {
            setWaitForAccurateLocation(true)
            this.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }

        // highAccuracyRequest was just assigned, so this let always yields a builder.
        val settingsRequest = highAccuracyRequest?.let { requestHigh ->
            LocationSettingsRequest.Builder()
                .addLocationRequest(requestHigh)
                .apply {
                    // fallback
                    addLocationRequest(balancedRequest!!)
                }
        }

        settingsRequest?.build()?.let { request ->
            val client = LocationServices.getSettingsClient(ctx)
            // getResult throws ApiException when the device settings don't meet the requests; on
            // success collection starts at once.
            client.checkLocationSettings(request).addOnCompleteListener { task ->
                try {
                    task.getResult(ApiException::class.java)
                    observeUserLocation()
                } catch (exception: ApiException) {
                    // Only RESOLUTION_REQUIRED leads to the system dialog through
                    // settingsLauncher; any other status code is dropped with no further action.
                    if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        val resolvableApiException = exception as ResolvableApiException
                        settingsLauncher.launch(
                            IntentSenderRequest.Builder(resolvableApiException.resolution).build()
                        )
                    }
                }
            }
        }
    }

    /**
     * Only one collection runs at a time: it is cancelled before a restart, in onPause and in
     * onDestroyView.
     */
    private var userLocationJob: Job? = null
    /**
     * Restarted for each location update, so only the newest address lookup keeps running.
     */
    var geocodeJob: Job? = null

    private var interstitialAd: InterstitialAd? = null

    /**
     * Disables every view under the binding root and shows a loading dialog while the ad loads.
     * The camera is set up only after the ad has been shown and dismissed, or 6 seconds after a
     * failed load, and both paths re-enable the views first.
     */
    fun startLoading(adUnitId: String) {
        setEnabledRecursive(binding.root, false)
        LoadingHelper.show(ctx, ctx.getString(R.string.please_wait))
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(ctx, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                interstitialAd = null
                // The 6,000 ms delay keeps the loading dialog up before the camera is set up, even
                // when no ad will be shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    LoadingHelper.dismiss()
                    setEnabledRecursive(binding.root, true)
                    setupCamera()
                }, 6_000)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // The callback is set before show, so closing the ad re-enables the views and
                // starts the camera.
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        setEnabledRecursive(binding.root, true)
                        setupCamera()
                    }
                }
                if (interstitialAd != null) {
                    LoadingHelper.dismiss()
                    // show needs an Activity, so it is skipped if the fragment has already left
                    // its activity.
                    activity?.let { interstitialAd!!.show(it) }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        LoadingHelper.dismiss()
                        setEnabledRecursive(binding.root, true)
                        setupCamera()
                    }, 6_000)
                }
            }
        })
    }

    /**
     * Looks at the GPS provider only; when it is off, the settings check may show the system
     * dialog before collection starts.
     */
    fun checkLocationEnabled() {
        val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        if (!isLocationEnabled) {
            requestLocationSettings()
        } else {
            // proceed with location updates
            observeUserLocation()
        }
    }

    /**
     * Replaces any running collection with a new one on the IO dispatcher. Each distinct result
     * updates currentLocation, refreshes the altitude cache and LocationState.altitude, starts an
     * address lookup, and then passes the location to the subclass on the main thread.
     */
    private fun observeUserLocation() {
        userLocationJob?.cancel()

        // The repository is called like a function through its invoke operator, which returns the
        // flow collected below; distinctUntilChanged skips a result equal to the one just before
        // it.
        val locationUseCase = LocationRepository(LocationServices.getFusedLocationProviderClient(ctx))

        userLocationJob = lifecycleScope.launch(Dispatchers.IO) {
            locationUseCase().distinctUntilChanged().collect { result ->
                val location = result.location
                // A result without a location sets currentLocation back to null, so the next
                // lookup exits early and file names use 0.0 coordinates.
                currentLocation = location
                val cache = AltitudeStore.cache
                cache.context = ctx
                // Stored before it is read below, for every distinct location update.
                cache.LocationTask(location).run()
                // Reads back the altitude_val preference, with an empty string as the default.
                LocationState.altitude =
                    PreferenceHelper.factory(ctx).getString("altitude_val", "").toString()

                // Without a geocoder backend no lookup runs, and lastAddress keeps whatever it
                // held.
                if (Geocoder.isPresent()) {
                    geocodeJob?.cancel()
                    // lifecycleScope.launch does not make this a child of userLocationJob, so
                    // cancelling that job leaves it running; this is why onPause and onDestroyView
                    // cancel geocodeJob separately.
                    geocodeJob = lifecycleScope.launch(Dispatchers.IO) {
                        // Resolve the address of the current location for the file name
                        val current = currentLocation ?: return@launch
                        try {
                            // Asks for at most one match and takes its first address line; the
                            // call blocks, which is why it runs on the IO dispatcher.
                            val address = Geocoder(ctx)
                                .getFromLocation(current.latitude, current.longitude, 1)
                                ?.firstOrNull()?.getAddressLine(0)
                            // lastAddress is shared by all instances and becomes the address part of
                            // photo names. On null or an IOException, it keeps its previous value
                            // ("-" until the first success).
                            if (address != null) lastAddress = address
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // This launch runs in the collector's scope, so cancelling userLocationJob also
                // cancels it; it moves to the main thread because subclasses update views.
                launch(Dispatchers.Main) {
                    result.location?.let { onLocationUpdated(it) }
                }
            }
        }
    }

    /**
     * Each resume restarts collection, to pair with the cancel in onPause.
     */
    override fun onResume() {
        super.onResume()
        observeUserLocation()
    }

    /**
     * Final so a subclass cannot skip setting ctx, which every other method depends on.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * Both jobs are stopped while the fragment is not in the foreground.
     */
    override fun onPause() {
        userLocationJob?.cancel()
        geocodeJob?.cancel()
        super.onPause()
    }

    /**
     * Stops both jobs again on view teardown, since they read ctx and call into the subclass's
     * views.
     */
    override fun onDestroyView() {
        userLocationJob?.cancel()
        geocodeJob?.cancel()
        super.onDestroyView()
    }

    /**
     * Plays the bundled capture.ogg only when the isSound preference is true (default false).
     */
    fun playCaptureSound() {
        if (!PreferenceHelper.factory(ctx).getBoolean("isSound", false)) {
            return
        }
        var mediaPlayer = MediaPlayer()

        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
            mediaPlayer.release()
            mediaPlayer = MediaPlayer()
        }

        var afd: AssetFileDescriptor? = null
        try {
            // The asset is read through its descriptor at its offset and length, because it sits
            // inside the APK and is not a separate file.
            afd = requireActivity().assets.openFd("capture.ogg")
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)

            afd.close()
            mediaPlayer.prepare()

            // Sets the device's music stream to its maximum volume with flags 0, so no volume UI
            // appears; the change stays in place after the sound ends.
            val streamType = AudioManager.STREAM_MUSIC
            val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.setStreamVolume(
                streamType,
                audioManager.getStreamMaxVolume(streamType),
                0
            )

            mediaPlayer.setAudioStreamType(streamType)
            mediaPlayer.isLooping = false
            // Each capture has its own player, released once the sound has played.
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
            afd?.close()
            mediaPlayer.release()
        }
    }

    fun getCurrentLocation() = currentLocation

    fun getAppContext(): Context = ctx

    /**
     * Same as startLoading, under another name.
     */
    fun showInterstitial(adUnitId: String) = startLoading(adUnitId)
    /**
     * Returns DCIM/<app_name>, creating it when missing, and also stores the path in folderPath.
     */
    fun getOutputDirectory(): String {
        val mediaDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ctx.getString(R.string.app_name))

        if (!mediaDir.exists()) mediaDir.mkdirs()

        folderPath = mediaDir.absolutePath

        return mediaDir.absolutePath
    }

    /**
     * Photos get the preference-built name; videos get the video_prefix string followed by the
     * current epoch milliseconds.
     */
    fun getMediaFileName(isPhoto: Boolean): String {
        return if (isPhoto) {
            buildFileName()
        } else {
            "${resources.getString(R.string.video_prefix)}${System.currentTimeMillis()}"
        }
    }

    /**
     * Orders models by ascending position; sortWith is stable, so models with equal positions keep
     * their list order.
     */
    private class PositionComparator : kotlin.Comparator<FileNameModel> {
        override fun compare(first: FileNameModel, second: FileNameModel): Int {
            return compareValues(first.position, second.position)
        }
    }

    /**
     * Builds the photo name from nine parts, each with a stored position and checked flag, and all
     * but fdate start unchecked. After sorting, each checked part is appended with a trailing
     * underscore, the last underscore is dropped, and the name is cut to 240 characters. Runs of
     * punctuation and symbols other than underscore then become one underscore, and all whitespace
     * is removed. Example: a name joined as dd/MM/yyyy_hh:mm:ss a_ becomes dd_MM_yyyy_hh_mm_ss a,
     * then dd_MM_yyyy_hh_mm_ssa.
     */
    private fun buildFileName(): String {
        val arrayList = ArrayList<FileNameModel>()
        val dbHelper = CaldeTorDbHelper(ctx)

        // The position is -1 when none has been saved; only the date part is checked by default,
        // and its day and 24h options come from their own preferences.
        val fdCaldeTorModel = FileNameModel("fdate",
            "-", arrayOf(
                CheckedItem("-", preferences.getBoolean("datetime_checked", true)),
                CheckedItem("-", preferences.getBoolean("day_checked", false)),
                CheckedItem("-", true),
                CheckedItem("-", preferences.getBoolean("24h_checked", false)),
            ), preferences.getInt(-1, "fdate_position"), preferences.getBoolean("fdate_checked", true), false, 2)
        arrayList.add(fdCaldeTorModel)
        // The flag that was just read is passed back to putBoolean2 under the same key; each model
        // below repeats this step.
        preferences.putBoolean2("fdate_checked", preferences.getBoolean("fdate_checked", true))

        val latLongCaldeTorModel = FileNameModel("flatlong",
            "-", arrayOf(
                CheckedItem("-", preferences.getBoolean("decimal_checked", true)),
                CheckedItem("-", preferences.getBoolean("dms_checked", false)),
            ), preferences.getInt(-1, "flatlong_position"), preferences.getBoolean("flatlong_checked", false), false, 1)
        arrayList.add(latLongCaldeTorModel)
        preferences.putBoolean2("flatlong_checked", preferences.getBoolean("flatlong_checked", false))

        val addressCaldeTorModel = FileNameModel("faddress",
            "-", "-", preferences.getInt(-1, "faddress_position"),
            preferences.getBoolean("faddress_checked", false), false, 0)
        arrayList.add(addressCaldeTorModel)
        preferences.putBoolean2("faddress_checked", preferences.getBoolean("faddress_checked", false))

        val companyCaldeTorModel = FileNameModel("fcompany",
            "-", "-", preferences.getInt(-1, "fcompany_position"),
            preferences.getBoolean("fcompany_checked", false), false, 0)
        arrayList.add(companyCaldeTorModel)
        preferences.putBoolean2("fcompany_checked", preferences.getBoolean("fcompany_checked", false))

        val projectCaldeTorModel = FileNameModel("fproject",
            "-", "-", preferences.getInt(-1, "fproject_position"),
            preferences.getBoolean("fproject_checked", false), false, 0)
        arrayList.add(projectCaldeTorModel)
        preferences.putBoolean2("fproject_checked", preferences.getBoolean("fproject_checked", false))

        val lineCaldeTorModel = FileNameModel("fline",
            "-", "-", preferences.getInt(-1, "fline_position"),
            preferences.getBoolean("fline_checked", false), false, 0)
        arrayList.add(lineCaldeTorModel)
        preferences.putBoolean2("fline_checked", preferences.getBoolean("fline_checked", false))

        val altitudeCaldeTorModel = FileNameModel("faltitude",
            "-", arrayOf(
                CheckedItem("-", preferences.getBoolean("meter_checked", true)),
                CheckedItem("-", preferences.getBoolean("feet_checked", false)),
            ), preferences.getInt(-1, "faltitude_position"), preferences.getBoolean("faltitude_checked", false), false, 1)
        arrayList.add(altitudeCaldeTorModel)
        preferences.putBoolean2("faltitude_checked", preferences.getBoolean("faltitude_checked", false))

        val noteCaldeTorModel = FileNameModel("fnote",
            "-", "-", preferences.getInt(-1, "fnote_position"),
            preferences.getBoolean("fnote_checked", false), false, 0)
        arrayList.add(noteCaldeTorModel)
        preferences.putBoolean2("fnote_checked", preferences.getBoolean("fnote_checked", false))

        val customCaldeTorModel = FileNameModel("fcustom",
            "-", "-", preferences.getInt(-1, "fcustom_position"),
            preferences.getBoolean("fcustom_checked", false), false, 0)
        arrayList.add(customCaldeTorModel)
        preferences.putBoolean2("fcustom_checked", preferences.getBoolean("fcustom_checked", false))

        // Adding positions to those models that doesn't have position
        for (i in 0 until arrayList.size) {
            // Example: on first use fdate gets 0, flatlong 1, and so on up to fcustom 8, and each
            // new position is written with putInt2 so later calls keep the same order.
            if (arrayList[i].position == -1) {
                arrayList[i].position = i
                preferences.putInt2(arrayList[i].position, "${arrayList[i].identifier}_position")
            }
        }

        // Sorting array list based on the position
        if (arrayList.size > 1) arrayList.sortWith(PositionComparator())

        val sb: StringBuilder = StringBuilder()

        for (model in arrayList) {
            if (!model.checked) continue // Does not add not checked property to file name

            // Each branch adds its part and then an underscore, in the sorted order.
            when (model.identifier) {
                "faddress" -> {
                    // Uses the shared lastAddress, which is "-" until a lookup succeeds; the
                    // cleanup below turns that "-" into an underscore.
                    sb.append(lastAddress)
                    sb.append("_")
                }

                "fdate" -> {
                    // The slashes in this date are replaced by underscores in the cleanup below.
                    sb.append(formatDate("dd/MM/yyyy"))
                    sb.append("_")

                    // Check if Day of week was checked
                    if (preferences.getBoolean("day_checked", false)) {
                        sb.append(formatDate("EEEE")) // Day of week
                        sb.append("_")
                    }

                    // Date 24h or 12h format
                    val hourFormat = formatDate(
                        if (!preferences.getBoolean("24h_checked", false)) "hh:mm:ss a" else "HH:mm:ss"
                    )

                    sb.append(hourFormat)
                    sb.append("_")
                }

                "flatlong" -> {
                    // Falls back to 0.0, 0.0 while no location is known.
                    val coordinates = LatLng(
                        currentLocation?.latitude ?: 0.0,
                        currentLocation?.longitude ?: 0.0
                    )

                    // 0 when decimal_checked is on (the default), otherwise 4; the number goes to
                    // formatCoordinates unchanged.
                    val format = if (preferences.getBoolean("decimal_checked", true)) 0 else 4

                    sb.append(formatCoordinates(coordinates, format))
                    sb.append("_")
                }

                "fcompany" -> {
                    // The entry picked for the stamp (<x>_value_position) is used. The list is never
                    // empty (an empty table gets its default entry), and the same holds for projects,
                    // lines and notes.
                    sb.append(dbHelper.getCompanies()[preferences.getInt(0, "company_value_position")].title)
                    sb.append("_")
                }

                "fproject" -> {
                    // Same lookup as for companies, indexed by project_value_position, which
                    // defaults to 0.
                    sb.append(dbHelper.getProjects()[preferences.getInt(0, "project_value_position")].title)
                    sb.append("_")
                }

                "fline" -> {
                    // Indexed by line_value_position, which defaults to 0.
                    sb.append(dbHelper.getLines()[preferences.getInt(0, "line_value_position")].title)
                    sb.append("_")
                }

                "faltitude" -> {
                    // Meters are the default; unit 0 is used when meter_checked is on, and unit 1
                    // otherwise.
                    val altitudeString = if (preferences.getBoolean("meter_checked", true)) {
                        getAltitudeTextForUnit(ctx, 0)
                    } else {
                        getAltitudeTextForUnit(ctx, 1)
                    }
                    sb.append(altitudeString)
                    sb.append("_")
                }

                "fnote" -> {
                    // Indexed by note_value_position, which defaults to 0.
                    sb.append(dbHelper.getNotes()[preferences.getInt(0, "note_value_position")].title)
                    sb.append("_")
                }

                "fcustom" -> {
                    // Falls back to the app name when no custom text is saved.
                    val customText = preferences.getString(
                        "custom_text",
                        ctx.getString(R.string.app_name)
                    )

                    sb.append(customText)
                    sb.append("_")
                }
            }
        }

        // Dropping the trailing underscore
        if (sb.toString().endsWith("_")) {
            fileName = sb.toString().substring(0, sb.toString().length - 1)
        }

        // Keep only 240 chars if the name is longer
        val shortened = if (sb.toString().length > 240)
            // Example: a joined name of 300 characters keeps its first 240, then trim removes
            // whitespace at both ends.
            fileName.substring(0, 240).trim() else fileName.trim()

        // Formatting file name
        val formatted = shortened
            .replace("[\\p{P}\\p{S}&&[^_]]+".toRegex(), "_")
            .replace("\\s".toRegex(), "").trim()

        // Removing separators if the name is still too long
        return if (formatted.length > 244) {
            formatted.replace("_", "").trim()
        } else {
            formatted
        }
    }

    companion object {
        /**
         * Set once when the companion is first initialised; nothing in this class updates calendar
         * or date afterward.
         */
        @JvmField var calendar: Calendar = Calendar.getInstance()
        @JvmField var date: Date = Date(calendar.timeInMillis)

        @JvmField var lastAddress: String = "-"

        /**
         * Same as getAllTextViews, under another name.
         */
        @JvmStatic
        fun collectTextViews(view: View): ArrayList<TextView> = getAllTextViews(view)

        // Collects all TextViews inside the given view hierarchy
        @JvmStatic
        fun getAllTextViews(view: View): ArrayList<TextView> {
            // A leaf view gives a list holding itself when it is a TextView, or an empty list;
            // TextView subclasses such as Button and EditText count too.
            if (view !is ViewGroup) {
                val list = ArrayList<TextView>()
                if (view is TextView) {
                    list.add(view)
                }
                return list
            }
            val list = ArrayList<TextView>()
            // Depth-first in child order; example: a layout holding a TextView and then a
            // container with a Button yields [TextView, Button].
            for (i in 0 until view.childCount) {
                val child: View = view.getChildAt(i)
                list.addAll(getAllTextViews(child))
            }
            return list
        }
    }
}
