/*
 * Builds a per-product evaluation form for an order. Each row takes a star rating, review text and
 * up to eight pictures, and every change is written back into its OrderSubBeen so the items hold
 * what the user entered. Each bind wires new listeners to that row's item and creates a picture
 * grid from a copy of the item's pictures, with an add footer. The footer opens a picker whose
 * result replaces both the grid data and the item's list. The footer is dropped once a grid holds
 * eight pictures and added back when it holds fewer.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 多评
 */
public class MultiEvaluateAdapter extends BaseQuickAdapter<OrderSubBeen, BaseViewHolder> {

    public MultiEvaluateAdapter(@Nullable List<OrderSubBeen> data) {
        super(R.layout.multi_evaluate_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSubBeen item) {
        SimpleRatingBar bar = helper.getView(R.id.satisfaction_star);
        //单个商品评分
        bar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                item.setCommentRating(rating);
            }
        });
        EditText etEvaluate = helper.getView(R.id.et_evaluate);
        // The previous watcher is kept as a tag keyed by the field's id. Removing it before
        // setText matters, because a recycled field would otherwise fire the old watcher and write
        // this item's text into the item bound there before.
        Object oldWatcher = etEvaluate.getTag(R.id.et_evaluate);
        if (oldWatcher instanceof TextWatcher) {
            etEvaluate.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etEvaluate.setText(item.getCommentContent());
        //获取每个商品评价文字
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is stored trimmed, so "  good " is saved as "good" while the field still
                // shows the spaces.
                item.setCommentContent(s.toString().trim());
            }
        };
        etEvaluate.addTextChangedListener(watcher);
        etEvaluate.setTag(R.id.et_evaluate, watcher);

        ImageView imageView = helper.getView(R.id.product_img);
        // Only the first comma-separated URL is shown; with no pictures the image view is cleared,
        // so a recycled row drops its earlier picture.
        if (!TextUtils.isEmpty(item.getOrds_sku_imgs())) {
            String[] url = item.getOrds_sku_imgs().split(",");
            Glide.with(mContext).load(url[0]).error(R.mipmap.fangad_default).into(imageView);
        } else {
            Glide.clear(imageView);
        }
        helper.setText(R.id.product_name, item.getOrds_com_name());
        RecyclerView mRecyclerview;
        // Each bind creates a new add-picture footer, a copy of the item's picture list and a new
        // grid adapter for this row.
        final View footer = LayoutInflater.from(mContext).inflate(R.layout.choose_pic_add_item, null);
        // The grid works on its own copy, so the item's list changes only through setAlbumFiles
        // after a delete or a picker result.
        ArrayList<AlbumFile> mAlbumFiles = item.getAlbumFiles() == null ? new ArrayList<>() : new ArrayList<>(item.getAlbumFiles());
        mRecyclerview = helper.getView(R.id.recyclerview);
        mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 4, OrientationHelper.VERTICAL, false));
        final ChoosePicAdapter gridAdapter = new ChoosePicAdapter(mAlbumFiles);
        mRecyclerview.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.pic:
                        // The preview gets every picture path in grid order plus the tapped
                        // position, so it opens on the tapped picture.
                        List<String> picList = new ArrayList<>();
                        for(int i = 0; i < gridAdapter.getData().size(); i++) {
                            picList.add(gridAdapter.getData().get(i).getPath());
                        }
                        PhotoPreviewActivity.startPhotoPreviewActivity(mContext, position, picList);
                        break;
                    case R.id.pic_del:
                        // After removal the footer rule is applied again. For example, with eight
                        // pictures and no footer, deleting one leaves seven, so the footer is
                        // added back; the item then takes the grid's list.
                        gridAdapter.remove(position);
                        if (gridAdapter.getData().size() >= 8) {
                            gridAdapter.removeAllFooterView();
                        } else if (gridAdapter.getFooterLayoutCount() == 0) {
                            gridAdapter.setFooterView(footer);
                        }
                        item.setAlbumFiles(gridAdapter.getData());
                        break;
                }
            }
        });

        // setFooterViewAsFlow(true) lays the add footer out as a grid cell after the pictures
        // rather than as a full-width row.
        gridAdapter.setFooterView(footer);
        gridAdapter.setFooterViewAsFlow(true);

        // The listener captures this bind's list, grid adapter, footer and item, so picker results
        // go only to this row.
        footer.setOnClickListener(new MyOnClickListener(mAlbumFiles, gridAdapter, footer, item));
    }

    /**
     * Holds one row's picture state for its add footer; as an inner class it uses the outer
     * adapter's context.
     */
    class MyOnClickListener implements View.OnClickListener {
        ArrayList<AlbumFile> mAlbumFiles;
        ChoosePicAdapter mGridAdapter;
        View mFooter;
        OrderSubBeen mItem;

        public MyOnClickListener(ArrayList<AlbumFile> mAlbumFiles, ChoosePicAdapter mGridAdapter, View mFooter, OrderSubBeen mItem) {
            this.mAlbumFiles = mAlbumFiles;
            this.mGridAdapter = mGridAdapter;
            this.mFooter = mFooter;
            this.mItem = mItem;
        }

        @Override
        public void onClick(View v) {
            // Opens a multiple-choice picker with camera, three columns and at most eight
            // selections, pre-checking the pictures this listener last saw.
            Album.image(mContext)
                    .multipleChoice()
                    .filterMimeType(new Filter<String>() {
                        @Override
                        public boolean filter(String attributes) {
                            // The filter returns true only for a non-empty MIME string ending in
                            // "gif"; an empty or null string gives false.
                            if(!TextUtils.isEmpty(attributes)) {
                                if(attributes.endsWith("gif")) {
                                    return true;
                                }else {
                                    return false;
                                }
                            }else {
                                return false;
                            }
                        }
                    })
                    .camera(true)
                    .columnCount(3)
                    .selectCount(8)
                    .checkedList(mAlbumFiles)
                    .widget(
                            Widget.newLightBuilder(mContext)
                                    .title("图片选择")
                                    .statusBarColor(Color.WHITE)
                                    .toolBarColor(Color.WHITE)
                                    .mediaItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800"))
                                    .bucketItemCheckSelector(Color.parseColor("#FF4800"), Color.parseColor("#FF4800"))
                                    .buttonStyle(
                                            Widget.ButtonStyle.newLightBuilder(mContext)
                                                    .setButtonSelector(Color.WHITE, Color.WHITE)
                                                    .build())
                                    .build()
                    )
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            // Keeping the result means the next time the picker opens it
                            // pre-checks exactly this selection.
                            mAlbumFiles = result;
                            // The result list becomes the grid data and, at the end, the item's
                            // list, with the same eight-picture footer rule as for deletions
                            // applied in between.
                            mGridAdapter.setNewData(result);
                            if (mGridAdapter.getData().size() >= 8) {
                                mGridAdapter.removeAllFooterView();
                            } else if (mGridAdapter.getFooterLayoutCount() == 0) {
                                mGridAdapter.setFooterView(mFooter);
                            }
                            mItem.setAlbumFiles(result);
                        }
                    })
                    .onCancel(new Action<String>() {
                        // Cancelling leaves the grid and the item unchanged.
                        @Override
                        public void onAction(@NonNull String result) {
                        }
                    })
                    .start();
        }
    }
}
