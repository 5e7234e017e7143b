/*
 * Searches scenic spots by keyword and shows the results as a paged two-column grid. The mode from
 * the launching intent, plus an optional country id, picks one of four request setups in
 * requestData. Every search, pull-to-refresh and load-more goes through requestData, which reads
 * the shared keyword and currentPage. RequestListeners either replaces the list for page 0 or
 * appends to it and re-sorts it, then advances currentPage, while handleEmptyData covers pages
 * with no rows. Tapping a result opens it through Constant.goToStreetView unless the pay gate
 * shows PayDialog first.
 */
package com.melvovan.salklj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.salklj.R;
import com.melvovan.salklj.adapter.VistaAdapter;
import com.melvovan.salklj.dialog.PayDialog;
import com.melvovan.salklj.utils.DataSortUtil;
import com.melvovan.salklj.vista.net.Constant;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yingyongduoduo.ad.ADControl;

import java.util.List;

public class SearchVistaActivity extends Activity implements View.OnClickListener, VistaAdapter.OnItemClickListener{

    /**
     * Search mode read from the intent. Values 0 to 3 each select a request setup in requestData,
     * and the same value is passed to goToStreetView when a result is tapped.
     */
    private int type;
    /**
     * Stays 0 when the screen is launched through startMe, because getLongExtra falls back to 0. A
     * nonzero value narrows type 1 searches to that country.
     */
    private long countryId;
    private SmartRefreshLayout mRefreshLayout;
    private VistaAdapter mAdapter;
    private boolean isRequesting;
    /**
     * Next page to request. A new search or a refresh resets it to 0, and it rises by one only
     * after a non-empty page arrives, so after pages 0 and 1 have loaded it holds 2.
     */
    private int currentPage = 0;
    private View content;
    private View empty;
    private TextView tvHint;
    /**
     * Last submitted search term, not the live text of the field. It stays empty until the search
     * button is pressed with text in the field.
     */
    private String keyword = "";
    private EditText mEtSearch;
    private ImageView mIvClear;
    private ADControl mADControl;
    private PayDialog mPayDialog;

    /**
     * Opens the search screen in the given mode without a country, so countryId reads back as 0.
     */
    public static void startMe(Context context,int type){
        Intent intent = new Intent(context,SearchVistaActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Fixes the mode at 1 and adds the country to search within.
     */
    public static void startExploreWorld(Context context,long countryId){
        Intent intent = new Intent(context,SearchVistaActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("countryId",countryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vista);
        mADControl = new ADControl();
        mADControl.showAd(findViewById(R.id.adLinearLayout), this);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        countryId = intent.getLongExtra("countryId",0);
        findViewById(R.id.llReturn).setOnClickListener(this);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from the first page, so onSuccess replaces the list
                // instead of appending to it.
                currentPage = 0;
                requestData();
            }
        });
        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new VistaAdapter(this);
        recyclerview.setAdapter(mAdapter);
        initSearchViews();
    }

    private void initSearchViews() {
        content = findViewById(R.id.content);
        empty = findViewById(R.id.empty);
        tvHint= findViewById(R.id.tvHint);
        mEtSearch = findViewById(R.id.et_search);
        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void requestData() {
        // Only one request runs at a time, and onSuccess or onError clears this flag. This keeps
        // two load-more calls from fetching the same page twice.
        if (isRequesting) return;
        isRequesting = true;
        if (type == 0){
            // Each branch builds a SearchScenicSpotDto from the same currentPage and keyword and
            // differs only in the other arguments. Each request gets a fresh RequestListeners.
            RetrofitUtils.requestData(this, true, RetrofitUtils.getRetrofit().getSearchScenicspots(new SearchScenicSpotDto(currentPage,keyword,"baidu",0,0,false,false,null)), new RequestListeners());
        }else if (type == 1){
            if (countryId != 0){
                // With a country, the seventh argument is true unless countryId equals the
                // configured MAPVR_CHINA_ID value. For example, if that config held 5, countryId 5
                // would give false and any other nonzero id would give true.
                SearchScenicSpotDto scenicSpotDto = new SearchScenicSpotDto(currentPage,keyword,"google",
                        countryId,0,false,countryId!= CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID),null);
                RetrofitUtils.requestData(this, true, RetrofitUtils.getRetrofit().getSearchScenicspots(scenicSpotDto), new RequestListeners());
            }else {
                // Without a country, type 1 passes 0 for the country and true for that same
                // argument.
                RetrofitUtils.requestData(this, true, RetrofitUtils.getRetrofit().getSearchScenicspots(new SearchScenicSpotDto(currentPage,keyword,"google",0,0,false,true,null)), new RequestListeners());
            }
        }else if (type == 2){
            RetrofitUtils.requestData(this, true, RetrofitUtils.getRetrofit().getSearchScenicspots(new SearchScenicSpotDto(currentPage,keyword,"720yun",0,0,false,null,null)), new RequestListeners());
        }else if (type == 3){
            RetrofitUtils.requestData(this, true, RetrofitUtils.getRetrofit().getSearchScenicspots(new SearchScenicSpotDto(currentPage,keyword,"",0,0,true,false,null)), new RequestListeners());
        }
    }

