/*
 * Implements a map screen for measuring a route by tapping points. Each tap on the map, a POI or
 * an existing marker goes to addLine, which adds a marker and a polyline through every point. The
 * summed length is shown in tvDistance and in the newest marker's info window. Undo, by the back
 * button or by clicking the info window, goes through lineReturn and drops the newest marker and
 * polyline; the clear dialog drops them all. Location starts from onResume or the locate button
 * and recentres the camera on the first fix; initMap must have set aMap before any of this runs.
 */
package com.melvovan.salklj.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.melvovan.salklj.R;
import com.melvovan.salklj.databinding.FragmentLineBinding;
import com.melvovan.salklj.utils.PayUtil;
import com.ly.tool.base.BaseFragment;
import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.util.PublicUtil;
import com.ly.tool.util.SpUtils;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.PermissionUtil;
import com.yingyongduoduo.ad.config.AppConfig;
import com.yingyongduoduo.ad.utils.MapUtil;

import java.util.ArrayList;
import java.util.List;

public class LineFragment extends BaseFragment<FragmentLineBinding> implements AMap.OnMapClickListener, AMap.OnPOIClickListener, AMap.OnMarkerClickListener {
    /**
     * Set by initLocation so location setup runs once per view; onDestroyView resets it for the
     * next view.
     */
    private boolean isGetLocation;
    private AMap aMap = null;
    /**
     * Points in tap order: index 0 carries the start icon and the last entry is the newest point.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Holds one polyline per marker, each drawn through all points that existed when it was added,
     * so popping the newest one shows the route as it was before that point.
     */
    private List<Polyline> polylines = new ArrayList<>();
    /**
     * Position of the newest marker; the info window adapter builds a window only for the marker
     * at this position.
     */
    private LatLng lastLatLng;

    @Override
    public void createObserver() {

    }

