/*
 * Shows the chosen AlbumFile images in a grid, loading each local path with a default placeholder
 * and routing taps on the picture and its delete button through the adapter's child-click
 * listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.widget.SquareRelativeLayout;

import java.util.List;

public class ChoosePicAdapter extends BaseQuickAdapter<AlbumFile, BaseViewHolder> {

    public ChoosePicAdapter(@Nullable List<AlbumFile> data) {
        super(R.layout.choose_pic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumFile albumFile) {
        ImageView pic = holder.getView(R.id.pic);
        SquareRelativeLayout view = holder.getView(R.id.grid_item_layout);
        // The registered child views report clicks, with the row position, to the listener set on
        // this adapter.
        holder.addOnClickListener(R.id.pic_del)
                .addOnClickListener(R.id.pic);
        // The default mipmap serves as both the placeholder and the error image, and dontAnimate
        // makes the image appear without a transition.
        Glide.with(mContext).load(albumFile.getPath()).error(R.mipmap.fangad_default).placeholder(R.mipmap.fangad_default).dontAnimate().into(pic);

    }
}
