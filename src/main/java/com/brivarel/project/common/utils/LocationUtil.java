/*
 * Obtains a one-shot device location through Android's LocationManager and reports it to a
 * LocationCallback. The constructor only builds the listeners, and nothing is requested until
 * requestLocationUpdates registers networkListener with the network provider, throttled to five
 * minutes and 100 metres. When a fix arrives, the listener stores it in mLocation, passes it to
 * onUpdate and unregisters itself. Later reads through getLocation, getLatitude and getLongitude
 * see that last fix. Provider loss and registration failures reach onGPSDiabaled, and onDestroy
 * removes listeners that are still registered.
 */
package com.brivarel.project.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.brivarel.project.common.log.AppLog;

/**
 * 主要用于获取定位数据
 */
public class LocationUtil {

    //两分钟
    private static final int TWO_MINUTES = 1000 * 60 * 2;

    //更新时间，单位毫秒
    private static final long MIN_TIME = 5 * 60 * 1000;
    //更新距离，单位米
    private static final float MIN_DISTANCE = 100;

    //获取GPS定位监听
    private LocationListener gpsListener;

    //获取网络定位监听
    private LocationListener networkListener;

    //网络定位是否存在（已开启并已注册监听）
    private boolean networkProviderExists = false;

    //位置管理器
    private LocationManager locationManager;

    //位置
    private Location mLocation;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public LocationUtil(Context context, LocationCallback mCallback) {

        // The callback may be null; every call made on it is guarded by a null check.
        this.mCallback = mCallback;

        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Status and enable events are only logged; a disabled provider is reported to the
        // callback as onGPSDiabaled.
        networkListener = new LocationListener() {
            @Override
            public void onStatusChanged(String s, int status, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
                AppLog.INSTANCE.e("onProviderEnabled");
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onProviderDisabled(String s) {
                AppLog.INSTANCE.e("onProviderDisabled");
                if (mCallback != null) mCallback.onGPSDiabaled();
            }

            @Override
            public void onLocationChanged(Location location) {
                // Unregistering after the first non-null fix makes the listener one-shot: despite
                // the five-minute interval given at registration, no second update arrives unless
                // requestLocationUpdates is called again.
                mLocation = location;
                if (mCallback != null) mCallback.onUpdate(mLocation);
                if (null != mLocation) locationManager.removeUpdates(this);

            }
        };


        // Same one-shot behaviour as networkListener: store the fix, report it, then unregister
        // itself.
        gpsListener = new LocationListener() {
            @Override
            public void onStatusChanged(String s, int status, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
                AppLog.INSTANCE.e("onProviderEnabled");
            }

            @SuppressLint("MissingPermission")
            @Override
            public void onProviderDisabled(String s) {
                AppLog.INSTANCE.e("onProviderDisabled");
                if (mCallback != null) mCallback.onGPSDiabaled();
            }

            @Override
            public void onLocationChanged(Location location) {
                mLocation = location;
                if (mCallback != null) mCallback.onUpdate(mLocation);
                if (null != mLocation) locationManager.removeUpdates(this);
            }
        };
    }

    /**
     * 网络定位可用时，开始监听网络定位
     */
    public void requestLocationUpdates() {
        //判断网络定位是否开启并存在
        try {
            // Both the enabled check and the provider list must agree before registering. Any
            // exception, including a missing location permission, is logged and reported through
            // onGPSDiabaled, and no listener is registered.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                    //若存在，标志位存在
                    networkProviderExists = true;
                    //对网络定位设置监听器
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME, MIN_DISTANCE, networkListener);
                }
            }
        } catch (Exception e) {
            AppLog.INSTANCE.e("requestLocationUpdates failed: " + e);
            if (mCallback != null) mCallback.onGPSDiabaled();
        }

    }

    /**
     * 不用了的时候，关闭掉位置定位设置，不然会一直占用系统资源
     */
    @SuppressLint("MissingPermission")
    public void onDestroy() {
        // Removing networkListener here matters when no fix has arrived yet, because the listener
        // only removes itself after receiving a non-null location.
        if (locationManager != null) {
            locationManager.removeUpdates(networkListener);
            if (networkProviderExists)
                locationManager.removeUpdates(gpsListener);
        }
    }

    /**
     * 读取当前的地理位置
     *
     * @return 当前的位置
     */
    public Location getLocation() {
        return mLocation;
    }


    /**
     * Valid only after a fix has arrived: mLocation stays null until onLocationChanged runs, and
     * this call would then throw NullPointerException.
     */
    public double getLatitude() {
        return mLocation.getLatitude();
    }

    public double getLongitude() {
        return mLocation.getLongitude();
    }

    /**
     * 判断新的位置是否优于当前位置
     *
     * @param location         新的Location对象
     * @param currentBestkcaLocation 老的Location对象
     * @return 新的位置较优时返回true
     */
    protected boolean isBetterLocation(Location location, Location currentBestkcaLocation) {
        // With no previous fix, any new one wins. Fixes more than two minutes apart are decided on
        // time alone: one three minutes newer returns true, one three minutes older returns false.
        if (currentBestkcaLocation == null) {
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestkcaLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;

        if (isSignificantlyNewer) {
            return true;
        } else if (isSignificantlyOlder) {
            return false;
        }

        // getAccuracy is a radius in metres, so a positive delta means the new fix is worse; the
        // int cast truncates, so a 0.6 m difference counts as equal.
        int accuracyDelta = (int) (location.getAccuracy() - currentBestkcaLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestkcaLocation.getProvider());

        // Example inside the two-minute window: a fix 30 s newer at 50 m against 20 m gives a
        // delta of 30, so it wins only if both share a provider; at 250 m the delta of 230 exceeds
        // 200 and it loses.
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else
            return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same; one null against a non-null name does not.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }


    /**
     * Set once in the constructor and read by requestLocationUpdates when registration throws.
     */
    private LocationCallback mCallback;

    /**
     * onUpdate receives each stored fix; onGPSDiabaled signals a disabled provider or a failed
     * registration.
     */
    public interface LocationCallback {

        void onUpdate(Location location);

        void onGPSDiabaled();
    }
}
