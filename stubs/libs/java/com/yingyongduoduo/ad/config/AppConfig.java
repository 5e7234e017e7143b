/*
 * Stand-in for the maker's ad library (com.yingyongduoduo.ad): the public config that its ad
 * server would send. Without that server there is no config, so nothing of it shows.
 */
package com.yingyongduoduo.ad.config;

public class AppConfig {

    /** Filled from the ad server's answer; stays null here. */
    public static PublicConfigBean publicConfigBean;

    /** Whether the map approval number is shown: only when the public config names one. */
    public static boolean isShowMapNO() {
        return publicConfigBean != null && publicConfigBean.mapno != null && !publicConfigBean.mapno.isEmpty();
    }

    public static class PublicConfigBean {
        public String mar3dserver;
        public String mar3ddomain;
        public String googlestreetip;
        public String mapno;
    }
}
