// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView: a plain FrameLayout (usable from
// XML) holding one BaiduMap. It draws no tiles: the background shows the map type, and each
// marker is an ImageView child placed by Web Mercator projection around the camera; tapping it
// calls the map's marker-click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        render();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The stand-in draws no zoom controls, so there is nothing to hide or show. */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    void addMarker(Marker marker) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(marker.icon.resourceId);
        view.setTag(marker);
        view.setOnClickListener(v -> map.clickMarker(marker));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void render() {
        setBackgroundColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF2F4F2F : 0xFFF2EFE9);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.getMapStatus();
        double world = 256 * Math.pow(2, status.zoom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) continue;
            Marker marker = (Marker) child.getTag();
            int x = (int) ((right - left) / 2.0
                    + (marker.position.longitude - status.target.longitude) / 360 * world);
            int y = (int) ((bottom - top) / 2.0
                    + (mercatorY(marker.position.latitude) - mercatorY(status.target.latitude)) * world);
            // The icon's bottom centre sits on the point.
            child.layout(x - child.getMeasuredWidth() / 2, y - child.getMeasuredHeight(),
                    x + child.getMeasuredWidth() / 2, y);
        }
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
