/*
 * Lists products as rows of name and "¥"-prefixed price, keeping its own list and the one checked
 * product. setDatas replaces the rows. A row tap goes through setCheckedProduct, which marks only
 * that product checked and redraws, and then the listener gets the price string. onBindViewHolder
 * reads each product's checked flag to pick the row colour, so the flags on the ProductVO objects
 * are the state the rows show.
 */
package com.ly.tool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ly.tool.R;
import com.ly.tool.net.common.vo.ProductVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The products on the pay screen, one row each. A tap checks that product (the checked row is
 * highlighted) and reports its price to the listener.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    public static final int CHECKED_COLOR = Color.parseColor("#FFE0B2");

    private final Context context;
    private final PayAdapterListener listener;
    /**
     * Holds copies of the references given to setDatas, so later changes to the caller's list do
     * not change the rows until setDatas is called again.
     */
    private final List<ProductVO> datas = new ArrayList<>();
    private ProductVO checkedProduct;

    public ProductAdapter(Context context, PayAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDatas(List<ProductVO> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public ProductVO getCheckedProduct() {
        return checkedProduct;
    }

    public void setCheckedProduct(ProductVO product) {
        for (ProductVO vo : datas) {
            // Matches by identity, not equals, so an equal but different object leaves every row
            // unchecked.
            vo.setChecked(vo == product);
        }
        // Marks the product even when it is not one of the rows, and keeps it as checkedProduct; a
        // null product throws here after all rows were unchecked.
        product.setChecked(true);
        checkedProduct = product;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductVO product = datas.get(position);
        holder.tvName.setText(product.getName());
        holder.tvPrice.setText("¥" + product.getPrice());
        // Both colours are set on every bind because a recycled row view keeps the background of
        // its last product.
        holder.itemView.setBackgroundColor(product.getChecked() ? CHECKED_COLOR : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            // Runs before the listener, so getCheckedProduct already returns the tapped product
            // inside onCheckMoney.
            setCheckedProduct(product);
            listener.onCheckMoney(product.getPrice());
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface PayAdapterListener {
        void onCheckMoney(String money);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
