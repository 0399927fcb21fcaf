/*
 * Binds one product review per row: avatar, name, date, text, spec, buy date, likes, star rating,
 * a grid of review photos, an optional follow-up and an optional shop reply. The photo grid is a
 * nested RecyclerView whose adapter is rebuilt on each bind, and tapping a photo opens
 * PhotoPreviewActivity at that index. Taps on the like count go to the outer adapter's child-click
 * listener.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommentBeen;
import com.dorritra.hujumall.data.been.CommentRevert;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssessmentTwoAdapter extends BaseQuickAdapter<CommentBeen, BaseViewHolder> {

    public AssessmentTwoAdapter(@Nullable List<CommentBeen> data) {
        super(R.layout.layout_assessment_item_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBeen commentBeen) {
        //设置头像昵称时间
        ImageView headImg = helper.getView(R.id.avatar);
        Glide.with(mContext).load(commentBeen.getMent_user_img())
                .error(R.mipmap.head_def)
                .into(headImg);

        helper.setText(R.id.nick_name, commentBeen.getMent_nick_name())
                .setText(R.id.comment_time, commentBeen.getMent_created_date());

        //加载评论内容
        String content = TextUtils.isEmpty(commentBeen.getMent_content()) ? "该用户未填写评价内容" : commentBeen.getMent_content();
        // Empty review text is replaced by a fixed placeholder saying the user wrote no review.
        helper.setText(R.id.comment_content, content);

        //设置规格、购买时间和点赞数
        helper.setText(R.id.sku_property, commentBeen.getMent_sku_property())
                .setText(R.id.buy_time, commentBeen.getMent_buy_date())
                .setText(R.id.support_num, commentBeen.getMent_support_num())
                .addOnClickListener(R.id.support_num);

        RecyclerView recyclerView = helper.getView(R.id.rlv_commentimg);

        //设置星级
        SimpleRatingBar ratingBar = helper.getView(R.id.pro_score);
        if (!TextUtils.isEmpty(commentBeen.getMent_rate_num())) {
            // The rate string is parsed as a float, so "4.5" gives four and a half stars. Null or
            // empty gives 0, and a non-numeric string throws NumberFormatException.
            ratingBar.setRating(Float.parseFloat(commentBeen.getMent_rate_num()));
        } else {
            ratingBar.setRating(0f);
        }

        //加载评价图片
        if (TextUtils.isEmpty(commentBeen.getMent_imgs())) {
            // Hiding the grid keeps a recycled row from showing another review's photos.
            recyclerView.setVisibility(View.GONE);
        } else {
            // The split URLs are copied into an ArrayList, so the list handed to the grid adapter
            // can grow and shrink.
            List<String> imgList = new ArrayList<>(Arrays.asList(commentBeen.getMent_imgs().split(",")));
            recyclerView.setVisibility(View.VISIBLE);
            // A new three-column layout manager and adapter are set on each bind, replacing the
            // ones from the item the row held before.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
            final EvaluationPicAdapter gridAdapter = new EvaluationPicAdapter(imgList);
            recyclerView.setAdapter(gridAdapter);

            gridAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // The preview gets the tapped index and the whole URL list, so it can open
                        // on that photo.
                        case R.id.pic:
                            //查看大图
                            PhotoPreviewActivity.startPhotoPreviewActivity(mContext, position, gridAdapter.getData());
                            break;
                        default:

                            break;
                    }
                }
            });
        }

        //加载追加评价
        if (commentBeen.getCommentRevertAddTo() == null) {
            // The follow-up block shows whenever the object exists, even with empty content, while
            // the shop reply below also needs text.
            helper.setGone(R.id.append_layout, false);
        } else {
            helper.setGone(R.id.append_layout, true)
                    .setText(R.id.append_content, commentBeen.getCommentRevertAddTo().getRevt_content());
        }

        //如果商家回复为null或内容为空 则不显示该布局
        CommentRevert commentRevert = commentBeen.getCommentMerRevert();
        if (commentRevert == null || TextUtils.isEmpty(commentRevert.getRevt_content())) {
            helper.setGone(R.id.reply_layout, false);
        } else {
            helper.setGone(R.id.reply_layout, true);
            // The reply header is the replier's nick name followed by the suffix meaning reply.
            helper.setText(R.id.store_reply, commentRevert.getRevt_nick_name() + "回复：")
                    .setText(R.id.reply_content, commentRevert.getRevt_content());
        }
    }
}
