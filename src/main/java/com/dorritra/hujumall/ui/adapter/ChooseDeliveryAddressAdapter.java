/*
 * Lists ReceivingAddress rows for choosing a delivery address. It shows the name, phone and full
 * address, plus a default badge. The checkbox is ticked only on the row whose adr_id equals the id
 * stored by setAddressId.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChooseDeliveryAddressAdapter extends BaseQuickAdapter<ReceivingAddress, BaseViewHolder> {

    /**
     * Id of the address to show as chosen; convert reads it on each bind.
     */
    String addId = "";
    public ChooseDeliveryAddressAdapter(@Nullable List<ReceivingAddress> data) {
        super(R.layout.choose_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddress addressBeen) {
        // All "/" characters are removed from the area name before adr_desc is appended; for
        // example, "A/B/C" with the description "12 Road" becomes "A B C"-free text "ABC12 Road".
        String address = addressBeen.getAdr_area_name().replaceAll("/", "");
        helper.setText(R.id.consignee, addressBeen.getAdr_recevice_name())
                .setText(R.id.phone, addressBeen.getAdr_recevice_phone())
                .setText(R.id.detail_address, address + addressBeen.getAdr_desc());
        // An adr_defalut of 0 marks the default address. setVisible(false) keeps the badge's space
        // in the layout.
        if (addressBeen.getAdr_defalut() == 0) {
            helper.setVisible(R.id.is_default, true);
        } else
            helper.setVisible(R.id.is_default, false);

        // The comparison is by string content. The checkbox is set in both branches so that
        // recycled rows are unchecked.
        if (addressBeen.getAdr_id().equals(addId)) {
            helper.setChecked(R.id.chk_choose, true);
        } else
            helper.setChecked(R.id.chk_choose, false);

    }

    /**
     * This does not notify the adapter itself, so rows already on screen only change once they are
     * rebound.
     */
    public void setAddressId(String id){
        this.addId = id;
    }
}
