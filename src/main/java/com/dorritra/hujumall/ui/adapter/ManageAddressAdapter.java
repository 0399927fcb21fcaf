/*
 * Binds saved delivery addresses to rows with contact, phone and full address, and passes edit,
 * delete and choose taps to the adapter's child-click listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 管理收货地址
 */
public class ManageAddressAdapter extends BaseQuickAdapter<ReceivingAddress, BaseViewHolder> {
    public ManageAddressAdapter(@Nullable List<ReceivingAddress> data) {
        super(R.layout.manage_address_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddress addressBeen) {
        // Every "/" in the area name is removed before the detail text is appended, so "A/B/C"
        // plus "No. 5" shows "ABCNo. 5".
        String address = addressBeen.getAdr_area_name().replaceAll("/", "");
        helper.setText(R.id.consignee, addressBeen.getAdr_recevice_name())
                .setText(R.id.phone, addressBeen.getAdr_recevice_phone())
                .setText(R.id.detail_address, address + addressBeen.getAdr_desc());
        // A flag of 0 shows the is_default badge and hides the checkbox; any other value hides the
        // badge and shows the checkbox reset to unchecked.
        if (addressBeen.getAdr_defalut() == 0) {
            helper.setVisible(R.id.is_default, true);
            helper.setVisible(R.id.chk_choose, false);
        } else {
            helper.setVisible(R.id.is_default, false);
            helper.setVisible(R.id.chk_choose, true);
            helper.setChecked(R.id.chk_choose, false);
        }
        helper.addOnClickListener(R.id.edit_address)
                .addOnClickListener(R.id.del_address)
                .addOnClickListener(R.id.chk_choose);
    }
}
