/*
 * Binds each order line item to one product row: the first image, a spec string built from paired
 * name and value lists, a gift label, the quantity and a price. A gift line shows "¥0". Otherwise
 * the line shows the plum price when it is nonzero and the selling price when it is not, each to
 * two decimals.
 */
package com.dorritra.hujumall.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderDetailProductAdapter extends BaseQuickAdapter<OrderSubBeen, BaseViewHolder> {


    public OrderDetailProductAdapter(@Nullable List<OrderSubBeen> data) {
        super(R.layout.layout_order_detail_product_item, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, OrderSubBeen productBeen) {
        ImageView productImg = helper.getView(R.id.product_img);
        // Only the first of the comma-separated image URLs is shown; with none the default image
        // is set directly.
        if(!TextUtils.isEmpty(productBeen.getOrds_sku_imgs())){
            String[] images = productBeen.getOrds_sku_imgs().split(",");
            //商品图片
            Glide.with(mContext)
                    .load(images[0])
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        }else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }

        if(!TextUtils.isEmpty(productBeen.getOrds_sku_property_vname()) && !TextUtils.isEmpty(productBeen.getOrds_sku_property_name())){

            // Names drive the loop. Example: names "Color,Size" with values "Red" give "Color:Red
            // Size: ".
            String[] proKey = productBeen.getOrds_sku_property_name().split(",");
            String[] proValue = productBeen.getOrds_sku_property_vname().split(",");
            String type = "";
            for(int i = 0; i < proKey.length; i++){
                type  = type + proKey[i]+":"+(i < proValue.length ? proValue[i] : "")+" ";
            }

            helper.setText(R.id.product_specifications, type);
        }else {
            helper.setText(R.id.product_specifications, "");
        }

        if("1".equals(productBeen.getSku_is_present())){
            helper.setGone(R.id.lab_gift,true);
            helper.setText(R.id.product_name, productBeen.getOrds_com_name())
                    .setText(R.id.product_number, "x" + productBeen.getOrds_sku_num())
                    .setText(R.id.product_price, "¥0");

        }else {
                // A plum price of exactly 0.0 falls back to the selling price. Example: plum 0.0
                // and selling 12.5 give "¥12.50".
                if (productBeen.getOrds_plum_price() == 0.0) {
                    helper.setText(R.id.product_price, String.format("¥%.2f",productBeen.getOrds_sku_selling_price()));
                }else {
                    helper.setText(R.id.product_price, String.format("¥%.2f",productBeen.getOrds_plum_price()) );
                }
                // The gift label is hidden explicitly because a recycled row may have shown it for
                // a gift line.
                helper.setGone(R.id.lab_gift,false);
                helper.setText(R.id.product_name, productBeen.getOrds_com_name())
                        .setText(R.id.product_number, "x" + productBeen.getOrds_sku_num());


        }
    }
}
