/*
 * Checks for and starts three map apps by package name. The isXAvilible methods query the package
 * manager. The openX methods send an ACTION_VIEW intent with a driving-route URI restricted to
 * that package. The NotDestination methods start the app's launcher activity. Check availability
 * before calling an openX method, because startActivity throws ActivityNotFoundException when no
 * activity of that package handles the URI.
 */
package com.melvovan.salklj.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.amap.api.maps.model.LatLng

/**
 * Opens the Tencent, AMap or Baidu map app, at a point (GCJ-02, as AMap gives it) or without one.
 */
object OpenOtherMapHelp {
    private const val TENCENT = "com.tencent.map"
    private const val AMAP = "com.autonavi.minimap"
    private const val BAIDU = "com.baidu.BaiduMap"

    fun isTencentAvilible(context: Context) = isInstalled(context, TENCENT)

    fun isAmapAvilible(context: Context) = isInstalled(context, AMAP)

    fun isBaiduAvilible(context: Context) = isInstalled(context, BAIDU)

    /**
     * Only the name is URI-encoded; the coordinates are inserted as plain decimal numbers.
     */
    fun openTencentMap(context: Context, latLng: LatLng, name: String) = open(context, TENCENT,
        "qqmap://map/routeplan?type=drive&to=${Uri.encode(name)}&tocoord=${latLng.latitude},${latLng.longitude}&referer=${context.packageName}")

    fun openAmapMap(context: Context, latLng: LatLng) = open(context, AMAP,
        "amapuri://route/plan/?dlat=${latLng.latitude}&dlon=${latLng.longitude}&dev=0&t=0&sourceApplication=${context.packageName}")

    fun openBaiduMap(context: Context, latLng: LatLng) = open(context, BAIDU,
        "baidumap://map/direction?destination=${latLng.latitude},${latLng.longitude}&coord_type=gcj02&mode=driving&src=${context.packageName}")

    fun openTencentMapNotDestination(context: Context) = launch(context, TENCENT)

    fun openAmapMapNotDestination(context: Context) = launch(context, AMAP)

    fun openBaiduMapNotDestination(context: Context) = launch(context, BAIDU)

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false here.
     */
    private fun isInstalled(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    private fun open(context: Context, packageName: String, uri: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun launch(context: Context, packageName: String) {
        // This does nothing when the package has no launch intent, for example when it is not
        // installed.
        context.packageManager.getLaunchIntentForPackage(packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
