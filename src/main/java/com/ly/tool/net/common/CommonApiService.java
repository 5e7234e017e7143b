package com.ly.tool.net.common;

import com.ly.tool.net.DataResponse;
import com.ly.tool.net.PagedList;
import com.ly.tool.net.common.dto.SearchScenicSpotDto;
import com.ly.tool.net.common.dto.SearchVideoDto;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.net.common.vo.VideoSourceVO;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Content of the server: scenic spots and live videos, each one page at a time.
 */
public interface CommonApiService {

    @POST("content/scenicspot/search")
    Observable<DataResponse<PagedList<ScenicSpot>>> getSearchScenicspots(@Body SearchScenicSpotDto dto);

    /**
     * Blocking: call it off the main thread.
     */
    @POST("content/live/list")
    DataResponse<PagedList<VideoSourceVO>> getLiveList(@Body SearchVideoDto dto);
}
