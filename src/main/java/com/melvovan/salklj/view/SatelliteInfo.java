/*
 * An immutable value carrying one satellite's id, constellation, position, signal and status
 * flags. CompassRadarView reads the type, elevation, azimuth and used-in-fix flag through the
 * getters.
 */
package com.melvovan.salklj.view;

/**
 * One satellite as the radar draws it. The type is a GnssStatus.CONSTELLATION_* value, 0
 * (unknown) when it comes from the pre-N GpsStatus.
 */
public class SatelliteInfo {
    private final int svid;
    private final int type;
    private final float elevation;
    private final float azimuth;
    private final float cn0DbHz;
    private final boolean hasAlmanac;
    private final boolean hasEphemeris;
    private final boolean usedInFix;

    /**
     * Pre-N data has only prn, elevation and azimuth. Type and signal are set to 0 and all flags
     * to false, so the radar draws such a satellite outlined, and in grey when colouring by
     * system.
     */
    public SatelliteInfo(int prn, float elevation, float azimuth) {
        this(prn, 0, elevation, azimuth, 0, false, false, false);
    }

    public SatelliteInfo(int svid, int constellationType, float elevationDeg, float azimuthDeg,
                         float cn0DbHz, boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.svid = svid;
        this.type = constellationType;
        this.elevation = elevationDeg;
        this.azimuth = azimuthDeg;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanac = hasAlmanac;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
    }

    public int getSvid() {
        return svid;
    }

    public int getType() {
        return type;
    }

    public float getElevation() {
        return elevation;
    }

    public float getAzimuth() {
        return azimuth;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }
}
