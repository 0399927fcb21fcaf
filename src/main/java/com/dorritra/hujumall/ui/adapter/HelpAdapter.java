/*
 * Lists help entries, binding only each entry's name into the title view of the row.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.NewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public HelpAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.help_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean helpBeen) {
        helper.setText(R.id.title_name, helpBeen.getName());
    }
}
