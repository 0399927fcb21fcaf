/*
 * Binds followed experience stores to rows with picture, names, address and distance, and shows a
 * selection checkbox on each row while the concern screen is in edit mode. Each row's checked
 * state comes from the store item, and taps on the checkbox area go to the adapter's child-click
 * listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我关注的体验店
 */
public class MyConcernExpShopAdapter extends BaseQuickAdapter<ExpStoreBeen, BaseViewHolder> {
    public MyConcernExpShopAdapter(@Nullable List<ExpStoreBeen> data) {
        super(R.layout.my_conren_expshop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpStoreBeen expStoreBeen) {
        // The static edit flag is read only while a row binds, so toggling it affects a row only
        // when that row is bound again.
        if (MyConcernActivity.isEdit) {
            helper.setGone(R.id.store_chk_layout, true).setGone(R.id.space_div, false);
        } else {
            helper.setGone(R.id.store_chk_layout, false).setGone(R.id.space_div, true);
        }
        if (expStoreBeen.isEditSelected()) {
            helper.setChecked(R.id.store_chk, true);
        } else {
            helper.setChecked(R.id.store_chk, false);
        }
        helper.addOnClickListener(R.id.store_chk_layout);
        ImageView storeImg = helper.getView(R.id.expstore_img);
        if (!TextUtils.isEmpty(expStoreBeen.getExp_img())) {
            String[] url = expStoreBeen.getExp_img().split(",");
            Glide.with(mContext).load(url[0]).error(R.mipmap.changad_default).into(storeImg);
        } else {
            Glide.clear(storeImg);
        }
        // All commas are stripped from the area name before the street address is appended, so
        // "A,B" and "No. 5" give "ABNo. 5".
        String address = expStoreBeen.getExp_area_name().replaceAll(",", "");
        helper.setText(R.id.expstore_name, expStoreBeen.getExp_name())
                .setText(R.id.store_name, expStoreBeen.getMer_store_name())
                .setText(R.id.address, address + expStoreBeen.getExp_area_address())
                .setText(R.id.distance, "距离" + CommonUtil.switchDistance(expStoreBeen.getDistance()));
    }
}
