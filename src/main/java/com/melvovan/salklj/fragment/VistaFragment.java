/*
 * Shows a two-column grid of scenic spots fetched page by page from the search endpoint, with
 * pull-to-refresh and load-more. The type argument, plus a country id for type 1, is set by the
 * static factories and decides how requestData fills the search DTO. Each response goes to the
 * inner RequestListeners, which replaces or extends the adapter list, keeps non-VIP spots first
 * through DataSortUtil and advances currentPage; an empty response goes to handleEmptyData
 * instead. The isRequesting flag is set in requestData and cleared on success or error, so only
 * one request runs at a time. Tapping a spot either opens the pay dialog or passes the spot and
 * type to Constant.goToStreetView.
 */
package com.melvovan.salklj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.salklj.R;
import com.melvovan.salklj.adapter.VistaAdapter;
import com.melvovan.salklj.databinding.FragmentVistaBinding;
import com.melvovan.salklj.dialog.PayDialog;
import com.melvovan.salklj.utils.DataSortUtil;
import com.melvovan.salklj.vista.net.Constant;
import com.ly.tool.base.BaseFragment;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.constants.SysConfigEnum;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.PagedList;
import com.ly.tool.net.common.dto.SearchScenicSpotDto;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.net.rxjava.RequestListener;
import com.ly.tool.net.rxjava.RetrofitUtils;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class VistaFragment extends BaseFragment<FragmentVistaBinding> implements VistaAdapter.OnItemClickListener {

    private Context context;
    private VistaAdapter mAdapter;
    /**
     * Index of the next page to fetch: it stays 0 until the first non-empty page arrives, then
     * grows by one per non-empty page, and refresh sets it back to 0. An empty response leaves it
     * unchanged, so the next load-more asks for the same page again.
     */
    private int currentPage = 0;
    /**
     * Selects the request variant in requestData, where only 0 to 3 build a request; onItemClick
     * also forwards it to Constant.goToStreetView.
     */
    private int type;
    private String keyword = "";
    /**
     * 0 means no country and is also the default when the argument is absent; it is only read when
     * type is 1.
     */
    private long countryId;
    private boolean isRequesting;
    private PayDialog mPayDialog;

    public static VistaFragment startIntent(int type) {
        VistaFragment fg = new VistaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * Fixes type to 1 and stores the country id, so requestData takes its country branch whenever
     * the id is non-zero.
     */
    public static VistaFragment startExploreWorld(long countryId) {
        VistaFragment fg = new VistaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putLong("countryId", countryId);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        context = getContext();
        initViews();
    }

    @Override
    public void createObserver() {
    }

    private void initViews() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            countryId = getArguments().getLong("countryId", 0);
        }
        // Refresh resets to page 0 before fetching so that onSuccess replaces the list; load-more
        // fetches currentPage as it stands and appends.
        binding.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 0;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mAdapter = new VistaAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // The first load runs only after the adapter is attached, because onSuccess writes into
        // mAdapter.
        requestData();
    }

    class RequestListeners extends RequestListener<DataResponse<PagedList<ScenicSpot>>> {
        @Override
        public void onSuccess(DataResponse<PagedList<ScenicSpot>> response) {
            isRequesting = false;
            PagedList<ScenicSpot> data = response.getData();
            if (null != data && data.getContent() != null && !data.getContent().isEmpty()) {
                List<ScenicSpot> content = data.getContent();
                if (currentPage == 0) {
                    DataSortUtil.sortList(content);
                    mAdapter.setList(content);
                    binding.mRefreshLayout.finishRefresh();
                } else {
                    // Appends to the adapter's own list and re-sorts all of it, so a new non-VIP
                    // spot moves ahead of VIP spots from earlier pages: [A, B(VIP)] plus a page
                    // [C] gives [A, C, B(VIP)].
                    List<ScenicSpot> list = mAdapter.getList();
                    list.addAll(content);
                    DataSortUtil.sortList(list);
                    mAdapter.setList(list);
                    binding.mRefreshLayout.finishLoadMore();
                }
                currentPage++;
            } else {
                handleEmptyData();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // If this runs after a successful onSuccess, currentPage has already been increased,
            // so after the first page it is 1 and this finishes load-more; the refresh itself was
            // already finished in onSuccess.
            if (currentPage == 0) {
                binding.mRefreshLayout.finishRefresh();
            } else {
                binding.mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request frees the screen for the next one and stops its indicator.
            isRequesting = false;
            onComplete();
        }
    }

    private void requestData() {
        if (isRequesting) return;
        isRequesting = true;
        // Every type passes the page and keyword; the source string and the sixth and seventh
        // arguments differ per type, and for a type outside 0 to 3 no request is sent.
        if (type == 0) {
            SearchScenicSpotDto mChinaDto = new SearchScenicSpotDto(currentPage, keyword, "baidu", 0, 0, false, false, null);
            RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().getSearchScenicspots(mChinaDto), new RequestListeners());
        } else if (type == 1) {
            if (countryId != 0) {
                // The country id is compared with the configured id from
                // SysConfigEnum.MAPVR_CHINA_ID, and the seventh argument is true only when they
                // differ; with countryId 0 the else branch passes true and no country id.
                boolean domestic = countryId == CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID);
                SearchScenicSpotDto worldDto = new SearchScenicSpotDto(currentPage, keyword, "google", countryId, 0, false, !domestic, null);
                RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().getSearchScenicspots(worldDto), new RequestListeners());
            } else {
                SearchScenicSpotDto worldDto = new SearchScenicSpotDto(currentPage, keyword, "google", 0, 0, false, true, null);
                RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().getSearchScenicspots(worldDto), new RequestListeners());
            }
        } else if (type == 2) {
            SearchScenicSpotDto yunDto = new SearchScenicSpotDto(currentPage, keyword, "720yun", 0, 0, false, null, null);
            RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().getSearchScenicspots(yunDto), new RequestListeners());
        } else if (type == 3) {
            SearchScenicSpotDto mDto = new SearchScenicSpotDto(currentPage, keyword, "", 0, 0, true, false, null);
            RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().getSearchScenicspots(mDto), new RequestListeners());
        }
    }

    private void handleEmptyData() {
        // On page 0 the list is cleared and the toast depends on whether a keyword is set; later
        // pages only show a no-more toast. Both indicators are finished because either a refresh
        // or a load-more may have started this request.
        if (currentPage == 0) {
            mAdapter.setList(null);
            if (!TextUtils.isEmpty(keyword))
                ToastUtils.show("没有搜索到街景");
            else
                ToastUtils.show("没有相关街景数据");
        } else {
            ToastUtils.show("没有更多街景数据");
        }
        binding.mRefreshLayout.finishRefresh();
        binding.mRefreshLayout.finishLoadMore();
    }

    private void showVipDialog() {
        // Created once and reused; the isShowing check keeps a repeated tap from showing it twice.
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(context, 0);
        }
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    @Override
    public void onItemClick(ScenicSpot scenicSpot) {
        // Blocked only when the spot is VIP, payment is required and the MAP_VR feature cannot be
        // used; otherwise the spot goes to the street view with this screen's type.
        if (scenicSpot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        Constant.goToStreetView(context, type, scenicSpot);
    }
}
