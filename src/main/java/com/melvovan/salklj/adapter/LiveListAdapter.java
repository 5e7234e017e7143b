/*
 * Shows VideoSourceVO items as rows of R.layout.item_live, each with a title, a thumbnail loaded
 * by GlideUtil and an optional VIP badge, and passes row taps to an OnItemClickListener. Data
 * arrives through setList or addList, both of which call notifyDataSetChanged, and
 * onBindViewHolder reads the shared list by position. Whether badges can appear at all is decided
 * once in the constructor from CacheUtils, so a later change in payment or feature state is only
 * seen by a newly built adapter.
 */
package com.melvovan.salklj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.salklj.R;
import com.melvovan.salklj.utils.GlideUtil;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.net.common.vo.VideoSourceVO;
import com.ly.tool.util.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播列表适配器
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {

    // 数据列表
    private List<VideoSourceVO> list;
    // 点击监听器接口
    private OnItemClickListener mOnItemClickListener;
    private String defaultUrl = "https://cdn.example/static/mapvr/";
    private String imageBaseUrl = "";
    /**
     * Read once in the constructor; when false, no row shows the badge whatever the item's own
     * flag says.
     */
    private boolean needPay = false;

    public LiveListAdapter(Context context) {
        imageBaseUrl = CacheUtils.getConfig("mapvr_image_url_prefix", defaultUrl);
        // True only when isNeedPay() is true and MAP_VR cannot be used; if payment isn't needed,
        // or the feature is usable, it is false.
        needPay = CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    /**
     * 设置item点击监听器
     *
     * @param onItemClickListener 点击监听器接口实现
     */
    public LiveListAdapter setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Returns this so the call can be chained; the listener is read at click time, so setting
        // it after rows are bound still works.
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * 设置列表数据
     *
     * @param list 数据列表
     */
    public void setList(List<VideoSourceVO> list) {
        // Keeps the caller's list object itself, not a copy, so later addList calls append into
        // that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 获取当前数据列表
     *
     * @return 数据列表
     */
    public List<VideoSourceVO> getList() {
        return list;
    }

    /**
     * 添加数据到列表
     *
     * @param newList 需要添加的新数据列表
     */
    public void addList(List<VideoSourceVO> newList) {
        // Null or empty input is ignored and triggers no refresh.
        if (newList != null && !newList.isEmpty()) {
            // Creates the backing list on the first add when setList was never called or was given
            // null.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(newList);
            notifyDataSetChanged();
        }
    }

    /**
     * 点击监听器接口定义
     */
    public interface OnItemClickListener {
        /**
         * item点击回调方法
         *
         * @param vo 被点击的数据项
         */
        void onItemClick(VideoSourceVO vo);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 填充item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 获取当前位置的数据项
        VideoSourceVO vo = list.get(position);
        // 设置名称
        holder.mTvName.setText(vo.getTitle());
        // 使用Glide加载图片
        GlideUtil.loadItem(holder.mIvIcon.getContext(), vo.getThumbUrl(), holder.mIvIcon);
        // Example: needPay true and vo.isVip() true shows vipitem_bg; if either is false the badge
        // is hidden.
        boolean isVip = needPay && vo.isVip();
        // INVISIBLE keeps the badge's space in the row, and both visibility and image are set on
        // every bind because holders are reused for other items.
        holder.ivVip.setVisibility(isVip ? View.VISIBLE : View.INVISIBLE);
        holder.ivVip.setImageResource(isVip ? R.mipmap.vipitem_bg : R.mipmap.px1);
        // 设置点击监听器
        holder.llBackground.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(vo);
            }
        });
    }

    /**
     * Returns 0 while list is null, so the adapter can be attached before any data is set.
     */
    @Override
    public int getItemCount() {
        // 返回数据项总数
        return list == null ? 0 : list.size();
    }

    /**
     * ViewHolder内部类，用于绑定item视图中的组件
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName; // 名称文本视图
        private ImageView mIvIcon;  // 图标图片视图
        private ImageView ivVip;  // VIP标识图片视图

        private View mContentLayout; // 内容布局
        private View llBackground; // 背景布局

        /**
         * ViewHolder构造函数
         *
         * @param view item视图
         */
        public ViewHolder(View view) {
            super(view);
            // 绑定视图组件
            mTvName = view.findViewById(R.id.tv_name);
            mIvIcon = view.findViewById(R.id.iv_icon);
            ivVip = view.findViewById(R.id.ivVip);
            mContentLayout = view.findViewById(R.id.item_layout);
            llBackground = view.findViewById(R.id.llBackground);
        }
    }

}
