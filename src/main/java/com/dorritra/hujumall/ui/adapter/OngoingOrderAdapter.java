/*
 * Binds a flat list of order rows to three layouts: a store header, product lines and a footer of
 * action buttons, chosen by each item's view type. Header rows of order type "3" can show a
 * group-buy banner with a live countdown. Each countdown is a CountDownTimer kept in a map keyed
 * by the header's remain_time view, so a recycled header can stop the timer left from its previous
 * item before it is rebound. Footer rows choose which buttons are visible from the order status
 * and refund status. Click listeners are registered on the checkbox area and on every footer
 * button, whether or not the button is visible.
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
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OngoingOrderAdapter extends BaseMultiItemQuickAdapter<OrderMultipleItem, BaseViewHolder> {


    /**
     * Maps the identity hash of each header holder's remain_time view to the timer currently
     * writing into it; entries are added when a countdown starts and are replaced, not removed, on
     * later binds.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public OngoingOrderAdapter(@Nullable List<OrderMultipleItem> data) {
        super(data);
        addItemType(OrderMultipleItem.STORE, R.layout.activity_whole_order_store);
        addItemType(OrderMultipleItem.PRODUCT, R.layout.activity_whole_order_item);
        addItemType(OrderMultipleItem.FOOTER, R.layout.activity_whole_order_footer);
        countDownCounters = new SparseArray<>();
    }

    /**
     * Stops every stored countdown; timers otherwise keep ticking until they finish, even after
     * the list is gone, so the owner has to call this when countdowns should stop. Entries are
     * cancelled but left in the map.
     */
    public void cancelAllTimers(){
        if(countDownCounters != null){
            Log.e("TAG", "size :  "+countDownCounters.size());
            int length = countDownCounters.size();
            for(int i = 0; i < length; i++){
                CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
                if(cdt != null){
                    cdt.cancel();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMultipleItem item) {
        switch (helper.getItemViewType()) {
            case OrderMultipleItem.STORE: {
                // A recycled header may still have a running timer from the item it showed before;
                // cancelling it here and clearing the text next keeps that old countdown from
                // writing into this row.
                CountDownTimer oldTimer = countDownCounters.get(helper.getView(R.id.remain_time).hashCode());
                if (oldTimer != null) {
                    oldTimer.cancel();
                }
                helper.setText(R.id.remain_time, "");
                // The store checkbox area is hidden on every header, although its checked state
                // and click listener are still set below.
                helper.setGone(R.id.chk_store_layout, false);
                OrderMerBeen orderMerBeen = item.getOrderMerBeen();
                helper.setText(R.id.order_state, orderMerBeen.getOrdm_statusname());

                // The group-buy banner is only considered for order type "3" with a share log;
                // every other header falls to the else branch that hides it.
                if ("3".equals(orderMerBeen.getOrdm_order_type()) && orderMerBeen.getShareLog() != null){

                    // Share-log status "2" hides the banner; any other share-log status goes on to
                    // the order-status check.
                    if("2".equals(orderMerBeen.getShareLog().getLog_status())){
                        helper.setGone(R.id.pindan_head_layout, false);
                    }else {

                        // The banner shows only at order status 2, and the status label set above
                        // is then replaced with fixed text.
                        if(orderMerBeen.getOrdm_status() == 2){
                            //显示拼单布局
                            helper.setGone(R.id.pindan_head_layout, true);
                            helper.setText(R.id.order_state, "付款成功");

                            helper.setText(R.id.need_count, String.format("还差%d人拼成，", orderMerBeen.getShareLog().getLog_residue_count()));

                            // With an empty end time the banner is shown but remain_time keeps the
                            // empty text set earlier, and no timer starts.
                            if(!TextUtils.isEmpty(orderMerBeen.getShareLog().getLog_end_at())){
                                CountDownTimer countDownTimer = countDownCounters.get(helper.getView(R.id.remain_time).hashCode());
                                if(countDownTimer != null){
                                    countDownTimer.cancel();
                                }
                                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                                // Joda parsing throws IllegalArgumentException if the end time
                                // does not match this pattern exactly.
                                DateTime endTime = DateTime.parse(orderMerBeen.getShareLog().getLog_end_at(), format);
                                DateTime nowTime = new DateTime();

                                // The result is negative once the end time has passed. Example:
                                // end 10:00:00 and now 09:58:30 gives 90000 ms, which the timer
                                // counts down in 1000 ms ticks.
                                long during = new Duration(nowTime, endTime).getMillis();

                                if(during > 0){
                                    // The callbacks write through the captured holder, which is
                                    // why the old timer must be cancelled when that holder is
                                    // rebound.
                                    countDownTimer = new CountDownTimer(during, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            helper.setText(R.id.remain_time , String.format("剩余%s结束",TimeUtil.getRemainTimeByLong(millisUntilFinished) ));
                                        }

                                        @Override
                                        public void onFinish() {
                                            helper.setText(R.id.remain_time , "剩余00:00:00结束");
                                        }
                                    }.start();
                                    // Stored under the same view-hash key used for the lookups
                                    // above, so the next bind of this holder or cancelAllTimers
                                    // can find it.
                                    countDownCounters.put(helper.getView(R.id.remain_time).hashCode(), countDownTimer);
                                }else {
                                    // An end time already passed shows a zeroed countdown straight
                                    // away.
                                    helper.setText(R.id.remain_time , "剩余00:00:00结束");
                                }

                            }
                        }else {
                            helper.setGone(R.id.pindan_head_layout, false);
                        }
                    }

                }else {
                    helper.setGone(R.id.pindan_head_layout, false);
                }
                // The left padding is set on every bind, so a recycled header always gets the same
                // 15dp inset.
                helper.getView(R.id.store_name).setPadding(SystemUtil.dp2px(15), 0, 0, 0);
                helper.setText(R.id.store_name, orderMerBeen.getMer_store_name());

                helper.addOnClickListener(R.id.chk_store_layout);
                // The checked state comes from the item's own selection flag, so a recycled row
                // never keeps the previous item's tick.
                if (item.isSelected()) {
                    helper.setChecked(R.id.chk_store, true);
                } else {
                    helper.setChecked(R.id.chk_store, false);
                }

                break;
            }
            case OrderMultipleItem.PRODUCT: {
                OrderMerBeen orderMer = item.getOrderMerBeen();
                OrderSubBeen productBeen = item.getOrderSubBeen();
                ImageView productImg = helper.getView(R.id.product_img);
                // Only the first entry of the comma-separated image list is loaded; an empty list
                // falls back to the default image.
                if (!TextUtils.isEmpty(productBeen.getOrds_sku_imgs())) {
                    String[] images = productBeen.getOrds_sku_imgs().split(",");
                    //商品图片
                    Glide.with(mContext)
                            .load(images[0])
                            .error(R.mipmap.fangad_default)
                            .into(productImg);
                } else {
                    productImg.setImageResource(R.mipmap.fangad_default);
                }

                // Each name is joined to the value at the same position. Example: names
                // "Color,Size" with values "Red" give "Color:Red Size: ", so a missing value is
                // left blank and extra values are dropped.
                if (!TextUtils.isEmpty(productBeen.getOrds_sku_property_vname()) && !TextUtils.isEmpty(productBeen.getOrds_sku_property_name())) {

                    String[] proKey = productBeen.getOrds_sku_property_name().split(",");
                    String[] proValue = productBeen.getOrds_sku_property_vname().split(",");
                    String type = "";
                    for (int i = 0; i < proKey.length; i++) {
                        type = type + proKey[i] + ":" + (i < proValue.length ? proValue[i] : "") + " ";
                    }

                    helper.setText(R.id.product_specifications, type);
                } else {
                    helper.setText(R.id.product_specifications, "");
                }

                // A gift line shows the gift label, wraps the name in the gift_product_name format
                // string and shows a price of "¥0".
                if ("1".equals(productBeen.getSku_is_present())) {
                    helper.setGone(R.id.lab_gift, true);
                    helper.setText(R.id.product_name, String.format(mContext.getString(R.string.gift_product_name), productBeen.getOrds_com_name()))
                            .setText(R.id.product_num, "x" + productBeen.getOrds_sku_num())
                            .setGone(R.id.lab_pindan, false)
                            .setText(R.id.product_price, "¥0");

                } else {
                    // Order types "3" and "4" show the label with different fixed texts, and both
                    // also format the name with gift_product_name; every other type hides the
                    // label.
                    if ("3".equals(orderMer.getOrdm_order_type())) {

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
                    // The selling price is appended as-is, with no number formatting.
                    helper.setText(R.id.product_price, "¥" + productBeen.getOrds_sku_selling_price());
                    helper.setGone(R.id.lab_gift, false)
                            .setText(R.id.product_num, "x" + productBeen.getOrds_sku_num());
                }
                break;
            }
            case OrderMultipleItem.FOOTER:
                OrderMerBeen merBeen = item.getOrderMerBeen();
                // Every button's visibility is set explicitly for statuses 1 to 7. Any other
                // status leaves the buttons as this recycled holder last had them.
                switch (merBeen.getOrdm_status()) {
                    case 1:
                        helper.setGone(R.id.btn_buy_again, false)
                                .setGone(R.id.btn_delete, false)
                                .setGone(R.id.btn_view_invoice, false)
                                .setGone(R.id.btn_view_evaluate, false)
                                .setGone(R.id.btn_gopay, true)
                                .setGone(R.id.btn_confirm_goods, false)
                                .setGone(R.id.btn_evaluate, false)
                                .setGone(R.id.btn_invite, false)
                                .setGone(R.id.btn_cancel, merBeen.getOrdm_status_refund() == 1 || merBeen.getOrdm_status_refund() == 4 );
                        break;
                    case 2:
                        // The invite button shows only when a share log exists with status "1".
                        if(merBeen.getShareLog() != null && "1".equals(merBeen.getShareLog().getLog_status())){
                            helper.setGone(R.id.btn_invite, true);
                        }else {
                            helper.setGone(R.id.btn_invite, false);
                        }

                        helper.setGone(R.id.btn_buy_again, false)
                                .setGone(R.id.btn_delete, false)
                                .setGone(R.id.btn_view_invoice, false)
                                .setGone(R.id.btn_view_evaluate, false)
                                .setGone(R.id.btn_gopay, false)
                                .setGone(R.id.btn_confirm_goods, false)
                                .setGone(R.id.btn_evaluate, false)
                                .setGone(R.id.btn_cancel, merBeen.getOrdm_status_refund() == 1 || merBeen.getOrdm_status_refund() == 4 );
                        break;
                    case 3:
                    case 4:
                        helper.setGone(R.id.btn_buy_again, false)
                                .setGone(R.id.btn_delete, false)
                                .setGone(R.id.btn_view_invoice, false)
                                .setGone(R.id.btn_view_evaluate, false)
                                .setGone(R.id.btn_gopay, false)
                                .setGone(R.id.btn_confirm_goods, false)
                                .setGone(R.id.btn_evaluate, false)
                                .setGone(R.id.btn_invite, false)
                                .setGone(R.id.btn_cancel, merBeen.getOrdm_status_refund() == 1 || merBeen.getOrdm_status_refund() == 4 );
                        break;
                    case 5:
                        helper.setGone(R.id.btn_cancel, false)
                                .setGone(R.id.btn_buy_again, true)
                                .setGone(R.id.btn_delete, false)
                                .setGone(R.id.btn_view_invoice, false)
                                .setGone(R.id.btn_view_evaluate, false)
                                .setGone(R.id.btn_gopay, false)
                                .setGone(R.id.btn_confirm_goods, true)
                                .setGone(R.id.btn_evaluate, false)
                                .setGone(R.id.btn_invite, false);
                        break;
                    case 6:
                        helper.setGone(R.id.btn_cancel, false)
                                .setGone(R.id.btn_buy_again, true)
                                .setGone(R.id.btn_delete, true)
                                .setGone(R.id.btn_view_invoice, false)
                                .setGone(R.id.btn_gopay, false)
                                .setGone(R.id.btn_confirm_goods, false)
                                .setGone(R.id.btn_invite, false);

                        if(merBeen.getOrdm_is_evaluate() == 1){
                            helper.setGone(R.id.btn_view_evaluate, true).setGone(R.id.btn_evaluate, false);
                        }else {
                            helper.setGone(R.id.btn_view_evaluate, false).setGone(R.id.btn_evaluate, true);
                        }

                        break;
                    case 7:
                        helper.setGone(R.id.btn_cancel, false)
                                .setGone(R.id.btn_buy_again, true)
                                .setGone(R.id.btn_view_invoice, false)
                                .setGone(R.id.btn_view_evaluate, false)
                                .setGone(R.id.btn_gopay, false)
                                .setGone(R.id.btn_confirm_goods, false)
                                .setGone(R.id.btn_evaluate, false)
                                .setGone(R.id.btn_invite, false);

                        // At status 7 the delete button is hidden while refund status is 2, 3 or
                        // 5, and shown for any other refund status.
                        if (merBeen.getOrdm_status_refund() == 2 || merBeen.getOrdm_status_refund() == 3 || merBeen.getOrdm_status_refund() == 5) {
                            helper.setGone(R.id.btn_delete, false);
                        } else {
                            helper.setGone(R.id.btn_delete, true);
                        }
                        break;
                }
                // The totals and the listeners are set for every status; the listeners only report
                // clicks to the adapter's child-click handler.
                helper.setText(R.id.all_number, "共" + merBeen.getOrdm_sku_number() + "件商品")
                        .setText(R.id.all_price, "合计：¥" + merBeen.getOrdm_pay_money())
                        .addOnClickListener(R.id.btn_cancel)
                        .addOnClickListener(R.id.btn_buy_again)
                        .addOnClickListener(R.id.btn_delete)
                        .addOnClickListener(R.id.btn_view_invoice)
                        .addOnClickListener(R.id.btn_view_evaluate)
                        .addOnClickListener(R.id.btn_gopay)
                        .addOnClickListener(R.id.btn_confirm_goods)
                        .addOnClickListener(R.id.btn_evaluate)
                        .addOnClickListener(R.id.btn_invite);
                break;
        }
    }
}
