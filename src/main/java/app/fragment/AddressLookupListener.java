package app.fragment;

import android.location.Address;
import android.location.Geocoder;

import java.util.Calendar;
import java.util.List;

/**
 * Callback for the API 33 geocoder. It writes line 0 of the address to the static
 * BaseFragment.separator, or "-" when xa.j_2.p gives null or the line is null.
 */
public final class AddressLookupListener implements Geocoder.GeocodeListener {
    @Override // android.location.Geocoder.GeocodeListener
    public final void onGeocode(List<Address> list) {
        Calendar calendar = BaseFragment.calendar;
        gb.j_2.d("addresses", list);
        String addressLine = null;
        Address address = xa.j_2.p(list);
        if (address != null) {
            addressLine = address.getAddressLine(0);
        }
        BaseFragment.separator = addressLine == null ? "-" : addressLine;
    }
}
