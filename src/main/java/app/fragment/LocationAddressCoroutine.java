/*
 * Coroutine step that reverse-geocodes the fragment's current location and stores one address line
 * as the shared separator text. c makes a fresh instance bound to the same fragment, l builds one
 * and runs m, and m does the work. The listener form of getFromLocation hands its result to
 * AddressLookupListener; the blocking form's result is handled inline with the same "-" fallback.
 */
package app.fragment;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.image.UiUtilsKt;

import nb.x_2;

@ab.e_2(c = "com.caldetor.datetimelocationproof.helpers.BaseFragment$getUserLocation$1$1$1", f = "BaseFragment.kt", l = {}, m = "invokeSuspend")
public final class LocationAddressCoroutine extends ab.g_2 implements fb.p_2 {
    public final BaseFragment<c2.a_2> fragment;

    public LocationAddressCoroutine(BaseFragment<c2.a_2> baseFragment, ya.d_2<? super LocationAddressCoroutine> continuation) {
        super(continuation);
        this.fragment = baseFragment;
    }

    @Override
    public final ya.d_2<wa.g_2> c(Object obj, ya.d_2<?> continuation) {
        return (ya.d_2<wa.g_2>) (ya.d_2) new LocationAddressCoroutine(this.fragment, (ya.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((LocationAddressCoroutine) c((x_2) obj, (ya.d_2) obj2)).m(wa.g_2.a);
    }

    @Override
    public final Object m(Object obj) {
        String addressLine;
        b6.lc.f(obj);
        // The Geocoder uses the device's default locale, so the address line comes back in that
        // language.
        Geocoder geocoder = new Geocoder(this.fragment.getAppContext(), Locale.getDefault());
        try {
            if (UiUtilsKt.isAndroid13OrAbove()) {
                Location locationForLatitude = this.fragment.getCurrentLocation();
                // A missing location is queried as latitude 0.0 and longitude 0.0 rather than
                // skipped.
                double latitude = locationForLatitude != null ? locationForLatitude.getLatitude() : 0.0d;
                Location locationForLongitude = this.fragment.getCurrentLocation();
                double longitude = locationForLongitude != null ? locationForLongitude.getLongitude() : 0.0d;
                app.fragment.AddressLookupListener addressLookupListener = new AddressLookupListener();
                // Asks for at most one result; this call returns at once, and the listener writes
                // BaseFragment.separator when the lookup finishes.
                geocoder.getFromLocation(latitude, longitude, 1, addressLookupListener);
            } else {
                Location locationForLatitude = this.fragment.getCurrentLocation();
                double latitude = locationForLatitude != null ? locationForLatitude.getLatitude() : 0.0d;
                Location locationForLongitude = this.fragment.getCurrentLocation();
                double longitude = locationForLongitude != null ? locationForLongitude.getLongitude() : 0.0d;
                // This overload blocks the calling thread until results arrive; a null list leaves
                // the separator unchanged.
                List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                if (fromLocation != null) {
                    Calendar calendar = BaseFragment.calendar;
                    Address address = xa.j_2.p(fromLocation);
                    if (address == null) {
                        addressLine = null;
                    } else {
                        addressLine = address.getAddressLine(0);
                    }
                    if (addressLine == null) {
                        addressLine = "-";
                    }
                    BaseFragment.SeparatorHolder.setSeparator(addressLine);
                }
            }
        } catch (Exception e) {
            // Geocoder failures, such as an IOException from the lookup service or an
            // IllegalArgumentException for out-of-range coordinates, end here and leave the
            // separator as it was.
            e.printStackTrace();
        }
        return wa.g_2.a;
    }
}
