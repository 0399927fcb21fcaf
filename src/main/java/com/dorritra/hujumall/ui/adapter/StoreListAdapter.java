/*
 * Binds nearby store rows: logo, three halved ratings, store details, distance, a follow icon and
 * an optional experience-store area that opens the experience store screen. Every value is read
 * from the row's StoreBean at bind time.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.utils.CommonUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description： 门店信息列表适配器
 * -----------------------------------------------------------------
 */
public class StoreListAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public StoreListAdapter(@Nullable List<StoreBean> data) {
        super(R.layout.nearby_store_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        ImageView storeImg = helper.getView(R.id.store_img);
        // Appends a fixed size query to the logo URL; a failed load shows the default image.
        String url = item.getMer_store_logo()+"?imageView2/0/w/300/h/300";
        Glide.with(mContext).load(url)
                .error(R.mipmap.fangad_default)
                .into(storeImg);
        // Grades are halved for display, so "9" becomes 4.5 and shows as "4.5分". An empty or null
        // grade shows "0.0分", while text that is not a number makes parseFloat throw
        // NumberFormatException.
        if (TextUtils.isEmpty(item.getMer_sku_grade())){
            helper.setText(R.id.pro_score,"0.0分");
        }else{
            helper.setText(R.id.pro_score,String.format("%.1f分",Float.parseFloat(item.getMer_sku_grade())/2.0));
        }
        if (TextUtils.isEmpty(item.getMer_grade())){
            helper.setText(R.id.ser_score,"0.0分");
        }else{
            helper.setText(R.id.ser_score,String.format("%.1f分",Float.parseFloat(item.getMer_grade())/2.0));
        }
        if (TextUtils.isEmpty(item.getMer_express_grade())){
            helper.setText(R.id.logic_score,"0.0分");
        }else{
            helper.setText(R.id.logic_score,String.format("%.1f分",Float.parseFloat(item.getMer_express_grade())/2.0));
        }

        helper.setText(R.id.store_name,item.getMer_store_name())
                .setText(R.id.store_type,item.getMer_store_type_name())
                .setText(R.id.operate_scope,item.getCate_names())
                .setText(R.id.exp_store_name,item.getExp_name())
                .setText(R.id.distance,"距离"+CommonUtil.switchDistance(item.getDistance()));

        // The experience-store area is shown only when the store has a merchant experience object.
        if (item.getMerchantExperience() == null){
            helper.setGone(R.id.exp_store_layout,false);
        }else{
            helper.setGone(R.id.exp_store_layout,true);
        }

        ImageView attentImg = helper.getView(R.id.attention);
        // Only a follow count of exactly 1 shows the followed icon; 0 or any other value shows the
        // not-followed one.
        if (item.getFollow_count() == 1) {
            attentImg.setImageResource(R.mipmap.guanzhu_s);
        }else{
            attentImg.setImageResource(R.mipmap.guanzhu_no);
        }

        // The listener is set again on each bind so it captures the item now in this row, not one
        // from an earlier bind of the recycled view.
        helper.getView(R.id.exp_store_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExperienceStoreActivity.startExperienceStoreActivity(mContext,item.getExp_id(),item.getDistance(),item.getMer_id());
            }
        });

    }
}
