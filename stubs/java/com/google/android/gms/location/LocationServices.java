package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' fused location, a host these machines lack: the client reads
 * the platform's LocationManager.
 */
public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
