/*
 * Pluggable strategy for loading an image URL into an ImageView using an ImageLoadConfig.
 */
package com.dorritra.hujumall.utils.imageutil;

import android.widget.ImageView;

/**
 * 图片加载实现接口
 */
public interface ImageLoader {

    void displayImage(final String url, final ImageView img, ImageLoadConfig imageLoadConfig);
}
