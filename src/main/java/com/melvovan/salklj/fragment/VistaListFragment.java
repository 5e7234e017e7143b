/*
 * Landing screen with four entry rows that each open VistaActivity with a fixed type number, plus
 * a two-column grid filled once with the first page of search results. The grid request runs a
 * single time from init, with no paging or refresh. Tapping a grid item goes through the same VIP
 * check as VistaFragment before opening the street view, and lazily shows a reusable PayDialog
 * when blocked.
 */
package com.melvovan.salklj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melvovan.salklj.activity.VistaActivity;
import com.melvovan.salklj.adapter.VistaAdapter;
import com.melvovan.salklj.databinding.FragmentVistaListBinding;
import com.melvovan.salklj.dialog.PayDialog;
import com.melvovan.salklj.vista.net.Constant;
import com.ly.tool.base.BaseFragment;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.net.DataResponse;
import com.ly.tool.net.PagedList;
import com.ly.tool.net.common.dto.SearchScenicSpotDto;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.net.rxjava.RequestListener;
import com.ly.tool.net.rxjava.RetrofitUtils;
import com.ly.tool.util.CacheUtils;
import com.ly.tool.util.ToastUtils;

public class VistaListFragment extends BaseFragment<FragmentVistaListBinding> {

    private Context context;
    private VistaAdapter mVistaAdapter;
    private PayDialog mPayDialog;


    @Override
    public void init(Bundle savedInstanceState) {
        context = getContext();
        initViews();
    }

    @Override
    public void createObserver() {
    }

    private void initViews() {

        // Each row opens VistaActivity with its own type number; the more button uses 3.
        binding.llVr.setOnClickListener((View view) -> VistaActivity.startActivity(context, 2));
        binding.llVista.setOnClickListener((View view) -> VistaActivity.startActivity(context, 0));
        binding.llGlobal.setOnClickListener((View view) -> VistaActivity.startActivity(context, 1));
        binding.vistaMore.setOnClickListener((View view) -> VistaActivity.startActivity(context, 3));
        vistaData();

    }

    private void vistaData() {

        binding.recyclerviewVista.setLayoutManager(new GridLayoutManager(context, 2));
        // Same gate as VistaFragment.onItemClick: a VIP spot is blocked when payment is required
        // and MAP_VR cannot be used, but here the type passed on is always 0.
        mVistaAdapter = new VistaAdapter((ScenicSpot scenicSpot) -> {
            if (scenicSpot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                showVipDialog();
                return;
            }
            Constant.goToStreetView(context, 0, scenicSpot);
        });
        binding.recyclerviewVista.setAdapter(mVistaAdapter);

        // First page with an empty keyword, built with the same arguments VistaFragment uses for
        // type 3 on page 0.
        SearchScenicSpotDto dto = new SearchScenicSpotDto(0, "", "", 0, 0, true, false, null);
        RetrofitUtils.requestData(context, false, RetrofitUtils.getRetrofit().getSearchScenicspots(dto), new RequestListener<DataResponse<PagedList<ScenicSpot>>>() {
            @Override
            public void onSuccess(DataResponse<PagedList<ScenicSpot>> response) {

                // Any exception while reading the response or setting the list is printed and
                // swallowed, leaving the grid unchanged.
                try {
                    PagedList<ScenicSpot> data = response.getData();
                    if (null != data && data.getContent() != null && !data.getContent().isEmpty()) {
                        mVistaAdapter.setList(data.getContent());
                    } else {
                        ToastUtils.show("未获取到景点");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void showVipDialog() {
        // Created on first use and reused; the isShowing check stops a second show while it is
        // open.
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(context, 0);
        }
        if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }
}
