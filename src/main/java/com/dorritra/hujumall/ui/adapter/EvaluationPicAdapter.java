/*
 * Shows review image URLs in a grid, loading each one with parameters that request a 200 by 200
 * variant. The delete badge is hidden, so the pictures cannot be removed here; tapping a picture
 * is reported as a child click on R.id.pic.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.widget.SquareRelativeLayout;

import java.util.List;

public class EvaluationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EvaluationPicAdapter(@Nullable List<String> data) {
        super(R.layout.choose_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String imgUrl) {
        ImageView pic = holder.getView(R.id.pic);
        SquareRelativeLayout view = holder.getView(R.id.grid_item_layout);
        holder.addOnClickListener(R.id.pic);
        holder.setVisible(R.id.pic_del, false);
        final String tmpUrl = imgUrl + "?imageView2/0/w/200/h/200";
        // The placeholder shows while the image loads and the error image if it fails; dontAnimate
        // skips the fade-in.
        Glide.with(mContext).load(tmpUrl).error(R.mipmap.fangad_default)
                .placeholder(R.mipmap.fangad_default).dontAnimate()
                .into(pic);
    }
}
