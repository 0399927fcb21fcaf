/*
 * Lists member rights, binding each one's icon, title and description into a row.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.MemberRights;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FCodeInterestAdapter extends BaseQuickAdapter<MemberRights, BaseViewHolder> {


    public FCodeInterestAdapter(@Nullable List<MemberRights> data) {
        super(R.layout.f_code_interest_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberRights memberRights) {
        // getIcon goes to setImageResource, so it must be a drawable resource id rather than an
        // image URL.
        helper.setImageResource(R.id.right_icon, memberRights.getIcon())
                .setText(R.id.right_name, memberRights.getTitle())
                .setText(R.id.right_describe, memberRights.getDescribe());
    }
}
