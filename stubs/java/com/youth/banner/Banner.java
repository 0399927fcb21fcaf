// Stand-in for Banner (com.youth.banner, not served by any registry): a ViewPager with one
// ImageView per image, each filled by the ImageLoader, a tap reported to the OnBannerListener,
// and, while attached and auto play is on, a move to the next page (wrapping) every delay time.
// Style 1 shows one dot per page, style 2 shows "page/count"; other styles show no indicator.
// Three overlay ImageViews (top, bottom, right) carry the tag pictures the product page loads.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the image list and feeds a ViewPager through an adapter that makes one ImageView per page;
 * the ImageLoader fills each one, and a tap reports its 0-based position. update() swaps the list,
 * goes back to page 0, redraws the indicator and restarts the delayed next-page runnable, which
 * reposts itself and runs only while the view is attached. Here the last page jumps straight back
 * to page 0, unlike the library, which loops with no visible jump. Only styles 1 and 2 draw an
 * indicator here, while the library also has title styles. A touch does not pause auto play here,
 * unlike in the library.
 */
public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final TextView mIndicator;
    private final ImageView mTopImage;
    private final ImageView mBottomImage;
    private final ImageView mRightImage;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private int mStyle = 1;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            }
            postDelayed(this, mDelayTime);
        }
    };

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTopImage = overlay(Gravity.TOP);
        mBottomImage = overlay(Gravity.BOTTOM);
        mRightImage = overlay(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mIndicator = new TextView(context);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setShadowLayer(2, 0, 0, Color.BLACK);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private ImageView overlay(int gravity) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        int width = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT;
        addView(imageView, new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
        return imageView;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        mImages.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public void updateBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        showIndicator();
    }

    /** Shows the given images from the first page on. */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        mAdapter.notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        showIndicator();
        restartAutoPlay();
    }

    public ImageView getTopImage() {
        return mTopImage;
    }

    public ImageView getBottomImage() {
        return mBottomImage;
    }

    public ImageView getRightImage() {
        return mRightImage;
    }

    private void showIndicator() {
        int count = mImages.size();
        int current = mPager.getCurrentItem();
        StringBuilder text = new StringBuilder();
        if (mStyle == 1 && count > 1) {
            for (int i = 0; i < count; i++) {
                text.append(i == current ? '\u25CF' : '\u25CB');
            }
        } else if (mStyle == 2 && count > 0) {
            text.append(current + 1).append('/').append(count);
        }
        mIndicator.setText(text);
        mIndicator.setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    private void restartAutoPlay() {
        removeCallbacks(mNextPage);
        if (mAutoPlay && getWindowToken() != null) {
            postDelayed(mNextPage, mDelayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }
}
