/*
 * Drives the order confirmation screen. It loads the default receiving address first. It then
 * fetches the cart's store list and a server price calculation together, copies the per-merchant
 * and per-SKU amounts into the StoreBean list, and shows the totals. Address, coupon, red bag,
 * points and invoice choices come back through onActivityResult or row clicks; each pricing change
 * updates the shared fields area_code, coupon_id, red_log_id or integral_is_use and calls
 * getShopCartCalculate, which patches the same beans and redraws the totals. Submitting runs
 * checkConfirmInfo, an optional payment password check, then confirmOrder; every network call
 * subscribes on io, observes on the main thread and is disposed through RxLifecycle.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CfmResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.data.been.DictionaryData;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.data.been.InvoiceType;
import com.dorritra.hujumall.data.been.MyCouponBeen;
import com.dorritra.hujumall.data.been.OrderBeen;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.PindanMember;
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.data.been.RedBagBeen;
import com.dorritra.hujumall.data.been.RedBagWrapBeen;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.data.param.CouponParam;
import com.dorritra.hujumall.data.param.GoodsParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.OrderStoreAdapter;
import com.dorritra.hujumall.ui.adapter.PindanMemberAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.BottomStyleDialog;
import com.dorritra.hujumall.widget.GridDivider;
import com.dorritra.hujumall.widget.PaymentPasswordInputView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description：确认订单页面
 */
