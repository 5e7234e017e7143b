// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation: one fix from Android's
// LocationManager, coordinates as the device gives them. No address service is reached, so the
// address is empty (null).
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public Address getAddress() {
        return new Address(null);
    }
}
