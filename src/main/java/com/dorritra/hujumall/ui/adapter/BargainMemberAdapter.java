/*
 * Lists bargain members with their avatar and the amount each one cut from the price.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.PindanMember;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BargainMemberAdapter extends BaseQuickAdapter<PindanMember, BaseViewHolder> {


    public BargainMemberAdapter(@Nullable List<PindanMember> data) {
        super(R.layout.bargain_person_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PindanMember member) {
        ImageView pic = holder.getView(R.id.member_head);
        if (TextUtils.isEmpty(member.getAvatar())) {
            // An empty avatar URL skips Glide and shows head_def at once. Otherwise head_def is
            // both the placeholder and the error image, and dontAnimate avoids a fade when rows
            // are rebound.
            pic.setImageResource(R.mipmap.head_def);
        } else {
            Glide.with(mContext).load(member.getAvatar())
                    .error(R.mipmap.head_def)
                    .placeholder(R.mipmap.head_def)
                    .dontAnimate()
                    .into(pic);
        }

        // The cut price is shown as returned, followed by 元; "3.5" becomes "3.5元".
        holder.setText(R.id.cut_price, member.getSlog_cut_price() + "元");
    }
}
