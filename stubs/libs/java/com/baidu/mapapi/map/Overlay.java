// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Overlay: something drawn on the map,
// carrying the caller's extra info.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    private final Bundle extraInfo;

    Overlay(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
