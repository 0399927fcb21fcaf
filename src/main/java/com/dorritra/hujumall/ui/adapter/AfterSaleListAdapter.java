/*
 * Shows an order's after-sale list as mixed rows: an order header with its code and time, followed
 * by product rows built from OrderSubBeen. The adapter picks each row's layout from the item type
 * registered in the constructor. convert then fills the matching views and registers the row
 * buttons as child click targets for the screen that owns the adapter.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.SaleOrderMultiItem;
import com.dorritra.hujumall.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AfterSaleListAdapter extends BaseMultiItemQuickAdapter<SaleOrderMultiItem, BaseViewHolder> {


    public AfterSaleListAdapter(@Nullable List<SaleOrderMultiItem> data) {
        super(data);
        // ORDER items use the header layout and PRODUCT items the product layout; convert switches
        // on the same constants.
        addItemType(SaleOrderMultiItem.ORDER, R.layout.activity_complete_order_title);
        addItemType(SaleOrderMultiItem.PRODUCT, R.layout.activity_complete_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleOrderMultiItem saleOrderMultiItem) {
        switch (helper.getItemViewType()) {
            case SaleOrderMultiItem.ORDER:
                // The header row reads only getOrderBeen, with the creation time formatted by
                // TimeUtil.getTimeNoSec.
                helper.setText(R.id.order_number, saleOrderMultiItem.getOrderBeen().getOrdm_code())
                        .setText(R.id.order_time, TimeUtil.getTimeNoSec(saleOrderMultiItem.getOrderBeen().getOrdm_created_at()));
                break;
            case SaleOrderMultiItem.PRODUCT:
                OrderSubBeen product = saleOrderMultiItem.getProduct();
                ImageView productImg = helper.getView(R.id.product_img);

                helper.setText(R.id.product_name, product.getOrds_com_name())
                        .setText(R.id.product_number, String.format("x%d", product.getOrds_sku_count()));

                //如果该商品下单数量为0件,则已售后完毕
                if (product.getOrds_sku_count() == 0) {
                    // setGone(id, true) shows a view: a count of 0 shows only the in-progress
                    // button, any other count shows only the after-sale button.
                    helper.setGone(R.id.btn_ongoing, true)
                            .setGone(R.id.btn_after_sale, false);
                } else {
                    helper.setGone(R.id.btn_ongoing, false)
                            .setGone(R.id.btn_after_sale, true);
                }

                //加载图片
                if (!TextUtils.isEmpty(product.getOrds_sku_imgs())) {
                    // Only the first URL of the comma list is loaded, with a fixed resize query
                    // appended; a failed load shows the default picture.
                    String[] url = product.getOrds_sku_imgs().split(",");
                    Glide.with(mContext)
                            .load(url[0] + "?imageView2/0/w/400/h/400")
                            .error(R.mipmap.fangad_default)
                            .into(productImg);
                } else {
                    productImg.setImageResource(R.mipmap.fangad_default);
                }

                //加载规格信息
                if (!TextUtils.isEmpty(product.getOrds_sku_property_vname()) && !TextUtils.isEmpty(product.getOrds_sku_property_name())) {
                    // Pairs names with values by index: names "Color,Size" with values "Red" give
                    // "Color:Red Size: ". A missing value leaves an empty slot, extra values are
                    // dropped, and each pair ends in a space.
                    String[] skuName = product.getOrds_sku_property_name().split(",");
                    String[] skuVale = product.getOrds_sku_property_vname().split(",");
                    String type = "";
                    for (int i = 0; i < skuName.length; i++) {
                        type = type + skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
                    }
                    helper.setText(R.id.product_specifications, type);
                } else {
                    // Empty text clears a specification left over from a recycled row.
                    helper.setText(R.id.product_specifications, "");
                }

                //设置按钮
                helper.addOnClickListener(R.id.btn_after_sale)
                        .addOnClickListener(R.id.btn_ongoing)
                        .addOnClickListener(R.id.btn_overdue);
                break;
            default:
        }
    }
}
