/*
 * Shows one grid per CategoryBean.DataBean, each filled by its own CategoryProductItemAdapter over
 * that entry's sons. getSelectedPosition scrolls the attached RecyclerView, which must use a
 * LinearLayoutManager, so that a given section sits at the top.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryRightAdapter extends BaseQuickAdapter<CategoryBean.DataBean, BaseViewHolder> {

    private RecyclerView mRecyclerView;

    public CategoryRightAdapter(@Nullable List<CategoryBean.DataBean> data, RecyclerView recyclerView) {
        super(R.layout.category_product_body, data);
        mRecyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.DataBean categoryBean) {
        GridView gridView = helper.getView(R.id.gridView);
        // A fresh grid adapter is built on every bind, so a recycled row always shows the sons of
        // the entry it is currently bound to.
        CategoryProductItemAdapter adapter = new CategoryProductItemAdapter(mContext, categoryBean.getSons());
        gridView.setAdapter(adapter);
    }

    /**
     * Pins selectedPosition to the top edge with zero offset, and then rebinds all rows.
     */
    public void getSelectedPosition(int selectedPosition) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        linearLayoutManager.scrollToPositionWithOffset(selectedPosition, 0);

        notifyDataSetChanged();
    }
}
