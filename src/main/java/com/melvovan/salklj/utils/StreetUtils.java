/*
 * Converts a longitude/latitude pair into planar x/y map coordinates. The longitude is wrapped
 * into [-180, 180] and the latitude clamped to [-74, 74]. A row of ten coefficients is then picked
 * by latitude band, and converter evaluates a linear formula for x and a sixth-degree polynomial
 * for y. Both are returned in a map under the keys "x" and "y".
 */
package com.melvovan.salklj.utils;

import java.util.HashMap;
import java.util.Map;

public class StreetUtils {

    private static Double zero = 0d;

    /**
     * Each row pairs with the LLBAND entry at the same index. Elements 0–1 give x from |lng|,
     * elements 2–8 are the polynomial coefficients for y, and element 9 is the divisor that
     * normalises |lat|.
     */
    private static Double[][] LL2MC = {{-0.0015702102444, 111320.7020616939, 1704480524535203d, -10338987376042340d, 26112667856603880d,
            -35149669176653700d, 26595700718403920d, -10725012454188240d, 1800819912950474d, 82.5},
            {0.0008277824516172526, 111320.7020463578, 647795574.6671607, -4082003173.641316, 10774905663.51142,
                    -15171875531.51559, 12053065338.62167, -5124939663.577472, 913311935.9512032, 67.5},
            {0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662, 79682215.47186455,
                    -115964993.2797253, 97236711.15602145, -43661946.33752821, 8477230.501135234, 52.5},
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245, 992013.7397791013,
                    -1221952.21711287, 1340652.697009075, -620943.6990984312, 144416.9293806241, 37.5},
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2485758.690035394, 6070.750963243378,
                    54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093,
                    2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}};

    private static Double[] LLBAND = {75.0, 60.0, 45.0, 30.0, 15.0, zero};


    /**
     * Convert LL to MC
     */
    public static Map<String, Double> convertLL2MC(Double lng, Double lat) {
        Double[] factors = null;
        lng = getLoop(lng, -180, 180);
        lat = getRange(lat, -74, 74);
        for (int i = 0; i < LLBAND.length; i++) {
            // Bands are tested from the highest down. Lat 50 first matches 45.0 and takes row 2;
            // lat 0 reaches the last band and takes row 5.
            if (lat >= LLBAND[i]) {
                factors = LL2MC[i];
                break;
            }
        }
        // 南半球纬度按对称的纬度带取系数
        if (factors == null) {
            for (int i = LLBAND.length - 1; i >= 0; i--) {
                if (lat <= -LLBAND[i]) {
                    factors = LL2MC[i];
                    break;
                }
            }
        }
        return converter(lng, lat, factors);
    }

    /**
     * Shifts by the full 360-degree span until the value is in range, e.g. 190 becomes -170 and
     * -200 becomes 160.
     */
    private static Double getLoop(Double lng, Integer lower, Integer upper) {
        while (lng > upper) {
            lng -= upper - lower;
        }
        while (lng < lower) {
            lng += upper - lower;
        }
        return lng;
    }

    /**
     * Either bound may be null to leave that side open; here both are set, so a lat of 80 becomes
     * 74.
     */
    private static Double getRange(Double lat, Integer lower, Integer upper) {
        if (lower != null) {
            lat = Math.max(lat, lower);
        }
        if (upper != null) {
            lat = Math.min(lat, upper);
        }
        return lat;
    }

    private static Map<String, Double> converter(Double lng, Double lat, Double[] factors) {
        Double x = factors[0] + factors[1] * Math.abs(lng);
        // For row 2 and lat 50, the ratio is 50 / 52.5, about 0.952.
        Double ratio = Math.abs(lat) / factors[9];
        Double y = factors[2] + factors[3] * ratio + factors[4] * ratio * ratio
                + factors[5] * ratio * ratio * ratio + factors[6] * ratio * ratio * ratio * ratio + factors[7] * ratio
                * ratio * ratio * ratio * ratio + factors[8] * ratio * ratio * ratio * ratio * ratio * ratio;

        // The formulas work on absolute values, so the signs of the inputs are restored here; lat
        // 0 keeps y positive.
        x *= (lng < 0 ? -1 : 1);
        y *= (!(lat >= 0) ? -1 : 1);

        HashMap<String, Double> map = new HashMap<>();
        map.put("x", x);
        map.put("y", y);
        return map;
    }
}
