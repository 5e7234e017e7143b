// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap: keeps the map type, the camera
// status (zoom held within the map's limits), the overlays and the my-location data; applies
// status updates at once and tells the status-change listener. MapView draws it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView mapView;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private boolean myLocationEnabled;
    private boolean indoorEnable;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        mapView.render();
    }

    public float getMaxZoomLevel() {
        return 21f;
    }

    public float getMinZoomLevel() {
        return 4f;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus from = mapStatus;
        MapStatus to = update.change.apply(from);
        mapStatus = new MapStatus(to.target,
                Math.max(getMinZoomLevel(), Math.min(getMaxZoomLevel(), to.zoom)));
        mapView.render();
        // The callbacks fire back to back before this returns, as nothing animates, whereas the
        // Baidu SDK moves the map over time.
        if (onMapStatusChangeListener != null) {
            MapStatus now = mapStatus;
            onMapStatusChangeListener.onMapStatusChangeStart(from);
            onMapStatusChangeListener.onMapStatusChange(now);
            onMapStatusChangeListener.onMapStatusChangeFinish(now);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setIndoorEnable(boolean enable) {
        indoorEnable = enable;
    }

    /**
     * Only stored: MapView draws no location dot, whereas the Baidu SDK shows the user's position
     * when the location layer is on.
     */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        // Overlays other than markers are returned but never drawn, whereas the Baidu SDK draws
        // them.
        if (overlay instanceof Marker) {
            mapView.addMarker((Marker) overlay);
        }
        return overlay;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    void clickMarker(Marker marker) {
        if (onMarkerClickListener != null) {
            onMarkerClickListener.onMarkerClick(marker);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
