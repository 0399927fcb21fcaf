/*
 * Shows one sign-in day per row with its day label, a points tag and a signed or unsigned icon.
 * When an integral config has been given, its daily sign-in points replace each row's own points
 * in the tag.
 */
package com.dorritra.hujumall.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IntegralConfigBeen;
import com.dorritra.hujumall.data.been.MySignInInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description： 首页签到标记数据适配器
 * -----------------------------------------------------------------
 */
public class SignInListAdapter extends BaseQuickAdapter<MySignInInfo.SignInListBean,BaseViewHolder> {


    /**
     * 每天签到获取积分
     * */
    IntegralConfigBeen mIntegralConfigBeen;

    public SignInListAdapter(@Nullable List<MySignInInfo.SignInListBean> data) {
        super(R.layout.sign_in_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySignInInfo.SignInListBean signInListBean) {
        // Per-row points are set first; the config check below may overwrite this text.
        holder.setText(R.id.day_one_score,"+"+signInListBean.getSign_integral())
                .setText(R.id.day_one,signInListBean.getSign_day_number());

        if (mIntegralConfigBeen!=null){
            holder.setText(R.id.day_one_score,"+"+mIntegralConfigBeen.getInte_signin_days());
        }

        // Only a status of exactly "0" counts as not signed, which gives a grey label and hides
        // the points tag. Any other value, null included, shows the signed icon, an orange label
        // and the points.
        if ("0".equals(signInListBean.getSign_status())){
            holder.setImageResource(R.id.day_one_img,R.mipmap.weiqiandao)
                    .setTextColor(R.id.day_one, Color.parseColor("#999999"))
                    .setGone(R.id.day_one_score,false);
        }else{
            holder.setImageResource(R.id.day_one_img,R.mipmap.yiqiandao)
                    .setTextColor(R.id.day_one, Color.parseColor("#ffff881e"))
                    .setGone(R.id.day_one_score,true);
        }
    }

    /**
     * This does not trigger a rebind, so rows already bound keep their old points until the list
     * refreshes.
     */
    public void setIntegralConfigBeen(IntegralConfigBeen integralConfigBeen){
        this.mIntegralConfigBeen = integralConfigBeen;
    }

}
