// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor: the drawable resource
// of a marker icon, drawn by MapView.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
