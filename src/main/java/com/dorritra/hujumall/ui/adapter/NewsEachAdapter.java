/*
 * Binds news items into rows with a thumbnail, a title and a view count. A missing image clears
 * the thumbnail, so a recycled row does not keep the previous picture.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.NewsBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsEachAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
    public NewsEachAdapter(@Nullable List<NewsBean> data) {
        super(R.layout.news_each_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean newsBean) {
        ImageView newsImg = helper.getView(R.id.img_news);
        if (!TextUtils.isEmpty(newsBean.getImg())) {
            Glide.with(mContext).load(newsBean.getImg()+"?imageView2/0/w/400/h/400").error(R.mipmap.fangad_default).into(newsImg);
        } else {
            Glide.clear(newsImg);
        }
        // The view count is shown with the "人浏览" suffix, for example "12人浏览".
        helper.setText(R.id.news_title, newsBean.getName()).setText(R.id.scan_person, newsBean.getPage_view_count() + "人浏览");
    }
}
