/*
 * Mutable settings handed to an ImageLoader: a resource id shown while loading, another shown on
 * failure, and a rounded-corner flag, each with a plain getter and setter.
 */
package com.dorritra.hujumall.utils.imageutil;

/**
 * 加载配置
 */
public class ImageLoadConfig {


    /**
     * <P>资源id加载后显示的图片（加载中和加载失败）</P>
     */
    private int loadingImage;
    private int errImage;

    /**
     * 是否添加圆角
     */
    private boolean roundedCorner;

    /**
     * Only the two ids are set here, and rounding stays false; the no-argument form leaves both
     * ids at 0.
     */
    public ImageLoadConfig(int loadingImage, int errImage) {
        this.loadingImage = loadingImage;
        this.errImage = errImage;
    }

    public ImageLoadConfig() {
    }

    public int getLoadingImage() {
        return loadingImage;
    }

    public void setLoadingImage(int loadingImage) {
        this.loadingImage = loadingImage;
    }

    public int getErrImage() {
        return errImage;
    }

    public void setErrImage(int errImage) {
        this.errImage = errImage;
    }

    public boolean isRoundedCorner() {
        return roundedCorner;
    }

    public void setRoundedCorner(boolean roundedCorner) {
        this.roundedCorner = roundedCorner;
    }
}
