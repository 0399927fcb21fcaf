/*
 * Binds task records into rows showing a name, a points reward and an action button. The button's
 * look depends on a list-wide type: "1" shows a tappable "do task" button, and "2" shows a
 * greyed-out "completed" one.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.TaskBeen;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyTaksAdapter extends BaseQuickAdapter<TaskBeen, BaseViewHolder> {

    /**
     * The type can be changed through setType, but rows that are already bound keep their old look
     * until they are bound again.
     */
    private String mType = "1";

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public MyTaksAdapter(@Nullable List<TaskBeen> data, String type) {
        super(R.layout.my_task_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBeen taskBeen) {
        // The reward reads "奖励" + points + "积分", for example "奖励10积分".
        helper.setText(R.id.task_name, taskBeen.getItask_name()).setText(R.id.task_reward, "奖励" + taskBeen.getItask_integral_num() + "积分");

        // Only type "1" registers the click listener on btn_deal. Type "2" also marks the button
        // unclickable. Any other type leaves the button as the layout or a previous binding left
        // it.
        switch (mType) {
            case "1":
                TextView btnTask = helper.getView(R.id.btn_deal);
                btnTask.setText("去做任务");
                btnTask.setBackgroundResource(R.drawable.yellow_btn_bg_shape);
                btnTask.setClickable(true);
                helper.addOnClickListener(R.id.btn_deal);
                break;
            case "2":
                TextView btnTask1 = helper.getView(R.id.btn_deal);
                btnTask1.setText("已完成");
                btnTask1.setBackgroundResource(R.drawable.grey_btn_bg_shape);
                btnTask1.setClickable(false);
                break;
        }
    }
}
