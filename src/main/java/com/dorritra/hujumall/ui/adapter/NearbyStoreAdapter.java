/*
 * Binds nearby stores into rows that show the store name, category names and a formatted distance.
 * It also shows details from the store's attached experience record when one exists: image,
 * address, name and up to four service icons. The service icon row is rebuilt from scratch each
 * time a row is bound.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Nearby experience store list. Store details come from getMerchantExperience. When that is null,
 * the store details are cleared and only store name, scope and distance are set.
 */
public class NearbyStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    public NearbyStoreAdapter(@Nullable List<StoreBean> data) {
        super(R.layout.nearby_experience_store_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        ImageView storeImg = helper.getView(R.id.expstore_img);
        // The experience image list is comma separated, and only its first entry is loaded, with a
        // size suffix.
        if (item.getMerchantExperience() != null) {
            if (!TextUtils.isEmpty(item.getMerchantExperience().getExp_img())) {
                String[] url = item.getMerchantExperience().getExp_img().split(",");
                Glide.with(mContext).load(url[0]+"?imageView2/0/w/300/h/300").error(R.mipmap.fangad_default).into(storeImg);
            } else {
                Glide.clear(storeImg);
            }
            // Commas are stripped from the area name, and the result is placed directly before the
            // street address.
            String address = item.getMerchantExperience().getExp_area_name().replaceAll(",", "");
            helper.setText(R.id.address, address + item.getMerchantExperience().getExp_area_address())
                    .setText(R.id.expstore_name, item.getMerchantExperience().getExp_name());

            LinearLayout serviceLayout = helper.getView(R.id.service_img_layout);
            // Recycled rows still hold the icons from their last binding, so these are cleared
            // before new ones are added.
            serviceLayout.removeAllViews();

            if (item.getMerchantExperience() != null && !TextUtils.isEmpty(item.getMerchantExperience().getService_img())) {
                String[] url = item.getMerchantExperience().getService_img().split(",");
                // The loop is capped at 4 icons. Each icon is a new 20dp square ImageView with a
                // 5dp left margin, loaded from its own URL.
                for (int i = 0; i < (url.length > 4 ? 4 : url.length); i++) {
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SystemUtil.dp2px(20.0F),
                            SystemUtil.dp2px(20.0F));
                    params.setMargins(SystemUtil.dp2px(5.0F), 0, 0, 0);
                    imageView.setLayoutParams(params);

                    serviceLayout.addView(imageView);
                    Glide.with(mContext).load(url[i]).error(R.mipmap.fangad_default).into(imageView);
                }
            }
        } else {
            // With no experience record, the image, address, name and service icons are all reset,
            // so a recycled row shows none of the previous store's details.
            Glide.clear(storeImg);
            helper.setText(R.id.address, "")
                    .setText(R.id.expstore_name, "");
            ((LinearLayout) helper.getView(R.id.service_img_layout)).removeAllViews();
        }

        // The store name is wrapped in parentheses. The distance is prefixed with "距离" and
        // formatted by CommonUtil.switchDistance.
        helper.setText(R.id.store_name, "(" + item.getMer_store_name() + ")")
                .setText(R.id.operate_scope, item.getCate_names())
                .setText(R.id.distance, "距离" + CommonUtil.switchDistance(item.getDistance()));
    }
}
