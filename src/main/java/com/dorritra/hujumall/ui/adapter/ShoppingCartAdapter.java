/*
 * Shows the cart as a flat mix of two row kinds, store header rows and activity rows, with each
 * item's type choosing its layout. Store rows take their checkbox, name and coupon action from the
 * item's store bean. Activity rows hand the whole activity bean, the edit flag and two listeners
 * to a CartActivityView. Each setter stores its value and rebinds every row, so edit mode and
 * listeners take effect on all visible rows at once.
 */
package com.dorritra.hujumall.ui.adapter;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ShoppingCartMultipleItem;
import com.dorritra.hujumall.widget.CartActivityView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description： 购物车数据适配器
 */

public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<ShoppingCartMultipleItem, BaseViewHolder> {

    /**
     * Passed to every activity row's view on bind. It is null until set, and each view receives
     * whatever value is current when it is bound.
     */
    private ActivityProductAdapter.productHandleListener mProductHandleListener;

    private CartActivityView.ActivityHandleListener mActivityHandleListener;

    /**是否是编辑页面*/
    private boolean editFlag;

    public ShoppingCartAdapter(List<ShoppingCartMultipleItem> data) {
        super(data);
        addItemType(ShoppingCartMultipleItem.STORE, R.layout.car_store_item);
        addItemType(ShoppingCartMultipleItem.ACTIVITY, R.layout.car_activity_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartMultipleItem item) {
        switch (helper.getItemViewType()) {
            case ShoppingCartMultipleItem.STORE:
                // Edit mode and normal mode track selection separately. In edit mode the store
                // checkbox follows the bean's edit selection; otherwise it is checked only when
                // shop_is_selected is exactly "1".
                if (editFlag){
                    if (item.getStoreBean().isEditSelected()){
                        helper.setChecked(R.id.chk_store, true);
                    }else{
                        helper.setChecked(R.id.chk_store, false);
                    }
                }else {
                    if ("1".equals(item.getStoreBean().getShop_is_selected())) {
                        helper.setChecked(R.id.chk_store, true);
                    } else {
                        helper.setChecked(R.id.chk_store, false);
                    }
                }

                helper.setText(R.id.store_name, item.getStoreBean().getMer_store_name());

                // The coupon action is shown only when mer_is_coupon is "1". Any other value,
                // including null, hides it.
                if ("1".equals(item.getStoreBean().getMer_is_coupon())) {
                    helper.setGone(R.id.store_action, true);
                } else {
                    helper.setGone(R.id.store_action, false);
                }

                // Taps on these views reach the adapter's child-click listener rather than being
                // handled here.
                helper.addOnClickListener(R.id.chk_store_layout)
                        .addOnClickListener(R.id.store_action)
                        .addOnClickListener(R.id.store_name);
                break;
            case ShoppingCartMultipleItem.ACTIVITY:
                CartActivityView view = helper.getView(R.id.activity_view);
                view.setProductHandleListener(mProductHandleListener);
                view.setActivityHandleListener(mActivityHandleListener);
                view.setActivityData(item.getActivityBean(),editFlag);
                break;
            default:
        }
    }

    /**
     * Rebinds all rows so both row kinds switch between edit and normal selection together.
     */
    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
        notifyDataSetChanged();
    }

    public void setProductHandleListener(ActivityProductAdapter.productHandleListener productHandleListener) {
        this.mProductHandleListener = productHandleListener;
        notifyDataSetChanged();
    }

    public void setActivityHandleListener(CartActivityView.ActivityHandleListener activityHandleListener) {
        this.mActivityHandleListener = activityHandleListener;
        notifyDataSetChanged();
    }
}
