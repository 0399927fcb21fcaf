/*
 * Binds each String in the list to one voucher_item row by loading it as an image URL into the pic
 * view, with the same default image shown while loading and on failure.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VoucherAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VoucherAdapter(@Nullable List<String> data) {
        super(R.layout.voucher_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        ImageView iv = holder.getView(R.id.pic);
        // A fixed "?imageView2/0/w/300/h/300" query is appended to every path, so the path must
        // not already carry a query string; dontAnimate swaps the image in without a fade.
        Glide.with(mContext).load(path + "?imageView2/0/w/300/h/300")
                .error(R.mipmap.fangad_default)
                .placeholder(R.mipmap.fangad_default)
                .dontAnimate()
                .into(iv);
    }
}
