/*
 * Shows a bottom-sheet dialog for picking a group-buy SKU and a quantity. setData loads the
 * attribute groups into Specifications2ScrollView, optionally pre-fills a starting SKU, and
 * appends a quantity footer. When the scroll view reports a combination, getActOfSku fetches the
 * matching SKU from the server and setUiBySku refreshes price, stock and image and stores it in
 * selectedSku. selectedSku and the quantity text in tvNumber are shared by the plus button, the
 * confirm button and the listener callbacks. setData must therefore run before any selection or
 * confirm, since tvNumber is only created there.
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

/**
 * Des:商品规格选择dialog
 */
public class ProductPindanSkuDialog extends Dialog {
    @BindView(R.id.sku_price)
    TextView mSkuPrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.pindan_count)
    TextView mPindanCount;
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
     * Current SKU. It is null until a default is given or a server lookup succeeds, and it is
     * reset to null whenever an attribute is deselected. Confirm and the image preview do nothing
     * useful while it is null.
     */
    private CommoditySku selectedSku;
    private Context mContext;
    private OnSkuSelectedListener mOnSkuSelectedListener;
    /**
     * Quantity label in the footer. Its text is the only store of the chosen count and is parsed
     * back to an int on each click.
     */
    private TextView tvNumber;
    private List<CplistBean> mCplist;
    private List<CplistBean.PropertyValueListBean> selectedAttr;
    private String com_id;

    public ProductPindanSkuDialog(@NonNull Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the decor padding and using WRAP_CONTENT with bottom gravity lets the dialog
        // sit flush against the bottom edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int width = SystemUtil.getInstance().getScreenWidth();
        int height = SystemUtil.getInstance().getScreenHeight();
        // Uses the shorter screen side, so in landscape at 1920x1080 the sheet is 1080 wide rather
        // than spanning the whole width.
        params.width = (width < height) ? width : height;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_product_specifications3, null);
        setContentView(view);
        // Binds the @BindView fields and the @OnClick handler against the inflated content view;
        // those fields are null before this call.
        ButterKnife.bind(this, view);
        mSpecificationsScrollview.setListener(new Specifications2ScrollView.OnSkuListener() {
            @Override
            public void onAttrUnselected(CplistBean.PropertyValueListBean unselectedAttribute) {
                // Any deselection invalidates the SKU, so confirm is refused until a combination
                // is chosen and fetched again.
                selectedSku = null;
                mSkuValue.setText("请选择：" + mSpecificationsScrollview.getUnselectedAttributeName());
            }

            @Override
            public void onAttrSelected(CplistBean.PropertyValueListBean selectAttribute) {
                mSkuValue.setText("请选择：" + mSpecificationsScrollview.getUnselectedAttributeName());
            }

            @Override
            public void onSkuSelected(List<CplistBean.PropertyValueListBean> sku, String ids) {
                // Passes the chosen values, the commodity id saved by setData and ids to the
                // server lookup; com_id is still null if setData has not run.
                getActOfSku(sku, com_id, ids);

            }
        });

    }

    @SuppressLint("DefaultLocale")
    public void setData(String com_id, List<CplistBean> skuList, CommoditySku defaultSku) {
        this.mCplist = skuList;
        this.com_id = com_id;
        mSpecificationsScrollview.setCplist(skuList);
        if (defaultSku != null) {
            mSpecificationsScrollview.setSelectedSku(defaultSku);
            selectedSku = defaultSku;
            StringBuilder builder = new StringBuilder();
            // Joins the default SKU's property values as quoted words separated by spaces, e.g.
            // "Red" "XL".
            for (int i = 0; i < defaultSku.getPropertys().size(); i++) {
                if (i != 0) {
                    builder.append(" ");
                }
                SkuAttribute attribu = defaultSku.getPropertys().get(i);
                builder.append("\"" + attribu.getValue() + "\"");
            }
            mSkuValue.setText("已选：" + builder.toString());

            // The group price is shown as given through %s, while the selling price is rounded to
            // two decimals, e.g. 59.9 becomes ¥ 59.90.
            mSkuPrice.setText(String.format("¥ %s", defaultSku.getShare().getNow_price()));
            mOriginalPrice.setText(String.format("¥ %.2f", defaultSku.getSku_selling_price()));
            // OR-ing the strike-through flag into the current flags keeps the paint's existing
            // flags intact.
            mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mPindanCount.setText(defaultSku.getShare().getSha_join_count() + "人拼单");
            mSkuStock.setText(String.format("商品库存%d件", defaultSku.getSku_inventory()));
            if (!TextUtils.isEmpty(defaultSku.getSku_imgs())) {
                String[] url = defaultSku.getSku_imgs().split(",");
                Glide.with(mContext).load(url[0] + "?imageView2/0/w/300/h/300").error(R.mipmap.fangad_default).into(mSkuImage);
            }
        }
        // The quantity stepper is appended as an extra item at the end of the attribute list.
        // tvNumber exists only after this point, and setUiBySku and the confirm button rely on it.
        View footer = LayoutInflater.from(mContext).inflate(R.layout.dialog_specifications_item_footer, null);
        mSpecificationsScrollview.addItemView(footer);
        ImageView minus = footer.findViewById(R.id.btn_minus);
        ImageView plus = footer.findViewById(R.id.btn_plus);
        tvNumber = footer.findViewById(R.id.product_num);
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = Integer.parseInt(tvNumber.getText().toString().trim());
                // The count never goes below 1 through this button: 3 becomes 2, while 1, or 0
                // after a clamp to zero stock, stays where it is.
                if (number == 1 || number == 0) {
                    return;
                }
                tvNumber.setText(number - 1 + "");
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = Integer.parseInt(tvNumber.getText().toString().trim());
                // Without a selected SKU the count grows with no limit. With one, it is capped by
                // stock and, when sha_is_limit is "2", also by sha_limit_count.
                if (selectedSku != null) {
                    // With inventory 5 and the label at 5, the step to 6 is refused with a toast.
                    if (number + 1 > selectedSku.getSku_inventory()){
                        Toast.makeText(mContext, "超出库存数量!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("2".equals(selectedSku.getShare().getSha_is_limit())) {
                        // A limit of 3 blocks the step from 3 to 4 even if stock would allow more.
                        if (number + 1 > selectedSku.getShare().getSha_limit_count()) {
                            Toast.makeText(mContext, "一次只能拼" + selectedSku.getShare().getSha_limit_count() + "件", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        tvNumber.setText(number + 1 + "");
                    }else {
                        tvNumber.setText(number + 1 + "");
                    }
                } else {
                    tvNumber.setText(number + 1 + "");
                }
            }
        });
    }

    @OnClick({R.id.cancel, R.id.confirm_layout, R.id.sku_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm_layout: //确定btn
                // Confirm needs a resolved SKU; the count handed to the listener is whatever
                // tvNumber currently shows.
                if (selectedSku == null) {
                    Toast.makeText(mContext, "请选择商品属性！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnSkuSelectedListener != null) {
                    mOnSkuSelectedListener.onBtnConfirmClick(selectedSku, Integer.parseInt(tvNumber.getText().toString().trim()));
                }
                break;
            case R.id.sku_image: // 查看sku大图
                if (selectedSku != null && !TextUtils.isEmpty(selectedSku.getSku_imgs())) {
                    // Opens the preview at the first image of the comma-separated list, copied
                    // into a mutable list.
                    List<String> imgList = new ArrayList<>(Arrays.asList(selectedSku.getSku_imgs().split(",")));
                    PhotoPreviewActivity.startPhotoPreviewActivity(mContext, 0, imgList);
                }
                break;
            default:
                break;
        }
    }

    public interface OnSkuSelectedListener {
        /**
         * 属性选择确定按钮
         *
         * @param num 选择数量
         */
        void onBtnConfirmClick(CommoditySku sku, int num);

        /**
         * 属性选择监听
         */
        void onSelectedSku(CommoditySku sku, int num);
    }

    public void setOnSkuSelectedListener(OnSkuSelectedListener onSkuSelectedListener) {
        mOnSkuSelectedListener = onSkuSelectedListener;
    }

    /**
     * 根据sku获取对应的属性集合
     */
    public List<CplistBean.PropertyValueListBean> getAttrFormSku(CommoditySku sku) {
        // Places each value whose id appears in sku_property_vid at the index of its attribute
        // group i, padding with null first so that index exists. With groups [colour, size] and
        // ids "12,34", where 12 is a colour value and 34 a size value, the result is [colour
        // value, size value]. A group with no match is null if a later group matches and absent if
        // it is last. mCplist must already be set by setData.
        List<CplistBean.PropertyValueListBean> AttributeList = new ArrayList<>();
        String[] ids = sku.getSku_property_vid().split(",");
        for (int i = 0; i < mCplist.size(); i++) {
            for (int j = 0; j < mCplist.get(i).getPropertyValueList().size(); j++) {
                CplistBean.PropertyValueListBean vaVal = mCplist.get(i).getPropertyValueList().get(j);
                for (String id : ids) {
                    if (id.equals(vaVal.getVal_id())) {
                        // grow the list so that index i exists
                        while (AttributeList.size() <= i) {
                            AttributeList.add(null);
                        }
                        AttributeList.set(i, vaVal);
                    }
                }
            }
        }
        return AttributeList;
    }

    public void getActOfSku(List<CplistBean.PropertyValueListBean> valueBeanList, String com_id, String ids) {
        // Runs the request on an IO thread, delivers the result on the main thread, and disposes
        // it when the activity is destroyed. mContext must therefore be an Activity, or the cast
        // throws ClassCastException. Failed responses show the server message; errors are only
        // printed.
        HttpHelper.instance().mApi.getCommoditySkuByValue(com_id, ids, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .compose(RxLifecycle.<BaseResponse<CommoditySku>>bind((Activity) mContext).<BaseResponse<CommoditySku>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CommoditySku>>() {
                    @Override
                    public void accept(BaseResponse<CommoditySku> baseResponse) throws Exception {
                        if (baseResponse.isSuccess()) {
                            setUiBySku(valueBeanList, baseResponse.getData());
                        } else {
                            Toast.makeText(mContext, baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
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
     * 根据选中的sku修改界面并保存当前选中的sku
     */
    private void setUiBySku(List<CplistBean.PropertyValueListBean> valueBeanList, CommoditySku sku) {
        // Stores the SKU before updating the labels, so the plus button and confirm use it
        // immediately.
        selectedSku = sku;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < valueBeanList.size(); i++) {
            if (i != 0) {
                builder.append(" ");
            }
            CplistBean.PropertyValueListBean attribu = valueBeanList.get(i);
            builder.append("\"" + attribu.getVal_name() + "\"");
        }
        mSkuValue.setText("已选：" + builder.toString());
        int number = Integer.parseInt(tvNumber.getText().toString().trim());
        // Clamps the count to the new stock, so 8 with inventory 5 becomes 5; zero stock sets it
        // to 0.
        if (number > sku.getSku_inventory()){
            tvNumber.setText(sku.getSku_inventory() + "");
        }
        mSkuPrice.setText(String.format("¥ %s", sku.getShare().getNow_price()));
        mOriginalPrice.setText(String.format("¥ %.2f", sku.getSku_selling_price()));
        mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mSkuStock.setText(String.format("商品库存%d件", sku.getSku_inventory()));
        mPindanCount.setText(selectedSku.getShare().getSha_join_count() + "人拼单");
        // Only the first URL is loaded for the thumbnail, with the fixed query appended; the error
        // drawable shows if loading fails.
        if (!TextUtils.isEmpty(sku.getSku_imgs())) {
            String[] url = sku.getSku_imgs().split(",");
            Glide.with(mContext).load(url[0] + "?imageView2/0/w/300/h/300").error(R.mipmap.fangad_default).into(mSkuImage);
        }
        if (mOnSkuSelectedListener != null) {
            // Reports the selection with the count as it stands after the clamp.
            mOnSkuSelectedListener.onSelectedSku(selectedSku, Integer.parseInt(tvNumber.getText().toString().trim()));
        }
    }
}
