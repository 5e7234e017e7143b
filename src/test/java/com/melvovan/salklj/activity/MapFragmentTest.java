package com.melvovan.salklj.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private AppCompatActivity activity;
    private MapFragment fragment;
    private BaiduMap map;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new MapFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        map = fragment.binding.mMapView.getMap();
    }

    @Test
    public void layerButtonTogglesSatelliteAndNormal() {
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        fragment.binding.tvCoverageDrawer.performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        fragment.binding.tvCoverageDrawer.performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
    }

    @Test
    public void zoomButtonsChangeTheZoom() {
        float zoom = map.getMapStatus().zoom;
        fragment.binding.ivMapNear.performClick();
        assertEquals(zoom + 1, map.getMapStatus().zoom, 0f);
        fragment.binding.ivMapFar.performClick();
        fragment.binding.ivMapFar.performClick();
        assertEquals(zoom - 1, map.getMapStatus().zoom, 0f);
    }

    @Test
    public void locationFixMovesTheCameraThere() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setAccuracy(10f);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        MapStatus status = map.getMapStatus();
        assertEquals(30.5, status.target.latitude, 1e-9);
        assertEquals(114.3, status.target.longitude, 1e-9);
    }
}
