/*
 * Lists cities using two row types: a "hot" row holding a nested 3-column grid of AreaBean
 * entries, and plain city rows showing one area name. Taps in the nested grid are forwarded to the
 * InnerListener with the position inside that grid and the tapped AreaBean.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.CityBeen;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityListAdapter extends BaseMultiItemQuickAdapter<CityBeen, BaseViewHolder> {
    /**
     * Keeps the same list instance that the constructor passes to super.
     */
    protected List<CityBeen> mData;
    private InnerListener mInnerListener;

    public CityListAdapter(@Nullable List<CityBeen> data) {
        super(data);
        mData = data;
        // Each CityBeen's item type must be VIEW_TYPE_HOT or VIEW_TYPE_CITY so that a layout can
        // be chosen for it.
        addItemType(CityBeen.VIEW_TYPE_HOT, R.layout.cp_list_item_hot_layout);
        addItemType(CityBeen.VIEW_TYPE_CITY, R.layout.cp_list_item_default_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBeen item) {
        int position = holder.getLayoutPosition();
        switch (holder.getItemViewType()) {
            case CityBeen.VIEW_TYPE_HOT:
                // The hot row builds a new grid and adapter on every bind from item.getHotArea().
                // Nested scrolling is turned off so that the outer list handles scrolling.
                RecyclerView mRecyclerView = holder.getView(R.id.cp_hot_list);
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, OrientationHelper.VERTICAL, false));
                GridListAdapter gridListAdapter = new GridListAdapter(item.getHotArea());
                mRecyclerView.setAdapter(gridListAdapter);
                // The position passed on is the tapped cell's index within the hot grid, not the
                // outer row's position; the AreaBean is read from the grid adapter's data at that
                // index.
                gridListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (mInnerListener != null)
                            mInnerListener.itemClick(position, (AreaBean) adapter.getData().get(position));
                    }
                });
                break;
            case CityBeen.VIEW_TYPE_CITY:
                // Plain rows show only the name from the item's AreaBean.
                holder.setText(R.id.cp_list_item_name, item.getAreaBean().getName());
                break;
            default:
                break;
        }
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * Receives taps from the hot-area grid; the listener is optional and is checked for null
     * before each call.
     */
    public interface InnerListener {
        void itemClick(int position, AreaBean area);
    }
}
