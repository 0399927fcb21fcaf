/*
 * Binds each store record to one row of a store list built on BaseQuickAdapter, filling the logo,
 * a name with the merchant store name in parentheses, phone, opening hours, address and distance,
 * then rebuilding a strip of service icons. Taps on call_phone go to whatever child-click listener
 * the owner registers on the adapter, while taps on location_layout open StoreLocation2Activity
 * for that store directly. Rows are recycled, so convert clears the logo and the icon strip before
 * refilling them.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.ui.activity.StoreLocation2Activity;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExperienceStoreListAdapter extends BaseQuickAdapter<ExpStoreBeen, BaseViewHolder> {

    public ExperienceStoreListAdapter(@Nullable List<ExpStoreBeen> data) {
        super(R.layout.experience_store_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExpStoreBeen storeBeen) {
        ImageView productImg = helper.getView(R.id.exp_store_logo);

        // Only the first entry of the comma-separated image list becomes the logo, and a failed
        // load shows the default placeholder.
        if (!TextUtils.isEmpty(storeBeen.getExp_img())) {
            String[] url = storeBeen.getExp_img().split(",");
            Glide.with(mContext).load(url[0]).error(R.mipmap.fangad_default).into(productImg);
        } else {
            // Clearing the target stops a recycled row from keeping the previous store's logo or a
            // pending load into it.
            Glide.clear(productImg);
        }
        // Area names arrive comma-joined, so "Prov,City,Dist" followed by the street address "1
        // Main St" displays as "ProvCityDist1 Main St".
        String addr = storeBeen.getExp_area_name().replaceAll(",", "");
        // Empty opening hours fall back to a fixed "none" label, and the distance shows
        // CommonUtil.switchDistance's text after a fixed prefix.
        helper.setText(R.id.exp_store_name, storeBeen.getExp_name() + "(" + storeBeen.getMer_store_name() + ")")
                .setText(R.id.service_phone, storeBeen.getExp_phone())
                .setText(R.id.business_hours, TextUtils.isEmpty(storeBeen.getExp_start()) ? "无" : storeBeen.getExp_start())
                .setText(R.id.address, addr + storeBeen.getExp_area_address())
                .setText(R.id.distance, "距离" + CommonUtil.switchDistance(storeBeen.getDistance()))
                .addOnClickListener(R.id.call_phone);
        helper.getView(R.id.location_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreLocation2Activity.startStoreLocation2Activity(mContext, storeBeen);
            }
        });

        // Show at most four service icons
        LinearLayout serviceLayout = helper.getView(R.id.service_img_layout);
        // Icons from a previously bound store must be removed first, or recycled rows would pile
        // them up.
        serviceLayout.removeAllViews();
        if (!TextUtils.isEmpty(storeBeen.getService_img())) {
            String[] url = storeBeen.getService_img().split(",");
            // With six URLs, size becomes 4, so only the first four icons are added, each 18dp
            // square with a 5dp left gap.
            int size = url.length > 4 ? 4 : url.length;
            for (int i = 0; i < size; i++) {

                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                        SystemUtil.dp2px(18), SystemUtil.dp2px(18));
                param.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
                imageView.setLayoutParams(param);
                serviceLayout.addView(imageView);
                Glide.with(mContext).load(url[i]).error(R.mipmap.fangad_default).into(imageView);
            }
        }
    }
}
