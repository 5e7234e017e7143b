/*
 * Shows a vertical list of live video sources: init turns off pull-to-refresh and load-more, then
 * requestData builds the adapter and asks MapVRAPI.getLive for the list. The callback hops to the
 * UI thread and either fills the RecyclerView or swaps it for the empty-state view. Tapping an
 * item either starts PlayLiveActivity or, for VIP items the pay checks block, sends the user to
 * PayActivity or LoginActivity depending on login state.
 */
package com.melvovan.salklj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melvovan.salklj.activity.MainActivity;
import com.melvovan.salklj.activity.PlayLiveActivity;
import com.melvovan.salklj.adapter.LiveListAdapter;
import com.melvovan.salklj.databinding.FragmentMainLiveBinding;
import com.melvovan.salklj.utils.MapVRAPI;
import com.ly.tool.activity.LoginActivity;
import com.ly.tool.activity.PayActivity;
import com.ly.tool.base.BaseFragment;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.net.common.vo.VideoSourceVO;
import com.ly.tool.util.CacheUtils;

import java.util.List;

public class MainLiveFragment extends BaseFragment<FragmentMainLiveBinding> {

    public static MainLiveFragment newInstance() {
        return new MainLiveFragment();
    }

    @Override
    public void createObserver() {

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        // Both gestures are off, so the list is loaded only from this init call.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        requestData();
    }

    private LiveListAdapter adapter;

    private void requestData() {
        setTitle("直播");
        binding.include.ivReturn.setVisibility(View.GONE);//隐藏返回按钮

        // The adapter is built before the request starts so setResultList always has one to
        // attach.
        adapter = new LiveListAdapter(requireActivity()).setmOnItemClickListener(vo->{
            //判断是否需要付费
            if(vo.isVip()&& CacheUtils.isNeedPay()&& !CacheUtils.canUse(FeatureEnum.MAP_VR)){
                if (CacheUtils.isLogin()){
                    MainActivity activity=(MainActivity) getActivity();
                    if(activity!=null){
                        startActivity(new Intent(activity, PayActivity.class));
                    }
                }else {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                }
            }else {
                PlayLiveActivity.startIntent(requireActivity(),vo);
            }
        });


        MapVRAPI.getLive(new MapVRAPI.ICallbackStreet() {
            @Override
            public void callback(List<VideoSourceVO> list) {
                // The callback may arrive off the main thread, so views are touched via
                // runOnUiThread; requireActivity throws if the fragment is detached by then.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list and an empty list both end in the empty-state view, null
                        // here and empty inside setResultList.
                        if (list != null) {
                            setResultList(list);
                        } else {
                            binding.mainRecyViewRoot.setVisibility(View.GONE);
                            binding.tvNotDate2.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        });


    }

    private void setResultList(List<VideoSourceVO> list) {
        if (list != null && !list.isEmpty()) {
            binding.mainRecyViewRoot.setVisibility(View.VISIBLE);
            binding.tvNotDate2.setVisibility(View.GONE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.mainRecyView.setLayoutManager(mLayoutManager);
            binding.mainRecyView.setAdapter(adapter);
            adapter.setList(list);
        } else {
            binding.mainRecyViewRoot.setVisibility(View.GONE);
            binding.tvNotDate2.setVisibility(View.VISIBLE);
        }
    }
}