public class ComfirmOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * ButterKnife fills these BindView fields from the bound layout; every method below reads
     * them, so none of them can run before binding has happened.
     */
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.receiver)
    TextView mReceiver;
    @BindView(R.id.address_detail)
    TextView mAddressDetail;
    @BindView(R.id.rlv_store_product)
    RecyclerView mRlvStoreProduct;
    @BindView(R.id.product_total_number)
    TextView mProductTotalNumber;
    @BindView(R.id.product_total_price)
    TextView mProductTotalPrice;
    @BindView(R.id.product_descending_price)
    TextView mProductDescendingPrice;
    @BindView(R.id.product_coupon_price)
    TextView mProductCouponPrice;
    @BindView(R.id.product_redbag_price)
    TextView mProductRedbagPrice;
    @BindView(R.id.product_integral_price)
    TextView mProductIntegralPrice;
    @BindView(R.id.product_freight)
    TextView mProductFreight;
    /**
     * Shows payPrice, the ord_total_money of the latest calculation response, formatted to two
     * decimals.
     */
    @BindView(R.id.pay_money)
    TextView mPayMoney;
    @BindView(R.id.btn_confirm)
    LinearLayout mBtnConfirm;
    @BindView(R.id.default_address_layout)
    LinearLayout mDefaultAddressLayout;
    @BindView(R.id.no_address_layout)
    LinearLayout mNoAddressLayout;
    @BindView(R.id.coupon_layout)
    LinearLayout mCouponLayout;
    @BindView(R.id.red_bags_layout)
    LinearLayout mRedBagsLayout;
    @BindView(R.id.integral_layout)
    LinearLayout mIntegralLayout;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    /**
     * Shows how many coupons were picked, e.g. three picks give 已选3张; it is hidden when the coupon
     * result is empty or coupon_id is empty.
     */
    @BindView(R.id.coupon_number)
    TextView couponNumber;
    /**
     * youhuiquan, hongbao and jifen are the row-level amount labels for coupon, red bag and
     * points; refreshData fills or blanks each one from the matching selection field.
     */
    @BindView(R.id.youhuiquan)
    TextView youhuiquan;
    @BindView(R.id.hongbao)
    TextView hongbao;
    @BindView(R.id.honggbao_number)
    TextView honggbaoNumber;
    @BindView(R.id.jifen)
    TextView jifen;
    /**
     * Visible only when source_type is "3"; otherwise the pindan state and member grid stay
     * hidden.
     */
    @BindView(R.id.pindan_layout)
    LinearLayout pindanLayout;
    @BindView(R.id.pindan_state)
    TextView pindanState;
    /**
     * Grid of PindanMember entries; getProduct pads it with "?" placeholders up to the total count
     * sent by the server.
     */
    @BindView(R.id.rlv_member)
    RecyclerView mRlvMember;

    /**
     * Replaced by the list that getProduct emits, which is also handed to the adapter and passed
     * to checkConfirmInfo and confirmOrder on submit.
     */
    private List<StoreBean> mStoreList = new ArrayList<>();
    /**
     * Stays null until the default-address call or a request code 100 result supplies an address;
     * checkConfirmInfo refuses to submit while it is null.
     */
    private ReceivingAddress mReceivingAddress;
    private OrderStoreAdapter mOrderStoreAdapter;
    /**
     * Amount payable; it is overwritten by every calculation response, in getProduct and in
     * getShopCartCalculate, and sent as ord_total_money on submit.
     */
    private double payPrice = 0.00;

    private double totalPrice = 0.00;// 总金额
    private double totalDiscunt = 0.00;// 总优惠
    private double totalFreight = 0;// 运费
    private double couponPrice = 0;// 优惠券金额
    private double redBagsPrice = 0; // 红包
    private double integralPrice = 0;// 虚拟币抵扣金额
    /**
     * Item count including gifts; only transformData adds to it, so it reflects the list loaded by
     * getProduct and is not changed by later recalculations.
     */
    private int totalNumber;


    /**
     * Serializes the store-list snapshot, the coupon request parameters and the order body; it
     * also parses the snapshot back in onViewClicked.
     */
    private Gson mGson = new Gson();

    /**
     * A single instance reused for every submit; confirmOrder overwrites its merchant list and
     * totals each time, including on the 408 and 409 retries.
     */
    private OrderBeen mOrderBeen = new OrderBeen();

    /**
     * The adr_area_id of the chosen address, sent with every calculation request; it stays null
     * when no default address exists, so the first calculation runs without an area.
     */
    private String area_code;


    /**
     * JSON of the store list exactly as getProduct emitted it; the coupon row parses a fresh copy,
     * so the coupon request uses these first-loaded prices rather than the beans that
     * getShopCartCalculate later patches.
     */
    private String originalData; // 原始数据
    /**
     * This field and currentStoreBean are set together when a row's invoice title is tapped, and
     * are consumed by the request code 200 result; only one pending pick is held at a time.
     */
    private TextView currentInvoiceTv; //当前选择发票抬头的textview
    private StoreBean currentStoreBean; //当前选择发票抬头的商家

    /**
     * Static, so it is shared by every instance of this screen and readable from other classes;
     * initOperation overwrites it from the intent each time the screen starts.
     */
    public static String source_type;
    /**
     * sha_id and log_id come from the intent and are forwarded unchanged to the list, calculation,
     * red bag, points and submit calls; log_id is separate from red_log_id, which names the chosen
     * red bag.
     */
    private String sha_id;
    private String log_id;

    /**
     * Replaced by fielda of the list response and then padded with placeholders; the adapter is
     * given it again with setNewData.
     */
    private List<PindanMember> mMemberList = new ArrayList<>();
    /**
     * fieldc of the list response; "1" selects the 正在开团 label, and any other value, null included,
     * selects 正在拼单.
     */
    private String pindanStatus;
    /**
     * fieldb of the list response, parsed as an int giving the number of member slots to show;
     * when it is empty, no padding is done.
     */
    private String pindanTotal;
    private PindanMemberAdapter mMemberAdapter;

    /**
     * Reads the three extras written by startComfirmOrderActivity and builds both lists on empty
     * data, then starts loading with getDefaultAddress.
     */
    @Override
    protected void initOperation() {
        centerTextview.setText("确认订单");
        source_type = getIntent().getStringExtra("source_type");
        sha_id = getIntent().getStringExtra("sha_id");
        log_id = getIntent().getStringExtra("log_id");
        // Only source_type "3" shows the pindan section; a null extra falls into the hidden branch
        // because the constant is the receiver of equals.
        if("3".equals(source_type)){
            pindanLayout.setVisibility(View.VISIBLE);
        }else {
            pindanLayout.setVisibility(View.GONE);
        }

        // Five-column member grid; nested scrolling is turned off on both lists so that they do
        // not scroll separately from the page around them.
        mRlvMember.setLayoutManager(new GridLayoutManager(this, 5));
        GridDivider gridDivider = new GridDivider(20, -1, 1);
        mRlvMember.addItemDecoration(gridDivider);
        mRlvMember.setNestedScrollingEnabled(false);

        // The adapters start on the empty lists declared above; getProduct later swaps in the real
        // data with setNewData.
        mMemberAdapter = new PindanMemberAdapter(mMemberList);
        mRlvMember.setAdapter(mMemberAdapter);


        mRlvStoreProduct.setLayoutManager(new LinearLayoutManager(this));
        mRlvStoreProduct.setNestedScrollingEnabled(false);
        mRlvStoreProduct.setFocusable(false);
        mOrderStoreAdapter = new OrderStoreAdapter(mStoreList);
        mRlvStoreProduct.setAdapter(mOrderStoreAdapter);
        // Routes child-view clicks inside each store row, the invoice controls, to
        // onItemChildClick.
        mOrderStoreAdapter.setOnItemChildClickListener(this);

        // Loading starts with the address because the price calculation in getProduct needs
        // area_code.
        getDefaultAddress();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_comfirm_order;
    }


    //传入的商品list数据改为下个页面需要的数据
    public List<StoreBean> transformData(List<StoreBean> storeBeanList) {

        // Flattens each store's promotions into data the order needs: goods_id holds the purchased
        // SKUs, productList holds purchased SKUs followed by gifts, and totalCount holds all
        // units. Example: a promotion with one purchased SKU of quantity 2, one activity present,
        // and a SKU promotion gift with sku_number 1 gives proCount 2 and giftCount 1 + 1×2 = 3,
        // so its total is 5. The beans are changed in place and the same list is returned.
        for (int i = 0; i < storeBeanList.size(); i++) {
            StoreBean storeBean = storeBeanList.get(i);
            int productCount = 0;

            // One GoodsParam per purchased SKU, carrying its id, quantity and discount price as
            // strings; getCoupon later sends these as goodsVo.
            List<GoodsParam> goodsId = new ArrayList<>();
            List<CommoditySku> skuList = new ArrayList<>();
            List<CommoditySku> giftList = new ArrayList<>();
            for (int j = 0; j < storeBeanList.get(i).getPromotionList().size(); j++) {
                int proCount = 0;
                int giftCount = 0;
                ActivityBean activity = storeBeanList.get(i).getPromotionList().get(j);
                giftList.addAll(activity.getSkuPresentList());
                // Activity-level presents count as one unit each, whatever the purchased
                // quantities are.
                giftCount += activity.getSkuPresentList().size();
                skuList.addAll(activity.getCommoditySkuList());
                for (int k = 0; k < activity.getCommoditySkuList().size(); k++) {
                    CommoditySku proSku = activity.getCommoditySkuList().get(k);
                    GoodsParam param = new GoodsParam(proSku.getSku_id(), proSku.getShop_sku_number() + "", proSku.getSku_dis_price() + "");
                    goodsId.add(param);
                    // Purchased units of this promotion, e.g. SKUs with quantities 2 and 3 give
                    // proCount 5.
                    proCount += proSku.getShop_sku_number();
                    List<CommoditySku> comList;
                    for (int l = 0; l < activity.getCommoditySkuList().get(k).getSkuPromotionList().size(); l++) {
                        comList = activity.getCommoditySkuList().get(k).getSkuPromotionList().get(l).getCommoditySkuList();
                        giftList.addAll(comList);
                        for (int m = 0; m < comList.size(); m++) {
                            CommoditySku giftSku = comList.get(m);
                            // Each gift records its parent's quantity before being counted, so the
                            // gift bean carries the multiplier used on the next line.
                            giftSku.setParent_sku_number(proSku.getShop_sku_number());
                            // Gift units scale with the parent quantity: a gift with sku_number 2
                            // under a parent quantity of 3 adds 6.
                            giftCount += giftSku.getSku_number() * proSku.getShop_sku_number();
                        }
                    }
                }
                // The promotion's total is stored on the ActivityBean itself and then summed into
                // the store's count.
                activity.setTotalCount(proCount + giftCount);
                productCount += activity.getTotalCount();
            }
            skuList.addAll(giftList);
            storeBean.setGoods_id(goodsId);
            storeBean.setProductList(skuList);
            storeBean.setTotalCount(productCount);
            // Accumulated across stores; totalNumber starts at 0, and getProduct is the only
            // caller shown, so it sums the loaded list once.
            totalNumber += storeBean.getTotalCount();
        }
        return storeBeanList;
    }

    /**
     * Writes the three extras that initOperation reads back; any of them may be null, and
     * source_type "3" turns on the pindan section.
     */
    public static void startComfirmOrderActivity(Context context, String source_type,String sha_id,String log_id) {
        Intent intent = new Intent(context, ComfirmOrderActivity.class);
        intent.putExtra("source_type",source_type);
        intent.putExtra("sha_id",sha_id);
        intent.putExtra("log_id",log_id);
        context.startActivity(intent);
    }

    /**
     * Returns true so the event bus switch of the base class is on for this screen; the
     * pay_success subscriber below is the receiver here.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Closes this screen when a pay_success event is posted; the string payload is ignored.
     */
    @Subscriber(tag = "pay_success")
    void refreshData(String event) {
        ComfirmOrderActivity.this.finish();
    }


    /**
     * 获取默认地址
     */
    public void getDefaultAddress() {
        // Fetches the default address and then always chains getProduct from the success consumer,
        // whether or not an address was found, so that the list loads even without an area code.
        HttpHelper.instance().mApi.getAddressDefault()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ReceivingAddress>>() {
                    @Override
                    public void accept(BaseResponse<ReceivingAddress> addressResponse) throws Exception {
                        if (addressResponse.isSuccess()) {
                            // An empty adr_id means there is no default address; the no-address
                            // layout is shown, and mReceivingAddress and area_code keep their
                            // previous values, null on first load.
                            if (TextUtils.isEmpty(addressResponse.getData().getAdr_id())) {
                                mNoAddressLayout.setVisibility(View.VISIBLE);
                                mDefaultAddressLayout.setVisibility(View.GONE);
                            } else {
                                mNoAddressLayout.setVisibility(View.GONE);
                                mDefaultAddressLayout.setVisibility(View.VISIBLE);
                                mReceivingAddress = addressResponse.getData();
                                mReceiver.setText("收货人：" + mReceivingAddress.getAdr_recevice_name());
                                mPhone.setText(mReceivingAddress.getAdr_recevice_phone());
                                // Removes the "/" separators from the area name and appends the
                                // street detail, e.g. "A/B/C" and "Road 1" become "ABCRoad 1".
                                String address = mReceivingAddress.getAdr_area_name().replaceAll("/", "");
                                mAddressDetail.setText(address + mReceivingAddress.getAdr_desc());
                                area_code = mReceivingAddress.getAdr_area_id();
                            }
                        } else {
                            showMsg(addressResponse.getMsg());
                        }
                        // Runs after both the success and the error-response branches, so the
                        // product list loads even when the address request returned a failure
                        // message.
                        getProduct();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a transport error, only the failure message is shown, and getProduct
                        // is not chained from this consumer.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * One handler for the page's fixed buttons; the address, coupon, red bag and points branches
     * open other screens whose results come back through onActivityResult.
     */
    @OnClick({R.id.left_imageview, R.id.default_address_layout, R.id.coupon_layout, R.id.btn_confirm, R.id.no_address_layout, R.id.red_bags_layout, R.id.integral_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            // Passes the current address id to the chooser; this branch reads mReceivingAddress,
            // which is set whenever the default-address layout has been filled.
            case R.id.default_address_layout:
                // 选择地址
                ChooseDeliveryAddressActivity.startChooseDeliveryAddressActivity(this, mReceivingAddress.getAdr_id());
                break;
            case R.id.coupon_layout:
                // originalData stays null until getProduct succeeds, so tapping the coupon row
                // earlier does nothing; parsing it gives an independent copy of the first-loaded
                // stores.
                if (!TextUtils.isEmpty(originalData)) {
                    getCoupon(mGson.fromJson(originalData, new TypeToken<List<StoreBean>>() {
                    }.getType()));
                }
                break;
            case R.id.red_bags_layout:
                // Fetches red bags valid for the current coupon_id and opens the picker with them.
                getRedBags();
                break;
            case R.id.integral_layout:
                // Hands the points screen the current area, coupon string, source type, chosen red
                // bag and share ids, so it works against the same selection that is being priced
                // here.
                Bundle bundle = new Bundle();
                bundle.putString("area_code", area_code);
                bundle.putString("ordm_coupon_id", coupon_id);
                bundle.putString("shop_source_type", source_type);
                bundle.putString("log_id", red_log_id);
                bundle.putString("sha_id",sha_id);
                bundle.putString("share_log_id",log_id);
                IntegralUseActivity.startIntegralUseActivity(this, bundle);
                break;
            case R.id.btn_confirm:
                // Validation and submit always use mStoreList, the list last emitted by
                // getProduct, whose beans getShopCartCalculate has patched.
                checkConfirmInfo(mStoreList);
                break;
            case R.id.no_address_layout:
                // 无地址
                ChooseDeliveryAddressActivity.startChooseDeliveryAddressActivity(this, "");
                break;
            default:
                break;
        }
    }


    /**
     * Comma-joined "merId_couponId" pairs of the chosen coupons, e.g. "m1_c1,m2_c2"; an empty
     * string means no coupon, and it is sent with every calculation and red bag request.
     */
    private String coupon_id = "";

    /**
     * Log id of the chosen red bag; null means none, and picking coupons clears it.
     */
    private String red_log_id;

    /**
     * "1" means points are used; it starts null and is set by the coupon and points results, and
     * checkConfirmInfo asks for the payment password only when it is "1".
     */
    private String integral_is_use;


    /**
     * Only RESULT_OK results are handled; each request code reads its own extra, and every branch
     * except 200 ends in getShopCartCalculate so that totals follow the new choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 100:
                    // Code 100 carries a ReceivingAddress in "address"; the layout, labels and
                    // area_code are updated before recalculating, since the calculation is sent
                    // the new area code.
                    mReceivingAddress = (ReceivingAddress) data.getSerializableExtra("address");
                    mNoAddressLayout.setVisibility(View.GONE);
                    mDefaultAddressLayout.setVisibility(View.VISIBLE);
                    mReceiver.setText(String.format("收货人：%s", mReceivingAddress.getAdr_recevice_name()));
                    mPhone.setText(mReceivingAddress.getAdr_recevice_phone());
                    String address = mReceivingAddress.getAdr_area_name().replaceAll("/", "");
                    mAddressDetail.setText(address + mReceivingAddress.getAdr_desc());
                    area_code = mReceivingAddress.getAdr_area_id();
                    getShopCartCalculate();
                    break;
                case 200:
                    // Code 200 carries an InvoiceBeen; it is written to the row saved by the last
                    // invoice-title tap.
                    InvoiceBeen invoice = (InvoiceBeen) data.getSerializableExtra("invoice");
                    currentStoreBean.setInvoiceTitleId(invoice.getInv_id());
                    currentInvoiceTv.setText(invoice.getInv_title());
                    break;
                case 300:
                    // Code 300 rebuilds the coupon selection from scratch, so the string and map
                    // are cleared first; an empty list means every coupon was removed.
                    coupon_id = "";
                    couponMap.clear();
                    List<CouponBeen> couponList = (List<CouponBeen>) data.getSerializableExtra("use_coupon");
                    if (couponList.size() > 0) {
                        couponNumber.setText(String.format("已选%s张", couponList.size()));
                        couponNumber.setVisibility(View.VISIBLE);
                        for (int i = 0; i < couponList.size(); i++) {
                            CouponBeen couponBeen = couponList.get(i);
                            // Keyed by merchant id, so a later coupon for the same merchant
                            // replaces the earlier one in the map, while coupon_id still lists
                            // both.
                            couponMap.put(couponBeen.getCoupon_mer_id(), couponBeen);
                            // Builds e.g. [m1/c1, m2/c2] into "m1_c1,m2_c2", with no comma before
                            // the first pair.
                            if (i == 0) {
                                coupon_id += couponBeen.getCoupon_mer_id() + "_" + couponBeen.getCoupon_id();
                            } else {
                                coupon_id += "," + couponBeen.getCoupon_mer_id() + "_" + couponBeen.getCoupon_id();
                            }
                        }

                        // A new coupon pick drops the chosen red bag and sets points to "0", so
                        // the recalculation runs with the coupons alone.
                        red_log_id = null;
                        integral_is_use = "0";
                        getShopCartCalculate();
                    } else {
                        // With no coupons, points and red bag are reset the same way and their
                        // labels are blanked before recalculating.
                        integral_is_use = "0";
                        couponNumber.setVisibility(View.GONE);
                        red_log_id = null;
                        hongbao.setText("");
                        honggbaoNumber.setVisibility(View.GONE);
                        getShopCartCalculate();
                    }
                    break;
                case 400:
                    // Code 400 carries the chosen RedBagBeen, or null when the user picked none,
                    // which clears red_log_id and its labels.
                    RedBagBeen redBagBeen = (RedBagBeen) data.getSerializableExtra("use_redbag");
                    if (redBagBeen == null) {
                        red_log_id = null;
                        hongbao.setText("");
                        honggbaoNumber.setVisibility(View.GONE);
                        getShopCartCalculate();
                    } else {
                        red_log_id = redBagBeen.getLog_id();
                        getShopCartCalculate();
                    }
                    break;
                case 500:
                    // Code 500 stores the points flag as a string: an int extra of 1 becomes "1",
                    // and a missing extra gives "0".
                    integral_is_use = data.getIntExtra("use_integral", 0) + "";

                    getShopCartCalculate();
                    break;
            }
        }
    }


    /**
     * Handles the invoice controls inside a store row; the row's detail layout is looked up first,
     * but only the need_invoice branch uses it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        LinearLayout layout = (LinearLayout) adapter.getViewByPosition(mRlvStoreProduct, position, R.id.invoice_detail_layout);
        switch (view.getId()) {
            case R.id.need_invoice:
                StoreBean storeBean = mOrderStoreAdapter.getData().get(position);
                // Checking the box sets isInvoice to 1 and reveals the invoice details;
                // checkConfirmInfo then requires type, content and title for this store.
                if (((CheckBox) view).isChecked()) {
                    storeBean.setIsInvoice(1);
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                    storeBean.setIsInvoice(0);
                }
                break;
            case R.id.invoice_title_layout:
                // Saves the row and its title label so the request code 200 result knows where to
                // write the chosen invoice.
                currentStoreBean = mOrderStoreAdapter.getData().get(position);
                currentInvoiceTv = (TextView) adapter.getViewByPosition(mRlvStoreProduct, position, R.id.invoice_title);
                ChooseInvoiceActivity.startChooseInvoiceActivity(this, currentStoreBean.getInvoiceTitleId());
                break;
            case R.id.invoice_type_layout:
                // Type and content are fetched per merchant, so each row's dialog lists that
                // store's own options.
                TextView tvType = (TextView) adapter.getViewByPosition(mRlvStoreProduct, position, R.id.invoice_type);
                getInvoiceTypeDialog(mOrderStoreAdapter.getData().get(position), tvType);
                break;
            case R.id.invoice_content_layout:
                TextView tvContent = (TextView) adapter.getViewByPosition(mRlvStoreProduct, position, R.id.invoice_content);
                getInvoiceContentDialog(mOrderStoreAdapter.getData().get(position), tvContent);
                break;
            default:
                break;
        }
    }

    /**
     * 配送方式
     */
    public void getDeliveryWayDialog(StoreBean storeBean, TextView view) {
        // Shows a bottom sheet of three fixed delivery options with ids "1", "2" and "3"; a pick
        // writes the id and name into the store bean and its label, then closes the sheet.
        BottomStyleDialog deliveryDialog = new BottomStyleDialog(this);
        deliveryDialog.show();
        List<IBaseData> mList = new ArrayList<>();
        mList.add(new DictionaryData("1", "免邮"));
        mList.add(new DictionaryData("2", "快递配送"));
        mList.add(new DictionaryData("3", "体验店自提"));

        deliveryDialog
                .setTitle("配送方式")
                .setData(mList)
                .setItemClickListener(new BottomStyleDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(BottomStyleDialog dialog, IBaseData data, int position) {
                        view.setText(data.getItemText());
                        storeBean.setDeliveryType(data.getItemId());
                        storeBean.setDeliveryName(data.getItemText());
                        deliveryDialog.dismiss();
                    }
                });
    }


    /**
     * 发票类型
     */
    public void getInvoiceTypeDialog(StoreBean storeBean, TextView view) {

        // Fetches this merchant's invoice types under the key "invoice_type", with the progress
        // dialog shown while waiting; on success it opens a bottom sheet preselecting the bean's
        // current type.
        HttpHelper.instance().mApi.getMerchantInvoice(storeBean.getMer_id(), "invoice_type")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                }).subscribe(new Consumer<BaseResponse<List<InvoiceType>>>() {
            @Override
            public void accept(BaseResponse<List<InvoiceType>> invoiceResponse) throws Exception {
                if (invoiceResponse.isSuccess()) {
                    final BottomStyleDialog invoiceTypeDialog = new BottomStyleDialog(ComfirmOrderActivity.this);
                    invoiceTypeDialog.show();
                    invoiceTypeDialog.setDefaultId(storeBean.getInvoiceType());
                    List<IBaseData> mList = new ArrayList<>();
                    // The response items are added directly into the IBaseData list that the sheet
                    // displays.
                    mList.addAll(invoiceResponse.getData());

                    invoiceTypeDialog.setTitle("发票类型")
                            .setData(mList)
                            .setItemClickListener(new BottomStyleDialog.ItemClickListener() {
                                @Override
                                public void onItemClick(BottomStyleDialog dialog, IBaseData data, int position) {
                                    view.setText(data.getItemText());
                                    // A pick writes both the id, which checkConfirmInfo checks,
                                    // and the display name into the store bean.
                                    storeBean.setInvoiceType(data.getItemId());
                                    storeBean.setInvoiceTypeName(data.getItemText());
                                    invoiceTypeDialog.dismiss();
                                }
                            });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shows the exception message and then the generic failure text; the progress
                // dialog is also dismissed by doFinally.
                throwable.printStackTrace();
                showMsg(throwable.getMessage());
                showMsg(getString(R.string.connection_failure));
                progressDialog.dismiss();
            }
        });

    }

    /**
     * 发票内容
     */
    public void getInvoiceContentDialog(StoreBean storeBean, TextView view) {

        // Same flow as the type dialog but with the "invoice_content" key; this chain is disposed
        // on the DESTROY_VIEW event instead of DESTROY.
        HttpHelper.instance().mApi.getMerchantInvoice(storeBean.getMer_id(), "invoice_content")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                }).subscribe(new Consumer<BaseResponse<List<InvoiceType>>>() {
            @Override
            public void accept(BaseResponse<List<InvoiceType>> invoiceResponse) throws Exception {
                if (invoiceResponse.isSuccess()) {
                    final BottomStyleDialog invoiceContentDialog = new BottomStyleDialog(ComfirmOrderActivity.this);
                    invoiceContentDialog.show();
                    // Preselects the bean's current content id; after a pick, the id and name are
                    // written back to the bean.
                    invoiceContentDialog.setDefaultId(storeBean.getInvoiceContent());
                    List<IBaseData> mList = new ArrayList<>();
                    mList.addAll(invoiceResponse.getData());

                    invoiceContentDialog.setTitle("发票内容")
                            .setData(mList)
                            .setItemClickListener(new BottomStyleDialog.ItemClickListener() {
                                @Override
                                public void onItemClick(BottomStyleDialog dialog, IBaseData data, int position) {
                                    view.setText(data.getItemText());
                                    storeBean.setInvoiceContent(data.getItemId());
                                    storeBean.setInvoiceContentName(data.getItemText());
                                    invoiceContentDialog.dismiss();
                                }
                            });
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                showMsg(throwable.getMessage());
                showMsg(getString(R.string.connection_failure));
                progressDialog.dismiss();
            }
        });

    }


    /**
     * 获取店铺商品列表
     */
    public void getProduct() {
        // Runs the cart list request and the price calculation together and combines them in the
        // BiFunction, so prices are merged into the stores before anything is shown. Either failed
        // response throws ApiException, which reaches the error consumer with the server message.
        // The combiner sits before observeOn, so it only fills fields and beans, and the
        // main-thread consumer then draws them.
        Observable.zip(HttpHelper.instance().mApi.getShopCartList("", "1", source_type, sha_id, log_id),
                HttpHelper.instance().mApi.getShopCartCalculate(area_code,coupon_id,source_type,red_log_id,integral_is_use, sha_id, log_id,"",""),
                new BiFunction<CfmResponse<List<StoreBean>>, BaseResponse<OrderBeen>, List<StoreBean>>() {
                    @Override
                    public List<StoreBean> apply(CfmResponse<List<StoreBean>> cfmResponse, BaseResponse<OrderBeen> orderResponse) throws Exception {

                        // Lookup tables from the calculation, keyed by merchant id and by SKU id;
                        // a SKU id that appears under two merchants keeps the later one.
                        HashMap<String, OrderMerBeen> orderMap = new HashMap<>();
                        HashMap<String, OrderSubBeen> skuMap = new HashMap<>();
                        // The calculation is checked first, so its totals are stored before the
                        // list response is examined; a failure here discards both results.
                        if (orderResponse.isSuccess()) {
                            totalPrice = orderResponse.getData().getOrd_sku_money();
                            payPrice = orderResponse.getData().getOrd_total_money();
                            totalFreight = orderResponse.getData().getOrd_freight_money();
                            totalDiscunt = orderResponse.getData().getOrd_prom_money();
                            couponPrice = orderResponse.getData().getOrd_coupon_money();
                            redBagsPrice = orderResponse.getData().getOrd_redpacket_money();
                            integralPrice = orderResponse.getData().getOrd_integral_money();

                            for (int i = 0; i < orderResponse.getData().getOrderMerList().size(); i++) {
                                OrderMerBeen ordermer = orderResponse.getData().getOrderMerList().get(i);
                                orderMap.put(ordermer.getOrdm_mer_id(), ordermer);

                                for (int j = 0; j < ordermer.getOrderSkuList().size(); j++) {
                                    OrderSubBeen ordersub = ordermer.getOrderSkuList().get(j);
                                    skuMap.put(ordersub.getOrds_sku_id(), ordersub);
                                }
                            }
                        } else {
                            throw new ApiException(orderResponse.getMsg());
                        }

                        if (cfmResponse.isSuccess()) {
                            // The three extra fields of the list response carry the member list,
                            // the pindan total and the status.
                            mMemberList = cfmResponse.getFielda();
                            pindanStatus = cfmResponse.getFieldc();
                            pindanTotal = cfmResponse.getFieldb();

                            List<StoreBean> tmpList = cfmResponse.getData();
                            for (int i = 0; i < cfmResponse.getData().size(); i++) {
                                StoreBean tStoreBeen = cfmResponse.getData().get(i);
                                // Stores with no matching merchant in the calculation keep the
                                // prices that came with the list.
                                if (orderMap.get(tStoreBeen.getMer_id()) != null) {
                                    // The subtotal adds back the red bag, points and coupon
                                    // deductions to the merchant's pay amount, e.g. 80 + 5 + 3 +
                                    // 10 = 98.
                                    double payTotal = orderMap.get(tStoreBeen.getMer_id()).getOrdm_pay_money() + orderMap.get(tStoreBeen.getMer_id()).getOrdm_redpacket_money()+orderMap.get(tStoreBeen.getMer_id()).getOrdm_integral_money();
                                    tStoreBeen.setSubtotalPrice(payTotal +orderMap.get(tStoreBeen.getMer_id()).getOrdm_coupon_money());
                                    tStoreBeen.setTotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_money());
                                    tStoreBeen.setMer_freight(orderMap.get(tStoreBeen.getMer_id()).getOrdm_freight_money());
                                    tStoreBeen.setDiscountPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_discount_money());
                                    tStoreBeen.setProm_money(orderMap.get(tStoreBeen.getMer_id()).getOrdm_prom_money());
                                }
                                for (int j = 0; j < tStoreBeen.getPromotionList().size(); j++) {
                                    ActivityBean actionBeen =  tStoreBeen.getPromotionList().get(j);
                                    for (int k = 0; k < actionBeen.getCommoditySkuList().size(); k++) {
                                        CommoditySku comsku = actionBeen.getCommoditySkuList().get(k);
                                        if (skuMap.get(comsku.getSku_id()) != null) {
                                            // Each SKU's displayed discount price excludes its
                                            // freight share, e.g. 55 − 5 = 50; the plum price is
                                            // copied as is.
                                            comsku.setSku_dis_price(skuMap.get(comsku.getSku_id()).getOrds_sku_dis_price() - skuMap.get(comsku.getSku_id()).getOrds_freight_money());
                                            comsku.setPlum_price(skuMap.get(comsku.getSku_id()).getOrds_plum_price());
                                        }
                                    }
                                }
                            }
                            // Flattening happens after the prices are merged, so the GoodsParam
                            // entries in goods_id carry the recalculated discount prices.
                            return transformData(tmpList);
                        } else {
                            throw new ApiException(cfmResponse.getMsg());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<List<StoreBean>>() {
                               @Override
                               @SuppressLint("DefaultLocale")
                               public void accept(List<StoreBean> storeList) throws Exception {
                                   // The snapshot is taken before any later recalculation, and it
                                   // is what the coupon row parses.
                                   originalData = mGson.toJson(storeList);
                                   mStoreList = storeList;
                                   mOrderStoreAdapter.setNewData(mStoreList);

                                   // Pads the member grid to pindanTotal with "?" placeholders,
                                   // e.g. a total of "5" with 2 members adds 3; when members
                                   // already reach the total, the loop adds none.
                                   if(!TextUtils.isEmpty(pindanTotal)){
                                       int fb = Integer.parseInt(pindanTotal);
                                       int tem = fb - mMemberList.size();
                                       for(int i = 0;i < tem;i++){
                                           PindanMember memberp = new PindanMember("?");
                                           mMemberList.add(memberp);
                                       }
                                       mMemberAdapter.setNewData(mMemberList);
                                   }else {
                                       mMemberAdapter.setNewData(mMemberList);
                                   }
                                   // Any status other than "1", null included, shows the 正在拼单
                                   // label.
                                   if("1".equals(pindanStatus)){
                                       pindanState.setText("[正在开团]");
                                   }else{
                                       pindanState.setText("[正在拼单]");
                                   }
                                   // All amounts use two decimals with the default locale, which
                                   // is why the DefaultLocale lint warning is suppressed.
                                   mPayMoney.setText(String.format("¥%.2f", payPrice));
                                   mProductTotalNumber.setText(totalNumber + "");
                                   mProductTotalPrice.setText(String.format("¥%.2f", totalPrice));
                                   mProductDescendingPrice.setText(String.format("-¥%.2f", totalDiscunt));
                                   mProductCouponPrice.setText(String.format("-¥%.2f", couponPrice));
                                   // The coupon row label is only written when the coupon amount
                                   // is non-zero; otherwise it keeps its current text.
                                   if(couponPrice != 0){
                                       youhuiquan.setText(String.format("-¥%.2f", couponPrice));
                                   }
                                   mProductRedbagPrice.setText(String.format("-¥%.2f", redBagsPrice));
                                   mProductIntegralPrice.setText(String.format("-¥%.2f", integralPrice));
                                   mProductFreight.setText(String.format("+¥%.2f", totalFreight));
                               }
                           }


                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Server failures thrown as ApiException show their own message;
                                // any other error shows the generic failure text.
                                if (throwable instanceof ApiException) {
                                    showMsg(throwable.getMessage());
                                } else {
                                    showMsg(getString(R.string.connection_failure));
                                }
                            }
                        });
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Redraws every total from the fields last set by a calculation, then shows or blanks the
        // coupon, red bag and points row labels according to whether each is selected.
        mPayMoney.setText(String.format("¥%.2f", payPrice));
        mProductTotalNumber.setText(totalNumber + "");
        mProductTotalPrice.setText(String.format("¥%.2f", totalPrice));
        mProductDescendingPrice.setText(String.format("-¥%.2f", totalDiscunt));
        mProductCouponPrice.setText(String.format("-¥%.2f", couponPrice));
        mProductRedbagPrice.setText(String.format("-¥%.2f", redBagsPrice));
        mProductIntegralPrice.setText(String.format("-¥%.2f", integralPrice));
        mProductFreight.setText(String.format("+¥%.2f", totalFreight));

        // The coupon label depends on coupon_id, not on the amount, so a chosen coupon worth 0
        // still shows -¥0.00.
        if (!TextUtils.isEmpty(coupon_id)) {
            youhuiquan.setText(String.format("-¥%.2f", couponPrice));
            couponNumber.setVisibility(View.VISIBLE);
        } else {
            couponNumber.setVisibility(View.GONE);
            youhuiquan.setText("");
        }


        // The red bag and points labels use plain concatenation, so 5.0 is shown as -¥5.0 rather
        // than in the two-decimal format used above.
        if (!TextUtils.isEmpty(red_log_id)) {
            honggbaoNumber.setVisibility(View.VISIBLE);
            hongbao.setText("-¥"+redBagsPrice);
        } else {
            hongbao.setText("");
            honggbaoNumber.setVisibility(View.GONE);
        }

        // The points label is filled only when integral_is_use is exactly "1".
        if ("1".equals(integral_is_use) ) {
            jifen.setText("-¥"+integralPrice);
        } else {
            jifen.setText("");
        }

    }

    /**
     * Merchant id to chosen coupon, filled by the request code 300 result; confirmOrder reads it
     * to attach coupon code and id to each merchant.
     */
    private Map<String, CouponBeen> couponMap = new HashMap<>();

    /**
     * 获取优惠券
     */
    public void getCoupon(List<StoreBean> mStoreList) {

        // Builds one CouponParam per store from the snapshot, with price = totalPrice −
        // discountPrice, e.g. 200 − 20 = 180, and sends them as JSON; a successful response opens
        // MyCouponActivity, whose result comes back as request code 300.
        Observable.just(mStoreList)
                .flatMap(new Function<List<StoreBean>, ObservableSource<BaseResponse<MyCouponBeen>>>() {
                    @Override
                    public ObservableSource<BaseResponse<MyCouponBeen>> apply(List<StoreBean> storeBeans) throws Exception {

                        List<CouponParam> paramList = new ArrayList<>();
                        for (int i = 0; i < storeBeans.size(); i++) {
                            CouponParam couponParam = new CouponParam();
                            couponParam.setMer_id(storeBeans.get(i).getMer_id());
                            couponParam.setGoodsVo(storeBeans.get(i).getGoods_id());
                            couponParam.setPrice(storeBeans.get(i).getTotalPrice() - storeBeans.get(i).getDiscountPrice());
                            paramList.add(couponParam);
                        }

                        // The request is created inside flatMap, so it is built and sent on the io
                        // scheduler.
                        return HttpHelper.instance().mApi.getMyCouponList(mGson.toJson(paramList));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<MyCouponBeen>>() {
                    @Override
                    public void accept(BaseResponse<MyCouponBeen> couponResponse) throws Exception {
                        // An unsuccessful response is ignored silently; only transport errors show
                        // a message.
                        if (couponResponse.isSuccess()) {
                            MyCouponActivity.startMyCouponActivity(ComfirmOrderActivity.this, couponResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    /**
     * 获取红包
     */
    public void getRedBags() {
        // Sends the current coupon selection so that the red bag list matches it; a successful
        // response opens the picker, whose result returns as request code 400.
        HttpHelper.instance().mApi.getMyUseBonusList(coupon_id,source_type,sha_id,log_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<RedBagWrapBeen>>() {
                    @Override
                    public void accept(BaseResponse<RedBagWrapBeen> redBagResponse) throws Exception {
                        if (redBagResponse.isSuccess()) {
                            MyRedBagsActivity.startMyRedBagsActivity(ComfirmOrderActivity.this, redBagResponse.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * 提交之前的基础信息验证
     */
    public void checkConfirmInfo(List<StoreBean> storeList) {

        // Checks run in order, address first and then each store's invoice type, content and
        // title; the first missing item shows its message and stops the submit.
        if (mReceivingAddress == null) {
            showMsg("请选择收货地址！");
            return;
        }
        // The loop reads mStoreList, which is the same list the button handler passes in as
        // storeList.
        for (int i = 0; i < mStoreList.size(); i++) {
            StoreBean mStore = mStoreList.get(i);
            if (mStore.getIsInvoice() == 1) {
                if (TextUtils.isEmpty(mStore.getInvoiceType())) {
                    showMsg("请选择发票类型！");
                    return;
                }
                if (TextUtils.isEmpty(mStore.getInvoiceContent())) {
                    showMsg("请选择发票内容！");
                    return;
                }
                if (TextUtils.isEmpty(mStore.getInvoiceTitleId())) {
                    showMsg("请选择发票抬头！");
                    return;
                }
            }
        }

        // 使用虚拟资产(积分)需验证支付密码
        if ("1".equals(integral_is_use)) {
            // Only a locally stored payment password being present is checked here; the entered
            // password is verified by the server in checkPassword.
            String paymentPassword = UserPreferenceUtil.getPaymentPassword();
            if(!TextUtils.isEmpty(paymentPassword)){
                showPaymentDialog(storeList);
            }else{
                showMsg("使用虚拟资产(积分等)必须设置支付密码，请前去个人账户设置中设置！");
            }
        } else {
            // Without points, the order is submitted immediately with no password step.
            confirmOrder(storeList);
        }
    }

    /**
     * 提交订单操作
     */
    private int is_submit = 0;// 0表示检查
    /**
     * Both flags start at 0 and are sent with every submit; the 408 and 409 dialogs set one of
     * them to 1 before resubmitting, and nothing resets them afterwards.
     */
    private int is_submit_two = 0;

    /**
     * Rebuilds mOrderBeen from the stores and the latest calculation fields, then posts it.
     * Success posts refresh_cart and refresh_order_count, opens the success screen and closes this
     * one; ret 408 and 409 offer a retry with the matching flag set; any other failure shows the
     * server message.
     */
    public void confirmOrder(List<StoreBean> storeList) {
        Observable.just(storeList)
                .flatMap(new Function<List<StoreBean>, ObservableSource<BaseResponse<OrderInfo>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderInfo>> apply(List<StoreBean> storeBeans) throws Exception {
                        List<OrderMerBeen> orderMerBeenList = new ArrayList<>();
                        for (int i = 0; i < storeBeans.size(); i++) {
                            // One OrderMerBeen per store; if a coupon was picked for that
                            // merchant, its code and id are attached.
                            OrderMerBeen orderMerBeen = new OrderMerBeen().setOrderMer(storeBeans.get(i));
                            CouponBeen coupon = couponMap.get(storeBeans.get(i).getMer_id());
                            if (coupon != null) {
                                orderMerBeen.setCoupon_code(coupon.getCoupon_code());
                                orderMerBeen.setOrdm_coupon_id(coupon.getCoupon_id());
                            }
                            List<OrderSubBeen> orderSubBeenList = new ArrayList<>();
                            // productList holds purchased SKUs followed by gifts, as built by
                            // transformData, so gifts are submitted as order lines too.
                            for (int j = 0; j < storeBeans.get(i).getProductList().size(); j++) {
                                OrderSubBeen orderSubBeen = new OrderSubBeen().setOrderSku(storeBeans.get(i).getProductList().get(j));
                                orderSubBeenList.add(orderSubBeen);
                            }
                            orderMerBeen.setOrderSkuList(orderSubBeenList);
                            orderMerBeenList.add(orderMerBeen);
                        }
                        mOrderBeen.setOrderMerList(orderMerBeenList);
                        // Reads mReceivingAddress without a check; checkConfirmInfo is what
                        // guarantees it is set before this runs.
                        mOrderBeen.setOrd_adr_id(mReceivingAddress.getAdr_id());
                        // Totals come from the last calculation response, and the item count from
                        // transformData, sent as a string.
                        mOrderBeen.setOrd_freight_money(totalFreight);
                        mOrderBeen.setOrd_sku_sum(totalNumber + "");
                        mOrderBeen.setOrd_sku_money(totalPrice);


                        mOrderBeen.setIntegral_is_use(integral_is_use);
                        mOrderBeen.setLog_id(red_log_id);
                        mOrderBeen.setOrd_coupon_money(couponPrice);
                        mOrderBeen.setOrd_prom_money(totalDiscunt);
                        mOrderBeen.setOrd_total_money(payPrice);


                        // The red bag, points flag and share ids are sent both inside the JSON
                        // body and as separate arguments.
                        return HttpHelper.instance().mApi.submitOrder(mGson.toJson(mOrderBeen), source_type, red_log_id, integral_is_use, sha_id, log_id,is_submit,is_submit_two);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<OrderInfo>>() {
                    @Override
                    public void accept(BaseResponse<OrderInfo> orderInfoResponse) throws Exception {
                        if (orderInfoResponse.isSuccess()) {
                            EventBus.getDefault().post("", "refresh_cart");
                            EventBus.getDefault().post("", "refresh_order_count");
                            ComfirmOrderSuccessActivity.startComfirmOrderSuccessActivity(ComfirmOrderActivity.this, orderInfoResponse.getData());
                            ComfirmOrderActivity.this.finish();
                        } else if(orderInfoResponse.getRet() == 408){
                            new AlertDialog.Builder(ComfirmOrderActivity.this).setTitle("提示").setMessage("您的订单中有商品数量超出优惠活动剩余库存，是否继续以原价购买？").setPositiveButton("继续原价购买", (dialog, which) -> {
                                is_submit = 1;
                                confirmOrder(storeList);
                            }).setNegativeButton("返回修改", (dialog, which) -> {
                                EventBus.getDefault().post("", "refresh_cart");
                                ComfirmOrderActivity.this.finish();
                            }).show();
                        } else if(orderInfoResponse.getRet() == 409){
                            new AlertDialog.Builder(ComfirmOrderActivity.this).setTitle("提示").setMessage(orderInfoResponse.getMsg()).setPositiveButton("继续购买", (dialog, which) -> {
                                is_submit_two = 1;
                                confirmOrder(storeList);
                            }).setNegativeButton("返回修改", (dialog, which) -> {
                                EventBus.getDefault().post("", "refresh_cart");
                                ComfirmOrderActivity.this.finish();
                            }).show();
                        }else {
                            showMsg(orderInfoResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg(getString(R.string.connection_failure));
                        }
                    }
                });
    }


    /**
     * Reprices the current selection: it stores the new totals, patches each adapter store and SKU
     * in place with the same merge as getProduct, then redraws the list and calls refreshData.
     * Item counts and the originalData snapshot are left unchanged.
     */
    public void getShopCartCalculate() {
        HttpHelper.instance().mApi.getShopCartCalculate(area_code,coupon_id,source_type,red_log_id,integral_is_use, sha_id, log_id,"","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                }).subscribe(new Consumer<BaseResponse<OrderBeen>>() {
            @Override
            public void accept(BaseResponse<OrderBeen> orderResponse) throws Exception {
                if (orderResponse.isSuccess()) {

                    // Built fresh on each response, so merchants or SKUs missing from this
                    // calculation simply leave their beans as they were.
                    HashMap<String, OrderMerBeen> orderMap = new HashMap<>();
                    HashMap<String, OrderSubBeen> skuMap = new HashMap<>();
                    totalPrice = orderResponse.getData().getOrd_sku_money();
                    payPrice = orderResponse.getData().getOrd_total_money();
                    totalFreight = orderResponse.getData().getOrd_freight_money();
                    totalDiscunt = orderResponse.getData().getOrd_prom_money();
                    couponPrice = orderResponse.getData().getOrd_coupon_money();
                    redBagsPrice = orderResponse.getData().getOrd_redpacket_money();
                    integralPrice = orderResponse.getData().getOrd_integral_money();


                    for (int i = 0;i < orderResponse.getData().getOrderMerList().size();i++) {
                        OrderMerBeen ordermer = orderResponse.getData().getOrderMerList().get(i);
                        orderMap.put(ordermer.getOrdm_mer_id(), ordermer);

                        for (int j = 0; j < ordermer.getOrderSkuList().size(); j++) {
                            OrderSubBeen ordersub = ordermer.getOrderSkuList().get(j);
                            skuMap.put(ordersub.getOrds_sku_id(),ordersub);
                        }
                    }

                    StoreBean tStoreBeen;
                    // Works on the adapter's data, which is the list that getProduct emitted, so
                    // mStoreList sees these changes when the order is submitted.
                    for (int i = 0; i < mOrderStoreAdapter.getData().size(); i++) {
                        tStoreBeen = mOrderStoreAdapter.getData().get(i);
                        if(orderMap.get(tStoreBeen.getMer_id()) != null){
                            tStoreBeen.setSubtotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_pay_money() + orderMap.get(tStoreBeen.getMer_id()).getOrdm_redpacket_money() + orderMap.get(tStoreBeen.getMer_id()).getOrdm_integral_money() + orderMap.get(tStoreBeen.getMer_id()).getOrdm_coupon_money());
                            tStoreBeen.setTotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_money());
                            tStoreBeen.setMer_freight(orderMap.get(tStoreBeen.getMer_id()).getOrdm_freight_money());
                            tStoreBeen.setDiscountPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_discount_money());
                            tStoreBeen.setProm_money(orderMap.get(tStoreBeen.getMer_id()).getOrdm_prom_money());
                        }
                        for (int j = 0; j < tStoreBeen.getPromotionList().size(); j++) {
                            ActivityBean actionBeen = tStoreBeen.getPromotionList().get(j);
                            for (int k = 0; k < actionBeen.getCommoditySkuList().size(); k++) {
                                CommoditySku comsku = actionBeen.getCommoditySkuList().get(k);
                               if(skuMap.get(comsku.getSku_id()) != null){
                                   comsku.setSku_dis_price(skuMap.get(comsku.getSku_id()).getOrds_sku_dis_price()- skuMap.get(comsku.getSku_id()).getOrds_freight_money());
                                   comsku.setPlum_price(skuMap.get(comsku.getSku_id()).getOrds_plum_price());
                               }
                            }
                        }
                    }
                    // The beans were changed in place, so a full notify is needed for the rows to
                    // show the new subtotals and SKU prices.
                    mOrderStoreAdapter.notifyDataSetChanged();
                    refreshData();
                } else {
                    showMsg(orderResponse.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                showMsg(getString(R.string.connection_failure));
            }
        });
    }

    /**
     * Shows a six-digit payment password dialog that submits on its own once the entry is
     * complete; the cancel icon only closes the dialog.
     */
    public void showPaymentDialog(List<StoreBean> storeList) {
        final AlertDialog dlg = new AlertDialog.Builder(ComfirmOrderActivity.this).create();
        dlg.show();
        Window window = dlg.getWindow();
        //设置属性
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_check_payment_password);
        ImageView cancel = window.findViewById(R.id.cancel);
        TextView tips = window.findViewById(R.id.tips);
        PaymentPasswordInputView password = window.findViewById(R.id.password);
        TextView errorTipe = window.findViewById(R.id.error_tipe);
        TextView actionPositive = window.findViewById(R.id.action_positive);

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching six characters starts the server check at once; the confirm button is
                // only enabled or disabled here and has no click listener in this method.
                if (s.length() == 6) {
                    actionPositive.setEnabled(true);
                    checkPassword(dlg, errorTipe,storeList,s.toString());
                } else {
                    actionPositive.setEnabled(false);
                }
                // The error is hidden on every edit; because checkPassword answers asynchronously,
                // a wrong-password message still appears afterwards.
                errorTipe.setVisibility(View.INVISIBLE);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        showSoftInputView(password);

    }

    /**
     * Verifies the entered password on the server; on success it submits the order and closes the
     * dialog, and on failure it shows the server message inside the dialog so the user can retype.
     */
    private void checkPassword(AlertDialog dlg , TextView errorTipe ,List<StoreBean> storeList,String s) {

        HttpHelper.service().verifyOriginPassword(s).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) throws Exception {
                        if (response.isSuccess()) {
                            confirmOrder(storeList);
                            dlg.dismiss();
                        } else {
                            errorTipe.setVisibility(View.VISIBLE);
                            errorTipe.setText(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

}
