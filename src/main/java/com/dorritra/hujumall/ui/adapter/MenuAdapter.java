/*
 * Binds top-level category names into the left menu. Each row's text view is drawn selected only
 * when its position equals currentItem, which starts at 0, so the first row is highlighted before
 * any choice is made. setCurrentItem only stores the index; the list must be redrawn, for example
 * through notifyDataSetChanged, before the new selection shows.
 */
package com.dorritra.hujumall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CategoryBean;

import java.util.List;

/**
 * Left menu of top-level categories; only the row at the current item is drawn selected.
 */
public class MenuAdapter extends BaseAdapter {

    private Context mContext;
    private List<CategoryBean> mData;
    private int currentItem = 0;

    public MenuAdapter(Context context, List<CategoryBean> data) {
        mContext = context;
        mData = data;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.category_menu_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.category_name);
        name.setText(mData.get(position).getCate_name());
        // Set on every bind, true or false, so a recycled row that was selected is cleared; an
        // index outside the list leaves no row selected.
        name.setSelected(position == currentItem);
        return convertView;
    }
}