    /**
     * Records the point as the newest, picks its icon, then redraws the line and refreshes both
     * distance texts.
     */
    private void addLine(LatLng latLng) {
        lastLatLng = latLng;
        MarkerOptions markerOptions = new MarkerOptions();
        // An empty list means this tap starts the route.
        if (markerList.size() == 0) {
            markerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.play_start_focus));
        } else {
            markerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.route_survey_current_dot_map));
        }
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        Marker marker = aMap.addMarker(markerOptions);
        // The old last marker is demoted only when it is not the start. With [start, A], adding B
        // turns A into a plain dot. With only [start], adding A leaves the start icon in place.
        if (markerList.size() > 1) {
            markerList.get(markerList.size() - 1)
                    .setIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.route_survey_dot_map));
        }
        markerList.add(marker);
        // Runs after the add, so the new polyline includes this point.
        markerLine();
        marker.showInfoWindow();
        // For a single point the label keeps its previous text, which initView, lineReturn and the
        // clear dialog set to "0.0m".
        if (markerList.size() > 1) {
            binding.tvDistance.setText(getInfoWindowText());
        }
    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
        initView();
    }

    private void restartLocation(View view) {
        PermissionUtil.requestLocationPermission(this, new PermissionUtil.OnGrantedListenerRealize() {
            @Override
            public void onConsent() {
                if (!isGetLocation) {
                    initLocation();
                } else if (aMap.getMyLocation() != null) {
                    // Location is already running, so this only recentres on the current fix, once
                    // there is one, at zoom 15.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(),
                            aMap.getMyLocation().getLongitude()), 15));
                }
            }
        });
    }

    /**
     * Does nothing on an empty route; otherwise it passes the newest marker, which lineReturn
     * expects.
     */
    private void undoLastPoint(View view) {
        if (markerList.size() > 0) {
            lineReturn(markerList.get(markerList.size() - 1));
        }
    }

    /**
     * Adds the straight-line distances in metres between consecutive markers in tap order. For
     * example, legs of 600 m and 700 m give 1300, and 1.3 > 1 takes the km branch. A total of 800
     * gives 0.8 and takes the metre branch. The text is "起点" while only the start exists.
     */
    private String getInfoWindowText() {
        if (markerList.size() <= 1) {
            return "起点";
        } else {
            double sum = 0;
            Marker prevMarker = null;
            for (int i = 0; i < markerList.size(); i++) {
                if (prevMarker == null) {
                    prevMarker = markerList.get(i);
                } else {
                    sum += AMapUtils.calculateLineDistance(prevMarker.getPosition(), markerList.get(i).getPosition());
                    prevMarker = markerList.get(i);
                }
            }
            // Exactly 1000 m gives 1.0, which is not greater than 1, so it is still shown in
            // metres.
            if (sum / 1000 > 1) {
                return PublicUtil.round(sum / 1000, 1) + "km";
            } else {
                return PublicUtil.round(sum, 1) + "m";
            }
        }
    }

    private void toggleMapType(View view) {
        if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
    }

    private void initHint() {
        boolean isFirst = (boolean) SpUtils.get("IS_FIRST_ROUTE_SURVEY", true);
        if (isFirst) {
            DialogTextViewBuilder.Builder dialog = new DialogTextViewBuilder.Builder(getContext(), "使用说明", "点击地图上任意多点进行测距",
                    "确定");
            dialog.listener(new DialogTextViewBuilder.ListenerRealize() {
                @Override
                public void oneClick() {
                    SpUtils.put("IS_FIRST_ROUTE_SURVEY", false);
                }
            });
            dialog.build(false);
        }
    }

    @NonNull
    private View initInfoWindowView(Marker marker) {
        // Only the marker at lastLatLng gets a window; every other marker gets null. The check
        // compares coordinates, as the map hands out a new position object.
        if (!marker.getPosition().equals(lastLatLng)) {
            return null;
        }
        View infoWindow;
        infoWindow = LayoutInflater.from(getContext()).inflate(
                R.layout.inforwindow_route_survey, null);
        TextView tvDistance = infoWindow.findViewById(R.id.tvDistance);
        tvDistance.setText(getInfoWindowText());
        return infoWindow;
    }

    // 点击信息窗口时回退最后一个点
    AMap.OnInfoWindowClickListener listener = new AMap.OnInfoWindowClickListener() {

        @Override
        public void onInfoWindowClick(Marker marker) {
            LineFragment.this.onInfoWindowClick(marker);
        }
    };
    /**
     * Both callbacks return the same view, so whichever one the map uses shows the distance
     * window.
     */
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        // 监听自定义infowindow窗口的view
        @Override
        public View getInfoContents(Marker marker) {
            return initInfoWindowView(marker);
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return initInfoWindowView(marker);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.mMapView.onDestroy();
        // A recreated view gets its own map, route and location.
        aMap = null;
        isGetLocation = false;
        markerList.clear();
        polylines.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mMapView.onResume();
        // On this channel, and on every resume after the first elsewhere, location starts through
        // jumpAwardLocationPermission. Only the first resume with IS_FIRST_IN_MAIN set asks
        // through requestLocationPermission.
        if (PublicUtil.metadata("UMENG_CHANNEL").equals("huawei")) {
            PermissionUtil.jumpAwardLocationPermission(this::initLocation);
        } else {
            boolean isFirst = (boolean) SpUtils.get("IS_FIRST_IN_MAIN", true);
            if (isFirst) {
                // The flag is cleared before the permission result arrives, so the request is made
                // at most once, whatever the user answers.
                SpUtils.put("IS_FIRST_IN_MAIN", false);
                PermissionUtil.requestLocationPermission(this, new PermissionUtil.OnGrantedListenerRealize() {
                    @Override
                    public void onConsent() {
                        if (!isGetLocation) {
                            initLocation();
                        }
                    }
                });
            } else {
                PermissionUtil.jumpAwardLocationPermission(this::initLocation);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mMapView.onSaveInstanceState(outState);
    }

    /**
     * Turns on the map's own location layer with updates every 5000 ms and routes fixes to
     * onMyLocationChanged.
     */
    private void initLocation() {
        if (isGetLocation) {
            return;
        }
        isGetLocation = true;
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon((BitmapDescriptorFactory.fromResource(R.drawable.location_icon)));
        myLocationStyle.interval(5000);
        // onMyLocationChanged looks for exactly this type to detect the first fix.
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);
    }


    private void initMap(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap is used, and the saved state restores the
        // map.
        binding.mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.mMapView.getMap();
        }
        // Every new view starts in satellite mode; toggleMapType switches between this mode and
        // the normal one.
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(PublicUtil.dp2px(getContext(), -25));
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        // Map taps, POI taps and marker taps all end in addLine, so each adds a route point.
        aMap.setOnMapClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(listener);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Past zoom 16, paying users are pushed back to zoom 14 when CacheUtils.isNeedPay()
                // is true. payJudge runs at that zoom whether or not isNeedPay is true. Any failure
                // is only logged, so the camera callback keeps running.
                if (cameraPosition.zoom > 16) {
                    try {
                        if (CacheUtils.isNeedPay()) {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                        }
                        PayUtil.payJudge(getContext(), () -> {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    private void initView() {
        // The visibility and the text come from separate sources, so the text is set even when the
        // view is hidden.
        binding.tvMapNo.setVisibility(AppConfig.isShowMapNO() ? View.VISIBLE : View.GONE);
        binding.tvMapNo.setText(MapUtil.getMapNo(getContext()));
        binding.tvDistance.setText("0.0m");
        binding.ivRestartLocation.setOnClickListener(this::restartLocation);
        binding.tvLineReturn.setOnClickListener(this::undoLastPoint);
        binding.tvCoverageDrawer.setOnClickListener(this::toggleMapType);
        binding.ivMapNear.setOnClickListener(this::zoomIn);
        binding.ivMapFar.setOnClickListener(this::zoomOut);
        binding.tvClear.setOnClickListener(this::showClearDialog);
    }

    // 地图的放大缩小
    private void zoomIn(View view) {
        aMap.moveCamera(CameraUpdateFactory.zoomIn());
    }

    private void zoomOut(View view) {
        aMap.moveCamera(CameraUpdateFactory.zoomOut());
    }


    // 连续测距回退功能
    private void lineReturn(Marker marker) {
        try {
            // 删除最后一个marker
            markerList.remove(markerList.size() - 1);
            // The list drops its last entry, but the marker passed in is the one destroyed. Both
            // callers pass the newest marker, because undoLastPoint picks it and info windows only
            // exist at lastLatLng.
            marker.destroy();
            // 删除最后一条线段
            if (polylines.size() != 0) {
                // Since every polyline spans the whole route at its time, removing the newest one
                // uncovers the previous, shorter route.
                Polyline lastPolyline = polylines.get(polylines.size() - 1);
                lastPolyline.remove();
                polylines.remove(lastPolyline);
            }

            // 设置对应的信息窗口以及定点
            binding.tvDistance.setText(markerList.size() <= 1 ? "0.0m" : getInfoWindowText());
            if (markerList.size() != 0) {
                Marker lastMarker = markerList.get(markerList
                        .size() - 1);
                // Moving lastLatLng makes the adapter build the distance window for the new newest
                // marker.
                lastLatLng = lastMarker.getPosition();
                lastMarker.showInfoWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制经过所有标记点的折线
     */
    private void markerLine() {
        // Returns on an empty list; from addLine the list always has at least the new marker.
        if (markerList.size() < 1) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (Marker tempMarker : markerList) {
            LatLng point = tempMarker.getPosition();
            points.add(point);
        }
        // 添加 多段线
        Polyline polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(points).width(16)
                .color(Color.argb(255, 14, 101, 231)));
        polylines.add(polyline);
    }

    private void showClearDialog(View view) {
        DialogTextViewBuilder.Builder dialog = new DialogTextViewBuilder.Builder(getContext(), "提示",
                "是否清除当前线路测量数据？", "清除");
        dialog.twoButton("取消");
        dialog.listener(new DialogTextViewBuilder.ListenerRealize() {
            @Override
            public void oneClick() {
                super.oneClick();
                // Markers and lines are removed from the map before the lists are emptied;
                // afterwards the next tap gets the start icon again.
                for (Marker marker : markerList) {
                    marker.destroy();
                }
                markerList.clear();
                markerList = new ArrayList<>();
                for (Polyline polyline : polylines) {
                    polyline.remove();
                }
                polylines.clear();
                polylines = new ArrayList<>();
                // With no position stored, no marker gets an info window until addLine sets a new
                // one.
                lastLatLng = null;
                binding.tvDistance.setText("0.0m");
            }
        });
        dialog.build(false);
    }


    private void onInfoWindowClick(Marker marker) {
        lineReturn(marker);
    }

    // 定位成功之后会回调
    private void onMyLocationChanged(Location amapLocation) {
        // Fixes at zero latitude or longitude are ignored, as is every fix after the style leaves
        // type 4.
        if (null != amapLocation
                && binding.mMapView.getMap().getMyLocationStyle().getMyLocationType() == 4
                && amapLocation.getLongitude() != 0
                && amapLocation.getLatitude() != 0) {
            // Switching the type makes the check above fail on later fixes, so the camera jumps to
            // the user only once per initLocation.
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle
                    .myLocationType(5);
            binding.mMapView.getMap().setMyLocationStyle(myLocationStyle);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15));
        }
    }

    // aMap地图定位得到的位置变化监听得到的内容
    AMap.OnMyLocationChangeListener mAMapLocationListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            onMyLocationChanged(location);
        }
    };

    // 地图点点的监听，在地图上点击一个点之后的函数
    @Override
    public void onMapClick(LatLng latLng) {
        addLine(latLng);
    }

    // 地图点点的监听，点击 POI 点的监听
    @Override
    public void onPOIClick(Poi poi) {
        addLine(poi.getCoordinate());
    }

    // 地图上点击marker的回调
    @Override
    public boolean onMarkerClick(Marker marker) {
        addLine(marker.getPosition());
        // Tapping an existing marker adds a new point on top of it, for example the start to close
        // a loop; returning true marks the tap as handled.
        return true;
    }
}
