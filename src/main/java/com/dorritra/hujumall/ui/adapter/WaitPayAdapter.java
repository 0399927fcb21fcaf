/*
 * Renders a flat list of OrderMultipleItem rows as grouped orders, with each row a store header, a
 * product line or a footer. The item's type picks one of three layouts, and convert fills that
 * layout from the item's OrderMerBeen and, for products, its OrderSubBeen. Store headers register
 * a click on their checkbox layout, and footers register clicks on cancel and pay, so the host
 * handles those through the adapter's child-click listener. A SparseArray of CountDownTimer values
 * can be cancelled in bulk.
 */
package com.dorritra.hujumall.ui.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderMultipleItem;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaitPayAdapter extends BaseMultiItemQuickAdapter<OrderMultipleItem, BaseViewHolder> {

    /**
     * Keyed by int; cancelAllTimers walks it by index through keyAt, so the keys need not be
     * contiguous.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public WaitPayAdapter(@Nullable List<OrderMultipleItem> data) {
        super(data);
        // Each type constant is mapped to its layout here, and convert switches on the same
        // constants, so a new row type needs both a mapping and a case.
        addItemType(OrderMultipleItem.STORE, R.layout.activity_whole_order_store);
        addItemType(OrderMultipleItem.PRODUCT, R.layout.activity_whole_order_item);
        addItemType(OrderMultipleItem.FOOTER, R.layout.activity_whole_order_footer);
        countDownCounters = new SparseArray<>();
    }

    /**
     * 释放所有的倒计时
     */
    public void cancelAllTimers() {
        // The size is read once before the loop, and cancel leaves entries in the array, so
        // calling this again only cancels the same timers again.
        if (countDownCounters != null) {
            Log.e("TAG", "size :  " + countDownCounters.size());
            int length = countDownCounters.size();
            for (int i = 0; i < length; i++) {
                CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
                if (cdt != null) {
                    cdt.cancel();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMultipleItem item) {
        switch (helper.getItemViewType()) {
            case OrderMultipleItem.STORE:
                OrderMerBeen orderMerBeen = item.getOrderMerBeen();
                helper.setText(R.id.store_name, orderMerBeen.getMer_store_name())
                        .setText(R.id.order_state, orderMerBeen.getOrdm_statusname());

                // The check state is re-applied from item.isSelected on every bind, so a recycled
                // view never keeps another row's state; the item holds the truth.
                helper.addOnClickListener(R.id.chk_store_layout);
                if (item.isSelected()) {
                    helper.setChecked(R.id.chk_store, true);
                } else {
                    helper.setChecked(R.id.chk_store, false);
                }
                break;
            case OrderMultipleItem.PRODUCT:
                OrderMerBeen orderMer = item.getOrderMerBeen();
                OrderSubBeen productBeen = item.getOrderSubBeen();

                ImageView productImg = helper.getView(R.id.product_img);
                // Only the first URL of a comma-separated list is shown; with no images the
                // default drawable is set directly, replacing any picture a recycled view still
                // holds.
                if (!TextUtils.isEmpty(productBeen.getOrds_sku_imgs())) {
                    String[] url = productBeen.getOrds_sku_imgs().split(",");
                    Glide.with(mContext).load(url[0]).error(R.mipmap.fangad_default).into(productImg);
                } else {
                    productImg.setImageResource(R.mipmap.fangad_default);
                }
                // Names and values are paired by index, and a missing value becomes empty: names
                // "color,size" with values "red" give "color:red size: ", with a trailing space.
                if (!TextUtils.isEmpty(productBeen.getOrds_sku_property_vname()) && !TextUtils.isEmpty(productBeen.getOrds_sku_property_name())) {
                    String[] skuName = productBeen.getOrds_sku_property_name().split(",");
                    String[] skuVale = productBeen.getOrds_sku_property_vname().split(",");
                    String type = "";
                    for (int i = 0; i < skuName.length; i++) {
                        type += skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
                    }
                    helper.setText(R.id.product_specifications, type);
                } else {
                    helper.setText(R.id.product_specifications, "");
                }
                // Gift lines show the gift label, the formatted gift name and a price of ¥0, then
                // break early so the order-type label and the real price below are never applied.
                if ("1".equals(productBeen.getSku_is_present())) {

                    helper.setGone(R.id.lab_gift, true);
                    helper.setText(R.id.product_name, String.format(mContext.getString(R.string.gift_product_name), productBeen.getOrds_com_name()))
                            .setText(R.id.product_num, "x" + productBeen.getOrds_sku_num())
                            .setGone(R.id.lab_pindan, false)
                            .setText(R.id.product_price, "¥0");
                    break;
                }

                //3 拼单 4 砍价
                if ("3".equals(orderMer.getOrdm_order_type())) {
                    // Types 3 and 4 show the label with their own text and the formatted name;
                    // every other type hides the label and shows the plain name.
                    helper.setGone(R.id.lab_pindan, true);
                    helper.setText(R.id.product_name, String.format(mContext.getString(R.string.gift_product_name), productBeen.getOrds_com_name()))
                            .setText(R.id.lab_pindan, "拼单");
                } else if ("4".equals(orderMer.getOrdm_order_type())) {
                    helper.setGone(R.id.lab_pindan, true);
                    helper.setText(R.id.product_name, String.format(mContext.getString(R.string.gift_product_name), productBeen.getOrds_com_name()))
                            .setText(R.id.lab_pindan, "砍价");
                } else {
                    helper.setGone(R.id.lab_pindan, false);
                    helper.setText(R.id.product_name, productBeen.getOrds_com_name());
                }

                // lab_gift is hidden here because a recycled view may come from a gift row.
                helper.setText(R.id.product_price, "¥" + productBeen.getOrds_sku_selling_price());
                helper.setGone(R.id.lab_gift, false)
                        .setText(R.id.product_num, "x" + productBeen.getOrds_sku_num());

                break;
            case OrderMultipleItem.FOOTER:
                OrderMerBeen merBeen = item.getOrderMerBeen();
                // The button set is fixed whatever the order's data: only cancel and go-pay are
                // shown and made clickable.
                helper.setText(R.id.all_number, "共" + merBeen.getOrdm_sku_number() + "件商品")
                        .setText(R.id.all_price, "合计：¥" + merBeen.getOrdm_pay_money())
                        .setGone(R.id.btn_cancel, true)
                        .setGone(R.id.btn_buy_again, false)
                        .setGone(R.id.btn_delete, false)
                        .setGone(R.id.btn_view_invoice, false)
                        .setGone(R.id.btn_view_evaluate, false)
                        .setGone(R.id.btn_gopay, true)
                        .setGone(R.id.btn_confirm_goods, false)
                        .setGone(R.id.btn_evaluate, false)
                        .addOnClickListener(R.id.btn_cancel)
                        .addOnClickListener(R.id.btn_gopay);
                break;
            default:
                break;
        }

    }

}
