/*
 * Renders one promotion group of a shopping cart. It has a header with label, title and action, an
 * optional package price with a quantity stepper and select box, and a RecyclerView of the group's
 * SKUs with an optional gift footer. initView inflates and wires the views once, and
 * setActivityData fills them from an ActivityBean; it can run again for new data and reuses the
 * same adapter and footer. Clicks are not handled here but turned into ActivityHandleListener
 * calls that carry the current bean, while product-row events go to the adapter's own listener.
 * The bean's prom_type decides which parts are visible: 0, 5, or any other value.
 */
package com.dorritra.hujumall.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.param.GiftParam;
import com.dorritra.hujumall.ui.adapter.ActivityProductAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

public class CartActivityView extends LinearLayout implements View.OnClickListener {

    private LinearLayout mActivityTitleLayout;
    private TextView mActivityName;
    private TextView mActivityContent;
    private TextView mActAction;
    private RecyclerView mRlvProduct;
    private LoadingDialog progressDialog;
    private ActivityProductAdapter mActivityProductAdapter;
    /**
     * Null until setActivityData runs. The adapter is built with this null list and gets the real
     * list through setNewData.
     */
    private List<CommoditySku> activity_list;
    private CheckBox actChk;
    private LinearLayout suitePriceLayout;
    private TextView suitePrice;
    private ActivityBean mActivityBean;
    private ImageView suiteNtnNinus;
    private TextView suiteProductNum;
    private ImageView suiteBtnPlus;
    private Context mContext;
    private List<CommoditySku> productList;
    private String actionName = "去凑单";
    private boolean editFlag;
    /**
     * Gift row, inflated once and attached to or removed from the adapter depending on whether the
     * bound bean has gifts.
     */
    private View footer;
    private ImageView giftImg;
    private TextView giftName;
    private TextView giftSpecifications;
    private TextView giftPrice;
    private TextView giftNumber;
    private Gson mGson= new Gson();
    private LinearLayout actChkLayout;
    private ActivityProductAdapter.productHandleListener mProductHandleListener;
    private ActivityHandleListener mActivityHandleListener ;

    public CartActivityView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CartActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CartActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Called from every constructor, so all child views exist before setActivityData or any click
     * arrives.
     */
    protected void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(mContext).inflate(R.layout.car_activity_item, this);
        mActivityTitleLayout = findViewById(R.id.activity_title_layout);
        mActivityName = findViewById(R.id.activity_name);
        mActivityContent = findViewById(R.id.activity_content);
        mActAction = findViewById(R.id.act_action);
        mRlvProduct = findViewById(R.id.rlv_product);
        actChkLayout = findViewById(R.id.act_chk_layout);
        actChk = findViewById(R.id.act_chk);
        suitePriceLayout = findViewById(R.id.suite_price_layout);
        suitePrice = findViewById(R.id.suite_price);
        suiteNtnNinus = findViewById(R.id.suite_btn_minus);
        suiteNtnNinus.setOnClickListener(this);
        suiteProductNum = findViewById(R.id.suite_product_num);
        suiteProductNum.setOnClickListener(this);
        suiteBtnPlus = findViewById(R.id.suite_btn_plus);
        suiteBtnPlus.setOnClickListener(this);

        actChkLayout.setOnClickListener(this);
        mActAction.setOnClickListener(this);
        mActivityContent.setOnClickListener(this);
        mRlvProduct.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the product list does not scroll on its own inside a
        // scrolling parent.
        mRlvProduct.setNestedScrollingEnabled(false);
        mRlvProduct.setFocusable(false);
        mActivityProductAdapter = new ActivityProductAdapter(activity_list);
        mRlvProduct.setAdapter(mActivityProductAdapter);
        // mProductHandleListener is still null at this point; setProductHandleListener later
        // passes the real listener to the adapter.
        mActivityProductAdapter.setProductHandleListener(mProductHandleListener);

