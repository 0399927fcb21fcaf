/*
 * Binds the candidate goods of a suite: first image, price, name, a spec line built by pairing
 * property names with their values, and a checkbox. The checkbox state comes from the sku's
 * selected flag. Required items get a disabled checkbox, so the user cannot change them here.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description： 套装待选商品列表数据适配器
 * -----------------------------------------------------------------
 */

public class SuiteChoiceAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {

    public SuiteChoiceAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.suite_choice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku commoditySku) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Loads only the first of the comma-separated image URLs. A failed load shows the module
        // image, and an empty list clears the view.
        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            String[] url = commoditySku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0]+"?imageView2/0/w/200/h/200")
                    .error(R.mipmap.module_pinpai)
                    .into(productImg);
        } else {
            Glide.clear(productImg);
        }

        helper.setText(R.id.product_price, "¥"+commoditySku.getSku_selling_price())
                .setText(R.id.product_name, commoditySku.getCom_name());

        // Both strings must be non-empty. If either is empty, the spec line is cleared rather than
        // left over from an earlier row.
        if (!TextUtils.isEmpty(commoditySku.getSku_property_vname()) &&
                !TextUtils.isEmpty(commoditySku.getSku_property_name())){
            // Names and values pair by index, so "颜色,尺码" and "红,XL" give "颜色:红 尺码:XL ". A name
            // without a value shows an empty value.
            String [] skuName = commoditySku.getSku_property_name().split(",");
            String  [] skuVale = commoditySku.getSku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type += skuName[i]+":"+(i < skuVale.length ? skuVale[i] : "")+" ";
            }
            helper.setText(R.id.product_specifications,type);
        } else {
            helper.setText(R.id.product_specifications, "");
        }
        CheckBox checkBox = helper.getView(R.id.product_chk);
        // Only a plum_is_required value of exactly "1" locks the checkbox; any other value, null
        // included, leaves it enabled.
        if ("1".equals(commoditySku.getPlum_is_required())) {
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
        }
        // Set in both branches so a recycled checkbox never keeps the state of a previous row.
        if (commoditySku.isSelected()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

    }
}
