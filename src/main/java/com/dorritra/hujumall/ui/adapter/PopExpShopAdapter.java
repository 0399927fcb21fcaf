/*
 * Binds experience-store records to rows of the pop_expshop_item layout. convert shows the first
 * listed store image, then fills the name, merchant store, opening time, a flattened address and a
 * distance text built by CommonUtil.switchDistance.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopExpShopAdapter extends BaseQuickAdapter<ExpStoreBeen, BaseViewHolder> {


    public PopExpShopAdapter(@Nullable List<ExpStoreBeen> data) {
        super(R.layout.pop_expshop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpStoreBeen expStoreBeen) {
        ImageView storeImg = helper.getView(R.id.expstore_img);
        if (!TextUtils.isEmpty(expStoreBeen.getExp_img())) {
            String[] url = expStoreBeen.getExp_img().split(",");
            // Only the first comma-separated URL is loaded, unmodified; a failed load shows the
            // default picture.
            Glide.with(mContext).load(url[0]).error(R.mipmap.changad_default).into(storeImg);
        } else {
            // With no image, Glide.clear cancels any pending request for this view and empties it,
            // so a recycled row drops the earlier store's picture.
            Glide.clear(storeImg);
        }
        // The comma-joined area name is flattened by removing every comma, so "A,B,C" becomes
        // "ABC", and the street address is appended with no separator.
        String address = expStoreBeen.getExp_area_name().replaceAll(",", "");
        helper.setText(R.id.expstore_name, expStoreBeen.getExp_name())
                .setText(R.id.store_name, expStoreBeen.getMer_store_name())
                .setText(R.id.business_hours, TextUtils.isEmpty(expStoreBeen.getExp_start()) ? "无" : expStoreBeen.getExp_start())
                .setText(R.id.address, address + expStoreBeen.getExp_area_address())
                .setText(R.id.distance, "距离" + CommonUtil.switchDistance(expStoreBeen.getDistance()));
    }
}
