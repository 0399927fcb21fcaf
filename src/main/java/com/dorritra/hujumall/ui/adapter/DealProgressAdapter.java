/*
 * Shows the after-sale processing log as a vertical timeline that can collapse to its first entry.
 * The open flag drives both getItemCount and the arrow icon. Tapping the arrow flips the flag and
 * rebinds the list, so the count switches between 1 and the full size. Line and marker visibility
 * follow each row's position among the rows currently shown.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AfterSaleDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DealProgressAdapter extends BaseQuickAdapter<AfterSaleDetail.LogListBean,BaseViewHolder> {

    /**
     * False means collapsed, in which case getItemCount reports only one row.
     */
    private  boolean open;
    public DealProgressAdapter(@Nullable List<AfterSaleDetail.LogListBean> data) {
        super(R.layout.deal_progress_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleDetail.LogListBean logListBean) {
        // A single log gets no connecting lines at all, and circle2 is shown.
        if (getData().size()==1){
            helper.setVisible(R.id.line_top,false).setVisible(R.id.line_bottom,false)
                    .setGone(R.id.circle2,true);
        }else{
            int position = helper.getLayoutPosition();
            // When the list is collapsed, the only row is at position 0. This branch catches it
            // before the last-row branch, so the arrow stays visible and the list can still be
            // expanded.
            if (position==0){
                helper.setVisible(R.id.line_top,false).setVisible(R.id.line_bottom,true)
                        .setGone(R.id.circle2,true).setGone(R.id.arrow_up,true);
            }else if (position==getItemCount()-1){
                helper.setVisible(R.id.line_bottom,false).setVisible(R.id.line_top,true)
                        .setGone(R.id.circle2,false).setGone(R.id.arrow_up,false);
            }else {
                helper.setVisible(R.id.line_top,true).setVisible(R.id.line_bottom,true)
                        .setGone(R.id.circle2,false).setGone(R.id.arrow_up,false);
            }
        }
        helper.setText(R.id.progress_content,logListBean.getApply_content())
                .setText(R.id.deal_time,logListBean.getCreate_time())
                .setText(R.id.deal_person,logListBean.getCreate_username());
        if (open){
            helper.setImageResource(R.id.arrow_up,R.mipmap.up_grey);
        }else {
            helper.setImageResource(R.id.arrow_up,R.mipmap.down_grey);
        }

        // A new listener is attached on every bind. It only flips open and calls
        // notifyDataSetChanged, which makes getItemCount and every arrow icon reflect the new
        // state.
        helper.getView(R.id.arrow_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open){
                    open=false;
                    notifyDataSetChanged();
                }else {
                    open=true;
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * This setter does not refresh the list, so call it before the data is shown or follow it with
     * notifyDataSetChanged.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public int getItemCount() {
        return open? super.getItemCount(): 1 ;
    }
}
