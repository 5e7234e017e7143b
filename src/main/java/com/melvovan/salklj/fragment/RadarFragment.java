/*
 * Drives a satellite radar screen: a compass heading from CompassUtil and satellite positions from
 * the location service are drawn together in mCompassRadarView, with per-constellation counts
 * beside it. Satellite data arrives through SatelliteCallback on Android N and later or
 * statusListener before it; both rebuild the shared satelliteList, which setCompassData reads on
 * the UI thread on each heading change. Listeners are registered in onResume and removed in
 * onPause, but only take effect after initLocation has obtained locationManager once permission is
 * granted. The isEnsureUse flag, refreshed by pay and login events, hides the VIP banner and, when
 * false, stops satellite updates.
 */
package com.melvovan.salklj.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.melvovan.salklj.R;
import com.melvovan.salklj.databinding.FragmentRadarBinding;
import com.melvovan.salklj.eventbus.ExitLoginEventBus;
import com.melvovan.salklj.eventbus.LocationPermissionAwardEventBus;
import com.melvovan.salklj.utils.CompassUtil;
import com.melvovan.salklj.view.SatelliteInfo;
import com.ly.tool.base.BaseFragment;
import com.ly.tool.bean.LoginSucceedEvent;
import com.ly.tool.bean.NeedPayEvent;
import com.ly.tool.dialog.DialogTextViewBuilder;
import com.ly.tool.ext.PayUtil;
import com.ly.tool.net.eventbus.PaySucceedEventBus;
import com.ly.tool.util.LogUtils;
import com.ly.tool.util.PermissionUtil;
import com.ly.tool.util.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadarFragment extends BaseFragment<FragmentRadarBinding> {

    private CompassUtil compassUtil;
    private SatelliteCallback satelliteCallback;
    private LocationManager locationManager;
    private TextView tvSatelliteCount1;
    private TextView tvSatelliteCount2;
    private TextView tvSatelliteCount3;
    private int radarSum;//雷达卫星数，含未被使用的
    private int radarCalibrationSum;//RadarSum中被使用的卫星数
    private float lastDegree;
    /**
     * Cleared and refilled in place by each satellite update; the radar view and counts see
     * whatever it holds when the heading next changes.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();//当前手机拿到的所有卫星数据

    //来自付费判断，如果为true的时候，则按正常使用来
    private boolean isEnsureUse = true;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Read once here and again on each pay or login event; when false the satellite callbacks
        // return before touching satelliteList.
        isEnsureUse = PayUtil.Companion.ensureUse();
        setTitleCenter("卫星雷达", false);
        initSensorManager();
        View root = binding.getRoot();
        tvSatelliteCount1 = root.findViewById(R.id.tvSatelliteCount1);
        tvSatelliteCount2 = root.findViewById(R.id.tvSatelliteCount2);
        tvSatelliteCount3 = root.findViewById(R.id.tvSatelliteCount3);
        // The constellation legend needs GnssStatus, so it is shown and the radar told to draw
        // types only on Android N and later.
        binding.satelliteType.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        binding.mCompassRadarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        // Passing null is fine because getLocation ignores its event argument.
        binding.notLocationTip.setOnClickListener(v -> {
            getLocation(null);
        });
        binding.llPayVipTip.setOnClickListener(v -> {
            com.melvovan.salklj.utils.PayUtil.payJudge(getContext(), () -> {
            });
        });
        // On the first entry the permission is requested directly; afterwards initLocation is
        // handed to PermissionUtil.jumpAwardLocationPermission as its callback instead. The flag
        // is cleared before the request so this branch runs only once.
        if ((Boolean) SpUtils.get("IS_FIRST_IN_MAIN", true)) {
            SpUtils.put("IS_FIRST_IN_MAIN", false);
            getLocation(null);
        } else {
            PermissionUtil.jumpAwardLocationPermission(()->initLocation());
        }
        initTip();
    }

    //请求定位权限
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(LocationPermissionAwardEventBus event) {
        // Doubles as an EventBus subscriber; on consent it calls initLocation, which does nothing
        // after its first success.
        PermissionUtil.requestLocationPermission(this, new PermissionUtil.OnGrantedListenerRealize() {
            @Override
            public void onConsent() {
                super.onConsent();
                initLocation();
            }
        });
    }

    private void initLocation(){
        // The guard makes setup run once; it also stops a loop, since the
        // LocationPermissionAwardEventBus posted below can reach getLocation again, which would
        // call back into here.
        if (locationManager != null) {
            return;
        }
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        binding.notLocationTip.setVisibility(View.GONE);
        // Registers immediately because onResume may already have run while locationManager was
        // still null, in which case its registration returned early.
        registerGnssStatusCallback();
        //通知定位权限已授予
        EventBus.getDefault().post(new LocationPermissionAwardEventBus());
    }

    /**
     * 初始化传感器
     */
    private void initSensorManager() {
        compassUtil = new CompassUtil(getContext());
        compassUtil.setListener(getCompassListener());
    }

    private CompassUtil.CompassListener getCompassListener() {
        return degree -> {
            // Compass readings are forwarded to the UI thread because setCompassData updates
            // views.
            getActivity().runOnUiThread(() -> {
                setCompassData(degree);
            });
        };
    }

    private void setCompassData(float degree) {
        // Skips redraws for sub-degree changes: last 120.3 and new 120.6 give round(-0.3)=0, so
        // nothing updates; 120.3 to 121.0 gives round(-0.7)=-1 and redraws. A lastDegree of
        // exactly 0 always redraws.
        if (lastDegree != 0 && Math.abs(Math.round(lastDegree - degree)) == 0) {
            return;
        }
        lastDegree = degree;
        binding.mCompassRadarView.setData(degree, satelliteList);
        binding.tvData.setText(Math.round(degree) + "°");
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        // Only BeiDou, GPS and GLONASS are tallied; satellites of any other constellation type are
        // passed to the radar view but counted in none of the three.
        for (SatelliteInfo info : satelliteList) {
            if (info.getType() == GnssStatus.CONSTELLATION_BEIDOU) {
                count1++;
            } else if (info.getType() == GnssStatus.CONSTELLATION_GPS) {
                count2++;
            } else if (info.getType() == GnssStatus.CONSTELLATION_GLONASS) {
                count3++;
            }
        }
        tvSatelliteCount1.setText(count1 + "颗卫星");
        tvSatelliteCount2.setText(count2 + "颗卫星");
        tvSatelliteCount3.setText(count3 + "颗卫星");
    }

    //Android N以下
    private final GpsStatus.Listener statusListener = event -> {

        // Both location permissions must be granted before the status is read; otherwise the event
        // is dropped without updating anything.
        if (!PermissionUtil.isAccredit(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        if (!PermissionUtil.isAccredit(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        //返回GPS卫星信息
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        GpsStatus status = locationManager.getGpsStatus(null);
        locationManager.getProviders(true);
        updateGpsStatus(event, status);
    };

    private void updateGpsStatus(int event, GpsStatus status) {
        if(!isEnsureUse){
            return;
        }
        // Only the periodic satellite status event rebuilds the list; start, stop and first-fix
        // events are ignored.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            //获取最大的卫星数（这个只是一个预先设置的值，不是实际的卫星数）
            @SuppressLint("MissingPermission")
            int maxSatellites = status.getMaxSatellites();
            Iterator<GpsSatellite> iters = status.getSatellites().iterator();
            //卫星颗数统计
            satelliteList.clear();
            int count = 0;
            radarSum = 0;
            radarCalibrationSum = 0;
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite s = iters.next();
                if (s.usedInFix()) {//如果被使用，则+1
                    radarCalibrationSum++;
                }
                radarSum++;
                //伪随机码
                int prn = s.getPrn();
                // 卫星仰角
                float elevation = s.getElevation();
                // 卫星方位角
                float azimuth = s.getAzimuth();
                // This path uses the three-argument SatelliteInfo constructor, so no constellation
                // type, signal or fix flag is supplied.
                satelliteList.add(new SatelliteInfo(prn, elevation, azimuth));
                count++;
            }
            LogUtils.e("卫星个数", "卫星个数：" + radarSum);
        }
    }

    /**
     * 注册GNSS状态事件监听
     * 注意： 该监听必须在已启动的GPS中进行，如果没有启动GPS，将始终不会出现搜星结果。
     */
    private void registerGnssStatusCallback() {
        // Returns until initLocation has set locationManager, so onResume calls before permission
        // is granted register nothing.
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Created once and kept so unregisterGnssStatusCallback removes the same instance that
            // was registered.
            if (satelliteCallback == null) {
                satelliteCallback = new SatelliteCallback();
            }
            // registerGnssStatusCallback requires fine location permission; without it the method
            // returns and nothing is registered.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            locationManager.registerGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.addGpsStatusListener(statusListener);
        }
    }

    /**
     * 注销GNSS状态事件监听
     */
    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    //Android N 以上
    class SatelliteCallback extends GnssStatus.Callback {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            //实时获取
            int satelliteCount = status.getSatelliteCount();
            if(!isEnsureUse){
                return;
            }
            // radarSum takes every reported satellite while radarCalibrationSum counts only those
            // used in the fix, e.g. 12 reported with 7 used gives 12 and 7.
            radarSum = satelliteCount;
            radarCalibrationSum = 0;//每次更新数据都要记得清空
            satelliteList.clear();
            if (satelliteCount > 0) {
                for (int i = 0; i < satelliteCount; i++) {
                    if (status.usedInFix(i)) {//如果被使用，则+1
                        radarCalibrationSum++;
                    }
                    satelliteList.add(new SatelliteInfo(
                            status.getSvid(i),//伪随机码
                            status.getConstellationType(i),//卫星星座类型
                            status.getElevationDegrees(i),//仰角
                            status.getAzimuthDegrees(i),//方位角
                            status.getCn0DbHz(i),//信噪比
                            status.hasAlmanacData(i),//历书
                            status.hasEphemerisData(i),//星历
                            status.usedInFix(i)//是否用于定位
                            )
                    );
                }
            }
            LogUtils.e("卫星个数","卫星个数："+satelliteCount);
        }

    }

    /**
     * 监听传感器的注册和解绑
     */
    @Override
    public void onResume() {
        super.onResume();
        registerListener();
    }

    /**
     * 注册传感器监听，以及定位监听
     */
    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
        registerGnssStatusCallback();
    }

    /**
     * 解绑传感器监听，以及定位监听
     */
    @Override
    public void onPause() {
        // Paired with onResume so compass and satellite listeners are removed whenever the
        // fragment pauses.
        super.onPause();
        unregisterListener();
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
        unregisterGnssStatusCallback();
    }

    //初始化提示信息
    private void initTip() {
        //先显示开通VIP会员提示
        binding.llPayVipTip.setVisibility(isEnsureUse?View.GONE:View.VISIBLE);
        // The explanatory dialog appears only on the first visit; the flag is cleared before the
        // dialog is built.
        if ((Boolean) SpUtils.get("IS_FIRST_SATELLITE_STATUS", true)) {
            SpUtils.put("IS_FIRST_SATELLITE_STATUS", false);
            new DialogTextViewBuilder.Builder(getContext(), "卫星数据说明",
                    "卫星信息状态在室外才能接收到信号，室内无法获取，请到室外空旷处查看！",
                    "我知道了"
            ).setContentTextPartColor("#FF0000", 0, 34)
                    .build(false);

        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void needPayEvent(NeedPayEvent event) {
        // All four subscribers funnel into updateVipJudge, so the flag and banner follow every pay
        // and login change.
        updateVipJudge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySucceedEventBus(PaySucceedEventBus event) {
        updateVipJudge();
    }

    /**
     * 登录成功更新页面，根据VIP等级显示[开通VIP会员]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceedEvent(LoginSucceedEvent event) {
        updateVipJudge();
    }

    /**
     * 退出登录更新页面，根据VIP等级显示[开通VIP会员]
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exitLoginEvent(ExitLoginEventBus event) {
        updateVipJudge();
    }

    //根据VIP会员等级显示[开通VIP会员]
    private void updateVipJudge(){
        // Recomputing isEnsureUse also resumes or stops the satellite callbacks' updates, not just
        // the banner.
        isEnsureUse=PayUtil.Companion.ensureUse();
        binding.llPayVipTip.setVisibility(isEnsureUse ? View.GONE : View.VISIBLE);
    }

    @Override
    public void createObserver() {

    }
}
