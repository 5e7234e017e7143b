/*
 * Stand-in for the maker's ad library (com.yingyongduoduo.ad): the map approval number from its
 * public config, "" when there is none.
 */
package com.yingyongduoduo.ad.utils;

import android.content.Context;

import com.yingyongduoduo.ad.config.AppConfig;

public class MapUtil {

    public static String getMapNo(Context context) {
        return AppConfig.isShowMapNO() ? AppConfig.publicConfigBean.mapno : "";
    }
}
