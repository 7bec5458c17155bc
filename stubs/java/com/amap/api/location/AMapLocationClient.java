// Stand-in for AMap's location SDK (com.amap.api.location), a device and location server that is not rebuilt
// here. startLocation() takes the newest last known fix of Android's LocationManager and the place names of
// android.location.Geocoder (admin area, locality, sub-locality) and hands the result to the listener on the
// main thread; a missing permission, fix or address gives a non-zero error code.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 1;
    private static final int ERROR_NO_FIX = 2;
    private static final int ERROR_NO_ADDRESS = 3;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starts (or restarts) one location; the result reaches the listener set by then. */
    public void startLocation() {
        mainHandler.removeCallbacks(locate);
        mainHandler.post(locate);
    }

    public void stopLocation() {
        mainHandler.removeCallbacks(locate);
    }

    private void locate() {
        if (listener != null) {
            listener.onLocationChanged(findLocation());
        }
    }

    private AMapLocation findLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error(ERROR_NO_PERMISSION, "no location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            return error(ERROR_NO_FIX, "no location fix");
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(newest.getLatitude(), newest.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            return error(ERROR_NO_ADDRESS, "geocoder failed: " + e.getMessage());
        }
        if (addresses == null || addresses.isEmpty()) {
            return error(ERROR_NO_ADDRESS, "no address for the fix");
        }
        Address address = addresses.get(0);
        return new AMapLocation(0, "success", orEmpty(address.getAdminArea()), orEmpty(address.getLocality()),
                orEmpty(address.getSubLocality()));
    }

    private static AMapLocation error(int code, String info) {
        return new AMapLocation(code, info, "", "", "");
    }

    private static String orEmpty(String name) {
        return name == null ? "" : name;
    }
}
