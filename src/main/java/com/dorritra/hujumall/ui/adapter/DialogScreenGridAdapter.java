/*
 * Backs the grid of values for one filter property, showing at most three until it is expanded,
 * and tracks a single selected value. The selection comes from taps through
 * setCurrentFeatureValue, or from a list of ids through setVal_id, which getView resolves if no
 * value matched earlier. Every setter calls notifyDataSetChanged, so the grid rebinds at once.
 */
package com.dorritra.hujumall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.FeatureBeen;

import java.util.List;

public class DialogScreenGridAdapter extends BaseAdapter {
    /**
     * False until setExpanded is called; getCount reads it to decide how many cells to show.
     */
    private boolean expanded;
    private Context mContext;
    private List<FeatureBeen.FeatureValue> mDataBeanList;
    /**
     * getView compares it by reference, so it must be an element of mDataBeanList; null means
     * nothing is selected.
     */
    private FeatureBeen.FeatureValue currentFeatureValue = null;

    public boolean isExpanded() {
        return expanded;
    }
    /**
     * Pending preselection ids; they are cleared as soon as one value matches, so later taps are
     * not overridden.
     */
    private List<String> val_ids;


    public DialogScreenGridAdapter(Context context, List<FeatureBeen.FeatureValue> dataBeanList) {
        mContext = context;
        mDataBeanList = dataBeanList;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Ids given here preselect the first matching value in the data, shown or not; if none
     * matches yet, they are kept for the next bind (see getView).
     */
    public void setVal_id(List<String> val_ids) {
        this.val_ids = val_ids;
        if (val_ids != null) {
            for (FeatureBeen.FeatureValue value : mDataBeanList) {
                if (val_ids.contains(value.getVal_id())) {
                    currentFeatureValue = value;
                    this.val_ids = null;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    public List<FeatureBeen.FeatureValue> getData() {
        return mDataBeanList;
    }

    @Override
    public int getCount() {
        // With five values, three are shown while collapsed and five once expanded; with two
        // values, both are shown either way.
        return mDataBeanList.size() <= 3 || expanded ? mDataBeanList.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return mDataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root layout parameters of the item layout are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.screen_category_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FeatureBeen.FeatureValue dataBeen = mDataBeanList.get(position);
        holder.kindItem.setText(dataBeen.getVal_name());
        // A pending id match wins over the current selection and is consumed right away, so at
        // most one cell ends up selected.
        if (val_ids != null && val_ids.contains(dataBeen.getVal_id())) {
            currentFeatureValue = dataBeen;
            holder.kindItem.setSelected(true);
            val_ids = null;
        } else if (currentFeatureValue == dataBeen) {
            holder.kindItem.setSelected(true);
        } else {
            holder.kindItem.setSelected(false);
        }

        return convertView;
    }

    /**
     * Returns the selected value, or null; the list adapter reads it to toggle on tap.
     */
    public FeatureBeen.FeatureValue getCurrentFeatureValue() {
        return currentFeatureValue;
    }

    public void setCurrentFeatureValue(FeatureBeen.FeatureValue currentFeatureValue) {
        this.currentFeatureValue = currentFeatureValue;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.kind_item)
        public TextView kindItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
