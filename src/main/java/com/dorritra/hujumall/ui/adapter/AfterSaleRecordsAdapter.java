/*
 * Binds one after-sale record per row: the service number, product name, request text, count,
 * first product image, a specification line, a type label, and a state shown by text, color and
 * icon. Type and state are string codes from AfterSaleRecordBeen, mapped through two switches in
 * which unlisted codes fall to defaults.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AfterSaleRecordBeen;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AfterSaleRecordsAdapter extends BaseQuickAdapter<AfterSaleRecordBeen, BaseViewHolder> {

    public AfterSaleRecordsAdapter(@Nullable List<AfterSaleRecordBeen> data) {
        super(R.layout.after_sale_records_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleRecordBeen saleRecordBeen) {
        ImageView productImg = helper.getView(R.id.product_img);

        // The count is formatted with %s, so whatever getAfter_count returns is printed after an
        // x, for example "x2".
        helper.setText(R.id.service_no, saleRecordBeen.getAfer_code())
                .setText(R.id.product_name, saleRecordBeen.getOrds_com_name())
                .setText(R.id.service_describe, saleRecordBeen.getApply_content())
                .setText(R.id.product_number, String.format("x%s", saleRecordBeen.getAfter_count()));

        //加载图片
        if (!TextUtils.isEmpty(saleRecordBeen.getOrds_sku_imgs())) {
            String[] url = saleRecordBeen.getOrds_sku_imgs().split(",");
            Glide.with(mContext)
                    .load(url[0])
                    .error(R.mipmap.fangad_default)
                    .into(productImg);
        } else {
            // With no images, clearing Glide on the view cancels any load still aimed at it from
            // the record the recycled row showed before.
            Glide.clear(productImg);
        }

        //加载规格信息
        if (!TextUtils.isEmpty(saleRecordBeen.getOrds_sku_property_name()) && !TextUtils.isEmpty(saleRecordBeen.getOrds_sku_property_vname())) {
            // Builds the spec line by index pairing: names "Color,Size" with values "Red" become
            // "Color:Red Size: ".
            String[] skuName = saleRecordBeen.getOrds_sku_property_name().split(",");
            String[] skuVale = saleRecordBeen.getOrds_sku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type = type + skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
            }
            helper.setText(R.id.product_specifications, type);
        } else {
            helper.setText(R.id.product_specifications, "");
        }

        //设置售后状态和图标
        helper.setText(R.id.service_state, saleRecordBeen.getAfter_statusname());

        // A switch on a String throws NullPointerException for a null code; "1" to "4" map to the
        // return, exchange, replenishment and repair labels, and any other code gives empty text.
        switch (saleRecordBeen.getAfter_type()) {
            case "1":
                helper.setText(R.id.service_type, "退货");
                break;
            case "2":
                helper.setText(R.id.service_type, "换货");
                break;
            case "3":
                helper.setText(R.id.service_type, "补货");
                break;
            case "4":
                helper.setText(R.id.service_type, "维修");
                break;
            default:
                helper.setText(R.id.service_type, "");
                break;
        }

        // Only three looks exist: the state_err icon with #FB4962 for codes 8, 9 and 12, the
        // state_cmp icon with #0A9000 for code 10 with a completed name, and the state_ing icon
        // with #FF7300 for every other code.
        switch (saleRecordBeen.getAfter_status()) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
            case "6":
            case "7":
                helper.setTextColor(R.id.service_state, Color.parseColor("#FF7300"))
                        .setImageResource(R.id.state_img, R.mipmap.state_ing);
                break;
            case "8":
            case "9":
                helper.setTextColor(R.id.service_state, Color.parseColor("#FB4962"))
                        .setImageResource(R.id.state_img, R.mipmap.state_err);
                break;
            case "10":
                //状态名包含"完成"时按已完成显示, 否则按进行中显示
                if (saleRecordBeen.getAfter_statusname().contains("完成")) {
                    helper.setTextColor(R.id.service_state, Color.parseColor("#0A9000"))
                            .setImageResource(R.id.state_img, R.mipmap.state_cmp);
                } else {
                    helper.setTextColor(R.id.service_state, Color.parseColor("#FF7300"))
                            .setImageResource(R.id.state_img, R.mipmap.state_ing);
                }
                break;
            case "11":
                helper.setTextColor(R.id.service_state, Color.parseColor("#FF7300"))
                        .setImageResource(R.id.state_img, R.mipmap.state_ing);
                break;
            case "12":
                helper.setTextColor(R.id.service_state, Color.parseColor("#FB4962"))
                        .setImageResource(R.id.state_img, R.mipmap.state_err);
                break;
            case "13":
            case "14":
            case "15":
            case "16":
            case "18":
                helper.setTextColor(R.id.service_state, Color.parseColor("#FF7300"))
                        .setImageResource(R.id.state_img, R.mipmap.state_ing);
                break;
            // Unlisted codes, such as 17, also show as in progress.
            default:
                helper.setTextColor(R.id.service_state, Color.parseColor("#FF7300"))
                        .setImageResource(R.id.state_img, R.mipmap.state_ing);
                break;
        }

    }
}
