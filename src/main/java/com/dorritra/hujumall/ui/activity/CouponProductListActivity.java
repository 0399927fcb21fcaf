/*
 * Lists the products a coupon applies to, lets the user add them to the cart one at a time, and
 * shows a running total of what was added. initOperation reads the CouponBeen passed in the
 * intent, fills the header, wires the adapter and refresh listener, then calls getProductList;
 * pull-to-refresh calls it again. putToCart sends a one-item cart request and, on success, adds
 * that item's price to selectedPrice and posts "refresh_cart" on EventBus. Both requests run on
 * the io scheduler, report on the main thread, show the shared progressDialog, and are disposed at
 * DESTROY_VIEW.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.data.been.CouponProductWrap;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.CouponProductAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CouponProductListActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.coupon_name)
    TextView mCouponName;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.lab_promotion)
    TextView mLabPromotion;
    @BindView(R.id.promotion_content)
    TextView mPromotionContent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.still_price)
    TextView mStillPrice;
    @BindView(R.id.btn_go_car)
    TextView mBtnGoCar;
    /**
     * Comes from the "coupon" extra and is dereferenced at once in initOperation, so the activity
     * must be started with it.
     */
    private CouponBeen mCoupon;
    private String coupon_id;
    private String coupon_goods_id;
    private CouponProductAdapter mCouponProductAdapter;
    /**
     * Item clicks index into this list by position, so it must match what the adapter shows; both
     * are set from the same response list.
     */
    private List<CommoditySku> productList = new ArrayList<>();
    /**
     * Shown by the adapter only after a successful response whose list is null or empty.
     */
    private View notDataView;
    /**
     * Sent unchanged as the third argument of every getGoodsLis call.
     */
    private String coupon_flag = "2";
    /**
     * Running total of the items added during this activity's life. It starts at 0, only grows,
     * and a refresh does not reset it.
     */
    private double selectedPrice;
    private Gson mGson = new Gson();

    @Override
    protected void initOperation() {
        mCenterTextview.setText("优惠券凑单");
        // The recycler's parent is passed with attachToRoot false so layout params resolve without
        // adding the view; setEmptyView attaches it later.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
        mCoupon = (CouponBeen) getIntent().getSerializableExtra("coupon");
        coupon_id = mCoupon.getCoupon_id();
        coupon_goods_id = mCoupon.getCoupon_goods_id();
        mStoreName.setText(mCoupon.getMer_store_name());
        // Type "1" is a fixed reduction: an order price of 100 with a reduction of 10 reads
        // "满100元优惠10元". Type "2" shows a discount. Any other type leaves the coupon name unset.
        if ("1".equals(mCoupon.getCoupon_type())) {
            mCouponName.setText("满" + mCoupon.getCoupon_order_price() + "元优惠" + mCoupon.getCoupon_reduce() + "元");
        } else if ("2".equals(mCoupon.getCoupon_type())) {
            String str = "全部商品" + mCoupon.getCoupon_discount() + "折";
            mCouponName.setText(str);
        }
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mCouponProductAdapter = new CouponProductAdapter(productList);
        mRecyclerview.setAdapter(mCouponProductAdapter);
        mCouponProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product detail for the tapped row's SKU id.
                String id = productList.get(position).getSku_id();
                ProductDetailActivity.startProductDetailActivity(CouponProductListActivity.this, id);
            }
        });
        mCouponProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the put_cart child adds to the cart; other child clicks do nothing.
                    case R.id.put_cart:
                        putToCart(mCouponProductAdapter.getData().get(position));
                        break;
                    default:
                        break;
                }

            }
        });
        // The listener is registered before the first fetch, so a pull during the initial load
        // also calls getProductList.
        mRefreshLayout.setOnRefreshListener(this);
        getProductList();
    }

    @Override
    public int bindLayout() {

        return R.layout.activity_coupon_product_list;
    }

    public static void startCouponProductListActivity(Context context, CouponBeen coupon) {
        Intent intent = new Intent(context, CouponProductListActivity.class);
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.btn_go_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_go_car:
                ShoppingCartActivity.startShoppingCartActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the list with the server's goods for this coupon. doFinally runs after both success
     * and error, so it always closes the dialog and stops the refresh animation. A reply that is
     * not a success keeps the old rows and shows the server message.
     */
    public void getProductList() {
        HttpHelper.instance().mApi.getGoodsLis(coupon_id, coupon_goods_id, coupon_flag)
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
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.<BaseResponse<CouponProductWrap>>bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<CouponProductWrap>>() {
                    @Override
                    public void accept(BaseResponse<CouponProductWrap> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // The field is reassigned, so later item clicks read the new list.
                            productList = listBaseResponse.getData().getList();
                            if (productList != null && productList.size() > 0) {
                                mCouponProductAdapter.setNewData(productList);
                            } else {
                                mCouponProductAdapter.setNewData(productList);
                                mCouponProductAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            showMsg(listBaseResponse.getMsg());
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

    public void putToCart(final CommoditySku concernSku) {
        // Stock of zero or below stops the method before any request is built.
        if (concernSku.getSku_inventory() <= 0) {
            showMsg("商品库存不足！");
            return;
        }
        List<CommodityParam> commodityParamList = new ArrayList<>();
        CommodityParam commodityParam = new CommodityParam();
        commodityParam.setShop_is_selected("1");
        commodityParam.setShop_mer_id(concernSku.getSku_mer_id());
        commodityParam.setShop_sku_id(concernSku.getSku_id());
        commodityParam.setShop_sku_number("1");
        // The plum price wins when it is nonzero; otherwise the selling price is used. With a plum
        // price of 0 and a selling price of 25.5, the old price is "25.5". The total at success
        // uses the same rule.
        if (concernSku.getPlum_price() != 0) {
            commodityParam.setShop_sku_oldprice("" + concernSku.getPlum_price());
        } else {
            commodityParam.setShop_sku_oldprice("" + concernSku.getSku_selling_price());
        }

        // The use-fcode flag is set only for a member flag of "1"; otherwise it is left unset.
        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {//会员
            commodityParam.setShop_is_usefcode_price("1");
        }
        commodityParamList.add(commodityParam);
        // The body is a JSON array holding this single item with quantity "1".
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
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
                .compose(RxLifecycle.<BaseResponse<Object>>bind(CouponProductListActivity.this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            // With a total of 0, adding an item priced 12.5 gives "¥12.50"; adding
                            // one with a plum price of 8 then gives "¥20.50".
                            if (concernSku.getPlum_price() != 0) {
                                selectedPrice = selectedPrice + concernSku.getPlum_price();
                            } else {
                                selectedPrice = selectedPrice + concernSku.getSku_selling_price();
                            }
                            mTotalPrice.setText(String.format("¥%.2f", selectedPrice));
                            showMsg("加入购物车成功!");
                            // An empty payload is posted under the tag "refresh_cart" so that
                            // subscribers for that tag can reload the cart.
                            EventBus.getDefault().post("", "refresh_cart");
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });

    }

    /**
     * Pull-to-refresh reloads the product list only; the selected total is left as it is.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getProductList();
    }
}
