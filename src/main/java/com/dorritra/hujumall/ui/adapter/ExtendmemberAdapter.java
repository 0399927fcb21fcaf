/*
 * Shows one referred member per row: the avatar loaded through Glide with a default head image on
 * failure, the phone number as returned by CommonUtil.hidePhoneNum, and the registration time.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExtendmemberAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {


    public ExtendmemberAdapter(@Nullable List<UserInfo> data) {
        super(R.layout.extend_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo member) {
        ImageView headImg = holder.getView(R.id.icon);
        Glide.with(mContext).load(member.getAvatar()).error(R.mipmap.head_def).into(headImg);
        // setGone makes the tag visible only when is_fcode_member equals "1" and removes it from
        // layout otherwise, null included.
        holder.setText(R.id.phone, CommonUtil.hidePhoneNum(member.getPhone()))
                .setText(R.id.create_at, String.format("注册时间：%s", member.getCreated_at()))
                .setGone(R.id.tag, "1".equals(member.getIs_fcode_member()));
        TextView tag = holder.getView(R.id.tag);
        // The tag is put in selected state on every bind, so any state-list background or text
        // color on it draws its selected variant.
        tag.setSelected(true);
    }
}
