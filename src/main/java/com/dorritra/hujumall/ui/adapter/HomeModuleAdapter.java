/*
 * Shows one navigation entry per row with its name and an icon, requesting a 100 by 100 image when
 * a URL is present.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.NavigationBarBeen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeModuleAdapter extends BaseQuickAdapter<NavigationBarBeen, BaseViewHolder> {

    public HomeModuleAdapter(@Nullable List<NavigationBarBeen> data) {
        super(R.layout.home_module_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationBarBeen moduleBeen) {
        helper.setText(R.id.module_name, moduleBeen.getBar_name());
        ImageView productImg = helper.getView(R.id.module_image);
        // A failed load falls back to the module_pinpai image, while a missing URL shows
        // fangad_default instead.
        if (!TextUtils.isEmpty(moduleBeen.getBar_img())) {
            Glide.with(mContext).load(moduleBeen.getBar_img() + "?imageView2/0/w/100/h/100").error(R.mipmap.module_pinpai).into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }
    }
}
