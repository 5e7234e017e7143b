/*
 * Shows ScenicSpot items as cards from R.layout.item_vista with a title, a poster drawn by Glide
 * with four equal rounded corners, and a VIP overlay, and forwards taps to the listener given to
 * the constructor. Each poster URL is the config prefix read from CacheUtils followed by the
 * item's poster value. Payment state and MAP_VR access are read once at construction and combined
 * with each item's own VIP flag during binding.
 */
package com.melvovan.salklj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.melvovan.salklj.R;
import com.ly.tool.constants.FeatureEnum;
import com.ly.tool.net.common.vo.ScenicSpot;
import com.ly.tool.util.CacheUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区列表适配器
 */
public class VistaAdapter extends RecyclerView.Adapter<VistaAdapter.ViewHolder> {

    private List<ScenicSpot> list; // 数据列表
    private OnItemClickListener mOnItemClickListener; // 点击监听器
    private String imageBaseUrl; // 图片基础URL
    private boolean needPay = false; // 是否需要付费，判断vip部分
    private boolean isVip = false; // 是否是VIP用户，判断vip部分

    public VistaAdapter(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        // 从缓存配置中获取图片基础URL
        imageBaseUrl = CacheUtils.getConfig("mapvr_image_url_prefix", "https://cdn.example/static/mapvr/");
        needPay = CacheUtils.isNeedPay();
        // Used negated during binding, so users who can use MAP_VR never see the overlay.
        isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);
    }

    public List<ScenicSpot> getList() {
        // For a null or empty list a new empty ArrayList is returned, so changes to that returned
        // list do not reach the adapter.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ScenicSpot> list) {
        // Stores the reference, so addList later appends into the caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<ScenicSpot> newList) {
        // Null or empty input is ignored; otherwise the items are appended to the list given to
        // setList.
        if (newList != null && !newList.isEmpty()) {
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
        void onItemClick(ScenicSpot vo);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vista, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 获取当前位置的数据项
        ScenicSpot vo = list.get(position);
        // 设置名称
        holder.mTvName.setText(vo.getTitle());
        // 使用Glide加载图片
        Glide.with(holder.mIvIcon)
                .load(imageBaseUrl + vo.getPoster())
                .transform(new GranularRoundedCorners(20, 20, 20, 20))
                .into(holder.mIvIcon);
        // 设置付费状态显示
        boolean flag = false;
        // All three conditions must hold. Example: needPay true, vo.isVip() true and isVip false
        // gives flag true; if the user can use MAP_VR the overlay stays hidden.
        if (needPay && vo.isVip() && (!isVip)) {
            flag = true;
        }
        // GONE removes the overlay from the layout; it is set on each bind because holders are
        // reused.
        holder.vipLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        // 设置点击监听器
        holder.mContentLayout.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(vo);
            }
        });
    }

    /**
     * A null list counts as 0 rows.
     */
    @Override
    public int getItemCount() {
        // 返回数据项总数
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private ImageView mIvIcon;
        private View vipLayout;
        private View mContentLayout;

        public ViewHolder(View view) {
            super(view);
            // 绑定控件
            mTvName = view.findViewById(R.id.tvName);
            mIvIcon = view.findViewById(R.id.ivIcon);
            vipLayout = view.findViewById(R.id.vipLayout);
            mContentLayout = view.findViewById(R.id.item_layout);
        }
    }

}
