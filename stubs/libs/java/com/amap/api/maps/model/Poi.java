// Stand-in for the AMap SDK's com.amap.api.maps.model.Poi: a point of interest on the map.
package com.amap.api.maps.model;

public class Poi {
    private final LatLng coordinate;

    public Poi(LatLng coordinate) {
        this.coordinate = coordinate;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }
}
