/*
 * Binds flash-sale SKU rows: the first image, a sale price, a struck-through original price, the
 * name, a buy button and up to four promotion labels. The single mBegin flag applies to every row.
 * setBegin changes it and rebinds the whole list, switching all buttons between an active state
 * that opens the product detail page and an inactive one. createLab builds each label and appends
 * it to the row's label layout.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.CommoditySku_S;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SecKillAdapter extends BaseQuickAdapter<CommoditySku_S, BaseViewHolder> {

    /**
     * Whether the sale has started; false until setBegin(true) is called.
     */
    private boolean mBegin;

    public SecKillAdapter(@Nullable List<CommoditySku_S> data) {
        super(R.layout.fragment_second_kill_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySku_S commoditySku) {
        ImageView productImg = helper.getView(R.id.product_img);

        if (!TextUtils.isEmpty(commoditySku.getSku_imgs())) {
            String[] url = commoditySku.getSku_imgs().split(",");
            Glide.with(mContext)
                    .load(url[0] + "?imageView2/0/w/200/h/200")
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            productImg.setImageResource(R.mipmap.fangad_default);
        }

        // Each price falls back to the selling price when its own string is empty. With plum_price
        // empty and a selling price of 59 the sale price reads "¥59", and with market price also
        // empty the original price reads the same.
        helper.setText(R.id.product_price, String.format("¥%s", TextUtils.isEmpty(commoditySku.getPlum_price()) ? commoditySku.getSku_selling_price() : commoditySku.getPlum_price()))
                .setText(R.id.original_price, "¥" + (TextUtils.isEmpty(commoditySku.getSku_market_price()) ? commoditySku.getSku_selling_price() : commoditySku.getSku_market_price()))
                .setText(R.id.product_name, commoditySku.getCom_name());

        if (mBegin) {
            helper.getView(R.id.go_buy_layout).setBackgroundResource(R.drawable.short_btn_yellow_bg_shape);
            helper.setText(R.id.go_buy, "立即抢购");

            // The listener captures this row's SKU, so it has to be set again on every bind rather
            // than once per holder.
            helper.getView(R.id.go_buy_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductDetailActivity.startProductDetailActivity(mContext, commoditySku.getSku_id());
                }
            });

        } else {
            helper.getView(R.id.go_buy_layout).setBackgroundResource(R.drawable.short_btn_grey_bg_shape);
            helper.setText(R.id.go_buy, "即将开始");

            // An empty listener replaces any listener a recycled holder kept from an active
            // binding, so tapping an item that has not started does nothing.
            helper.getView(R.id.go_buy_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        TextView orPrice = helper.getView(R.id.original_price);
        // OR-ing the flag keeps the paint's other flags and changes nothing when the holder is
        // bound again.
        orPrice.getPaint().setFlags(orPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        LinearLayout layout = helper.getView(R.id.prom_layout);
        // Removes labels from the previous binding of this holder.
        layout.removeAllViews();
        if (!TextUtils.isEmpty(commoditySku.getProm_type())) {
            String[] t_activity = commoditySku.getProm_type().split(",");
            // Only the first four codes are read, and code "1" or an unknown code adds nothing.
            // For "1,3,9,2,5" only the labels for 3 and 2 appear, and the fifth code is never
            // examined.
            for (int i = 0; i < (t_activity.length > 4 ? 4 : t_activity.length); i++) {
                if ("2".equals(t_activity[i])) {
                    //赠
                    createLab(layout, "赠品");
                } else if ("3".equals(t_activity[i])) {
                    //满
                    createLab(layout, "满减");
                } else if ("4".equals(t_activity[i])) {
                    createLab(layout, "满赠");
                } else if ("5".equals(t_activity[i])) {
                    createLab(layout, "套装");
                } else if ("6".equals(t_activity[i])) {
                    createLab(layout, "多买");
                }
            }
        }
    }

    /**
     * Builds a label with dp-based padding and a dp-based left margin that spaces it from the
     * previous label, then appends it to the given layout.
     */
    public void createLab(LinearLayout layout, String lab) {
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.yugao_txt_bg_shape);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        textView.setTextColor(Color.parseColor("#f9860a"));
        textView.setPadding(SystemUtil.dp2px(2), 0, SystemUtil.dp2px(2), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(SystemUtil.dp2px(5), 0, 0, 0);
        textView.setLayoutParams(params);
        textView.setText(lab);
        layout.addView(textView);
    }

    /**
     * notifyDataSetChanged is needed because the flag changes the button of every row, not of one
     * item.
     */
    public void setBegin(boolean begin) {
        this.mBegin = begin;
        notifyDataSetChanged();
    }

    public boolean isBegin() {
        return mBegin;
    }
}
