/*
 * Lists PindanMember entries in a dialog. Each row shows the avatar, the phone number as returned
 * by CommonUtil.hidePhoneNum, a countdown, and how many people are still needed. The countdown
 * runs to whichever comes first: the member's own end time or the activity end time given to the
 * constructor. The btn_pindan click is registered as a child click for the host to handle.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.PindanMember;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.widget.CountdownTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DialogPindanPersonAdapter extends BaseQuickAdapter<PindanMember,BaseViewHolder> {

    /**
     * Expected in yyyy-MM-dd HH:mm:ss form. It is parsed with Joda on every bind, and a string in
     * another form makes the parse throw.
     */
    private String actEndTime;


    public DialogPindanPersonAdapter(@Nullable List<PindanMember> data, String actEndTime) {
        super(R.layout.pindan_person_item, data);
        this.actEndTime=actEndTime;
    }
    @Override
    protected void convert(BaseViewHolder holder, PindanMember member) {

        ImageView head=holder.getView(R.id.person_head);

        Glide.with(mContext).load(member.getAvatar()).error(R.mipmap.head_def).into(head);

        holder.setText(R.id.person_phone, CommonUtil.hidePhoneNum(member.getPhone()))
                .addOnClickListener(R.id.btn_pindan);

        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");

        DateTime endTime = DateTime.parse(member.getLog_end_at(), format);


        DateTime actTime = DateTime.parse(actEndTime, format);

        DateTime nowTime= new DateTime();

        long during;

        // The earlier end is used. For example, a member ending at 12:00 in an activity ending at
        // 11:00 counts down to 11:00, giving 3600 seconds at 10:00. An end already passed gives
        // negative seconds.
        if(actTime.isBefore(endTime)){ //如果活动时间在拼就时间之前
            during = new Duration(nowTime, actTime).getStandardSeconds();
        }else{
            during = new Duration(nowTime, endTime).getStandardSeconds();
        }

        CountdownTextView mRemainTime=holder.getView(R.id.remain_time);
        // init and start run on every bind, so a recycled view gets this member's seconds.
        mRemainTime.init("剩余%s",during);
        mRemainTime.start(0);

        // The number still needed is the required count minus the joined count, both parsed from
        // strings. For example, 3 and 1 give "还差2人拼成" with the 2 in orange. If either field is
        // empty, the text falls back to one person.
        if(!TextUtils.isEmpty(member.getSha_join_count()) && !TextUtils.isEmpty(member.getHas_join_count())){
            int num=Integer.parseInt(member.getSha_join_count())-Integer.parseInt(member.getHas_join_count());
            String textStr="还差<font color=\"#F9860A\">"+num+"</font>人拼成";
            holder.setText(R.id.need_count,Html.fromHtml(textStr));
        }else{
            holder.setText(R.id.need_count,"还差1人拼成");
        }
    }
}
