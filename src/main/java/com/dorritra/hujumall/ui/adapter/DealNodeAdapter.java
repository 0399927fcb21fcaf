/*
 * Draws the after-sale status timeline as a row of nodes, one per StatusListBean. convert writes
 * the status name and time, then uses the layout position to decide which connector lines around
 * the node are visible. Finally it colours the node green when its flag is 1 and grey otherwise.
 * Position and item count are read on every bind, so which nodes count as the ends depends on the
 * current list size.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AfterSaleDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealNodeAdapter extends BaseQuickAdapter<AfterSaleDetail.StatusListBean,BaseViewHolder> {


    public DealNodeAdapter(@Nullable List<AfterSaleDetail.StatusListBean> data) {
        super(R.layout.deal_node_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleDetail.StatusListBean statusListBean) {

        helper.setText(R.id.status_name,statusListBean.getSta_name());
        if (!TextUtils.isEmpty(statusListBean.getSta_create_time())){
            // The time is split at spaces: the part before the first space goes to time_year and
            // the part after it goes to time_hour.
            String[] times = statusListBean.getSta_create_time().split(" ");
            helper.setText(R.id.time_year,times[0])
                    .setText(R.id.time_hour,times[1]);
        }else {
            // Both views are cleared explicitly so a recycled row does not keep the previous
            // node's time.
            helper.setText(R.id.time_year,"").setText(R.id.time_hour,"");
        }

        // The first node hides its left line and the last node hides its right line. With a single
        // node the first branch wins, so its right line stays visible.
        if (helper.getLayoutPosition()==0){
            helper.setVisible(R.id.left_line,false).setVisible(R.id.right_line,true);
        }else if (helper.getLayoutPosition()==getItemCount()-1){
            helper.setVisible(R.id.left_line,true).setVisible(R.id.right_line,false);
        }else {
            helper.setVisible(R.id.left_line,true).setVisible(R.id.right_line,true);
        }
        // Flag 1 marks a reached status: the icon, both lines and all texts turn #0a9000. Any
        // other flag paints them #bbbbbb.
        if (statusListBean.getSta_flag()==1){
            helper.setImageResource(R.id.node_img,R.mipmap.pro_select_s)
                    .setBackgroundColor(R.id.left_line, Color.parseColor("#0a9000"))
                    .setBackgroundColor(R.id.right_line, Color.parseColor("#0a9000"))
                    .setTextColor(R.id.time_year, Color.parseColor("#0a9000"))
                    .setTextColor(R.id.time_hour, Color.parseColor("#0a9000"))
                    .setTextColor(R.id.status_name, Color.parseColor("#0a9000"));
        }else {
            helper.setImageResource(R.id.node_img,R.mipmap.pro_select)
                    .setBackgroundColor(R.id.left_line, Color.parseColor("#bbbbbb"))
                    .setBackgroundColor(R.id.right_line, Color.parseColor("#bbbbbb"))
                    .setTextColor(R.id.time_year, Color.parseColor("#bbbbbb"))
                    .setTextColor(R.id.time_hour, Color.parseColor("#bbbbbb"))
                    .setTextColor(R.id.status_name, Color.parseColor("#bbbbbb"));
        }
    }
}
