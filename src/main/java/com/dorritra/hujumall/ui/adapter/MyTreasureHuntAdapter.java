/*
 * Binds treasure-hunt entries into rows with an advertising image, a name and a date range. Both
 * date strings are parsed with Joda-Time and shortened to their date part.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.TreasureHunt;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MyTreasureHuntAdapter extends BaseQuickAdapter<TreasureHunt, BaseViewHolder> {

    public MyTreasureHuntAdapter(@Nullable List<TreasureHunt> data) {
        super(R.layout.my_treasure_hunt_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TreasureHunt treasureHunt) {
        ImageView imageView = holder.getView(R.id.lotto_img);
        // The URL is used as given, with no size suffix. The image falls back to fangad_default on
        // error.
        Glide.with(mContext).load(treasureHunt.getTh_advertising_img()).error(R.mipmap.fangad_default).into(imageView);
        // Only the start date is checked for emptiness, yet both strings are parsed with the same
        // pattern. Text that doesn't match "yyyy-MM-dd HH:mm:ss" makes DateTime.parse throw
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(treasureHunt.getTh_start_date())) {
            DateTimeFormatter patten = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime startTime = DateTime.parse(treasureHunt.getTh_start_date(), patten);
            DateTime endTime = DateTime.parse(treasureHunt.getTh_end_date(), patten);
            // The time of day is dropped, and the two dates are joined with "~".
            holder.setText(R.id.lotto_time, startTime.toString("yyyy-MM-dd") + "~" + endTime.toString("yyyy-MM-dd"));
        } else {
            holder.setText(R.id.lotto_time, "");
        }
        holder.setText(R.id.lotto_name, treasureHunt.getTh_name());
    }
}
