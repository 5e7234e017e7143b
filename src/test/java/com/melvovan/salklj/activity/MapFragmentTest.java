/*
 * Opens MainActivity, switches to the fourth tab and takes its MapFragment (tag f3) and BaiduMap.
 * Location permissions are granted in setUp so the fragment can ask for fixes. Tests click the
 * layer and zoom buttons and push GPS fixes through the shadow LocationManager. They also detach
 * and re-attach the fragment, tap a marker, and zoom a locked account past 17. Results are read
 * back from the map's type and status, the started activity and the latest dialog.
 */
package com.melvovan.salklj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.net.common.vo.LoginData;
import com.ly.tool.util.CacheUtils;
import com.melvovan.salklj.TestServer;
import com.melvovan.salklj.dialog.PayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    /**
     * All three are set by launch() and replaced whenever the fragment's view is rebuilt.
     */
    private MainActivity activity;
    private MapFragment fragment;
    private BaiduMap map;

    @Before
    public void setUp() {
        TestServer.start();
        // Granted before launch so the fragment's location request is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // llMenu4 is the fourth tab, whose fragment carries tag f3.
        activity.binding.llMenu4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        map = fragment.binding.mMapView.getMap();
    }

    @Test
    public void layerButtonTogglesSatelliteAndNormal() {
        launch();
        // The map starts in satellite mode, and each layer click switches between satellite and
        // normal.
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        fragment.binding.tvCoverageDrawer.performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        fragment.binding.tvCoverageDrawer.performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
    }

    @Test
    public void zoomButtonsChangeTheZoom() {
        launch();
        float zoom = map.getMapStatus().zoom;
        fragment.binding.ivMapNear.performClick();
        // Each near click adds 1 to the zoom and each far click takes 1 away: +1 then −2 ends one
        // level below the start.
        assertEquals(zoom + 1, map.getMapStatus().zoom, 0f);
        fragment.binding.ivMapFar.performClick();
        fragment.binding.ivMapFar.performClick();
        assertEquals(zoom - 1, map.getMapStatus().zoom, 0f);
    }

    @Test
    public void locationFixMovesTheCameraThere() {
        launch();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The fix goes to registered listeners; idling delivers it, and the camera centres on its
        // coordinates.
        shadowOf(manager).simulateLocation(fix(30.5, 114.3));
        shadowOf(Looper.getMainLooper()).idle();
        MapStatus status = map.getMapStatus();
        assertEquals(30.5, status.target.latitude, 1e-9);
        assertEquals(114.3, status.target.longitude, 1e-9);
    }

    @Test
    public void aRecreatedViewGetsItsMapAndLocationAgain() {
        launch();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix(30.5, 114.3));
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and re-attaching rebuilds the fragment's view, so binding and map must be read
        // again.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        map = fragment.binding.mMapView.getMap();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        // The rebuilt map view holds two child views.
        assertEquals(2, fragment.binding.mMapView.getChildCount());

        // A fix that arrives after the rebuild must still reach the fragment; the relocate click
        // then centres on it.
        shadowOf(manager).simulateLocation(fix(31.2, 121.5));
        shadowOf(Looper.getMainLooper()).idle();
        fragment.binding.ivRestartLocation.performClick();
        assertEquals(31.2, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(121.5, map.getMapStatus().target.longitude, 1e-9);
    }

    private static Location fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // An accuracy value is set so the fix carries one, as a real GPS fix would.
        fix.setAccuracy(10f);
        return fix;
    }

    @Test
    public void tappingAMarkerOpensItsStreetView() {
        // Test code only: the logged-in user's cached features list MAP_VR.
        TestServer.login("map1", "abc123");
        // MAP_VR is added to the cached features the same way as in CacheUtilsTest, before the
        // fragment is created.
        LoginData loginData = CacheUtils.getLoginData();
        loginData.setUserFeatures(Collections.singletonList(FeatureEnum.MAP_VR));
        CacheUtils.setLoginData(loginData);
        launch();
        // The first marker added is Ciqikou's.
        fragment.binding.mMapView.getChildAt(0).performClick();
        assertEquals("com.melvovan.salklj.activity.WebBaiActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zoomPast17WhileLockedSnapsBackTo14AndOpensThePayPrompt() {
        TestServer.login("map2", "abc123");
        launch();
        // Zooms in one level per click until the zoom passes 17 or the pay dialog appears. For
        // this user without MAP_VR, the dialog appears first and the zoom snaps back to 14.
        while (map.getMapStatus().zoom <= 17f && !(ShadowDialog.getLatestDialog() instanceof PayDialog)) {
            fragment.binding.ivMapNear.performClick();
        }
        assertEquals(14f, map.getMapStatus().zoom, 0f);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
