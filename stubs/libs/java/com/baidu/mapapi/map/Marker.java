// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Marker: an icon at a point.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final BitmapDescriptor icon;
    final LatLng position;

    Marker(BitmapDescriptor icon, LatLng position, Bundle extraInfo) {
        super(extraInfo);
        this.icon = icon;
        this.position = position;
    }
}
