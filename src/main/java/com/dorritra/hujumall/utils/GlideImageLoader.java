package com.dorritra.hujumall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorritra.hujumall.R;
import com.youth.banner.loader.ImageLoader;

/**
 * The banners' image loader: each page's image path (usually a URL) is loaded with Glide, with the
 * default picture when it fails.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).error(R.mipmap.fangad_default).into(imageView);
    }
}
