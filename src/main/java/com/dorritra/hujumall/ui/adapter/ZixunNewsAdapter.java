/*
 * Binds each ZixunContent to a news_each_item row, showing a thumbnail from its image URL, its
 * name as the title, and a viewer count built from two count fields.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ZixunContent;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZixunNewsAdapter extends BaseQuickAdapter<ZixunContent, BaseViewHolder> {
    public ZixunNewsAdapter(@Nullable List<ZixunContent> data) {
        super(R.layout.news_each_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZixunContent newsBean) {
        ImageView newsImg = helper.getView(R.id.img_news);
        // A fixed 400 by 400 query is appended to the URL; with no image, Glide.clear stops any
        // pending load and empties the view so a recycled row drops the previous item's picture.
        if (!TextUtils.isEmpty(newsBean.getImg())) {
            Glide.with(mContext).load(newsBean.getImg() + "?imageView2/0/w/400/h/400")
                    .error(R.mipmap.fangad_default)
                    .into(newsImg);
        } else {
            Glide.clear(newsImg);
        }
        helper.setText(R.id.news_title, newsBean.getName())
                .setText(R.id.scan_person, (newsBean.getPage_view_count() + newsBean.getBase_read_count()) + "人浏览");
    }
}
