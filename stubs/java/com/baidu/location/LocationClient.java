/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location; location is a device
 * service, the SDK is not served by Maven Central). It asks the device's LocationManager for its last
 * known location (and, with an address wanted, the Geocoder for the city) and reports it to the
 * registered listeners on the main thread: once per start/requestLocation, or every scan span.
 * Without a fix (no provider, no permission, nothing known) it reports a location with no city.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started, pending;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        locate();
    }

    public void stop() {
        started = false;
        main.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a location now, unless one is already being found. */
    public void requestLocation() {
        if (started && !pending) locate();
    }

    private void locate() {
        pending = true;
        new Thread() {
            @Override
            public void run() {
                final BDLocation location = find();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        pending = false;
                        if (!started) return;
                        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
                        if (option.scanSpan >= 1000) {
                            main.removeCallbacks(tick);
                            main.postDelayed(tick, option.scanSpan);
                        }
                    }
                });
            }
        }.start();
    }

    private BDLocation find() {
        BDLocation result = new BDLocation();
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) continue;
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return result;
        }
        if (best == null) return result;
        result.latitude = best.getLatitude();
        result.longitude = best.getLongitude();
        result.radius = best.getAccuracy();
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(result.latitude, result.longitude, 1);
                if (found != null && !found.isEmpty()) result.city = found.get(0).getLocality();
            } catch (Exception e) {
                // no address: the location keeps no city
            }
        }
        return result;
    }
}
