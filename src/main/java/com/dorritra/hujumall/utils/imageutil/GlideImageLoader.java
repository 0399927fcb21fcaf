/*
 * Loads a URL into an ImageView through Glide. The config's loading image shows while the request
 * runs, and its error image shows if the request fails. When the config asks for rounded corners,
 * the image is first center-cropped to the view's size and then passed to the nested
 * RoundedCorners transformation, which redraws it with rounded corners.
 */
package com.dorritra.hujumall.utils.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The default ImageLoader strategy: Glide with the config's loading and error images, and
 * rounded corners when the config asks for them.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(String url, ImageView img, ImageLoadConfig imageLoadConfig) {
        DrawableRequestBuilder<String> request = Glide.with(img.getContext()).load(url)
                .placeholder(imageLoadConfig.getLoadingImage())
                .error(imageLoadConfig.getErrImage());
        if (imageLoadConfig.isRoundedCorner()) {
            // CenterCrop runs first, so the corners are cut from the cropped bitmap that already
            // matches the view. Cutting them from the source instead could put the rounding in an
            // area the crop then removes.
            request = request.transform(new CenterCrop(img.getContext()), new RoundedCorners(img.getContext()));
        }
        request.into(img);
    }

    /**
     * Clips the bitmap to a rectangle with 6dp corners.
     */
    private static class RoundedCorners extends BitmapTransformation {

        private final float radius;

        RoundedCorners(Context context) {
            super(context);
            // Converts 6dp to pixels; at density 3.0 this gives 18px.
            radius = 6 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // Reuses a pooled bitmap of the source's size when one is free and allocates a new one
            // otherwise, so the output keeps the input's width and height.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source's pixels at the same coordinates, so filling a rounded
            // rectangle over the whole bitmap copies the image inside the rounded outline.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key, and including the pixel radius keeps results
            // made at different densities apart.
            return "RoundedCorners" + radius;
        }
    }
}
