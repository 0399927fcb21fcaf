/*
 * Binds third-level category items into grid cells: each cell loads the item's image with Glide,
 * falling back to a default picture when loading fails, and sets the name. A tap on a cell goes to
 * onItemClick, which by default starts ProductListActivity with the item's id and name in SORT
 * mode. Subclasses such as the one in CategoryAdapter override onItemClick to send taps elsewhere.
 */
package com.dorritra.hujumall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.ui.activity.ProductListActivity;

import java.util.List;

/**
 * Grid of third-level categories, each an icon over its name. A tap opens the product list of
 * that category; onItemClick can be overridden to do otherwise.
 */
public class CategoryProductItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryBean.DataBean.DataListBean> mData;

    /**
     * data may be null, which shows an empty grid.
     */
    public CategoryProductItemAdapter(Context context, List<CategoryBean.DataBean.DataListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no views; getItem and getView read the
        // list directly and are reached only when the count is above zero.
        return mData == null ? 0 : mData.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_product_item, parent, false);
        }
        // Final so the click listener captures this position's item; the listener is set again on
        // every bind, so a recycled cell never opens the item it showed before.
        final CategoryBean.DataBean.DataListBean item = mData.get(position);
        ImageView image = convertView.findViewById(R.id.category_image);
        Glide.with(mContext).load(item.getCate_phone_img()).error(R.mipmap.pic_default_sm).into(image);
        ((TextView) convertView.findViewById(R.id.category_name)).setText(item.getCate_name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
        return convertView;
    }

    /**
     * The single hook for what a tap does; the default starts the activity from the adapter's
     * context.
     */
    protected void onItemClick(CategoryBean.DataBean.DataListBean item) {
        ProductListActivity.startProductListActivity(mContext, item.getCate_id(), item.getCate_name(), ProductListActivity.SORT);
    }
}
