/*
 * Binds the filter dialog list, where each row shows a property name, a grid of its values and an
 * expand arrow. The list keeps one DialogScreenGridAdapter per row position in adapterList, so
 * expansion and selection survive rebinding, and callers read the choices back through
 * getAdapterList. setVal_id sends the preselection ids to the grid adapters that already exist and
 * keeps them for the ones created later.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.FeatureBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogScreenListAdapter extends BaseQuickAdapter<FeatureBeen, BaseViewHolder> {

    /**
     * Preselection ids given to any grid adapter created after this call.
     */
    private List<String> val_ids;

    private List<DialogScreenGridAdapter> adapterList = new ArrayList<DialogScreenGridAdapter>();


    public DialogScreenListAdapter(@Nullable List<FeatureBeen> data) {
        super(R.layout.layout_screen_category, data);
    }

    public void setVal_id(List<String> val_ids) {
        this.val_ids = val_ids;
        for (DialogScreenGridAdapter gridAdapter : adapterList) {
            // Each grid picks its own first match; passing null drops pending ids but keeps
            // selections already made.
            gridAdapter.setVal_id(val_ids);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, FeatureBeen screenData) {
        final GridView gridView;
        // New adapters are appended, so a row's index in adapterList equals its position only when
        // rows first bind in ascending order.
        int position = holder.getLayoutPosition();
        holder.setText(R.id.kind_name, screenData.getProp_name());
        gridView = holder.getView(R.id.gd_content);
        gridView.setTag(position);
        final ImageView image = holder.getView(R.id.expand);

        List<FeatureBeen.FeatureValue> propertyValueList = screenData.getPropertyValueList();
        final DialogScreenGridAdapter gridAdapter;
        if (position < adapterList.size()) {
            gridAdapter = adapterList.get(position);
        } else {
            // A null value list becomes an empty one, so the grid adapter's size and get calls
            // still work.
            gridAdapter = new DialogScreenGridAdapter(mContext, propertyValueList == null ? new ArrayList<FeatureBeen.FeatureValue>() : propertyValueList);
            // The preselection is given once, so a rebind keeps what the user picked since.
            gridAdapter.setVal_id(val_ids);
            adapterList.add(gridAdapter);
        }
        gridView.setAdapter(gridAdapter);
        // A row keeps its grid adapter across rebinds, so the list holds one entry per row.
        image.setImageResource(gridAdapter.isExpanded() ? R.mipmap.up_grey : R.mipmap.down_grey);
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 展开或者收起
                if (gridAdapter.isExpanded()) {
                    // setExpanded notifies the grid adapter itself, so the grid switches between
                    // all values and the first three.
                    gridAdapter.setExpanded(false);
                    image.setImageResource(R.mipmap.down_grey);
                } else {
                    gridAdapter.setExpanded(true);
                    image.setImageResource(R.mipmap.up_grey);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FeatureBeen.FeatureValue currentFeatureValue = gridAdapter.getCurrentFeatureValue();
                // Tapping the selected value clears it (compared by reference), and any other tap
                // selects that value, so each property has at most one selection.
                if (currentFeatureValue == gridAdapter.getData().get(position)) {
                    gridAdapter.setCurrentFeatureValue(null);
                } else {
                    gridAdapter.setCurrentFeatureValue(gridAdapter.getData().get(position));
                }
            }
        });
    }

    public List<DialogScreenGridAdapter> getAdapterList() {
        return adapterList;
    }

    public void setAdapterList(List<DialogScreenGridAdapter> adapterList) {
        // Swaps the cached grid adapters; later binds reuse an entry by index or append a new one.
        this.adapterList = adapterList;
    }
}
