// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change applied to the
// current MapStatus by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

public class MapStatusUpdate {
    final UnaryOperator<MapStatus> change;

    MapStatusUpdate(UnaryOperator<MapStatus> change) {
        this.change = change;
    }
}
