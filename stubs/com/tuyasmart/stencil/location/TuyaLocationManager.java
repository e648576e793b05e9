package com.tuyasmart.stencil.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.tuyasmart.stencil.bean.PlaceFacadeBean;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the stencil framework's location service: the device's last known location from
 * LocationManager, its city from Geocoder, handed to the listener.
 */
public class TuyaLocationManager {
    private static TuyaLocationManager sInstance;
    private final Context mContext;
    private final Geocoder mGeocoder;
    private OnLocationListener mListener;

    public interface OnLocationListener {
        void onLocation(PlaceFacadeBean place);
    }

    private TuyaLocationManager(Context context) {
        mContext = context.getApplicationContext();
        mGeocoder = new Geocoder(mContext);
    }

    public static synchronized TuyaLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TuyaLocationManager(context);
        }
        return sInstance;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        mListener = listener;
    }

    public void updateLocaltion() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            try {
                List<Address> addresses = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty() && mListener != null) {
                    PlaceFacadeBean place = new PlaceFacadeBean();
                    place.setCity(addresses.get(0).getLocality());
                    mListener.onLocation(place);
                }
            } catch (IOException ignored) {
            }
            return;
        }
    }
}
