/*
 * Fetches the first page of up to 50 live video sources on the network I/O executor and passes
 * them to a callback, reordered so free entries come before VIP ones. The callback gets null when
 * the response has no data or the list is empty, and it is invoked from inside the executor task.
 */
package com.melvovan.salklj.utils;

import com.ly.tool.net.AppExecutors;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.HttpUtils;
import com.ly.tool.net.PagedList;
import com.ly.tool.net.common.CommonApiService;
import com.ly.tool.net.common.dto.SearchVideoDto;
import com.ly.tool.net.common.vo.VideoSourceVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口操作工具类，集中在此处方便调用
 */
public class MapVRAPI {
    public static final int pageSize = 20;

    public interface ICallbackStreet {
        void callback(List<VideoSourceVO> result);
    }


    public static void getLive(ICallbackStreet callbackStreet) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<VideoSourceVO>> response = HttpUtils.getService(CommonApiService.class).getLiveList(new SearchVideoDto(0, 50, "", ""));
            if (response.getData() != null) {
                List<VideoSourceVO> content = response.getData().getContent();
                if (content != null && content.size() > 0) {
                    List<VideoSourceVO> vip = new ArrayList<>();
                    List<VideoSourceVO> unVip = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        VideoSourceVO video = content.get(i);
                        if (video.isVip()) {
                            vip.add(video);
                        } else {
                            unVip.add(video);
                        }
                    }
                    // The returned list object is reused: it is cleared here and refilled
                    // free-first. For 3 free and 2 VIP items, the result is the 3 free in their
                    // old order, then the 2 VIP.
                    content.clear();
                    if (unVip.size() == 0) {
                        // With no free entries, the first VIP one is marked free so at least one
                        // item can play. The vip list cannot be empty here because content was
                        // not.
                        vip.get(0).setVip(false);
                    }
                    //确保优先播放免费的
                    content.addAll(unVip);
                    content.addAll(vip);
                    callbackStreet.callback(content);
                    return;
                }
            }
            callbackStreet.callback(null);
        });
    }
}
