/*
 * Wraps LocationManager. It checks whether GPS or network location is on, subscribes a listener to
 * each enabled provider, and turns coordinates into a one-line address. A listener started with
 * getGPSConfi must later be passed to deleteLoction, which removes it from all providers at once.
 */
package com.garlazo.trainingbase.school.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * 系统定位：GPS 与网络定位，地址由 Geocoder 解析，解析不到时用经纬度表示
 */
public class LocationUtils2 {
    private final Context context;
    private final LocationManager locationManager;

    public LocationUtils2(Context context) {
        // Holding the application context rather than the caller's means this helper does not keep
        // an Activity reachable.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean isOpen() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public String getAddress(double latitude, double longitude) {
        try {
            // Asks for at most one result. Geocoder can throw on I/O errors, which fall through to
            // the coordinate fallback.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fallback uses six decimals and Locale.ROOT so the separator is always a dot: for
        // example, 22.5431,114.0579 becomes "22.543100,114.057900".
        return String.format(Locale.ROOT, "%.6f,%.6f", latitude, longitude);
    }

    /**
     * 在已开启的定位方式上持续定位，结果回调给 listener
     */
    @SuppressLint("MissingPermission")
    public void getGPSConfi(LocationListener listener) {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // Requests updates at most every 2000 ms with no minimum distance. When both
                // providers are on, the same listener receives fixes from each.
                locationManager.requestLocationUpdates(provider, 2000, 0, listener);
            }
        }
    }

    public void deleteLoction(LocationListener listener) {
        locationManager.removeUpdates(listener);
    }
}
