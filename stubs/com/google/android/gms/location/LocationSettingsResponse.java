// Stand-in for Play services location (not served).
package com.google.android.gms.location;

public final class LocationSettingsResponse {
}
