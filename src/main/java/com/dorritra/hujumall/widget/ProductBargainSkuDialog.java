/*
 * A bottom-anchored dialog for choosing a bargain product's variant and confirming it. setData
 * hands the attribute groups to the Specifications2ScrollView and can pre-fill an already chosen
 * sku. The scroll view's callbacks keep a prompt label current, and once a full combination is
 * picked they call getActOfSku, which asks the server for the matching CommoditySku and passes it
 * to setUiBySku to refresh price, stock and image and notify the listener. selectedSku is the
 * shared state: cleared when an attribute is unselected, set by setData or a server reply, and
 * required before confirm does anything.
 */
package com.dorritra.hujumall.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CplistBean;
import com.dorritra.hujumall.data.been.SkuAttribute;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.dorritra.hujumall.utils.SystemUtil;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductBargainSkuDialog extends Dialog {

    @BindView(R.id.sku_price)
    TextView mSkuPrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.sku_stock)
    TextView mSkuStock;
    @BindView(R.id.sku_value)
    TextView mSkuValue;
    @BindView(R.id.sku_image)
    ImageView mSkuImage;
    @BindView(R.id.cancel)
    ImageView mCancel;
    @BindView(R.id.specifications_scrollview)
    Specifications2ScrollView mSpecificationsScrollview;
    @BindView(R.id.confirm_layout)
    LinearLayout mConfirmLayout;

    /**
     * Used for inflation, toasts, Glide and the photo preview; getActOfSku also casts it to
     * Activity to tie its request to that activity's lifecycle.
     */
    private Context mContext;
    private OnSkuSelectedListener mOnSkuSelectedListener;


    /**
     * Attribute groups from setData; getAttrFormSku fills its result by position in this list, so
     * it must be set first.
     */
    private List<CplistBean> mCplist;
    /**
     * Product id stored by setData and sent with every sku lookup made from the scroll view
     * callback.
     */
    private String com_id;





    /**
     * Null until a full selection is resolved or pre-filled; the confirm button refuses to proceed
     * while it is null.
     */
    private CommoditySku selectedSku;
    private List<CplistBean.PropertyValueListBean> selectedAttr;


    /**
     * Views are inflated and bound here rather than in onCreate, so the bound fields already exist
     * when setData is called before show().
     */
    public ProductBargainSkuDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the decor padding and sizing the window in onCreate lets the sheet sit flush
        // with the bottom edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // Width is the shorter screen side, e.g. 1080x1920 gives 1080 and 1920x1080 also gives
        // 1080, so in landscape the sheet keeps its portrait width, centred horizontally.
        int horizontal = SystemUtil.getInstance().getScreenWidth();
        int vertical = SystemUtil.getInstance().getScreenHeight();
        int min = horizontal < vertical ? horizontal : vertical;
        layoutParams.width = min;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        // Inflated with no parent; the window attributes set in onCreate decide the final size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_specifications2, null);
        setContentView(view);
        // Fills the @BindView fields and routes the three clickable views to onViewClicked.
        ButterKnife.bind(this, view);

        mSpecificationsScrollview.setListener(new Specifications2ScrollView.OnSkuListener() {
            @Override
            public void onAttrUnselected(CplistBean.PropertyValueListBean unselectedAttribute) {
                // Dropping any attribute invalidates the resolved sku, so confirm is blocked again
                // until a new lookup succeeds.
                selectedSku = null;
                mSkuValue.setText("请选择：" + mSpecificationsScrollview.getUnselectedAttributeName());
            }

            @Override
            public void onAttrSelected(CplistBean.PropertyValueListBean selectAttribute) {
                // The prompt names whichever attribute groups the scroll view still reports as
                // unselected.
                mSkuValue.setText("请选择：" + mSpecificationsScrollview.getUnselectedAttributeName());
            }

            @Override
            public void onSkuSelected(List<CplistBean.PropertyValueListBean> sku,String ids) {
                // The value-id string built by the scroll view is forwarded unchanged, together
                // with the product id from setData.
                getActOfSku(sku,com_id,ids);//  查询服务器商品
            }
        });

    }



    /**
     * Call after construction and before showing; with a null sku the price, stock and image views
     * keep their layout defaults and nothing is selected.
     */
    @SuppressLint("DefaultLocale")
    public void setData(String com_id,List<CplistBean> mBeans, CommoditySku sku) {
        //产品 可选属性
        mCplist = mBeans;
        this.com_id = com_id;
        mSpecificationsScrollview.setCplist(mCplist);

        if (sku != null) {
            mSpecificationsScrollview.setSelectedSku(sku);
            selectedSku = sku;

            //显示选中属性:
            StringBuilder sb = new StringBuilder();
            // Builds the label from the sku's own attribute values, e.g. values Red and XL give
            // 已选："Red" "XL".
            for (int i = 0; i < sku.getPropertys().size(); i++) {
                if (i != 0) sb.append(" ");
                SkuAttribute attribu = sku.getPropertys().get(i);
                sb.append("\"" + attribu.getValue() + "\"");
            }
            mSkuValue.setText("已选：" + sb.toString());
            //销售价
            mSkuPrice.setText(String.format("¥ %s",sku.getBargain().getNow_price()));
            //原价
            mOriginalPrice.setText(String.format("¥ %.2f", sku.getSku_selling_price()));
            // Strike-through is added to the paint's existing flags.
            mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //余量
            mSkuStock.setText(String.format("商品库存%d件",sku.getBargain().getPoss_remain_count()));

            //商品图片
            if (!TextUtils.isEmpty(sku.getSku_imgs())) {
                // Only the first of the comma-separated image URLs is shown, with a size suffix
                // appended; the default drawable appears if loading fails.
                String[] url = sku.getSku_imgs().split(",");
                Glide.with(mContext)
                        .load(url[0]+"?imageView2/0/w/300/h/300")
                        .error(R.mipmap.fangad_default)
                        .into(mSkuImage);
            }
        }
    }

    @OnClick({R.id.cancel, R.id.sku_image,R.id.confirm_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sku_image:
                //查看某一版本大图
                if (selectedSku != null && !TextUtils.isEmpty(selectedSku.getSku_imgs())) {
                    // The split array is copied into a resizable ArrayList for the preview, which
                    // opens at the first image.
                    List<String> imgList = new ArrayList<>(Arrays.asList(selectedSku.getSku_imgs().split(",")));
                    PhotoPreviewActivity.startPhotoPreviewActivity(mContext, 0, imgList);
                }
                break;
            case R.id.confirm_layout:
                // Returning here skips the listener entirely, so callers only ever receive a
                // non-null sku on confirm.
                if (selectedSku == null) {
                    Toast.makeText(mContext, "请选择商品属性！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnSkuSelectedListener != null)
                mOnSkuSelectedListener.onBtnConfirmClick(selectedSku);
                break;
        }
    }




    public void setOnSkuSelectedListener(OnSkuSelectedListener onSkuSelectedListener) {
        this.mOnSkuSelectedListener = onSkuSelectedListener;
    }

    /**
     * 属性选择监听
     */
    public interface OnSkuSelectedListener {
        /**
         * Fired from setUiBySku after each successful server lookup, not for the sku pre-filled by
         * setData.
         */
        void onSelectedSku(CommoditySku sku);

        void onBtnConfirmClick(CommoditySku sku);
    }


    /**
     * 根据sku返回属性列表
     */
    public List<CplistBean.PropertyValueListBean> getAttrFormSku(CommoditySku sku){
        // Result has exactly one slot per attribute group; a slot stays null when none of the
        // sku's value ids belong to that group, and if several ids match one group the last match
        // wins. E.g. groups [color, size] and vid "12,34", with 12 in color and 34 in size, gives
        // [value 12, value 34].
        List<CplistBean.PropertyValueListBean> AttributeList = new ArrayList<>();
        String[] ids = sku.getSku_property_vid().split(",");

        // one slot per attribute group, filled by index below
        for (int i = 0;i<mCplist.size();i++){
            AttributeList.add(null);
        }

        for (int i = 0;i<mCplist.size();i++){
            for (int j = 0; j < mCplist.get(i).getPropertyValueList().size();j++){
                CplistBean.PropertyValueListBean vaVal = mCplist.get(i).getPropertyValueList().get(j);
                for (String id: ids) {
                    if ( id.equals(vaVal.getVal_id())){
                        AttributeList.set(i,vaVal);
                    }
                }
            }
        }
        return AttributeList;
    }

    /**
     * 通过属性值获取服务器sku对像
     */
    public void getActOfSku(final List<CplistBean.PropertyValueListBean> valueBeanList,String com_id,
                            String ids){

        // The network call runs on the io scheduler and the result is delivered on the main
        // thread, so the consumers below may touch views directly; the third argument is sent as
        // null.
        HttpHelper.instance().mApi.getCommoditySkuByValue(com_id,ids,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxLifecycle.bind((Activity)mContext).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommoditySku>>() {
                    @Override
                    public void accept(BaseResponse<CommoditySku> response) throws Exception {
                        if (response.isSuccess()) {
                            setUiBySku(valueBeanList,response.getData());
                        } else {
                            Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 根据sku对象设置Sku ui
     */
    private void setUiBySku(List<CplistBean.PropertyValueListBean> valueBeanList,CommoditySku sku){

        selectedSku = sku;

        //显示选中属性:
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < valueBeanList.size(); i++) {
            if (i != 0) sb.append(" ");
            CplistBean.PropertyValueListBean attribu = valueBeanList.get(i);
            sb.append("\"" + attribu.getVal_name() + "\"");
        }
        mSkuValue.setText("已选：" + sb.toString());
        //销售价
        mSkuPrice.setText(String.format("¥ %s",sku.getBargain().getNow_price()));
        //原价
        mOriginalPrice.setText(String.format("¥ %.2f", sku.getSku_selling_price()));
        //余量
        mSkuStock.setText(String.format("商品库存%d件",sku.getBargain().getPoss_remain_count()));

        //商品图片
        if (!TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            Glide.with(mContext)
                    .load(url[0]+"?imageView2/0/w/300/h/300")
                    .error(R.mipmap.fangad_default)
                    .into(mSkuImage);
        }

        // The listener is told only after all views show the new sku.
        if (mOnSkuSelectedListener != null){
            mOnSkuSelectedListener.onSelectedSku(selectedSku);
        }

    }


}