    /**
     * Shows the results container and hides the empty view, or the reverse, so exactly one of the
     * two is visible.
     */
    private void setContentVisibility(boolean visible){
        content.setVisibility(visible ? View.VISIBLE : View.GONE);
        empty.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llReturn:
                finish();
                break;
            case R.id.iv_clear:
                // Clears only the field text. The keyword and the shown results stay until the
                // next search.
                mEtSearch.setText("");
                break;
            case R.id.btn_search:
                String searchKey = mEtSearch.getText().toString();
                // An empty field only shows a toast and sends no request.
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.show("请输入关键字");
                    return;
                }
                keyword = searchKey;
                // A new keyword starts over from page 0, so onSuccess replaces the list rather
                // than appending to it. If a request is still running, the guard in requestData
                // drops this one.
                currentPage = 0;
                requestData();
                break;
        }
    }

    @Override
    public void onItemClick( ScenicSpot spot) {
        // The pay dialog replaces opening the spot only when all three hold: the spot is VIP-only,
        // payment is required, and the MAP_VR feature can't be used. Otherwise the spot opens with
        // this screen's type.
        if (spot.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog();
            return;
        }
        Constant.goToStreetView(this,type,spot);
    }

    private void showVipDialog() {
        // The dialog is created on first need and reused afterwards.
        if (mPayDialog == null) {
            mPayDialog = new PayDialog(this, 0);
        }
        // The isFinishing check keeps the dialog off a closing activity, and the isShowing check
        // keeps a second tap from showing it again.
        if (!isFinishing() && !mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad view that onCreate set up.
        if (mADControl != null){
            mADControl.destroyView();
        }
    }

    /**
     * Handles the result of each search request and feeds it into the adapter, the empty and
     * content views, and the refresh indicators.
     */
    class RequestListeners extends RequestListener<DataResponse<PagedList<ScenicSpot>>> {

        @Override
        public void onSuccess(DataResponse<PagedList<ScenicSpot>> data) {
            isRequesting = false;
            PagedList<ScenicSpot> pageData = data.getData();
            // No data object content, no content list, or an empty content list all count as no
            // results.
            if (pageData == null || pageData.getContent() == null || pageData.getContent().isEmpty()){
                handleEmptyData();
            }else {
                List<ScenicSpot> mList = pageData.getContent();
                // Page 0 replaces the adapter list. Later pages append to the adapter's current
                // list and re-sort the combined list, so the order follows DataSortUtil across all
                // rows rather than page order.
                if (currentPage == 0){
                    DataSortUtil.sortList(mList);
                    mAdapter.setList(mList);
                    mRefreshLayout.finishRefresh();
                }else {
                    List<ScenicSpot> list = mAdapter.getList();
                    list.addAll(mList);
                    DataSortUtil.sortList(list);
                    mAdapter.setList(list);
                    mRefreshLayout.finishLoadMore();
                }
                setContentVisibility(true);
                // The hint gets its text and color but stays hidden.
                tvHint.setVisibility(View.GONE);
                tvHint.setText("检索到以下信息");
                tvHint.setTextColor(Color.parseColor("#7AAAF6"));
                // Only a non-empty page advances the counter, so an empty load-more asks for the
                // same page again next time.
                currentPage++;
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Picks which indicator to stop from currentPage, which onSuccess may already have
            // advanced.
            if (currentPage == 0){
                mRefreshLayout.finishRefresh();
            }else {
                mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request frees the screen for the next one and stops its indicator.
            isRequesting = false;
            onComplete();
        }
    }

    private void handleEmptyData(){
        // An empty first page clears the grid, shows a toast that depends on whether a keyword was
        // given, and switches to the empty view. An empty later page keeps the existing rows and
        // only reports that there is no more.
        if (currentPage == 0){
            mAdapter.setList(null);
            if (!TextUtils.isEmpty(keyword)){
                ToastUtils.show("没有搜索到街景");
            }else {
                ToastUtils.show("没有相关街景数据");
            }
            setContentVisibility(false);
        }else {
            ToastUtils.show("没有更多街景数据");
        }
        // Both indicators are stopped because this can follow either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }
}
