/*
 * Lists tasks with an image, a name and a reward in points, plus a button whose look, clickability
 * and label follow whether the task is finished. Button taps reach the child-click listener the
 * owner registers on the adapter.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.TaskBeen;
import com.dorritra.hujumall.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FCodeTaskAdapter extends BaseQuickAdapter<TaskBeen, BaseViewHolder> {

    public FCodeTaskAdapter(@Nullable List<TaskBeen> data) {
        super(R.layout.f_code_task_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final TaskBeen fCodeTask) {
        CircleImageView taskImg = helper.getView(R.id.task_img);
        Glide.with(mContext).load(fCodeTask.getItask_img()).error(R.mipmap.fangad_default).into(taskImg);
        helper.setText(R.id.task_name, fCodeTask.getItask_name())
                .setText(R.id.task_integral, "奖励" + fCodeTask.getItask_integral_num() + "积分")
                .addOnClickListener(R.id.btn_task);
        // Setting clickability must follow addOnClickListener, because registering a click
        // listener makes a view clickable again and would undo an earlier disable.
        TextView taks = helper.getView(R.id.btn_task);
        // A finished value of "1" gives an unselected, non-clickable "done" button; any other
        // value, null included, gives a selected, clickable button to start the task.
        if ("1".equals(fCodeTask.getItask_is_finish())) {
            taks.setSelected(false);
            taks.setClickable(false);
            taks.setText("已完成");
        } else {
            taks.setSelected(true);
            taks.setClickable(true);
            taks.setText("去做任务");
        }
    }
}
