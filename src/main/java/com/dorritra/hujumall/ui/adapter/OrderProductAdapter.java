/*
 * Binds each SKU of an order being placed into one product row with image, specification text,
 * name, quantity and price. Gifts show a zero price and a quantity scaled by the parent SKU count;
 * other products show the plum price when it is set and the selling price otherwise.
 */
package com.dorritra.hujumall.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderProductAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {

  public OrderProductAdapter(@Nullable List<CommoditySku> data) {
    super(R.layout.layout_order_product_item, data);
  }

  @SuppressLint("DefaultLocale")
  @Override
  protected void convert(BaseViewHolder helper, CommoditySku productBeen) {
    ImageView productImg = helper.getView(R.id.product_img);
    if (!TextUtils.isEmpty(productBeen.getSku_imgs())) {
      // Only the first comma-separated URL is loaded, with a fixed image query appended; an empty
      // list or a failed load shows the default image.
      String[] url = productBeen.getSku_imgs().split(",");
      Glide.with(mContext)
          .load(url[0]
              + "?imageView2/0/w/300/h/300")
          .error(R.mipmap.fangad_default)
          .into(productImg);
    } else {
      productImg.setImageResource(
          R.mipmap.fangad_default);
    }
    if (!TextUtils.isEmpty(productBeen.getSku_property_vname()) && !TextUtils
        .isEmpty(productBeen.getSku_property_name())) {
      String[] skuName = productBeen.getSku_property_name().split(",");
      String[] skuVale = productBeen.getSku_property_vname().split(",");
      String type = "";
      // Names and values pair by index up to the shorter list, so "颜色,尺码" with "红" gives "颜色:红 "
      // and the unpaired name is dropped.
      for (int i = 0; i < skuName.length && i < skuVale.length; i++) {
        type += skuName[i] + ":" + skuVale[i] + " ";
      }
      helper.setText(R.id.product_specifications, type);
    } else {
      helper.setText(R.id.product_specifications, "");
    }

    // "1" 赠品
    if ("1".equals(productBeen.getSku_is_present())) {
      helper.setGone(R.id.lab_gift, true);
      helper.setText(R.id.product_name,
          String.format(mContext.getString(R.string.gift_product_name), productBeen.getCom_name()))
          .setText(R.id.product_price, "¥0");
      // A gift's quantity is multiplied by its parent SKU count when that count is nonzero, so 2
      // per parent with 3 parents shows x6; a count of 0 shows the plain quantity.
      if (productBeen.getParent_sku_number() != 0) { //赠品设置
        helper.setText(R.id.product_number,
            "x" + productBeen.getSku_number() * productBeen.getParent_sku_number());
      } else {
        helper.setText(R.id.product_number, "x" + productBeen.getSku_number());
      }
    } else {
      // Non-gift rows take their quantity from shop_sku_number rather than sku_number.
      helper.setGone(R.id.lab_gift, false)
          .setText(R.id.product_name, productBeen.getCom_name())
          .setText(R.id.product_number, "x" + productBeen.getShop_sku_number());
      // 拼单、砍价价格使用plumPrice
      if (productBeen.getPlum_price() == 0) {

        // A plum price of 0 falls back to the selling price; both are formatted to two decimals.
        helper.setText(R.id.product_price,
            String.format("¥%.2f", productBeen.getSku_selling_price()));
      } else {
        helper.setText(R.id.product_price, String.format("¥%.2f", productBeen.getPlum_price()));
      }
    }
  }
}
