// Stand-in for the AMap SDK's com.amap.api.maps.model.Marker: an icon at a point, kept by AMap;
// showInfoWindow asks the map's info-window adapter for the window's view.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private final Consumer<Marker> showInfoWindow;
    private final Consumer<Marker> destroy;

    public Marker(MarkerOptions options, Consumer<Marker> showInfoWindow, Consumer<Marker> destroy) {
        this.position = options.position;
        this.icon = options.icon;
        this.showInfoWindow = showInfoWindow;
        this.destroy = destroy;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void showInfoWindow() {
        showInfoWindow.accept(this);
    }

    public void destroy() {
        destroy.accept(this);
    }
}
