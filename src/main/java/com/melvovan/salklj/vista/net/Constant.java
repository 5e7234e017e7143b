/*
 * Builds the URLs for the map, globe and street-view pages and starts the matching web activity
 * for a scenic spot. The globe and Google street-view URLs take their server settings from the
 * cached remote config first, and fall back to the public config bean. Values are URL-encoded as
 * UTF-8 before they are appended as query parameters.
 */
package com.melvovan.salklj.vista.net;

import android.content.Context;
import android.text.TextUtils;

import com.melvovan.salklj.activity.WebBaiActivity;
import com.melvovan.salklj.activity.WebGooActivity;
import com.melvovan.salklj.activity.WebVrActivity;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.LogUtils;
import com.yingyongduoduo.ad.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Constant {

    /**
     * 世界城市级搜索  必要参数：query
     */
    public static final String BAIDU_WORLD_SEARCH_URL = "http://api.map.baidu.com/place_abroad/v1/suggestion?query=%s&region=全球&output=json&ak=YOUR_BAIDU_WORLD_AK";

    /**
     * 国内搜索 必要参数：query，page_num
     */
    public static final String BAIDU_DOMESTIC_SEARCH_URL = "http://api.map.baidu.com/place/v2/suggestion?query=%s&page_num=%s&region=全国&output=json&page_size=50&ak=YOUR_BAIDU_PLACE_AK";

    /**
     * 根据经纬度转换为所在区域名称 必要参数： x,y
     */
    public static final String BAIDU_LOCATION_URL = "http://sv.map.baidu.com/?qt=qsdata&x=%s&y=%s&action=1";

    /**
     * 百度缩略图 必要参数：ak，location，mcode
     */
    public static final String BAIDU_STREET_thumbnail_URL = "http://api.map.baidu.com/panorama/v2?ak=%s&width=512&height=256&location=%s,%s&fov=180&mcode=%s;%s";

    /**
     * Ends with "pid=", so callers append a panorama id directly to this string.
     */
    public static final String BAIDU_STREET_URL = "https://map.baidu.com/mobile/webapp/index/streetview/ss_heading=772.1054172772455&ss_pitch=-16.529575445825927&ss_panoType=street&third_party=uriapi&hidenav=1&pid=";

    //缩放等级
    public static final float RESET_ZOOM = 14;
    public static final float MAX_ZOOM = 17;

    //地球
    public static final String EARTH_URL = "http://localhost:9997/web/mars3d/example/main.html";

    /**
     * Example: a cached server of "a b" and domain "d" gives EARTH_URL + "?server=a+b&domain=d",
     * because URLEncoder encodes a space as a plus sign.
     */
    public static String getMars3dUrl() {
        try {
            String url = Constant.EARTH_URL;
            // Both cached values must be non-empty. If either one is empty, neither is used and
            // the public config is tried instead.
            if (TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_EARCH_SERVER))
                    || TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_EARCH_DOMAIN))) {
                // If the public config is also missing or incomplete, the bare page URL is
                // returned with no query string.
                if (null == AppConfig.publicConfigBean || TextUtils.isEmpty(AppConfig.publicConfigBean.mar3dserver)
                        || TextUtils.isEmpty(AppConfig.publicConfigBean.mar3ddomain)) {
                    return url;
                }
            } else {
                url += "?server=" + URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_EARCH_SERVER), "UTF-8");
                url += "&domain=" + URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_EARCH_DOMAIN), "UTF-8");
                return url;
            }
            // Reached only when the cached config was incomplete and the public config has both
            // values.
            url += "?server=" + URLEncoder.encode(AppConfig.publicConfigBean.mar3dserver, "UTF-8");
            url += "&domain=" + URLEncoder.encode(AppConfig.publicConfigBean.mar3ddomain, "UTF-8");
            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returned only if encoding throws, which does not happen for UTF-8 because every Java
        // runtime must support that charset.
        return Constant.EARTH_URL;
    }

    /**
     * The cached street-view server takes priority over the public config. The result is already
     * URL-encoded, and it is an empty string when neither source has a value.
     */
    public static String getGoogleStreetIp() {
        try {
            if (!TextUtils.isEmpty(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER))) {
                return URLEncoder.encode(CacheUtils.getConfig(SysConfigEnum.MAPVR_STREETVIEW_SERVER), "UTF-8");
            }
            if (null != AppConfig.publicConfigBean && !TextUtils.isEmpty(AppConfig.publicConfigBean.googlestreetip)) {
                return URLEncoder.encode(AppConfig.publicConfigBean.googlestreetip, "UTF-8");
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Example: latitude 31.2 and longitude 121.5 with no pano id and no server give
     * "…google.html?longitude=121.5&latitude=31.2". The panoId is appended without encoding, while
     * the server value arrives already encoded.
     */
    public static String getGoogleStreetUrl(double latitude, double longitude, String panoId) {
        String url = "file:///android_asset/web/panorama/google.html?longitude=" + longitude + "&latitude=" + latitude;
        if (!TextUtils.isEmpty(panoId)) {
            url += "&panoId=" + panoId;
        }
        // getGoogleStreetIp is called twice, so the config is read again for the appended value.
        if (!TextUtils.isEmpty(getGoogleStreetIp())) {
            url += "&server=" + getGoogleStreetIp();
        }
        return url;
    }


    /**
     * Types 0 and 3 open the spot's own URL in WebBaiActivity, and so does any unknown type. Type
     * 1 ignores the spot's URL and builds a Google page from its coordinates. Type 2 opens the
     * spot's URL in WebVrActivity.
     */
    public static void goToStreetView(Context context, int streetType, ScenicSpot scenicspot) {
        if (streetType == 0 || streetType == 3) {
            //百度
            WebBaiActivity.startMe(context, scenicspot.getUrl(), scenicspot.getTitle());
        } else if (streetType == 1) {
            //谷歌
            String url = Constant.getGoogleStreetUrl(scenicspot.getLatitude(), scenicspot.getLongitude(), scenicspot.getPanoId());
            LogUtils.e("WebGooActivity url = ======" + url);
            WebGooActivity.startMe(context, url, scenicspot.getTitle());
        } else if (streetType == 2) {
            WebVrActivity.startMe(context, scenicspot.getUrl(), scenicspot.getTitle());
        } else {
            WebBaiActivity.startMe(context, scenicspot.getUrl(), scenicspot.getTitle());
        }
    }

}
