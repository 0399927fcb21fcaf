/*
 * Binds one store block of the order confirmation screen: totals, delivery text, an invoice
 * checkbox, an editable remark and a nested product list. The remark EditText writes back into its
 * store's bean through a TextWatcher kept in the view's tag. Each bind removes the old watcher
 * before setting the text and adds the new one afterwards. Binding also writes the delivery type
 * and name into the bean from the freight, so only rows that have been bound carry them.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.StoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Desc: 下单
 */

public class OrderStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

  public OrderStoreAdapter(@Nullable List<StoreBean> data) {
    super(R.layout.layout_order_store_item, data);
  }


  @Override
  protected void convert(BaseViewHolder helper, StoreBean storeBean) {
    EditText etRemark = helper.getView(R.id.et_remark);
    // The watcher from the previous bind of this recycled view; removing it before setText keeps
    // the new store's remark from being written into the old store's bean.
    Object oldWatcher = etRemark.getTag(R.id.et_remark);
    if (oldWatcher instanceof TextWatcher) {
      etRemark.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    helper.setText(R.id.store_name, storeBean.getMer_store_name())  //店铺名称
        .setText(R.id.et_remark, storeBean.getRemark())
        .setText(R.id.product_number, "共计" + storeBean.getTotalCount() + "件商品") //商品总件数
        .setText(R.id.product_discount, "已优惠¥" + storeBean.getProm_money()) //促销优惠
        .setText(R.id.freight, "运费¥" + storeBean.getMer_freight()) //运费
        .setText(R.id.total_price, "¥" + storeBean.getSubtotalPrice()); //总价
    // Freight of 0 means free shipping (type 1) and anything else express (type 2); the choice is
    // stored in the bean as a side effect of binding.
    if (storeBean.getMer_freight() == 0) {
      helper.setText(R.id.distribution, "免邮");
      storeBean.setDeliveryType("1"); // 配送方式：1 免邮；2 快递配送
      storeBean.setDeliveryName("免邮");
    } else {
      helper.setText(R.id.distribution, "快递配送");
      storeBean.setDeliveryType("2"); // 配送方式：1 免邮；2 快递配送
      storeBean.setDeliveryName("快递配送");
    }
    //将一些子View的也设置监听
    helper.addOnClickListener(R.id.need_invoice)
        .addOnClickListener(R.id.invoice_type_layout)
        .addOnClickListener(R.id.invoice_content_layout)
        .addOnClickListener(R.id.invoice_title_layout);
    CheckBox checkBox = helper.getView(R.id.need_invoice);
    TextWatcher remarkWatcher = new myTextWatcher(storeBean);
    // Added only after setText, so filling in the remark does not fire it; the tag lets the next
    // bind remove it.
    etRemark.addTextChangedListener(remarkWatcher);
    etRemark.setTag(R.id.et_remark, remarkWatcher);
    // The checkbox reflects isInvoice == 1, and its state is not written back to the bean here.
    if (storeBean.getIsInvoice() == 1) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }
    RecyclerView productRlv = helper.getView(R.id.rlv_product);
    productRlv.setLayoutManager(new LinearLayoutManager(mContext));
    productRlv.setNestedScrollingEnabled(false);  //解决ScrollView  嵌套列表
    List<CommoditySku> productList = storeBean.getProductList();
    // A new product adapter is built on every bind from the store's product list.
    OrderProductAdapter orderProductAdapter = new OrderProductAdapter(productList);
    productRlv.setAdapter(orderProductAdapter);
  }

  /**
   * Edits go to the bean captured at creation, not to whichever store the view shows later, which
   * is why each bind removes the previous watcher.
   */
  class myTextWatcher implements TextWatcher {

    StoreBean mStoreBean;

    public myTextWatcher(StoreBean storeBean) {
      mStoreBean = storeBean;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Saves the trimmed text after every change, so a remark of only spaces is stored as empty.
      mStoreBean.setRemark(s.toString().trim());
    }
  }

}
