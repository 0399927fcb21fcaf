package com.dorritra.hujumall.utils.imageutil;

import android.widget.ImageView;

import com.dorritra.hujumall.R;

/**
 * 加载图片工具类
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil mInstance;
    /**
     * ImageLoader 接口 默认glide加载策略
     */
    private ImageLoader mStrategy = new GlideImageLoader();
    //存储配置
    private ImageLoadConfig config = new ImageLoadConfig(R.mipmap.ic_launcher, R.mipmap.ic_launcher);

    private ImageLoaderUtil() {
    }

    /**
     * The second null check inside the lock lets only the first thread to enter create the
     * instance.
     */
    public static ImageLoaderUtil getInstance() {
        if (mInstance == null) {
            synchronized (ImageLoaderUtil.class) {
                if (mInstance == null) {
                    mInstance = new ImageLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 加载图片 默认加载与错误图片
     *
     * @param uri 图片
     * @param img 目标iamgeView
     */
    public void loadImage(String uri, ImageView img) {
        // This uses whatever loading, error and rounding settings earlier calls left in the shared
        // config.
        mStrategy.displayImage(uri, img, config);
    }

    /**
     * 加载原图,是否圆角的展示原图
     *
     * @param uri 图片
     * @param img 目标iamgeView
     */
    public void loadImage(String uri, ImageView img, boolean round) {
        // The rounding flag stays in the shared config and applies to every later load.
        config.setRoundedCorner(round);
        mStrategy.displayImage(uri, img, config);
    }

    /**
     * 加载图片 指定加载与错误图片
     *
     * @param uri          图片
     * @param img          目标iamgeView
     * @param loadingImage 加载图片
     * @param errImage     错误图片
     */
    public void loadImage(String uri, ImageView img, int loadingImage, int errImage) {
        loadImage(uri, img, loadingImage, errImage, false);
    }

    /**
     * 加载图片 加载与错误图片
     *
     * @param uri          图片
     * @param img          目标iamgeView
     * @param loadingImage 加载图片
     * @param errImage     错误图片
     * @param round        是否圆角
     */
    public void loadImage(String uri, ImageView img, int loadingImage, int errImage, boolean round) {

        //保存配置
        if (loadingImage != 0) {
            // An id of 0 leaves the stored image unchanged, so 0 cannot reset it.
            config.setLoadingImage(loadingImage);
        }
        if (errImage != 0) {
            config.setErrImage(errImage);
        }
        // The rounding is stored either way, so a square load follows a rounded one as asked.
        config.setRoundedCorner(round);
        //加载图片
        mStrategy.displayImage(uri, img, config);
    }

    /**
     * 加载策略
     *
     * @param strategy
     */
    public void setLoadImgStrategy(ImageLoader strategy) {
        // A null strategy is ignored and the current one is kept.
        if (strategy != null) {
            this.mStrategy = strategy;
        }
    }
}
