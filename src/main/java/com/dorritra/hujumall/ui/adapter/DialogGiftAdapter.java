/*
 * Binds gift SKUs to checkable rows of a dialog list, showing image, name, price and quantity. Two
 * fields set by the host drive the checkbox: productId checks the row whose SKU id matches, and
 * selectItem, once set to a position, overrides that match. Neither setter refreshes the list, so
 * the host must notify the adapter after calling them.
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

public class DialogGiftAdapter extends BaseQuickAdapter<CommoditySku,BaseViewHolder> {

    private String productId="";

    /**
     * -1 means no explicit selection, which leaves the check state to the productId match.
     */
    private int selectItem=-1;


    public DialogGiftAdapter(@Nullable List<CommoditySku> data) {
        super(R.layout.dialog_gift_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommoditySku productSku) {

        ImageView productImg = holder.getView(R.id.gift_img);

        if(productId.equals(productSku.getSku_id())){
            holder.setChecked(R.id.product_chk,true);
        }else{
            holder.setChecked(R.id.product_chk,false);
        }

        // An explicit selection wins: the row at that adapter position is checked and every other
        // row is unchecked, even one whose SKU id equals productId. With -1 the id match from
        // above stands.
        if(selectItem==holder.getAdapterPosition()){
            holder.setChecked(R.id.product_chk,true);
        }else if(selectItem!=-1){
            holder.setChecked(R.id.product_chk,false);
        }

        // sku_imgs holds comma-separated image addresses and only the first is loaded. The default
        // image is used on load error or when the field is empty.
        if(!TextUtils.isEmpty(productSku.getSku_imgs())){
            final String[] url = productSku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0]).error(R.mipmap.fangad_default).into(productImg);
        }else{
            productImg.setImageResource(R.mipmap.fangad_default);
        }
        holder.setText(R.id.gift_name,productSku.getCom_name())
                .setText(R.id.gift_price,"¥"+productSku.getSku_selling_price())
                .setText(R.id.gift_number,"x"+productSku.getSku_number());
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
