/*
 * Shows a full-screen, swipeable gallery of images whose paths arrive in the launching Intent,
 * opening at a given index. initOperation reads the list and the start index, builds one page view
 * per path with initViews, then hands those views to MyPageAdapter. It also wires
 * pageChangeListener so the "n/total" counter follows the selected page. Each page loads its image
 * through Glide and shows or hides its own progress bar, and tapping an image closes the activity.
 * startPhotoPreviewActivity stores the extras under the same IMG_LIST and CURRENT_POSITION keys
 * that initOperation reads.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.widget.photoview.PhotoView;
import com.dorritra.hujumall.widget.photoview.PhotoViewAttacher;
import com.dorritra.hujumall.widget.photoview.ViewPagerFixed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    /**
     * Intent extra keys: startPhotoPreviewActivity writes them and initOperation reads them.
     */
    public static final String IMG_LIST = "image_list";
    public static final String CURRENT_POSITION="current_position";
    @BindView(R.id.preview_viewPager)
    ViewPagerFixed previewViewPager;
    @BindView(R.id.photo_position)
    TextView photoPosition;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    /**
     * Zero-based index of the page being shown; the counter displays it plus one.
     */
    private int currentPosition;
    private List<String> imagesList = new ArrayList<>();
    /**
     * Created on first use by initViews, with one inflated page per image path, in the same order
     * as imagesList.
     */
    private ArrayList<View> viewList;
    @Override
    protected void initOperation() {

        // Defaults to 0 when the extra is absent, so the gallery then opens on the first image.
        currentPosition = getIntent().getIntExtra(CURRENT_POSITION, 0);
        // The Intent must carry this list, because the loop below reads its size straight away.
        imagesList = getIntent().getStringArrayListExtra(IMG_LIST);

        // Every page view and its Glide request is created up front. An empty list leaves viewList
        // null, and MyPageAdapter then reports zero pages.
        for (int i = 0; i < imagesList.size(); i++) {
            initViews(imagesList.get(i));
        }
        // The adapter has to be set before setCurrentItem, or the pager has no pages to move to.
        previewViewPager.setAdapter(new MyPageAdapter(viewList));
        previewViewPager.addOnPageChangeListener(pageChangeListener);
        previewViewPager.setCurrentItem(currentPosition);
        // Set by hand because setCurrentItem(0) on a fresh pager does not change the page and so
        // raises no onPageSelected; for example, position 2 in a list of 5 shows "3/5".
        photoPosition.setText((currentPosition + 1) + "/" + imagesList.size());

    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps currentPosition in step with swipes; the counter is 1-based, so page 0 of 4
            // reads "1/4".
            currentPosition = position;
            photoPosition.setText((position + 1) + "/" + imagesList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void setPretreatment() {
        // requestWindowFeature only takes effect before any content is added, so this hook has to
        // run before the layout from bindLayout is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int bindLayout() {
        return R.layout.photo_preview;
    }

    /**
     * 初始化View的方法
     *
     * @param path
     */
    private void initViews(String path) {
        if (viewList == null) {
            viewList = new ArrayList<>();
        }

        // Inflated with no parent, which is why the layout params are set by hand further down.
        View v = LayoutInflater.from(this).inflate(R.layout.photo_item, null);
        PhotoView img = v.findViewById(R.id.photoview);
        final ProgressBar progressBar = v.findViewById(R.id.img_progress);

        // The anonymous target drives this page's progress bar: it is shown when the load starts
        // and hidden on either success or failure.
        Glide.with(this).load(path).into(new GlideDrawableImageViewTarget(img) {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                progressBar.setVisibility(View.GONE);
                // On failure the page falls back to a bundled placeholder image, and a short toast
                // says the image could not be loaded.
                img.setImageResource(R.mipmap.fangad_default);
                Toast.makeText(PhotoPreviewActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
            }
        });

        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A tap anywhere on the photo closes the preview.
        img.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        viewList.add(v);
    }


    /**
     * Serves the prebuilt page views directly, so a position always maps to the same View object;
     * this is why isViewFromObject compares by identity.
     */
    class MyPageAdapter extends PagerAdapter {
        private ArrayList<View> mList;

        public MyPageAdapter(ArrayList<View> viewslist) {
            this.mList = viewslist;
        }

        public void setListViews(ArrayList<View> viewslist) {
            mList = viewslist;
        }

        @Override
        public int getCount() {
            // A null list (no images were given) reads as zero pages.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
            // keeping the existing ones.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = mList.get(position);
            // Adds the stored view for this position, and destroyItem removes it again, so a view
            // sits in the container only while the pager keeps it in range.
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList; any other List
     * implementation throws ClassCastException here.
     */
    public static void startPhotoPreviewActivity(Context context, int position, List<String> imgList) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra(CURRENT_POSITION, position);
        intent.putStringArrayListExtra(IMG_LIST, (ArrayList<String>) imgList);
        context.startActivity(intent);
    }
}
