/*
 * Binds logistics progress entries into a vertical timeline. It hides the connector lines at the
 * ends of the list and shows the circle2 marker only on the first row or on a lone entry.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderProgressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 物流详情
 */
public class LogisticsDetailAdapter extends BaseQuickAdapter<OrderProgressBean, BaseViewHolder> {
    public LogisticsDetailAdapter(@Nullable List<OrderProgressBean> data) {
        super(R.layout.logistics_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProgressBean orderProgressBean) {
        // A single entry shows neither line and keeps circle2 visible; setVisible(false) leaves a
        // line invisible but keeps its space, while setGone removes circle2 from layout.
        if (getData().size() == 1) {
            helper.setVisible(R.id.line_top, false).setVisible(R.id.line_bottom, false).setGone(R.id.circle2, true);
        } else {
            int position = helper.getLayoutPosition();
            // The holder's layout position is compared with getItemCount(), which counts every
            // adapter item. With three entries, row 0 shows only the bottom line, row 2 only the
            // top line, and row 1 both.
            if (position == 0) {
                helper.setVisible(R.id.line_top, false).setVisible(R.id.line_bottom, true).setGone(R.id.circle2, true);
            } else if (position == getItemCount() - 1) {
                helper.setVisible(R.id.line_bottom, false).setVisible(R.id.line_top, true).setGone(R.id.circle2, false);
            } else {
                helper.setVisible(R.id.line_top, true).setVisible(R.id.line_bottom, true).setGone(R.id.circle2, false);
            }
        }
        helper.setText(R.id.progress_content, orderProgressBean.getLog_content())
                .setText(R.id.deal_time, orderProgressBean.getLog_time())
                .setText(R.id.deal_person, orderProgressBean.getLog_user_name());
    }
}
