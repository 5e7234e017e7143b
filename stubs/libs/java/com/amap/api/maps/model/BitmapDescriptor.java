// Stand-in for the AMap SDK's com.amap.api.maps.model.BitmapDescriptor: the drawable resource of
// an icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
