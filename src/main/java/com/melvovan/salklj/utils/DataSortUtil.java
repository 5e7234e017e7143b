/*
 * Sorts the list in place with Boolean.compare on isVip, false before true; the stable sort keeps
 * each group in its incoming order.
 */
package com.melvovan.salklj.utils;

import com.ly.tool.net.common.vo.ScenicSpot;

import java.util.Collections;
import java.util.List;

public class DataSortUtil {

    // Non-VIP spots first
    public static void sortList(List<ScenicSpot> scenicSpots) {
        Collections.sort(scenicSpots, (scenicSpot1, scenicSpot2) ->
                Boolean.compare(scenicSpot1.isVip(), scenicSpot2.isVip()));
    }
}
