/*
 * Lists satellite system kinds and offers two stateless lookups: fromString turns an exact
 * constant name into a constant, and getSbasType turns an integer SBAS id into a system name
 * string.
 */
package com.melvovan.salklj.bean;

public enum GnssType {
    /**
     * GPS
     */
    NAVSTAR,
    GLONASS,
    GALILEO,
    QZSS,
    BEIDOU,
    IRNSS,
    SBAS,
    UNKNOWN;

    // 解释字符串
    public static GnssType fromString(String name) {
        // Matching is case-sensitive on the exact constant names; other text gives null rather
        // than an exception, while a null name throws NullPointerException from the String switch.
        switch (name) {
            case "NAVSTAR":
                return NAVSTAR;
            case "GLONASS":
                return GLONASS;
            case "GALILEO":
                return GALILEO;
            case "QZSS":
                return QZSS;
            case "BEIDOU":
                return BEIDOU;
            case "IRNSS":
                return IRNSS;
            case "SBAS":
                return SBAS;
            case "UNKNOWN":
                return UNKNOWN;
            default:
                return null;
        }
    }




    public static String getSbasType(int sbasId) {
        String type = "UNKNOWN";
        // Example: 131 gives "WAAS", 125 gives "SDCM", and an unlisted id such as 124 gives
        // "UNKNOWN". The result is a plain string, not a GnssType constant.
        switch (sbasId) {
            case 120:
            case 123:
            case 126:
            case 136:
                type = "EGNOS";
                break;

            case 140:
            case 141:
            case 125:
                type = "SDCM";
                break;
            case 130:
            case 143:
            case 144:
                type = "BDSBAS";
                break;
            case 131:
            case 133:
            case 135:
            case 138:
                type = "WAAS";
                break;
            case 127:
            case 128:
            case 139:
                type = "GAGAN";
                break;
            case 129:
            case 137:
                type = "MSAS";
                break;
            default:
                type = "UNKNOWN";
                break;
        }
        return type;
    }

}
