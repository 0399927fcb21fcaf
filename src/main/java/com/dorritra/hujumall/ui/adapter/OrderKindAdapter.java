/*
 * Binds an order list in which each order is flattened into three row kinds, a store header, one
 * row per product and a footer, chosen by the item's view type. The type passed at construction
 * changes the header: 1 shows a store checkbox and 4 forces the state text to 已取消. For group
 * orders in status 2, the header runs a one-second CountDownTimer up to the share log's end time.
 * Timers live in a SparseArray keyed by the hash code of the remain_time view, so rebinding a
 * recycled row finds and cancels the timer that last wrote into it. cancelAllTimers stops every
 * stored timer; nothing in this adapter calls it.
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

//订单页面所有种类订单 adapter
public class OrderKindAdapter extends BaseMultiItemQuickAdapter<OrderMultipleItem, BaseViewHolder> {

  /**
   * List type given at construction; only the values 1 (show the store checkbox) and 4 (force 已取消)
   * change the binding.
   */
  private int mType;
  /**
   * Running countdown timers, keyed by the hash code of the remain_time view they write to; a
   * recycled view keeps its identity hash code, so the same key finds the timer still bound to
   * that view.
   */
  private SparseArray<CountDownTimer> countDownCounters;

  public OrderKindAdapter(@Nullable List<OrderMultipleItem> data, int type) {
    super(data);
    mType = type;
    // Created before any bind, so convert can look up timers without a null check.
    countDownCounters = new SparseArray<>();
    // 1 店铺头部；2 商品；3 底部
    addItemType(OrderMultipleItem.STORE, R.layout.activity_whole_order_store);
    addItemType(OrderMultipleItem.PRODUCT, R.layout.activity_whole_order_item);
    addItemType(OrderMultipleItem.FOOTER, R.layout.activity_whole_order_footer);
  }

  /**
   * Cancels each stored timer but leaves the entries in the map; a cancelled CountDownTimer stops
   * calling onTick and onFinish.
   */
  public void cancelAllTimers() {
    if (countDownCounters == null) {
      return;
    }
    Log.e("TAG", "size :  " + countDownCounters.size());
    for (int i = 0, length = countDownCounters.size(); i < length; i++) {
      // Walks by index and fetches by key, so empty slots come back null and are skipped by the
      // check below.
      CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
      if (cdt != null) {
        cdt.cancel();
      }
    }
  }


  @Override
  protected void convert(BaseViewHolder helper, OrderMultipleItem item) {
    // The view type is the item's type registered in the constructor, so each case matches one of
    // the three layouts.
    switch (helper.getItemViewType()) {
      case OrderMultipleItem.STORE:
        final OrderMerBeen orderMerBeen = item.getOrderMerBeen();
        // Stops whatever timer last wrote into this recycled remain_time view, otherwise the
        // previous order's countdown would keep overwriting this row.
        CountDownTimer oldTimer = countDownCounters.get(helper.getView(R.id.remain_time).hashCode());
        if (oldTimer != null) {
          oldTimer.cancel();
        }
        // Cleared so rows that start no countdown show no leftover time.
        helper.setText(R.id.remain_time, "");
        //店铺选择
        helper.setGone(R.id.chk_store_layout, mType == 1);
        if (mType == 4) {
          helper.setText(R.id.order_state, "已取消");
        } else {
          helper.setText(R.id.order_state, orderMerBeen.getOrdm_statusname());
        }
        // Only group orders (type "3") with a share log can show the group header: log status "2"
        // hides it, and otherwise it shows only while the order status is 2.
        if ("3".equals(orderMerBeen.getOrdm_order_type()) && orderMerBeen.getShareLog() != null) {
          if ("2".equals(orderMerBeen.getShareLog().getLog_status())) {
            helper.setGone(R.id.pindan_head_layout, false);
          } else {
            if (orderMerBeen.getOrdm_status() == 2) {
              // 待发货
              helper.setGone(R.id.pindan_head_layout, true);
              helper.setText(R.id.order_state, "付款成功");
              // A residue count of 2, for example, gives 还差2人拼成，.
              helper.setText(R.id.need_count,
                  String.format("还差%d人拼成，",
                      orderMerBeen.getShareLog().getLog_residue_count()));
              // 设置时间
              if (!TextUtils.isEmpty(orderMerBeen.getShareLog().getLog_end_at())) {
                final BaseViewHolder finalHelper = helper;
                CountDownTimer countDownTimer = countDownCounters
                    .get(helper.getView(R.id.remain_time)
                        .hashCode());
                if (countDownTimer != null) {
                  countDownTimer.cancel();
                }
                // The end time must match this pattern exactly; Joda's parse throws
                // IllegalArgumentException on any other text, which aborts the bind.
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime endTime = DateTime.parse(orderMerBeen.getShareLog().getLog_end_at(),
                    format);
                DateTime nowTime = new DateTime();
                // Milliseconds from the device clock to the end time, negative once it has passed.
                // An end time 90 seconds ahead gives 90000, so the timer below ticks about once a
                // second for 90 seconds.
                long during = new Duration(nowTime, endTime).getMillis();
                if (during > 0) {
                  // onTick receives the remaining milliseconds, which TimeUtil formats into the
                  // 剩余…结束 text; onFinish pins the display at zero.
                  countDownTimer = new CountDownTimer(during, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                      finalHelper.setText(R.id.remain_time,
                          String.format("剩余%s结束", TimeUtil.getRemainTimeByLong(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                      finalHelper.setText(R.id.remain_time, "剩余00:00:00结束");
                    }
                  }.start();
                  // Stored under the view's key so the next bind of this view, or cancelAllTimers,
                  // can stop it.
                  countDownCounters.put(helper.getView(R.id.remain_time).hashCode(), countDownTimer);
                } else {
                  // An end time already past shows zero directly without starting a timer.
                  helper.setText(R.id.remain_time, "剩余00:00:00结束");
                }
              }
            } else {
              helper.setGone(R.id.pindan_head_layout, false);
            }
          }
        } else {
          helper.setGone(R.id.pindan_head_layout, false);
        }

        // A left padding of 15 dp, converted to pixels, for the store name.
        helper.getView(R.id.store_name).setPadding(SystemUtil.dp2px(15), 0, 0, 0);
        helper.setText(R.id.store_name, orderMerBeen.getMer_store_name());
        // Taps on the checkbox area reach the adapter's child-click listener; the checked state
        // comes from the item and is not toggled here.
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
        // Only the first entry of a comma-separated image list is loaded; an empty list and a
        // failed load both show the default image.
        if (!TextUtils.isEmpty(productBeen.getOrds_sku_imgs())) {
          String[] url = productBeen.getOrds_sku_imgs().split(",");
          Glide.with(mContext)
              .load(url[0])
              .error(R.mipmap.fangad_default)
              .into(productImg);
        } else {
          productImg.setImageResource(
              R.mipmap.fangad_default);
        }
        if (!TextUtils.isEmpty(productBeen.getOrds_sku_property_vname()) && !TextUtils
            .isEmpty(productBeen.getOrds_sku_property_name())) {
          // Names and values are paired by index. "颜色,尺码" with "红,XL" gives "颜色:红 尺码:XL ". A
          // name without a value shows an empty value.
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
        // "1" 赠品
        if ("1".equals(productBeen.getSku_is_present())) {
          // Gifts show the gift label, the name wrapped in the gift_product_name format and a
          // fixed price of ¥0, with the group label hidden.
          helper.setGone(R.id.lab_gift, true);
          helper.setText(R.id.product_name,
              String.format(mContext.getString(R.string.gift_product_name),
                  productBeen.getOrds_com_name()))
              .setText(R.id.product_num, "x" + productBeen.getOrds_sku_num())
              .setGone(R.id.lab_pindan, false)
              .setText(R.id.product_price, "¥0");
        } else {
          // 3 拼单订单
          if ("3".equals(orderMer.getOrdm_order_type())) {
            // Group (3) and bargain (4) orders also wrap the name in gift_product_name and label
            // the row 拼单 or 砍价; other types show the plain name with no label.
            helper.setGone(R.id.lab_pindan, true);
            helper.setText(R.id.product_name,
                String.format(mContext.getString(R.string.gift_product_name),
                    productBeen.getOrds_com_name()))
                .setText(R.id.lab_pindan, "拼单");
          } else if ("4".equals(orderMer.getOrdm_order_type())) {
            helper.setGone(R.id.lab_pindan, true);
            helper.setText(R.id.product_name,
                String.format(mContext.getString(R.string.gift_product_name),
                    productBeen.getOrds_com_name()))
                .setText(R.id.lab_pindan, "砍价");
          } else {
            helper.setGone(R.id.lab_pindan, false);
            helper.setText(R.id.product_name, productBeen.getOrds_com_name());
          }
          // 拼单、砍价价格使用plumPrice
          if (productBeen.getOrds_plum_price() == 0) {
            // A plum price of 0 falls back to the selling price; both use two decimals, so 12.5
            // becomes ¥12.50.
            helper.setText(R.id.product_price,
                String.format("¥%.2f", productBeen.getOrds_sku_selling_price()));
          } else {
            helper.setText(R.id.product_price,
                String.format("¥%.2f", productBeen.getOrds_plum_price()));
          }
          helper.setGone(R.id.lab_gift, false)
              .setText(R.id.product_num, "x" + productBeen.getOrds_sku_num());
        }
        break;
      case OrderMultipleItem.FOOTER:
        OrderMerBeen merBeen = item.getOrderMerBeen();
        // Each case from 1 to 7 sets the visibility of all nine buttons, since footer views are
        // recycled between orders; any other status leaves the buttons unchanged.
        switch (merBeen.getOrdm_status()) {
          case 1://待付款
            // Awaiting payment: only pay is shown, plus cancel when the refund status is 1 or 4.
            helper.setGone(R.id.btn_buy_again, false)
                .setGone(R.id.btn_delete, false)
                .setGone(R.id.btn_view_invoice, false)
                .setGone(R.id.btn_view_evaluate, false)
                .setGone(R.id.btn_gopay, true)
                .setGone(R.id.btn_confirm_goods, false)
                .setGone(R.id.btn_evaluate, false)
                .setGone(R.id.btn_invite, false)
                .setGone(R.id.btn_cancel,
                    merBeen.getOrdm_status_refund() == 1 || merBeen.getOrdm_status_refund() == 4);
            break;
          case 2://待发货
            // The invite button appears only when a share log exists with status "1".
            if (merBeen.getShareLog() != null && "1".equals(merBeen.getShareLog().getLog_status())) {
              helper.setGone(R.id.btn_invite, true);
            } else {
              helper.setGone(R.id.btn_invite, false);
            }
            helper.setGone(R.id.btn_buy_again, false)
                .setGone(R.id.btn_delete, false)
                .setGone(R.id.btn_view_invoice, false)
                .setGone(R.id.btn_view_evaluate, false)
                .setGone(R.id.btn_gopay, false)
                .setGone(R.id.btn_confirm_goods, false)
                .setGone(R.id.btn_evaluate, false)
                .setGone(R.id.btn_cancel,
                    merBeen.getOrdm_status_refund() == 1 || merBeen.getOrdm_status_refund() == 4);
            break;
          // Statuses 3 and 4 hide every button except cancel, which follows the same refund rule
          // as above.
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
                .setGone(R.id.btn_cancel,
                    merBeen.getOrdm_status_refund() == 1 || merBeen.getOrdm_status_refund() == 4);
            break;
          // Status 5 offers buy-again and confirm-receipt only.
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
          case 6://已完成
            helper.setGone(R.id.btn_cancel, false)
                .setGone(R.id.btn_buy_again, true)
                .setGone(R.id.btn_delete, true)
                .setGone(R.id.btn_view_invoice, false)
                .setGone(R.id.btn_gopay, false)
                .setGone(R.id.btn_confirm_goods, false)
                .setGone(R.id.btn_invite, false);
            // Completed orders show view-evaluation once evaluated (flag 1), and evaluate
            // otherwise.
            if (merBeen.getOrdm_is_evaluate() == 1) {
              helper.setGone(R.id.btn_view_evaluate, true)
                  .setGone(R.id.btn_evaluate, false);
            } else {            //未评论
              helper.setGone(R.id.btn_view_evaluate, false)
                  .setGone(R.id.btn_evaluate, true);
            }
            break;
          case 7:        //已取消
            helper.setGone(R.id.btn_cancel, false)
                .setGone(R.id.btn_buy_again, true)
                .setGone(R.id.btn_view_invoice, false)
                .setGone(R.id.btn_view_evaluate, false)
                .setGone(R.id.btn_gopay, false)
                .setGone(R.id.btn_confirm_goods, false)
                .setGone(R.id.btn_evaluate, false)
                .setGone(R.id.btn_invite, false);
            // Refund statuses 2, 3 and 5 hide delete; any other refund status shows it.
            if (merBeen.getOrdm_status_refund() == 2
                || merBeen.getOrdm_status_refund() == 3
                || merBeen.getOrdm_status_refund() == 5) {
              helper.setGone(R.id.btn_delete, false);
            } else {
              helper.setGone(R.id.btn_delete, true);
            }

            break;
        }
        // The pay total is appended as the bean returns it, without formatting, and every footer
        // button is registered for child clicks whether or not it is visible.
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
