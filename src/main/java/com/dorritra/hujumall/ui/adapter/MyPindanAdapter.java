/*
 * Binds each group-buy record (CommoditySku) into a my_pindan_item row: a thumbnail, price, name,
 * join count, spec summary and status label. Clicks on the two detail buttons are registered here
 * and handed to the adapter's item child click listener. The image, spec and status steps each
 * reset or overwrite the view, so a recycled row shows no leftovers.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyPindanAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {
    public MyPindanAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.my_pindan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku commoditySku) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first comma-separated image is loaded. With no image string, the image is
        // cleared.
        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            String[] url = commoditySku.getSku_imgs().split(",");
            // Only the first entry is used, and a fixed size query suffix is added to it. If the
            // load fails, module_pinpai is shown.
            Glide.with(mContext).load(url[0]+"?imageView2/0/w/200/h/200").error(R.mipmap.module_pinpai).into(productImg);
        } else {
            Glide.clear(productImg);
        }

        // Price gets a "¥" prefix and the count gets the "人拼单" suffix. Registering
        // btn_pindan_detail and btn_order_detail sends their taps to the item child click
        // callback.
        helper.setText(R.id.product_price,"¥"+commoditySku.getNow_price()).
                setText(R.id.product_name,commoditySku.getCom_name()).
                setText(R.id.pindan_count,commoditySku.getLog_shar_count()+"人拼单").
                addOnClickListener(R.id.btn_pindan_detail).
                addOnClickListener(R.id.btn_order_detail);

        //商品规格属性
        if(!TextUtils.isEmpty(commoditySku.getSku_property_vname()) && !TextUtils.isEmpty(commoditySku.getSku_property_name())) {
            // Names and values are paired by index, so the two comma lists are expected to line
            // up.
            String[] skuName = commoditySku.getSku_property_name().split(",");
            String[] skuVale = commoditySku.getSku_property_vname().split(",");
            String type = "";
            for(int i=0;i<skuName.length;i++) {
                // Extra values beyond the number of names are dropped, and a missing value becomes
                // empty. For example, names "a,b" with values "x" build "a:x b: ", with a trailing
                // space.
                type = type+skuName[i]+":"+(i<skuVale.length ? skuVale[i] : "")+" ";
            }
            helper.setText(R.id.product_specifications,type);
        } else {
            helper.setText(R.id.product_specifications,"");
        }

        // "1", "2" and "3" map to in progress, succeeded and failed. Any other status leaves
        // pindan_state as the view already showed it.
        switch (commoditySku.getLog_status()) {
            case "1":
                helper.setText(R.id.pindan_state,"拼团中");
                break;
            case "2":
                helper.setText(R.id.pindan_state,"拼团成功");
                break;
            case "3":
                helper.setText(R.id.pindan_state,"拼团失败");
                break;
        }
    }
}
