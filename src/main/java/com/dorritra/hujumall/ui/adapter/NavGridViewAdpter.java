/*
 * Serves one page of navigation modules to a grid. The full module list is shared across pages,
 * and each adapter instance sees only the slice starting at index times page size. Positions are
 * mapped into that slice for counting, item lookup, ids and binding. Rows reuse convert views,
 * with a ButterKnife-bound holder stored in the view's tag.
 */
package com.dorritra.hujumall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.NavigationBarBeen;
import com.bumptech.glide.Glide;

import java.util.List;

public class NavGridViewAdpter extends BaseAdapter {

    private List<NavigationBarBeen> moduleList;
    private Context mContext;
    private LayoutInflater inflator;
    private int mPargerSize;
    private int mIndex;  //第几页标识

    public NavGridViewAdpter(Context context, List<NavigationBarBeen> moduleList, int index, int size){
        this.moduleList = moduleList;
        mContext = context;
        mIndex = index;
        mPargerSize = size;
        inflator = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Gives a full page, or the remainder on the last page. For example, with 10 modules and a
        // page size of 8, page 0 gets 8 and page 1 gets 10 - 8 = 2.
        return moduleList.size() > (mIndex + 1) * mPargerSize ? mPargerSize : moduleList.size() - mIndex * mPargerSize;
    }

    @Override
    public Object getItem(int position) {
        // Positions are local to the page, so the page offset is added to reach the shared list.
        return moduleList.get(mIndex * mPargerSize + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the module's index in the full list, so ids stay unique across pages.
        return mIndex * mPargerSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated with no parent, so layout params from the root of
            // home_module_item are not applied.
            convertView = inflator.inflate(R.layout.home_module_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Same page offset as getItem. For example, position 1 on page 1 with a size of 8 reads
        // module 9.
        int pos = position + mIndex * mPargerSize;
        // Without an image URL the icon is cleared.
        if (!TextUtils.isEmpty(moduleList.get(pos).getBar_img())) {
            // The icon gets a fixed size query suffix, with module_pinpai as the error fallback.
            Glide.with(mContext).load(moduleList.get(pos).getBar_img()+"?imageView2/0/w/100/h/100").error(R.mipmap.module_pinpai).into(viewHolder.moduleImage);
        } else {
            Glide.clear(viewHolder.moduleImage);
        }
        viewHolder.moduleName.setText(moduleList.get(pos).getBar_name());
        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.module_image)
        ImageView moduleImage;
        @BindView(R.id.module_name)
        TextView moduleName;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
