package com.ly.tool.constants;

/**
 * Paid features. MAP_VR: street views, VIP scenic spots and live videos.
 */
public enum FeatureEnum {
    MAP_VR
}
