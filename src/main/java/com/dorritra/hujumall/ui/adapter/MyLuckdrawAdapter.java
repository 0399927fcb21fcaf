/*
 * Binds lottery rows: the model image, with a fallback on load error, the name, and a state label.
 * The state label is chosen by comparing the end time with the current time.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.LottoBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class    MyLuckdrawAdapter extends BaseQuickAdapter<LottoBean,BaseViewHolder>{

    public MyLuckdrawAdapter(@Nullable List<LottoBean> data) {
        super(R.layout.my_lucy_draw_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LottoBean lottoBean) {
        ImageView imageView = holder.getView(R.id.lotto_img);
        Glide.with(mContext).load(lottoBean.getLot_model_img()).error(R.mipmap.fangad_default).into(imageView);
        holder.setText(R.id.lotto_name,lottoBean.getLot_name());
        // The end time must match "yyyy-MM-dd HH:mm:ss", or parse throws. An empty end time clears
        // the state label.
        if(!TextUtils.isEmpty(lottoBean.getLot_end_time())){
            DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // The formatter has no time zone, so the end time is read in the device's default
            // zone.
            DateTime endTime = DateTime.parse(lottoBean.getLot_end_time(), format);
            DateTime nowTime = new DateTime();
            // `isAfter` is strict, so at exactly the end time the row still shows "进行中"; it shows
            // "已结束" only once the current time is later.
            if(nowTime.isAfter(endTime)){
                holder.setText(R.id.lotto_state,"已结束");
            }else{
                holder.setText(R.id.lotto_state,"进行中");
            }
        }else{
            holder.setText(R.id.lotto_state,"");
        }
    }
}
