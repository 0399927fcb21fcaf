/*
 * Binds each followed store row: an edit-mode checkbox, the logo, name, type and category text,
 * three scores shown out of five, and a nested horizontal strip of the store's products. The strip
 * shows at most seven products and then a sentinel "more" entry, rendered by
 * `MyConcernStoreProductAdapter`. Outside edit mode, tapping the sentinel opens the store's web
 * page in `ActWebviewActivity`, and tapping a product opens its detail page.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyConcernStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    public MyConcernStoreAdapter(@Nullable List<StoreBean> data) {
        super(R.layout.my_conren_store_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean storeBean) {
        // The static edit flag is read on every bind, so the activity must refresh the list after
        // toggling it for the checkbox column to appear or disappear.
        if (MyConcernActivity.isEdit) {
            helper.setGone(R.id.store_chk_layout, true).setGone(R.id.space_div, false);
        } else {
            helper.setGone(R.id.store_chk_layout, false).setGone(R.id.space_div, true);
        }
        if (storeBean.isEditSelected()) {
            helper.setChecked(R.id.store_chk, true);
        } else {
            helper.setChecked(R.id.store_chk, false);
        }
        helper.addOnClickListener(R.id.store_chk_layout);
        ImageView storeImg = helper.getView(R.id.store_img);
        String url = storeBean.getMer_store_logo();
        // Glide shows `fangad_default` if the logo fails to load.
        Glide.with(mContext).load(url).error(R.mipmap.fangad_default).into(storeImg);
        helper.setText(R.id.store_name, storeBean.getMer_store_name())
                .setText(R.id.store_type, storeBean.getMer_store_type_name())
                .setText(R.id.operate_scope, storeBean.getCate_names());
        // An empty grade shows "0.0分". Any other value must parse as a float, or `parseFloat`
        // throws `NumberFormatException`.
        if (TextUtils.isEmpty(storeBean.getMer_sku_grade())) {
            helper.setText(R.id.pro_score, "0.0分");
        } else {
            // The raw grade is halved, e.g. "9" becomes "4.5分".
            helper.setText(R.id.pro_score, String.format("%.1f分", Float.parseFloat(storeBean.getMer_sku_grade()) / 2.0));
        }
        if (TextUtils.isEmpty(storeBean.getMer_grade())) {
            helper.setText(R.id.ser_score, "0.0分");
        } else {
            helper.setText(R.id.ser_score, String.format("%.1f分", Float.parseFloat(storeBean.getMer_grade()) / 2.0));
        }
        if (TextUtils.isEmpty(storeBean.getMer_express_grade())) {
            helper.setText(R.id.logic_score, "0.0分");
        } else {
            helper.setText(R.id.logic_score, String.format("%.1f分", Float.parseFloat(storeBean.getMer_express_grade()) / 2.0));
        }
        // The product list must be non-null, since `size()` is called on it directly.
        List<CommoditySku> proData = storeBean.getList();
        List<CommoditySku> newList;
        // For 10 products the strip gets the first 7 plus one sentinel entry, so 8 cells. For 7 or
        // fewer, the store's list is passed through unchanged.
        if (proData.size() > 7) {
            // copy so the "more" entry is not written into the store's own list
            newList = new ArrayList<>(proData.subList(0, 7));
            CommoditySku more = new CommoditySku();
            more.setMoreBtn(true);
            newList.add(more);
        } else {
            newList = proData;
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A fresh layout manager and inner adapter are made on each bind, so a recycled row always
        // shows the current store's products.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the horizontal strip does not take part in the outer
        // list's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        MyConcernStoreProductAdapter productAdapter = new MyConcernStoreProductAdapter(newList);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode, taps on the strip are ignored so that only checkbox selection
                // responds.
                if (!MyConcernActivity.isEdit) {
                    // The item comes from the inner adapter's data, i.e. `newList`, so the
                    // sentinel can be found at the last position.
                    CommoditySku commoditySku = (CommoditySku) adapter.getData().get(position);

                    if (commoditySku.isMoreBtn()) {
                        // The page address is built from the store's merchant code id.
                        String url = "https://m.mall.example/shop-" + storeBean.getMer_code_id();
                        ActWebviewActivity.startActWebviewActivity(mContext, url);
                    } else {
                        ProductDetailActivity.startProductDetailActivity(mContext, commoditySku.getSku_id());
                    }
                }
            }
        });

    }
}
