/*
 * Lists the gift items tied to one main SKU, with each gift's trimmed name and a quantity scaled
 * either by emboitementNum or by the main SKU's shop_sku_number. A label view is shown only on the
 * first row.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftProductAdapter extends BaseQuickAdapter<CommoditySku, BaseViewHolder> {

    private boolean editFlag;
    private CommoditySku mCommoditySku;
    /**
     * Zero selects scaling by the main SKU's shop_sku_number; any other value is used as the
     * multiplier itself.
     */
    int emboitementNum ;

    public GiftProductAdapter(@Nullable List<CommoditySku> data, CommoditySku mCommoditySku, int emboitementNum) {
        super(R.layout.gift_supper_product_item, data);
        this.mCommoditySku = mCommoditySku;
        this.emboitementNum = emboitementNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommoditySku sku) {
        int position = helper.getLayoutPosition();
        // Only layout position 0 shows the label, and setVisible(false) makes it INVISIBLE, so
        // other rows keep its space.
        if (position == 0) {
            helper.setVisible(R.id.label, true);
        } else {
            helper.setVisible(R.id.label, false);
        }
        // A gift with sku_number 2 and emboitementNum 3 shows x6; with emboitementNum 0 and
        // shop_sku_number 4 it shows x8.
        helper.setText(R.id.gift_name, sku.getCom_name().trim())
                .setText(R.id.gift_number, emboitementNum == 0 ?"x" + sku.getSku_number() * mCommoditySku.getShop_sku_number() : "x" + sku.getSku_number() * emboitementNum);
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }
}
