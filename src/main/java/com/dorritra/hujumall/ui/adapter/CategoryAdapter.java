/*
 * Fills the right pane of the category screen from a list of second-level categories. Each row
 * sets its title and gives its grid a new CategoryProductItemAdapter over that category's sons,
 * with taps sent to the SecondMenuListener instead of opening a product list. The grid's height is
 * then set by hand from one measured cell times the number of rows. The listener field is read
 * when a tap happens, so it may be set after the list is shown; with none set, a tap does nothing.
 */
package com.dorritra.hujumall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;

import java.util.List;

/**
 * Right pane: one row per second-level category, its name over a grid of its third-level
 * categories. A tap on a grid item goes to the SecondMenuListener.
 */
public class CategoryAdapter extends BaseAdapter {

    /**
     * Used only to count rows for the height below; if the grid in the layout shows a different
     * number of columns, the computed height will not fit its content.
     */
    private static final int COLUMNS = 3;

    private Context mContext;
    private List<CategoryBean.DataBean> mData;
    private SecondMenuListener mSecondMenuListener;

    public CategoryAdapter(Context context, List<CategoryBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    public void setSecondMenuListener(SecondMenuListener listener) {
        mSecondMenuListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_item, parent, false);
        }
        CategoryBean.DataBean dataBean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.category_title)).setText(dataBean.getCate_name());
        GridView gridView = convertView.findViewById(R.id.gridView);
        // A new adapter is built on every bind, so a recycled row never keeps the previous
        // category's items; the override replaces the default product-list launch.
        CategoryProductItemAdapter adapter = new CategoryProductItemAdapter(mContext, dataBean.getSons()) {
            @Override
            protected void onItemClick(CategoryBean.DataBean.DataListBean item) {
                if (mSecondMenuListener != null) {
                    mSecondMenuListener.onMenuItemClick(item);
                }
            }
        };
        gridView.setAdapter(adapter);
        // A grid inside a list row scrolls on its own and shows one line; it is made tall enough
        // for all its lines instead.
        int height = 0;
        // Ceiling division: 7 items with 3 columns gives (7 + 2) / 3 = 3 rows, and 0 items gives 0
        // rows and a grid of height 0.
        int rows = (adapter.getCount() + COLUMNS - 1) / COLUMNS;
        if (rows > 0) {
            // Only the first cell is measured, with no size limits, and every cell is taken to be
            // that tall: 3 rows of a 100px cell give 300px.
            View item = adapter.getView(0, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = item.getMeasuredHeight() * rows;
        }
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        // Set on every bind, including 0, so a recycled row does not keep the height of the
        // category it showed before.
        lp.height = height;
        gridView.setLayoutParams(lp);
        return convertView;
    }

    public interface SecondMenuListener {
        void onMenuItemClick(CategoryBean.DataBean.DataListBean dataListBean);
    }
}
