/*
 * Uses the same row layout as Evaluate2Adapter, but fixes the visible actions for the whole list
 * by type: 1 for not reviewed, 2 for reviewed without photos, 3 for reviewed. Point hints are
 * computed from the integral config, which convert reads on every bind, so setIntegralConfigBeen
 * must be called before the first row binds.
 */
package com.dorritra.hujumall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IntegralConfigBeen;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<OrderSubBeen, BaseViewHolder> {

    /**
     * Only 1, 2 and 3 set the buttons and tip; any other value leaves them as the inflated or
     * reused view had them.
     */
    private int mType;
    private IntegralConfigBeen mIntegralConfigBeen;

    public EvaluateAdapter(@Nullable List<OrderSubBeen> data, int type) {
        super(R.layout.evaluate_list_item, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSubBeen moduleBeen) {

        // The maximum is item review points plus photo points plus merchant review points: 5 + 10
        // + 3 gives "最多可获18积分".
        int score = mIntegralConfigBeen.getInte_sku_evaluatenum() + mIntegralConfigBeen.getInte_sku_baskmonadnum() + mIntegralConfigBeen.getInte_mer_evaluatenum();
        if (mType == 1) {
            //未评价，显示评价
            helper.setGone(R.id.evaluate, true)
                    .setGone(R.id.show_pic, false)
                    .setGone(R.id.views_evaluation, false)
                    .setGone(R.id.append_evaluation, false);
            helper.setText(R.id.ev_tips, "评价+晒图最多可获" + score + "积分");

        } else if (mType == 2) {
            //评论无晒图，显示晒图
            helper.setGone(R.id.evaluate, false)
                    .setGone(R.id.show_pic, true)
                    .setGone(R.id.views_evaluation, false)
                    .setGone(R.id.append_evaluation, false);
            // Type 2 offers only the photo points, such as 10 in the example above.
            helper.setText(R.id.ev_tips, "晒图最多可获" + mIntegralConfigBeen.getInte_sku_baskmonadnum() + "积分");

        } else if (mType == 3) {
            //已评价，显示查看评价，未追评时显示追评
            helper.setGone(R.id.evaluate, false)
                    .setGone(R.id.show_pic, false)
                    .setGone(R.id.views_evaluation, true);
            if ("1".equals(moduleBeen.getOrds_is_commentaddto())) {//是否追评
                helper.setGone(R.id.append_evaluation, false);
            } else {
                helper.setGone(R.id.append_evaluation, true);
            }
            // With photos the full sum is shown as earned (18 above); without photos it is the two
            // review parts only, so 5 + 3 = 8.
            if ("1".equals(moduleBeen.getOrds_is_commentimg())) {//已晒图，显示实际可获得积分值
                helper.setText(R.id.ev_tips, "已获" + score + "积分");
            } else {//未晒图
                helper.setText(R.id.ev_tips, "已获" + (mIntegralConfigBeen.getInte_sku_evaluatenum() + mIntegralConfigBeen.getInte_mer_evaluatenum()) + "积分");
            }
        }

        helper.setText(R.id.product_name, moduleBeen.getOrds_com_name());
        ImageView productImg = helper.getView(R.id.product_img);
        if (!TextUtils.isEmpty(moduleBeen.getOrds_sku_imgs())) {
            String[] url = moduleBeen.getOrds_sku_imgs().split(",");
            // Loads only the first comma-separated URL, requesting a 300 by 300 variant.
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/300/h/300")
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            // Clearing stops a reused row from keeping the previous item's picture.
            Glide.clear(productImg);
        }

        helper.addOnClickListener(R.id.evaluate)
                .addOnClickListener(R.id.show_pic)
                .addOnClickListener(R.id.views_evaluation)
                .addOnClickListener(R.id.append_evaluation);
    }

    /**
     * Rows already on screen keep their old text until they rebind, because nothing is notified
     * here.
     */
    public void setIntegralConfigBeen(IntegralConfigBeen integralConfigBeen) {
        mIntegralConfigBeen = integralConfigBeen;
    }
}
