/*
 * Drives a vertical category menu where only the row at currentItem is drawn as selected.
 * setCurrentItem moves the highlight, pins that row to the top of the attached RecyclerView and
 * rebinds every row. moveToMiddle scrolls a position toward the centre of the visible range
 * instead. Both need the RecyclerView passed to the constructor to use a LinearLayoutManager,
 * because they cast to it.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CategoryLeftAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row; it starts at 0, so the first row is highlighted
     * until setCurrentItem is called.
     */
    private int currentItem = 0;
    private RecyclerView mRecyclerView;
    public CategoryLeftAdapter(@Nullable List<CategoryBean> data, RecyclerView recyclerView) {
        super(R.layout.category_menu_item, data);
        mRecyclerView = recyclerView;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean categoryBean) {
        helper.setText(R.id.category_name, categoryBean.getCate_name());
        // The row's layout position is compared with currentItem. Non-matching rows are explicitly
        // deselected because recycled views may still carry an earlier selection.
        int positon = helper.getLayoutPosition();
        if (positon != currentItem) {
            helper.getView(R.id.category_name).setSelected(false);
        } else {
            helper.getView(R.id.category_name).setSelected(true);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Stores the index, scrolls that row to the top edge with zero offset, and then rebinds
     * everything so convert moves the selected state.
     */
    public void setCurrentItem(int currentItem) {

        this.currentItem = currentItem;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        linearLayoutManager.scrollToPositionWithOffset(currentItem, 0);

        notifyDataSetChanged();
    }

    /**
     * Measures how far the target is from the middle of the visible range and scrolls by the top
     * of an attached child, or jumps directly when the distance is too large.
     */
    public void moveToMiddle(int position) {
        int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // With first visible 0 and last visible 10, middle is 5; position 8 then gives index 3 and
        // position 2 also gives index 3.
        int middle = (firstItem + lastItem) / 2;
        int index;
        // index is the absolute distance from the middle, and it is used as an index into the
        // currently attached child views.
        if (position - middle >= 0) {
            index = position - middle;
        } else {
            index = -(position - middle);
        }

        // center
        if (index < mRecyclerView.getChildCount()) {
            // For a target above the middle, the scroll amount is the negated top of the child at
            // index; otherwise the child's top is used as is.
            if (position < middle) {
                mRecyclerView.scrollBy(0, -mRecyclerView.getChildAt(index).getTop());
            } else {
                mRecyclerView.scrollBy(0, mRecyclerView.getChildAt(index).getTop());
            }
        } else {
            // When the distance is at least the number of attached children, there is no child at
            // that index, so the list just brings the position on screen.
            mRecyclerView.scrollToPosition(position);
        }
    }


}
