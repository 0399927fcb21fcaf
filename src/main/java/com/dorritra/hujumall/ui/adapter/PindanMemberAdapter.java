/*
 * Binds group-order members as avatar tiles with an optional label: 团长 for the leader and 待付款 for
 * a member whose order status is "0".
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

public class PindanMemberAdapter extends BaseQuickAdapter<PindanMember,BaseViewHolder> {

    public PindanMemberAdapter(@Nullable List<PindanMember> data) {
        super(R.layout.pindan_person_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PindanMember member) {
        ImageView pic = holder.getView(R.id.member_head);
        // An empty avatar shows the default head, and the literal "?" shows the wenhao image;
        // anything else is loaded as a URL with the default head as placeholder and error image.
        if (TextUtils.isEmpty(member.getAvatar())) {
            pic.setImageResource(R.mipmap.head_def);
        } else if ("?".equals(member.getAvatar())) {
            pic.setImageResource(R.mipmap.wenhao);
        } else {
            Glide.with(mContext).load(member.getAvatar())
                    .error(R.mipmap.head_def)
                    .placeholder(R.mipmap.head_def)
                    .dontAnimate().into(pic);
        }
        // Set first from the leader check and then overridden in every branch below.
        holder.setVisible(R.id.member_lab,"1".equals(member.getSlog_type()));
        if ("1".equals(member.getSlog_type())) {// 团长
                holder.setVisible(R.id.member_lab,true).setText(R.id.member_lab,"团长");

        } else {//成员 未支付
            // Non-leaders are labelled only when their order status is "0"; any other status hides
            // the label.
            if ("0".equals(member.getSlog_ordm_status())) {
                holder.setVisible(R.id.member_lab,true).setText(R.id.member_lab,"待付款");
            } else {
                holder.setVisible(R.id.member_lab,false);
            }

        }
    }
}
