/*
 * Shows a Baidu map that starts in satellite view, tracks the device location and carries two
 * tappable landmark markers that each open a street view for a scenic spot. init sets up the map
 * and buttons. onResume asks for location permission and, once it is granted, creates a
 * LocationClient whose listener stores each accepted fix in latLng and sets isGetLocation.
 * mBaiduMap and mLocClient are shared by all of these paths, so the map has to exist before a fix
 * arrives. Tapping a marker, or zooming past 17, while payment is needed and MAP_VR cannot be used
 * brings up a pay prompt instead.
 */
package com.melvovan.salklj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.melvovan.salklj.R;
import com.melvovan.salklj.databinding.FragmentMapBinding;
import com.melvovan.salklj.dialog.PayDialog;
import com.melvovan.salklj.eventbus.LocationPermissionAwardEventBus;
import com.melvovan.salklj.utils.PayUtil;
import com.melvovan.salklj.vista.net.Constant;
import com.ly.tool.base.BaseFragment;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.net.common.vo.OpenTypeEnum;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.LogUtils;
import com.ly.tool.util.PermissionUtil;
import com.ly.tool.util.ToastUtils;
import com.yingyongduoduo.ad.config.AppConfig;
import com.yingyongduoduo.ad.utils.MapUtil;
import com.ly.tool.util.SpUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MapFragment extends BaseFragment<FragmentMapBinding> {
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    /**
     * True until the first accepted fix. The camera jumps to the device only once, so later
     * periodic fixes do not pull the map away from where the user has panned.
     */
    private boolean isMoveLocation = true;
    /**
     * Set after each accepted fix and cleared in onDestroyView. onResume and the restart button
     * only call initLocation while it is false.
     */
    boolean isGetLocation;
    /**
     * Last accepted fix. It stays null until the listener accepts one, and requestLocation checks
     * for that.
     */
    LatLng latLng;
    private PayDialog mPayDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Map setup runs first so that mBaiduMap is set before any button or location callback
        // uses it.
        initMap(savedInstanceState);
        initView();
    }

    private void initView() {
        binding.tvMapNo.setVisibility(AppConfig.isShowMapNO() ? View.VISIBLE : View.GONE);
        binding.tvMapNo.setText(MapUtil.getMapNo(getContext()));
        // Once permission is granted there are three cases. With no fix yet, location starts. With
        // a stored fix, the map re-centres at zoom 14 and a toast is shown. With the flag set but
        // no latLng, the flag is reset and location starts over. initLocation returns at once
        // while a client still exists.
        binding.ivRestartLocation.setOnClickListener(v ->
                PermissionUtil.requestLocationPermission(this,
                        new PermissionUtil.OnGrantedListenerRealize() {
                            @Override
                            public void onConsent() {
                                if (!isGetLocation) {
                                    initLocation();
                                } else {
                                    if (latLng != null) {
                                        requestLocation();
                                        ToastUtils.show("已显示在当前位置");
                                    } else {
                                        isGetLocation = false;
                                        initLocation();
                                    }
                                }
                            }
                        }));
        binding.tvCoverageDrawer.setOnClickListener(l -> {
            // Switches between satellite and normal. Any other map type goes to satellite.
            if (mBaiduMap.getMapType() == BaiduMap.MAP_TYPE_SATELLITE) {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            } else {
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            }
        });

        binding.ivMapNear.setOnClickListener(l -> {
            // Zooms in only while below the maximum level, so taps at the limit start no
            // animation.
            if (mBaiduMap.getMaxZoomLevel() > mBaiduMap.getMapStatus().zoom) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
            }
        });
        binding.ivMapFar.setOnClickListener(l -> {
            // Zooms out only while above the minimum level, the mirror of the zoom-in check.
            if (mBaiduMap.getMinZoomLevel() < mBaiduMap.getMapStatus().zoom) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        // onDestroyView nulls mBaiduMap, so a recreated view fetches the map of its new MapView
        // here.
        if (mBaiduMap == null) {
            mBaiduMap = binding.mMapView.getMap();
        }
        //地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setIndoorEnable(false);//关闭室内图
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);
        hideLogo();
        // Adds the markers and the single marker click listener once for each map instance.
        showMarker();
    }

    private void hideLogo() {
        // Hides the MapView's child at index 1 only when it is an ImageView or ZoomControls. Any
        // other view at that index stays visible.
        View child = binding.mMapView.getChildAt(1);
        if (child != null &&
                (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        binding.mMapView.showZoomControls(false); // 隐藏缩放控件
    }

    /**
     * 初始化定位
     */
    final void initLocation() {
        // At most one client at a time. Repeat calls from onResume, the event subscriber or the
        // button return here, so the listener is never registered twice.
        if (mLocClient != null) return;
        try {
            mLocClient = new LocationClient(getContext());
        } catch (Exception e) {
            // No client, so nothing to start; the next call tries again.
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 设置百度定位坐标
        option.setOpenGps(true);// 打开GPS
        // 多久打开一次定位
        option.setScanSpan(60 * 1000);
        option.setIsNeedAltitude(true); //获取海拔高度
        option.setIsNeedAddress(true);//获取地址
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);// 获取立即位置的方向
        mLocClient.setLocOption(option);// 设置option
        startLocation();
        // If this fragment is subscribed, getLocation receives this event and calls initLocation
        // again. Because mLocClient is set by now, that call returns immediately.
        EventBus.getDefault().post(new LocationPermissionAwardEventBus());
    }

    private void startLocation() {
        if (mLocClient != null) {
            mLocClient.registerLocationListener(locationListener);
            mLocClient.start(); // 启动定位
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationPermissionAwardEventBus eventBus) {
        PermissionUtil.requestLocationPermission(this, new PermissionUtil.OnGrantedListenerRealize() {
            @Override
            public void onConsent() {
                super.onConsent();
                initLocation();
            }
        });
    }

    private void stopLocation() {
        // The listener is unregistered before the client stops. The field is then nulled so a
        // later initLocation builds a fresh client.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(locationListener);
            mLocClient.stop();
            mLocClient = null;
        }
    }

    /**
     * 将地图移动到定位处
     */
    final void requestLocation() {
        // Does nothing until a fix exists. Otherwise it centres on the last fix at zoom 14.
        if (latLng != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(latLng.latitude, latLng.longitude)).zoom(14F);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    private void showMarker() {
        // Each marker stores a "position" int in its extra Bundle, 1 here and 2 for the next one.
        // The click listener reads it to choose the spot.
        Bundle ciqikou = new Bundle();
        ciqikou.putInt("position", 1);
        MarkerOptions markerCiqikou = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ciqikou))
                .position(new LatLng(29.581184, 106.449705))// 磁器口
                .extraInfo(ciqikou);
        mBaiduMap.addOverlay(markerCiqikou);
        Bundle leifengta = new Bundle();
        leifengta.putInt("position", 2);
        MarkerOptions markerLeifengta = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.leifengta))
                .position(new LatLng(30.230934, 120.148849))// 雷峰塔
                .extraInfo(leifengta);
        mBaiduMap.addOverlay(markerLeifengta);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without an extra Bundle are ignored.
                if (marker.getExtraInfo() == null) return false;
                int position = marker.getExtraInfo().getInt("position");
                // When payment is needed and MAP_VR cannot be used, the pay dialog replaces the
                // street view. Every branch returns false.
                if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    showVipDialog();
                    return false;
                }
                // Any position other than 1, including 2, opens the second spot.
                if (position == 1) {
                    ScenicSpot ciqikouSpot = new ScenicSpot("重庆磁器口古镇",
                            "千年古镇，重庆缩影。位于重庆市沙坪坝区嘉陵江畔的古镇磁器口，是个不可多得、古色古香的传统文化历史街区，这里人文荟萃、风景优美、独有“一江两溪三山四街”地貌的旅游胜地，是个交通便利、休闲娱乐、重温老重庆旧梦的好去处。磁器口始建于宋真宗咸平年间（公元998年），清朝初年，因盛产和转运瓷器，而得名磁器口，作为嘉陵江边重要的水陆码头，曾经“白日里千人拱手，入夜后万盏明灯”，繁盛一时，美誉为“小重庆”。",
                            "https://j.map.baidu.com/06/HxA",
                            "cc/cc82adad58f44977a0a2dd375ef67bbb.jpg",
                            false, OpenTypeEnum.URL, "baidu", false, new ArrayList<>());
                    Constant.goToStreetView(requireActivity(), 0, ciqikouSpot);
                } else {
                    ScenicSpot leifengtaSpot = new ScenicSpot("雷峰塔",
                            "雷峰塔，初名黄妃塔，又名西关砖塔，位于中国浙江省杭州市西湖区，地处西湖风景区南岸夕照山之上，是吴越国王钱俶为供奉佛螺髻发舍利、祈求国泰民安而建；是“西湖十景”之一，中国九大名塔之一，中国首座彩色铜雕宝塔。",
                            "https://j.map.baidu.com/6f/LHLJ",
                            "21a3b71b86c64d48b7329330d5c1cfe2.jpg",
                            false, OpenTypeEnum.URL, "baidu", false, new ArrayList<>());
                    Constant.goToStreetView(requireActivity(), 0, leifengtaSpot);
                }
                return false;
            }
        });
    }

    private void showVipDialog() {
        // The dialog is created once and reused. The isShowing check stops repeated taps from
        // stacking it.
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(requireActivity(), 0);
        }
        if (!mPayDialog.isShowing())
            mPayDialog.show();
    }

    private void initHint() {
        // The default of true shows the usage dialog on first use. Confirming it stores false
        // under the key so it does not appear again. The cast expects a Boolean from SpUtils.
        Boolean isFirstUse = (Boolean) SpUtils.get("IS_FIRST_ROUTE_SURVEY", true);
        if (isFirstUse) {
            new DialogTextViewBuilder
                    .Builder(getContext(), "使用说明", "点击地图上任意多点进行测距", "确定")
                    .listener(new DialogTextViewBuilder.ListenerRealize() {
                        @Override
                        public void oneClick() {
                            SpUtils.put("IS_FIRST_ROUTE_SURVEY", false);
                        }
                    })
                    .build(false);
        }
    }

    BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus map) {
            LogUtils.e("map.zoom = " + map.zoom);
            // Above zoom 17 with MAP_VR locked, the map animates back to 14 and the pay flow
            // starts. For example, pinching to 18 lands at 14, and that finish at 14 does not
            // re-enter this branch.
            if (map.zoom > 17f) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14f));
                        //弹支付
                        PayUtil.payJudge(getContext(), () -> {
                        });
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored.
            if (location == null) return;
            LogUtils.e("MapFragment", location.getAddress().address + "");
            // A latitude or longitude of 0 or Double.MIN_VALUE counts as a failed fix. The toast
            // is shown, and latLng and the flags keep their previous values.
            if (location.getLatitude() == 0 || location.getLongitude() == 0 ||
                    location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(getContext(), "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
                return;
            }
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            MyLocationData data = new MyLocationData.Builder()
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .accuracy(location.getRadius())
                    .build();
            mBaiduMap.setMyLocationData(data);
            // Applies only to the first accepted fix. Zoom is 14 when isGetLocation is already
            // true and 5 otherwise.
            if (isMoveLocation) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(location.getLatitude(), location.getLongitude()))
                        .zoom(isGetLocation ? 14F : 5F);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                isMoveLocation = false;
            }
            isGetLocation = true;
        }
    };

    @Override
    public void onDestroyView() {
        // Stops fixes first so no callback reaches the map after it is destroyed. A recreated
        // view gets its own map and starts location again.
        stopLocation();
        isGetLocation = false;
        super.onDestroyView();
        binding.mMapView.onDestroy();
        mBaiduMap = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mMapView.onResume();
        // Each resume checks permission again and starts location only while no fix has been
        // accepted.
        PermissionUtil.requestLocationPermission(this, new PermissionUtil.OnGrantedListenerRealize() {
            @Override
            public void onConsent() {
                if (!isGetLocation)
                    initLocation();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView's own state is saved into the same bundle as the fragment's.
        binding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void createObserver() {

    }
}