        // The list's parent is used only for layout params (attach is false). The row becomes an
        // adapter footer in setActivityData.
        footer = LayoutInflater.from(mContext).inflate(R.layout.car_gift_product_item, (ViewGroup) mRlvProduct.getParent(), false);
        giftImg = footer.findViewById(R.id.gift_img);
        giftName = footer.findViewById(R.id.gift_name);
        giftSpecifications = footer.findViewById(R.id.gift_specifications);
        giftPrice = footer.findViewById(R.id.gift_price);
        giftNumber = footer.findViewById(R.id.gift_number);
        progressDialog = new LoadingDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
    }

    /**
     * editFlag decides which field drives the check box: the bean's edit-mode selection while
     * editing, otherwise emboitement_is_selected, where only "1" counts as checked.
     */
    public void setActivityData(ActivityBean activityBean, boolean editFlag) {
        this.editFlag = editFlag;
        mActivityBean = activityBean;
        activity_list = mActivityBean.getCommoditySkuList();
        mActivityProductAdapter.setEditFlag(editFlag);
        mActivityProductAdapter.setActivity(mActivityBean);
        mActivityProductAdapter.setNewData(activity_list);
        if (editFlag) {
            if (activityBean.isEditSelected()) {
                actChk.setChecked(true);
            } else {
                actChk.setChecked(false);
            }
        } else {
            if ("1".equals(activityBean.getEmboitement_is_selected())) {
                actChk.setChecked(true);
            } else {
                actChk.setChecked(false);
            }
        }

        // Only the first gift is shown, and it is marked as a present ("1") on the bean itself.
        // The footer-count check stops the footer being added twice when this method runs again.
        if (mActivityBean.getSkuPresentList() != null && mActivityBean.getSkuPresentList().size() > 0) {
            CommoditySku giftSku = mActivityBean.getSkuPresentList().get(0);
            giftSku.setSku_is_present("1");
            if (mActivityProductAdapter.getFooterLayoutCount() == 0) {
                mActivityProductAdapter.addFooterView(footer);
            }
            if (!TextUtils.isEmpty(giftSku.getSku_imgs())) {
                // The image field may hold several comma-separated URLs. Only the first is loaded,
                // with a placeholder on error.
                String[] url = giftSku.getSku_imgs().split(",");
                Glide.with(mContext)
                        .load(url[0])
                        .error(R.mipmap.fangad_default)
                        .into(giftImg);
            } else {
                // Clearing stops an image from an earlier gift staying in the reused footer.
                Glide.clear(giftImg);
            }
            giftName.setText(String.format(mContext.getString(R.string.gift_product_name), giftSku.getCom_name()));
            // Gifts always show a price of zero, whatever the SKU's own price.
            giftPrice.setText("¥0");
            giftNumber.setText("x" + giftSku.getShop_sku_number());
            // Property names and values are paired by position, and a name with no matching value
            // gets an empty value. For names "a,b" and values "x" the text is "a:x b: ".
            String[] skuName = giftSku.getSku_property_name().split(",");
            String[] skuVale = giftSku.getSku_property_vname().split(",");
            String type = "";
            for (int i = 0; i < skuName.length; i++) {
                type += skuName[i] + ":" + (i < skuVale.length ? skuVale[i] : "") + " ";
            }
            giftSpecifications.setText(type);

        } else {
            if (mActivityProductAdapter.getFooterLayoutCount() > 0) {
                mActivityProductAdapter.removeFooterView(footer);
            }
        }
        // prom_type 0 hides every promotion control, leaving only the product list.
        if (mActivityBean.getProm_type() == 0) {   //普通
            mActivityTitleLayout.setVisibility(GONE);
            suitePriceLayout.setVisibility(GONE);
            actChkLayout.setVisibility(GONE);
            mActAction.setVisibility(GONE);
        } else if (mActivityBean.getProm_type() == 5) {  //套餐活动
            mActivityTitleLayout.setVisibility(VISIBLE);
            suitePriceLayout.setVisibility(VISIBLE);
            actChkLayout.setVisibility(VISIBLE);
            mActAction.setVisibility(GONE);
            mActivityContent.setText(mActivityBean.getSuite_name());//title
            mActivityName.setText(mActivityBean.getProm_lab());
            // Shows the package total as unit price times package count, so a price of 10 and a
            // count of 3 shows 30 after the ¥ sign. The stepper clicks parse back the count text
            // set on the next line.
            suitePrice.setText("¥" + mActivityBean.getEmboitement_price() * mActivityBean.getEmboitement_num());//total price
            suiteProductNum.setText(mActivityBean.getEmboitement_num() + "");
        } else {
            mActivityTitleLayout.setVisibility(VISIBLE);
            suitePriceLayout.setVisibility(GONE);
            mActAction.setVisibility(VISIBLE);
            actChkLayout.setVisibility(GONE);
            mActivityName.setText(mActivityBean.getProm_lab());
            mActivityContent.setText(mActivityBean.getProm_title());
            mActAction.setText(mActivityBean.getActionName());

        }
    }

    @Override
    public void onClick(View v) {
        // Each branch calls mActivityHandleListener only when one is set; without a listener,
        // clicks do nothing.
        switch (v.getId()) {
            case R.id.act_action:
                // The branch is chosen by the label text. "去凑单" and any unrecognised label report
                // type 0 with no gift parameters. "领赠品" reports type 1 with a GiftParam holding
                // the promotion id and the bean's total price.
                if (mActAction.getText().toString().contains("去凑单")) {
                    if (mActivityHandleListener!=null){
                        mActivityHandleListener.onActivityActionClick(mActivityBean,0,null);
                    }
                } else if (mActAction.getText().toString().contains("领赠品")) {
                    GiftParam giftParam = new GiftParam();
                    giftParam.setProm_id(mActivityBean.getProm_id());
                    giftParam.setSku_price_sum(mActivityBean.getTotalPrice());
                    if (mActivityHandleListener!=null){
                        mActivityHandleListener.onActivityActionClick(mActivityBean,1,giftParam);
                    }
                } else {
                    if (mActivityHandleListener!=null){
                        mActivityHandleListener.onActivityActionClick(mActivityBean,0,null);
                    }
                }

                break;

            case R.id.act_chk_layout:
                if (mActivityHandleListener!=null){
                    // Passes the box's current state without toggling it, so the listener decides
                    // the new state and can update actChk itself.
                    mActivityHandleListener.onActivityCheckBoxClick(actChk, mActivityBean, actChk.isChecked());
                }
                break;
            case R.id.activity_content:
                // Content taps are ignored for package promotions (type 5), where the content
                // shows the package name.
                if (mActivityBean.getProm_type() != 5) {
                    if (mActivityHandleListener!=null){
                        mActivityHandleListener.onActivityContentClick(mActivityBean);
                    }
                }
                break;
            case R.id.suite_btn_minus:
                // Reads back the count that setActivityData wrote. A count of 1 or 0 sends
                // nothing, and 3 asks for 2. The text is not changed here; the listener receives
                // the TextView to update it.
                int number2 = Integer.parseInt(suiteProductNum.getText().toString().trim());

                if (number2 != 1 && number2 != 0) {
                    if (mActivityHandleListener!=null){
                        mActivityHandleListener.onActivityNumBtnClick(suiteProductNum,mActivityBean,number2-1);
                    }

                }

                break;
            case R.id.suite_btn_plus:
                // No upper bound is applied here, so 3 asks for 4.
                int number3 = Integer.parseInt(suiteProductNum.getText().toString().trim());
                if (mActivityHandleListener!=null){
                    mActivityHandleListener.onActivityNumBtnClick(suiteProductNum,mActivityBean,number3+1);
                }

                break;
            case R.id.suite_product_num:
                // Tapping the count passes its current value to the listener unchanged.
                int num = Integer.parseInt(suiteProductNum.getText().toString().trim());
                if (mActivityHandleListener!=null){
                    mActivityHandleListener.onActivityNumClick(mActivityBean,num);
                }
                break;


        }
    }

    /**
     * Stores the listener and hands it to the adapter, which was given a null listener in
     * initView.
     */
    public void setProductHandleListener(ActivityProductAdapter.productHandleListener productHandleListener){
        this.mProductHandleListener = productHandleListener;
        mActivityProductAdapter.setProductHandleListener(mProductHandleListener);
    }


    public void setActivityHandleListener(ActivityHandleListener activityHandleListener){
        this.mActivityHandleListener = activityHandleListener;
    }

   /**
    * Callbacks for the header and package controls. In onActivityActionClick, type is 0 for the
    * default action and 1 for taking a gift, the only case with a non-null GiftParam.
    */
   public  interface ActivityHandleListener{
        void onActivityActionClick(ActivityBean mActivityBean,int type,GiftParam giftParam);

        void onActivityCheckBoxClick(CheckBox actChk,ActivityBean activityBean,boolean isChecked);

        void onActivityContentClick(ActivityBean mActivityBean);

        void onActivityNumBtnClick(TextView suiteNum,ActivityBean mActivityBean,int num);

        void onActivityNumClick(ActivityBean mActivityBean,int num);
    }
}
