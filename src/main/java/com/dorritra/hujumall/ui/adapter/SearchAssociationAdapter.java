/*
 * Binds search-suggestion rows, writing each HotWords entry's keyword name into the
 * association_key text view.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.HotWords;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAssociationAdapter extends BaseQuickAdapter<HotWords, BaseViewHolder> {
    public SearchAssociationAdapter(@Nullable List<HotWords> data) {
        super(R.layout.layout_search_association_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotWords hotWords) {
        helper.setText(R.id.association_key, hotWords.getKwd_name());
    }
}
