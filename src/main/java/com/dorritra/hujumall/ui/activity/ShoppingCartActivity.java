/*
 * Shows the signed-in user's cart as a flat list of store rows, each followed by its promotion
 * rows, and shows the server-calculated totals in the bottom bar. Loading zips the cart list with
 * a price calculation, flattens the stores into adapter rows in switchData, and keeps the four
 * totals in fields. Selection, quantity and price-mode changes all follow one path: save on the
 * server, mirror the change into the shared beans, request a new calculation, fold it in with
 * mergeData, then refresh the adapter and totals on the main thread. Edit mode works only on local
 * edit-selection flags, which feed the delete and move-to-follow actions. Checkout checks the
 * selected items locally in judgeInvalid, then with the server in checkPre.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ActivityRuleBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ComplimentaryResultBeen;
import com.dorritra.hujumall.data.been.CouponBeen;
import com.dorritra.hujumall.data.been.OrderBeen;
import com.dorritra.hujumall.data.been.OrderMerBeen;
import com.dorritra.hujumall.data.been.OrderSubBeen;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.ShoppingCartMultipleItem;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.data.param.ComplimentaryParam;
import com.dorritra.hujumall.data.param.GiftParam;
import com.dorritra.hujumall.data.param.PresentParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.adapter.ActivityProductAdapter;
import com.dorritra.hujumall.ui.adapter.DialogChangePromotionAdapter;
import com.dorritra.hujumall.ui.adapter.DialogGiftAdapter;
import com.dorritra.hujumall.ui.adapter.RecommendProductAdapter;
import com.dorritra.hujumall.ui.adapter.ShoppingCartAdapter;
import com.dorritra.hujumall.utils.DialogManager;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.CartActivityView;
import com.dorritra.hujumall.widget.ChangeActivityNumberDialog;
import com.dorritra.hujumall.widget.ChangeProductNumberDialog;
import com.dorritra.hujumall.widget.CouponDialog;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

import org.simple.eventbus.Subscriber;

/**
 * 购物车管理，对店铺和商品进行统一管理
 */
public class ShoppingCartActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        ActivityProductAdapter.productHandleListener, CartActivityView.ActivityHandleListener {

    /**
     * Cart list backed by shoppingCartAdapter. Its rows are STORE and ACTIVITY items built by
     * switchData, and most methods below scan this adapter's data.
     */
    @BindView(R.id.car_recyclerview)
    RecyclerView carRecyclerview;
    /**
     * Tapping this layout, not the box, drives select-all in checkout mode. The handler reads
     * allChkOne's current state to decide the direction, and the box is set afterwards from the
     * server result.
     */
    @BindView(R.id.all_chk_one_layout)
    LinearLayout mAllChkOneLayout;
    @BindView(R.id.all_chk_one)
    CheckBox allChkOne;
    /**
     * Shows payPrice, the calculation's total money, not totalPrice. Keep this mapping in step
     * across every place that refreshes the bottom bar.
     */
    @BindView(R.id.total)
    TextView total;
    /**
     * Shows totalDiscunt, the calculation's promotion money.
     */
    @BindView(R.id.discount)
    TextView discount;
    /**
     * Shows totalPrice, the calculation's sku money before promotions.
     */
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommendRecyclerview;           //推荐商品
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.no_login_layout)
    LinearLayout mNoLoginLayout;
    /**
     * Shows the checkout label with skuCount, the number of settleable skus from the latest
     * calculation.
     */
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.delete_product)
    TextView deleteProduct;
    @BindView(R.id.concern)
    TextView concern;
    /**
     * Select-all for edit mode. Its box is set only from local edit flags (allSelected with
     * editState, or checkSelectedEdit) and never from the server.
     */
    @BindView(R.id.all_chk_two_layout)
    LinearLayout mAllChkTwoLayout;
    @BindView(R.id.all_chk_two)
    CheckBox allChkTwo;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_product_layout)
    LinearLayout mNoProductLayout;
    @BindView(R.id.car_product_layout)
    LinearLayout carProductLayout;
    @BindView(R.id.edit_car_layout)
    LinearLayout editCarLayout;         //编辑购物车布局
    @BindView(R.id.go_pay_layout)
    LinearLayout goPayLayout;           //去支付布局
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    /**
     * Close button of the tips bar. It hides the bar for good by writing the show_tip preference
     * that initOperation reads.
     */
    @BindView(R.id.delete_tip)
    ImageView deleteTip;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    /**
     * Shared by two empty states: logged out (mNoLoginLayout visible) and empty cart
     * (mNoProductLayout visible). Callers switch the inner layouts together with this container.
     */
    @BindView(R.id.empty_car_layout)
    NestedScrollView emptyCarLayout;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    /**
     * Its data list is the shared model. Store and activity beans reached through it are changed
     * in place by the selection, quantity and merge methods, then redrawn with
     * notifyDataSetChanged.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    private LoadingHelper mLoadingHelper;
    /**
     * Replaced by the list from each reload in getProduct and passed to setNewData. The initial
     * empty list only seeds the adapter.
     */
    private List<ShoppingCartMultipleItem> productData = new ArrayList<>();
    /**
     * True while the cart is in edit mode. Handlers branch on it: in edit mode selection lives in
     * local isEditSelected flags, and in checkout mode it is saved to the server as
     * shop_is_selected "1" or "0".
     */
    public boolean editFlag = false;
    /**
     * Serializes PresentParam and ComplimentaryParam into the JSON strings that the gift requests
     * send.
     */
    public Gson mGson = new Gson();
    /**
     * Recommendation paging. Only page 1 of 15 items is requested, with show_type sent as given;
     * nothing here moves to another page.
     */
    private int current_page = 1;
    private int per_page = 15;
    private String show_type = "2";
    private RecommendProductAdapter mRecommendProductAdapter;
    private List<ProductBean> recommnedList = new ArrayList<>();
    /**
     * Confirmation flags for checkPre, sent as "0" or "1". Each confirmed server prompt sets one
     * to 1, and judgeInvalid resets both to 0 before a new checkout.
     */
    private int is_submit = 0;
    private int is_submit_two = 0;
    /**
     * Totals from the latest calculation, written by mergeData or by getProduct's zip function off
     * the main thread and read by the main-thread subscribers that fill the bottom bar.
     */
    private double payPrice;
    private double totalDiscunt;
    private double totalPrice;
    /**
     * Settleable sku count. A value of 0 blocks checkout in onViewClicked before any request is
     * made.
     */
    private int skuCount;
    /**
     * Select-all result for checkout mode, computed by checkSelected or by getProduct's map step
     * and applied to allChkOne once the chain reaches the main thread.
     */
    private boolean oneBoxAllChecked;
    /**
     * The most recent F-code price popup. Each call to showChangeFCodePriceWindow replaces it, and
     * the popup's option listeners dismiss through this field.
     */
    private PopupWindow popupFPriceView;
    private boolean showTip;
    private SharedPreferences preferences;
    /**
     * Holds the zipped cart-load subscription so onDestroy can dispose it in addition to the
     * lifecycle binding.
     */
    private Disposable mDisposable;


    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.layout_shoppingcart;
    }

    /**
     * Wires the views and both adapters before getProduct and getRecommendProduct start, because
     * the callbacks of those requests write straight into the adapters and the bottom bar.
     */
    @Override
    protected void initOperation() {
        centerTextview.setText("购物车");
        rightTextview.setText("编辑");
        // The tips-bar preference defaults to true, so the bar shows until the user closes it once
        // through deleteTip.
        preferences = getSharedPreferences("shopping_tips", Context.MODE_PRIVATE);
        showTip = preferences.getBoolean("show_tip", true);
        mLoadingHelper = LoadingHelper.with(refreshLayout);
        // Retry from the loading helper's error view reruns the whole cart load, including the
        // login check.
        mLoadingHelper.setOnRetryClickListener(view -> getProduct());
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used. onRefresh reloads the cart, and every completion path of
        // getProduct calls finishRefresh.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager layout2 = new LinearLayoutManager(this);
        carRecyclerview.setLayoutManager(layout2);
        // Returns the list's children to the shared recycled pool when the RecyclerView is
        // detached from its window.
        layout2.setRecycleChildrenOnDetach(true);
        shoppingCartAdapter = new ShoppingCartAdapter(productData);
        carRecyclerview.setAdapter(shoppingCartAdapter);
        shoppingCartAdapter.setOnItemChildClickListener(this);
        shoppingCartAdapter.setProductHandleListener(this);
        shoppingCartAdapter.setActivityHandleListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recommendRecyclerview.setLayoutManager(layoutManager);
        recommendRecyclerview.setNestedScrollingEnabled(false);
        mRecommendProductAdapter = new RecommendProductAdapter(recommnedList);
        recommendRecyclerview.setAdapter(mRecommendProductAdapter);
        mRecommendProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens product detail with the sku id of the tapped recommendation, read from the
                // adapter's current data rather than from recommnedList.
                ProductDetailActivity.startProductDetailActivity(ShoppingCartActivity.this, mRecommendProductAdapter.getData().get(position).getCommoditySku().getSku_id());
            }
        });
        // When the tips bar was closed earlier, the list padding is cleared along with it, the
        // same two steps the delete_tip click performs.
        if (!showTip) {
            tipsLayout.setVisibility(View.GONE);
            carRecyclerview.setPadding(0, 0, 0, 0);
        }
        // Two independent requests, each showing and dismissing the shared progressDialog. Their
        // order of completion is not fixed.
        getProduct();
        getRecommendProduct();
    }

    @OnClick({R.id.btn_login, R.id.right_textview, R.id.all_chk_one_layout, R.id.all_chk_two_layout, R.id.concern, R.id.delete_product, R.id.left_imageview, R.id.go_pay_layout, R.id.delete_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_chk_one_layout:
                // An unchecked box means the tap selects everything, so allSelected("1") saves
                // every shop id as selected and recalculates.
                if (!allChkOne.isChecked()) {
                    allSelected("1");
                } else {
                    // Deselecting runs only when rows exist. delComplimentary and allSelected("0")
                    // each start their own request with no ordering between them; the first
                    // removes gifts, the second clears selection and recalculates.
                    if (shoppingCartAdapter.getData().size() > 0) {
                        delComplimentary();
                        allSelected("0");
                    }
                }
                break;
            case R.id.all_chk_two_layout:
                // Edit-mode select-all is local only. The box is flipped by hand, and the adapter
                // is redrawn here because allSelected with editState does not notify it.
                if (!allChkTwo.isChecked()) {
                    allSelected("0", true);
                    allChkTwo.setChecked(true);
                } else {
                    allSelected("0", false);
                    allChkTwo.setChecked(false);
                }
                shoppingCartAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_login:
                LoginActivity.startLoginActivity(this);
                break;
            case R.id.concern:
                // ids[0] holds comma-joined sku ids and ids[1] the matching shop ids in the same
                // order. The empty check on sku ids covers both, since they are filled together.
                String[] ids = getEditSelectd();
                if (TextUtils.isEmpty(ids[0])) {
                    showMsg("暂未选中任何商品!");
                } else {
                    DialogManager.moveToConcernDialog(this, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            moveSkuToFollow(ids[0], ids[1]);
                        }
                    }).show();
                }
                break;
            case R.id.delete_product:
                // Deleting sends only the shop ids (ids[1]). The sku ids serve just for the
                // empty-selection check.
                final String[] id2 = getEditSelectd();
                if (TextUtils.isEmpty(id2[0])) {
                    showMsg("暂未选中任何商品!");
                } else {
                    DialogManager.delShopCartDialog(this, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            delCartProduct(id2[1]);
                        }
                    }).show();
                }
                break;
            case R.id.delete_tip:
                // apply() writes the preference asynchronously. The value only matters on the next
                // initOperation, which is when the bar would otherwise reappear.
                preferences.edit().putBoolean("show_tip", false).apply();
                tipsLayout.setVisibility(View.GONE);
                carRecyclerview.setPadding(0, 0, 0, 0);
                break;
            case R.id.go_pay_layout:
                // skuCount comes from the last calculation and is also 0 when ord_settle_sku_sum
                // came back empty, so an out-of-date count can block or allow checkout until the
                // next recalculation.
                if (skuCount == 0) {
                    showMsg("没有选择任何商品或商品已失效!");
                } else {
                    // 先判断商品是否有效
                    judgeInvalid();
                }
                break;
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                // editFlag must be true before allSelected("0", false) runs, because that method
                // branches on it. Set in the other order, it would clear shop_is_selected locally
                // instead of the edit flags.
                if (!editFlag) {
                    editCarLayout.setVisibility(View.VISIBLE);
                    goPayLayout.setVisibility(View.GONE);
                    rightTextview.setText("完成");
                    editFlag = true;
                    allSelected("0", false);
                    shoppingCartAdapter.setEditFlag(editFlag);
                    allChkTwo.setChecked(false);
                } else {
                    // Leaving edit mode keeps the edit flags as they are. They are cleared the
                    // next time edit mode is entered.
                    editCarLayout.setVisibility(View.GONE);
                    goPayLayout.setVisibility(View.VISIBLE);
                    rightTextview.setText("编辑");
                    editFlag = false;
                    shoppingCartAdapter.setEditFlag(editFlag);
                }
                break;
            default:
                break;
        }
    }

    //退出登录时切换为未登录界面
    @Subscriber(tag = "login_out")
    void logonOutRefresh(String message) {
        // Switches to the logged-out layout and hides the list, bottom bar and edit button.
        // getProduct's error path also calls this when the server message mentions login.
        emptyCarLayout.setVisibility(View.VISIBLE);
        mNoProductLayout.setVisibility(View.GONE);
        mNoLoginLayout.setVisibility(View.VISIBLE);
        rightTextview.setVisibility(View.GONE);
        carProductLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    //刷新购物车列表
    @Subscriber(tag = "refresh_user")
    void refreshUser(String message) {
        // Reloads the whole cart. It starts from the login check, so a user change is reflected in
        // the layouts.
        getProduct();
    }

    //刷新当前购物车数据
    @Subscriber(tag = "refresh_cart")
    void refreshData(String message) {
        getProduct();
    }

    //刷新适配器
    @Subscriber(tag = "refresh_adapter")
    void refreshAdapter(String message) {
        // Redraws rows from the beans as they are, without any request, for callers that changed
        // shared beans elsewhere.
        shoppingCartAdapter.notifyDataSetChanged();
    }

    //刷新当前购物车数据
    @Subscriber(tag = "refresh_cart_fragment")
    void refreshFragment(String message) {
        getProduct();
    }

    //商品失效判断
    public void judgeInvalid() {
        // Scans selected skus in row order and returns a code: 0 when all are fine, 1 for a sku
        // marked missing, 2 for no stock. The first offending sku decides, so a missing sku ahead
        // of an out-of-stock one yields 1.
        Observable.just(shoppingCartAdapter.getData()).map(new Function<List<ShoppingCartMultipleItem>, Integer>() {
            @Override
            public Integer apply(List<ShoppingCartMultipleItem> shoppingCartMultipleItems) throws Exception {
                for (int i = 0; i < shoppingCartMultipleItems.size(); i++) {
                    if (shoppingCartMultipleItems.get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                        ActivityBean tmpActivity = shoppingCartMultipleItems.get(i).getActivityBean();
                        for (int l = 0; l < tmpActivity.getCommoditySkuList().size(); l++) {
                            CommoditySku commoditySku = tmpActivity.getCommoditySkuList().get(l);
                            if ("1".equals(commoditySku.getShop_is_selected())) {
                                // is_inexistence "0" is tested before inventory, so a sku that is
                                // both missing and out of stock reports 1. Inventory of exactly 0
                                // counts as not enough.
                                if ("0".equals(commoditySku.getIs_inexistence())) {
                                    return 1;
                                } else if (commoditySku.getSku_inventory() <= 0) {
                                    return 2;
                                }
                            }
                        }
                    }
                }
                return 0;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<Integer>() {
                               @Override
                               public void accept(Integer integer) throws Exception {
                                   switch (integer) {
                                       case 0:
                                           // Both flags go back to 0 before checkPre, so
                                           // confirmations given in an earlier checkout attempt
                                           // are not reused for this one.
                                           is_submit = 0;
                                           is_submit_two = 0;
                                           checkPre();
                                           break;
                                       case 1:
                                           showMsg("部分商品已失效,请重新选择!");
                                           break;
                                       case 2:
                                           showMsg("部分商品库存不足,请重新选择!");
                                           break;
                                       default:
                                           break;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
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
     * Checks the selection with the server before opening order confirmation. Replies 408 and 409
     * each ask the user to confirm. Confirming sets is_submit or is_submit_two to 1 and repeats
     * the check, so one checkout can need two confirmations before success. judgeInvalid sets both
     * flags back to 0 before each new checkout starts.
     */
    public void checkPre() {
        // Seven leading nulls, then is_submit and is_submit_two as "0" or "1" strings. With both
        // at 0 the server may answer ret 408 or 409, and each confirmation resends with one flag
        // raised.
        HttpHelper.instance().mApi.getShopCartCalculate(null, null,
                null, null, null, null, null, is_submit + "", is_submit_two + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<OrderBeen>>() {
                               @Override
                               public void accept(BaseResponse<OrderBeen> response) throws Exception {
                                   if (response.isSuccess()) {
                                       // Success opens order confirmation with three null
                                       // arguments. The cart screen itself is left as it is.
                                       ComfirmOrderActivity.startComfirmOrderActivity(ShoppingCartActivity.this, null, null, null);
                                   } else if (response.getRet() == 408) {
                                       new AlertDialog.Builder(ShoppingCartActivity.this)
                                               .setTitle("提示")
                                               .setMessage(response.getMsg())
                                               .setPositiveButton("确定", (dialog1, which) -> {
                                                   is_submit = 1;
                                                   checkPre();
                                               })
                                               .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                                               .show();
                                   } else if (response.getRet() == 409) {
                                       new AlertDialog.Builder(ShoppingCartActivity.this)
                                               .setTitle("提示")
                                               .setMessage(response.getMsg())
                                               .setPositiveButton("确定", (dialog1, which) -> {
                                                   is_submit_two = 1;
                                                   checkPre();
                                               })
                                               .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                                               .show();
                                   } else {
                                       showMsg(response.getMsg());

                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    /**
     * Saves a whole store's selection. It sends every shop id of every promotion in the store,
     * mirrors the result into the store, promotion and sku beans, updates the select-all flag,
     * then recalculates and merges before redrawing.
     */
    public void storeSelected(StoreBean storeBean, final boolean selected) {
        final String oper_type = selected ? "1" : "0";
        Observable.just(storeBean).flatMap(new Function<StoreBean, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(StoreBean storeBean) throws Exception {
                // Ids are joined with a leading comma that replaceFirst strips: shop ids 5 and 7
                // build ",5,7", which is sent as "5,7".
                String ids = "";
                for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
                    for (int j = 0; j < storeBean.getPromotionList().get(i).getCommoditySkuList().size(); j++) {
                        ids = ids + "," + storeBean.getPromotionList().get(i).getCommoditySkuList().get(j).getShop_id();
                    }
                }
                return HttpHelper.instance().mApi.saveShopCartSelectedState(ids.replaceFirst(",", ""), oper_type);
            }
        }).flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
            @Override
            public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                // A failed save turns into ApiException, so the local beans are changed only after
                // the server accepts, and the error consumer shows the server's message.
                if (!objectBaseResponse.isSuccess()) {
                    throw new ApiException(objectBaseResponse.getMsg());
                }
                // Mirrors the store's new state down to every promotion's emboitement flag and
                // every sku, so the redraw matches what was saved.
                storeBean.setShop_is_selected(oper_type);
                for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
                    storeBean.getPromotionList().get(i).setEmboitement_is_selected(oper_type);
                    for (int j = 0; j < storeBean.getPromotionList().get(i).getCommoditySkuList().size(); j++) {
                        storeBean.getPromotionList().get(i).getCommoditySkuList().get(j).setShop_is_selected(oper_type);
                    }
                }
                // checkSelected runs here, before the calculation, so oneBoxAllChecked is ready
                // when the subscriber sets allChkOne.
                checkSelected();
                return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
            }
        }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                // mergeData replaces the four total fields and the per-sku discount fields that
                // the subscriber then shows.
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   shoppingCartAdapter.notifyDataSetChanged();
                                   allChkOne.setChecked(oneBoxAllChecked);
                                   productNum.setText(String.format("去结算(%s)", skuCount));
                                   total.setText(String.format("¥%.2f", payPrice));
                                   discount.setText(String.format("¥%.2f", totalDiscunt));
                                   sum.setText(String.format("¥%.2f", totalPrice));
                               }
                           },
                        new Consumer<Throwable>() {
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
     * Fetches coupons for one merchant id and shows them in a CouponDialog only on success. A
     * non-success response closes the progress dialog without any message.
     */
    public void showCouponDialog(String merId) {
        HttpHelper.instance().mApi.getCouponList(merId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).
                compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).
                subscribe(new Consumer<BaseResponse<List<CouponBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<CouponBeen>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            List<CouponBeen> dataList = listBaseResponse.getData();
                            CouponDialog couponDialog = new CouponDialog(ShoppingCartActivity.this);
                            couponDialog.setDataList(dataList);
                            couponDialog.show();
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

    //处理店铺数据、活动数据,变成多种类型实体类
    public List<ShoppingCartMultipleItem> switchData(List<StoreBean> storeBeen) {
        // Flattens stores into adapter rows: each store adds a STORE row, then one ACTIVITY row
        // per promotion. Two stores with 1 and 3 promotions give 2 + 4 = 6 rows.
        List<ShoppingCartMultipleItem> itemList = new ArrayList<>();
        for (int i = 0; i < storeBeen.size(); i++) {
            // Counts this store's skus across its promotions. The sum becomes the STORE row's
            // productNumber, which onProductCheckBoxClick compares with the edit-selected count.
            int number = 0;
            ShoppingCartMultipleItem storeItem = new ShoppingCartMultipleItem(ShoppingCartMultipleItem.STORE, storeBeen.get(i), null);
            itemList.add(storeItem);
            // For promotion index j, the inner k loop fills the derived fields on the store's
            // promotions, then a single ACTIVITY row is added for promotion j.
            for (int j = 0; j < storeBeen.get(i).getPromotionList().size(); j++) {
                List<ActivityBean> activityList = storeBeen.get(i).getPromotionList();
                for (int k = 0; k < activityList.size(); k++) {
                    ActivityBean tmpActivity = activityList.get(k);
                    // Copies the store's display name onto the promotion so activity rows can show
                    // it without reaching back to the store.
                    tmpActivity.setProm_mer_name(storeBeen.get(i).getMer_store_name());
                    StringBuilder suiteName = new StringBuilder();
                    double selectedPrice = 0;
                    int selectedCount = 0;
                    double descendingPrice = 0;
                    double suitePrice = 0;
                    int l;
                    for (l = 0; l < tmpActivity.getCommoditySkuList().size(); l++) {
                        CommoditySku comSku = tmpActivity.getCommoditySkuList().get(l);
                        // The suite name and suitePrice cover every sku, selected or not.
                        // suitePrice sums plum_onsalea, a different getter from the plum_onsale
                        // used for selected totals.
                        suiteName.append("+").append(comSku.getCom_name());
                        suitePrice += comSku.getPlum_onsalea();
                        // Only selected skus count. Price is selling price times quantity, but
                        // plum_onsale is added once per sku. Skus 30×2 and 20×1 with plum_onsale 5
                        // and 0 give selectedPrice 80, count 3, descendingPrice 5, net 75.
                        if ("1".equals(comSku.getShop_is_selected())) {
                            selectedPrice += comSku.getSku_selling_price() * comSku.getShop_sku_number();
                            selectedCount += comSku.getShop_sku_number();
                            descendingPrice += comSku.getPlum_onsale();
                        }
                    }
                    tmpActivity.setEmboitement_sumprice(suitePrice);
                    // Names A and B build "+A+B", append 套装, and the leading plus is removed:
                    // "A+B套装". The regex escape is needed because replaceFirst takes a pattern.
                    tmpActivity.setSuite_name(suiteName.append("套装").toString().replaceFirst("\\+", ""));
                    // totalPrice holds the net (selected price minus descending price) that the
                    // promotion thresholds below are compared with.
                    tmpActivity.setTotalPrice(selectedPrice - descendingPrice);
                    tmpActivity.setTotalCount(selectedCount);
                    StringBuilder title = new StringBuilder();
                    String tmpTitle = "";
                    // Only types 3 to 6 get a label and titles. Other prom_type values keep only
                    // the totals set above.
                    switch (tmpActivity.getProm_type()) {
                        case 3:       //满减优惠
                            tmpActivity.setProm_lab("满减");
                            switch (tmpActivity.getProm_type_val()) {
                                case 1:
                                case 2:
                                    // Each rule is threshold rule_val_one and reduction
                                    // rule_val_two. Rules (100,10) and (200,30) with net 150 give
                                    // 已购满100元,已减10元 and original title 满100减10,满200减30. The last
                                    // rule met, in list order, sets tmpTitle.
                                    List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
                                    for (l = 0; l < rule.size(); l++) {
                                        if (selectedPrice - descendingPrice >= Double.parseDouble(rule.get(l).getRule_val_one())) {
                                            tmpTitle = "已购满" + rule.get(l).getRule_val_one() + "元,已减" + rule.get(l).getRule_val_two() + "元";
                                        }
                                        title.append(",").append("满").append(rule.get(l).getRule_val_one()).append("减").append(rule.get(l).getRule_val_two());
                                    }
                                    tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
                                    tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
                                    // The action label depends only on whether some threshold was
                                    // met. 再逛逛 when one was, 去凑单 when none was.
                                    tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
                                    break;
                                case 3:         //每满减
                                    List<ActivityRuleBean> rule2 = tmpActivity.getPromotionRuleList();
                                    // Uses only the first rule. Net 250 with rule (100,10) gives
                                    // multiple 2 and the title 已购满200.0元,已减20.0元; the .0 comes
                                    // from concatenating doubles. Net below 100 gives multiple 0
                                    // and the plain 每满100减10 title.
                                    int multiple = (int) ((selectedPrice - descendingPrice) / Double.parseDouble(rule2.get(0).getRule_val_one()));
                                    if (multiple >= 1) {
                                        tmpTitle = "已购满" + Double.parseDouble(rule2.get(0).getRule_val_one()) * multiple + "元,已减" + Double.parseDouble(rule2.get(0).getRule_val_two()) * multiple + "元";
                                    }
                                    title.append("每满").append(rule2.get(0).getRule_val_one()).append("减").append(rule2.get(0).getRule_val_two());
                                    tmpActivity.setProm_ori_title(title.toString());
                                    tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
                                    tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 4:          //满赠优惠
                            tmpActivity.setProm_lab("满赠");
                            // Gift thresholds build the original title: rules 100 and 200 give
                            // 满100,满200元领取赠品. Net 120 sets 已购满100元,可领赠品 and the action 领赠品.
                            List<ActivityRuleBean> rule2 = tmpActivity.getPromotionRuleList();
                            for (l = 0; l < rule2.size(); l++) {
                                if (selectedPrice - descendingPrice >= Double.parseDouble(rule2.get(l).getRule_val_one())) {
                                    tmpTitle = "已购满" + rule2.get(l).getRule_val_one() + "元,可领赠品";
                                }
                                title.append(",满").append(rule2.get(l).getRule_val_one());
                            }
                            String tmp = title.toString().replaceFirst(",", "");
                            title = new StringBuilder(tmp + "元领取赠品");
                            tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
                            tmpActivity.setProm_ori_title(title.toString());
                            tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "领赠品" : "去凑单");
                            break;
                        case 5:          //套装优惠
                            tmpActivity.setProm_lab("套装");
                            tmpActivity.setProm_title("购买套装商品享受优惠");
                            tmpActivity.setProm_ori_title("购买套装商品享受优惠");
                            break;
                        case 6:          //多件优惠,折扣、任选
                            tmpActivity.setProm_lab("多买");
                            // prom_type_val 1 compares the selected count with rule_val_two and
                            // shows 满X任选Y件. Any other value compares with rule_val_one and shows
                            // 满X件Y折. Three items against (3,8) in the second form give 已购满3件,已打8折.
                            List<ActivityRuleBean> rule3 = tmpActivity.getPromotionRuleList();
                            for (l = 0; l < rule3.size(); l++) {
                                if (tmpActivity.getProm_type_val() == 1) {
                                    if (selectedCount >= Integer.parseInt(rule3.get(l).getRule_val_two())) {
                                        tmpTitle = "已购满" + rule3.get(l).getRule_val_two() + "件";
                                    }
                                    title.append(",").append("满").append(rule3.get(l).getRule_val_one()).append("任选").append(rule3.get(l).getRule_val_two()).append("件");
                                } else {
                                    if (selectedCount >= Integer.parseInt(rule3.get(l).getRule_val_one())) {
                                        tmpTitle = "已购满" + rule3.get(l).getRule_val_one() + "件,已打" + rule3.get(l).getRule_val_two() + "折";
                                    }
                                    title.append(",").append("满").append(rule3.get(l).getRule_val_one()).append("件").append(rule3.get(l).getRule_val_two()).append("折");
                                }
                            }
                            tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
                            tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
                            tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
                            break;
                        default:
                            break;
                    }
                }
                // Activity rows carry their store as well, which lets row scans match by the
                // store's mer_id whatever the row type.
                ShoppingCartMultipleItem activityItem = new ShoppingCartMultipleItem(ShoppingCartMultipleItem.ACTIVITY, storeBeen.get(i), activityList.get(j));
                number += activityList.get(j).getCommoditySkuList().size();
                activityItem.setProductNumber(activityList.get(j).getCommoditySkuList().size());
                itemList.add(activityItem);
            }
            // Set after the loop because number is only complete once all promotions of the store
            // are counted.
            storeItem.setProductNumber(number);
        }
        return itemList;
    }


    //合并数据
    public void mergeData(OrderBeen orderBeen) {
        // Refreshes the rows from a new calculation: maps each returned sku by ords_sku_id, copies
        // prices into selected skus, recomputes each promotion's totals and titles, then stores
        // the four cart totals. It runs inside the rx chains before the main-thread step.
        HashMap<String, OrderSubBeen> orderSkuMap = new HashMap<>();
        int i;
        for (i = 0; i < orderBeen.getOrderMerList().size(); i++) {
            for (int j = 0; j < orderBeen.getOrderMerList().get(i).getOrderSkuList().size(); j++) {
                orderSkuMap.put(orderBeen.getOrderMerList().get(i).getOrderSkuList().get(j).getOrds_sku_id(), orderBeen.getOrderMerList().get(i).getOrderSkuList().get(j));
            }
        }
        for (i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                ActivityBean tmpActivity = shoppingCartAdapter.getData().get(i).getActivityBean();
                double selectedPrice = 0;
                int selectedCount = 0;
                double descendingPrice = 0;
                for (int l = 0; l < tmpActivity.getCommoditySkuList().size(); l++) {
                    CommoditySku comSku = tmpActivity.getCommoditySkuList().get(l);
                    // Only selected skus whose sku_id appears in the calculation get fresh prices;
                    // unselected skus keep their earlier values. The map lookup is repeated for
                    // each copied field.
                    if ("1".equals(comSku.getShop_is_selected())) {
                        if (orderSkuMap.get(comSku.getSku_id()) != null) {
                            comSku.setPlum_price(orderSkuMap.get(comSku.getSku_id()).getOrds_sku_dis_price());
                            comSku.setOrds_discounts_1(orderSkuMap.get(comSku.getSku_id()).getOrds_discounts_1());
                            comSku.setOrds_discounts_2(orderSkuMap.get(comSku.getSku_id()).getOrds_discounts_2());
                            comSku.setOrds_discounts_3(orderSkuMap.get(comSku.getSku_id()).getOrds_discounts_3());
                            comSku.setOrds_discounts_4(orderSkuMap.get(comSku.getSku_id()).getOrds_discounts_4());
                            comSku.setOrds_discounts_5(orderSkuMap.get(comSku.getSku_id()).getOrds_discounts_5());
                            comSku.setOrds_discounts_6(orderSkuMap.get(comSku.getSku_id()).getOrds_discounts_6());
                        }
                        selectedPrice += comSku.getSku_selling_price() * comSku.getShop_sku_number();
                        selectedCount += comSku.getShop_sku_number();
                        // Uses ords_discounts_1 from the calculation as the reduction, where
                        // switchData used plum_onsale, so thresholds after a merge are judged on
                        // the server's first discount field.
                        descendingPrice += comSku.getOrds_discounts_1();
                    }
                }
                tmpActivity.setTotalPrice(selectedPrice - descendingPrice);
                tmpActivity.setTotalCount(selectedCount);
                // Same title rules as switchData. A change to the promotion wording or thresholds
                // has to be made in both places to keep rows consistent before and after a merge.
                StringBuilder title = new StringBuilder();
                String tmpTitle = "";
                int l;
                switch (tmpActivity.getProm_type()) {
                    case 3:       //满减优惠
                        tmpActivity.setProm_lab("满减");
                        switch (tmpActivity.getProm_type_val()) {
                            case 1:
                            case 2:
                                List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
                                for (l = 0; l < rule.size(); l++) {
                                    if (selectedPrice - descendingPrice >= Double.parseDouble(rule.get(l).getRule_val_one())) {
                                        tmpTitle = "已购满" + rule.get(l).getRule_val_one() + "元,已减" + rule.get(l).getRule_val_two() + "元";
                                    }
                                    title.append(",").append("满").append(rule.get(l).getRule_val_one()).append("减").append(rule.get(l).getRule_val_two());
                                }
                                tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
                                tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
                                tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
                                break;
                            case 3:         //每满减
                                List<ActivityRuleBean> rule2 = tmpActivity.getPromotionRuleList();
                                int multiple = (int) ((selectedPrice - descendingPrice) / Double.parseDouble(rule2.get(0).getRule_val_one()));
                                if (multiple >= 1) {
                                    tmpTitle = "已购满" + Double.parseDouble(rule2.get(0).getRule_val_one()) * multiple + "元,已减" + Double.parseDouble(rule2.get(0).getRule_val_two()) * multiple + "元";
                                }
                                title.append("每满").append(rule2.get(0).getRule_val_one()).append("减").append(rule2.get(0).getRule_val_two());
                                tmpActivity.setProm_ori_title(title.toString());
                                tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
                                tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:          //满赠优惠
                        tmpActivity.setProm_lab("满赠");
                        List<ActivityRuleBean> rule2 = tmpActivity.getPromotionRuleList();
                        for (l = 0; l < rule2.size(); l++) {
                            if (selectedPrice - descendingPrice >= Double.parseDouble(rule2.get(l).getRule_val_one())) {
                                tmpTitle = "已购满" + rule2.get(l).getRule_val_one() + "元,可领赠品";
                            }
                            title.append(",满").append(rule2.get(l).getRule_val_one());
                        }
                        String tmp = title.toString().replaceFirst(",", "");
                        title = new StringBuilder(tmp + "元领取赠品");
                        tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
                        tmpActivity.setProm_ori_title(title.toString());
                        tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "领赠品" : "去凑单");
                        break;
                    case 5:          //套装优惠
                        tmpActivity.setProm_lab("套装");
                        tmpActivity.setProm_title("购买套装商品享受优惠");
                        tmpActivity.setProm_ori_title("购买套装商品享受优惠");
                        break;
                    case 6:          //多件优惠,折扣、任选
                        tmpActivity.setProm_lab("多买");
                        List<ActivityRuleBean> rule3 = tmpActivity.getPromotionRuleList();
                        for (l = 0; l < rule3.size(); l++) {
                            if (tmpActivity.getProm_type_val() == 1) {
                                if (selectedCount >= Integer.parseInt(rule3.get(l).getRule_val_two())) {
                                    tmpTitle = "已购满" + rule3.get(l).getRule_val_two() + "件";
                                }
                                title.append(",").append("满").append(rule3.get(l).getRule_val_one()).append("任选").append(rule3.get(l).getRule_val_two()).append("件");
                            } else {
                                if (selectedCount >= Integer.parseInt(rule3.get(l).getRule_val_one())) {
                                    tmpTitle = "已购满" + rule3.get(l).getRule_val_one() + "件,已打" + rule3.get(l).getRule_val_two() + "折";
                                }
                                title.append(",").append("满").append(rule3.get(l).getRule_val_one()).append("件").append(rule3.get(l).getRule_val_two()).append("折");
                            }
                        }
                        tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
                        tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
                        tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
                        break;
                    default:
                        break;
                }
            }
        }
        // Replaces the four totals read by the bottom bar. An empty settle count becomes 0, and
        // non-numeric text makes Integer.parseInt throw, which the chain's error consumer handles.
        totalPrice = orderBeen.getOrd_sku_money();
        payPrice = orderBeen.getOrd_total_money();
        totalDiscunt = orderBeen.getOrd_prom_money();
        skuCount = TextUtils.isEmpty(orderBeen.getOrd_settle_sku_sum()) ? 0 : Integer.parseInt(orderBeen.getOrd_settle_sku_sum());
    }

    /**
     * 商品全选
     * state  商家选择状态 1选中 0未选中
     */
    public void allSelected(final String state) {
        // Sends one request with the shop ids of every sku in every activity row, then mirrors the
        // state into all rows, recalculates and merges. The subscriber sets allChkOne straight
        // from state instead of from oneBoxAllChecked.
        Observable.just(shoppingCartAdapter.getData()).
                flatMap(new Function<List<ShoppingCartMultipleItem>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(List<ShoppingCartMultipleItem> shoppingCartMultipleItems) throws Exception {
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < shoppingCartMultipleItems.size(); i++) {
                            if (shoppingCartMultipleItems.get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                                for (int j = 0; j < shoppingCartMultipleItems.get(i).getActivityBean().getCommoditySkuList().size(); j++) {
                                    ids.append(",").append(shoppingCartMultipleItems.get(i).getActivityBean().getCommoditySkuList().get(j).getShop_id());
                                }
                            }
                        }
                        // The leading comma is stripped the same way as in storeSelected. With no
                        // activity rows the id string is empty.
                        return HttpHelper.instance().mApi.saveShopCartSelectedState(ids.toString().replaceFirst(",", ""), state);
                    }
                }).flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
            @Override
            public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                if (!objectBaseResponse.isSuccess()) {
                    throw new ApiException(objectBaseResponse.getMsg());
                }
                // Store rows get shop_is_selected and activity rows get their emboitement flag
                // plus every sku, so each level matches the state that was saved.
                for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                    if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE) {
                        StoreBean storedata = shoppingCartAdapter.getData().get(i).getStoreBean();
                        storedata.setShop_is_selected(state);
                    } else {
                        ActivityBean activityBean = shoppingCartAdapter.getData().get(i).getActivityBean();
                        activityBean.setEmboitement_is_selected(state);
                        for (int j = 0; j < activityBean.getCommoditySkuList().size(); j++) {
                            activityBean.getCommoditySkuList().get(j).setShop_is_selected(state);
                        }
                    }
                }
                return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
            }
        }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   productNum.setText(String.format("去结算(%s)", skuCount));
                                   total.setText(String.format("¥%.2f", payPrice));
                                   discount.setText(String.format("¥%.2f", totalDiscunt));
                                   sum.setText(String.format("¥%.2f", totalPrice));
                                   allChkOne.setChecked("1".equals(state));
                                   // Times the adapter refresh and logs the elapsed nanoseconds
                                   // divided by 1E07.
                                   long l = System.nanoTime();
                                   shoppingCartAdapter.notifyDataSetChanged();
                                   Log.e("TAG", "time = " + ((System.nanoTime() - l) / 1E07));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    //根据活动商品选中状态更新店铺选中状态
    public void checkStoreSelected(ActivityBean activityBean) {
        // Finds the first STORE row whose mer_id equals the promotion's prom_mer_id and marks it
        // "1" only if every sku of every promotion in that store is "1". A store with no skus ends
        // up "1".
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE && shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(activityBean.getProm_mer_id())) {
                StoreBean storedata = shoppingCartAdapter.getData().get(i).getStoreBean();
                boolean flag = true;
                for (int j = 0; j < storedata.getPromotionList().size(); j++) {
                    ActivityBean activity = storedata.getPromotionList().get(j);
                    for (int k = 0; k < activity.getCommoditySkuList().size(); k++) {
                        if (!"1".equals(activity.getCommoditySkuList().get(k).getShop_is_selected())) {
                            flag = false;
                            break;
                        }
                    }
                }
                // The break above leaves only the inner sku loop, but flag stays false, so the
                // result is the same.
                storedata.setShop_is_selected(flag ? "1" : "0");
                break;
            }
        }
    }

    //根据活动商品选中状态更新店铺选中状态(编辑状态)
    public void checkStoreSelectedEdit(ActivityBean activityBean) {
        // Same matching as checkStoreSelected, but judged on isEditSelected and written to the
        // store's edit flag, without touching the saved selection.
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE && shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(activityBean.getProm_mer_id())) {
                StoreBean storedata = shoppingCartAdapter.getData().get(i).getStoreBean();
                boolean flag = true;
                for (int j = 0; j < storedata.getPromotionList().size(); j++) {
                    ActivityBean activity = storedata.getPromotionList().get(j);
                    for (int k = 0; k < activity.getCommoditySkuList().size(); k++) {
                        CommoditySku comSku = activity.getCommoditySkuList().get(k);
                        if (!comSku.isEditSelected()) {
                            flag = false;
                            break;
                        }
                    }
                }
                storedata.setEditSelected(flag);
                break;
            }
        }
    }


    //判断全选框选中状态
    public void checkSelected() {
        // Any STORE row with shop_is_selected exactly "0" clears the flag. Rows holding another
        // value, including null, count as selected.
        oneBoxAllChecked = true;
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE) {
                if ("0".equals(shoppingCartAdapter.getData().get(i).getStoreBean().getShop_is_selected())) {
                    oneBoxAllChecked = false;
                    break;
                }
            }
        }
    }

    //判断全选框选中状态(编辑状态)
    public void checkSelectedEdit() {
        // Checks edit flags on STORE rows only and sets allChkTwo directly, so callers must have
        // updated the store flags first.
        boolean flag = true;
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE) {
                StoreBean storedata = shoppingCartAdapter.getData().get(i).getStoreBean();
                if (!storedata.isEditSelected()) {
                    flag = false;
                    break;
                }
            }
        }
        allChkTwo.setChecked(flag);
    }

    /**
     * 商品全选(本地状态)
     * state  商家选择状态 1选中 0未选中
     * editState  编辑状态下的选中状态
     */
    public void allSelected(final String state, boolean editState) {
        // Local only, with no request and no adapter refresh. In edit mode it sets edit flags on
        // stores, promotions and skus. Otherwise it sets shop_is_selected on stores and skus,
        // leaving the promotions' emboitement flag as it was.
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE) {
                StoreBean storedata = shoppingCartAdapter.getData().get(i).getStoreBean();
                if (editFlag) {
                    storedata.setEditSelected(editState);
                } else {
                    storedata.setShop_is_selected(state);
                }
            } else {
                ActivityBean activityBean = shoppingCartAdapter.getData().get(i).getActivityBean();
                if (editFlag) {
                    activityBean.setEditSelected(editState);
                }
                for (int j = 0; j < activityBean.getCommoditySkuList().size(); j++) {
                    if (editFlag) {
                        activityBean.getCommoditySkuList().get(j).setEditSelected(editState);
                    } else {
                        activityBean.getCommoditySkuList().get(j).setShop_is_selected(state);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the cart. getProduct's completion paths call finishRefresh,
        // which ends the spinner.
        getProduct();
    }

    /**
     * Loads the gifts available for a promotion and shows them in a bottom dialog. The chosen gift
     * is kept as the confirm button's tag and sent through confirmGift.
     */
    public void getGiftList(GiftParam giftParam) {
        // The price sum is turned into text by concatenation, so a double is sent in Java's
        // default form, such as 120.0.
        HttpHelper.instance().mApi.getComplimentaryList(giftParam.getProm_id(), giftParam.getSku_price_sum() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
                // Also ends a pull-to-refresh, although this request is started from a promotion
                // action, not from refreshing.
                refreshLayout.finishRefresh();
            }
        }).compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<CommoditySku>>>() {
                               @Override
                               public void accept(BaseResponse<List<CommoditySku>> listBaseResponse) throws Exception {
                                   if (listBaseResponse.isSuccess()) {
                                       List<CommoditySku> dataList = listBaseResponse.getData();
                                       Dialog giftDialog = new Dialog(ShoppingCartActivity.this);
                                       View dialogView = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.dialog_gift_list, null);
                                       ImageView cancle = dialogView.findViewById(R.id.cancel);
                                       cancle.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               giftDialog.dismiss();
                                           }
                                       });
                                       final TextView tips = dialogView.findViewById(R.id.tips);
                                       final LinearLayout btn_confirm = dialogView.findViewById(R.id.btn_confirm);
                                       btn_confirm.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // The tag is set only by an item tap. Confirming
                                               // with nothing picked just closes the dialog without
                                               // a request.
                                               if (btn_confirm.getTag() != null) {
                                                   CommoditySku selectedSku = (CommoditySku) btn_confirm.getTag();
                                                   PresentParam presentParam = new PresentParam();
                                                   presentParam.setPres_sku_id(selectedSku.getSku_id());
                                                   presentParam.setPres_mer_id(selectedSku.getSku_mer_id());
                                                   // The promotion id comes from the GiftParam passed
                                                   // in, while sku and merchant ids come from the
                                                   // chosen gift.
                                                   presentParam.setPres_prom_id(giftParam.getProm_id());
                                                   confirmGift(presentParam);
                                               }
                                               giftDialog.dismiss();
                                           }
                                       });
                                       final RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
                                       recyclerView.setLayoutManager(new LinearLayoutManager(ShoppingCartActivity.this));
                                       final DialogGiftAdapter giftAdapter = new DialogGiftAdapter(dataList);
                                       recyclerView.setAdapter(giftAdapter);
                                       giftDialog.setContentView(dialogView);
                                       giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                               // Marks the tapped position and shows the fixed
                                               // one-of-one tips text. A later tap replaces the
                                               // tag, so only one gift can be confirmed.
                                               giftAdapter.setSelectItem(position);
                                               giftAdapter.notifyDataSetChanged();
                                               tips.setText("活动赠品，可领取1件，已选取1件");
                                               btn_confirm.setTag(giftAdapter.getData().get(position));
                                           }
                                       });
                                       Window dialogWindow = giftDialog.getWindow();
                                       // Full-width, content-height window pinned to the bottom
                                       // with a transparent background and the AnimBottom
                                       // animation; the promotion dialog uses the same setup.
                                       dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                       dialogWindow.setGravity(Gravity.BOTTOM);// 底部
                                       dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);// 背景透明
                                       dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
                                       giftDialog.show();
                                   } else {
                                       showMsg(listBaseResponse.getMsg());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    /**
     * Claims a gift by sending the PresentParam as JSON. On success the whole cart reloads so the
     * new gift shows; otherwise the server message is shown.
     */
    public void confirmGift(PresentParam presentParam) {
        HttpHelper.instance().mApi.getComplimentarySku(mGson.toJson(presentParam)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).
                compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).
                subscribe(new Consumer<BaseResponse<Object>>() {
                              @Override
                              public void accept(BaseResponse<Object> cartResponse) throws Exception {
                                  if (cartResponse.isSuccess()) {
                                      getProduct();
                                  } else {
                                      showMsg(cartResponse.getMsg());
                                  }
                              }
                          },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    //获取选中商品的id(编辑状态)
    public String[] getEditSelectd() {
        // Collects edit-selected skus from activity rows as two parallel lists. Skus (11, shop 5)
        // and (12, shop 6) give {"11,12", "5,6"}; with nothing selected both entries are empty.
        String[] ids = {"", ""};
        String skuIds = "";
        String shopids = "";
        for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                for (int j = 0; j < shoppingCartAdapter.getData().get(i).getActivityBean().getCommoditySkuList().size(); j++) {
                    CommoditySku sku = shoppingCartAdapter.getData().get(i).getActivityBean().getCommoditySkuList().get(j);
                    if (sku.isEditSelected()) {
                        shopids = shopids + "," + sku.getShop_id();
                        skuIds = skuIds + "," + sku.getSku_id();
                    }
                }
            }
        }
        ids[0] = skuIds.replaceFirst(",", "");
        ids[1] = shopids.replaceFirst(",", "");
        return ids;
    }

    //删除选中商品(编辑状态)
    public void delCartProduct(String ids) {
        // Deletes the given comma-joined shop ids and reloads the cart on success, which also
        // rebuilds the rows without the deleted items.
        HttpHelper.instance().mApi.delShopCartSku(ids).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).
                compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).
                subscribe(new Consumer<BaseResponse<Object>>() {
                              @Override
                              public void accept(BaseResponse<Object> cartResponse) throws Exception {
                                  if (cartResponse.isSuccess()) {
                                      getProduct();
                                  } else {
                                      showMsg(cartResponse.getMsg());
                                  }
                              }
                          },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    //替换活动
    public void showChangePromotionDialog(final ActivityBean mActivityBean, final CommoditySku sku) {
        // Loads the promotions that a sku can join and lists them in a bottom dialog. Picking one
        // calls changePromo with the sku's shop id and the chosen prom id.
        HttpHelper.instance().mApi.getSkuPromotionList(sku.getSku_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<ActivityBean>>>() {
                               @Override
                               public void accept(BaseResponse<List<ActivityBean>> cartResponse) throws Exception {
                                   if (cartResponse.isSuccess()) {
                                       final List<ActivityBean> dataList = cartResponse.getData();
                                       final Dialog promotionDialog = new Dialog(ShoppingCartActivity.this);
                                       final View dialogView = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.dialog_change_promotion, null);
                                       ImageView cancel = dialogView.findViewById(R.id.cancel);
                                       cancel.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               promotionDialog.dismiss();
                                           }
                                       });
                                       RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_promotion);
                                       recyclerView.setLayoutManager(new LinearLayoutManager(ShoppingCartActivity.this));
                                       recyclerView.setNestedScrollingEnabled(false);
                                       final DialogChangePromotionAdapter promotionAdapter = new DialogChangePromotionAdapter(dataList);
                                       recyclerView.setAdapter(promotionAdapter);
                                       promotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                           @Override
                                           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                               // The dialog closes right after changePromo starts;
                                               // the result comes back through changePromo's own
                                               // subscriber.
                                               changePromo(sku.getShop_id(), promotionAdapter.getData().get(position).getProm_id());
                                               promotionDialog.dismiss();
                                           }
                                       });
                                       // Passes the sku's current promotion id so the adapter can
                                       // mark it among the choices.
                                       promotionAdapter.setPomoId(mActivityBean.getProm_id());

                                       promotionDialog.setContentView(dialogView);
                                       Window dialogWindow = promotionDialog.getWindow();
                                       dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                       dialogWindow.setGravity(Gravity.BOTTOM);// 底部
                                       dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);// 背景透明
                                       dialogWindow.setWindowAnimations(R.style.AnimBottom); // 添加动画
                                       promotionDialog.show();
                                   } else {
                                       showMsg(cartResponse.getMsg());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    //替换促销活动
    public void changePromo(String shop_id, String prom_id) {
        // Moves one cart entry to another promotion. Success reloads the cart, and the server
        // message is shown whether or not the change succeeded.
        HttpHelper.instance().mApi.changeSkuProm(shop_id, prom_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> cartResponse) throws Exception {
                                   if (cartResponse.isSuccess()) {
                                       getProduct();
                                   }
                                   showMsg(cartResponse.getMsg());
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }


    //单独移入关注
    public void moveSkuToFollow(String sku_id, String shop_id) {
        // Moves the given skus to the follow list. On success the cart reloads, since the moved
        // entries leave it, and the server message is shown in both cases.
        HttpHelper.instance().mApi.moveFollowSku(sku_id, shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> cartResponse) throws Exception {
                                   if (cartResponse.isSuccess()) {
                                       getProduct();
                                   }
                                   showMsg(cartResponse.getMsg());
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    /**
     * F码价格与正常价格选择弹窗
     */
    @SuppressLint("DefaultLocale")
    private void showChangeFCodePriceWindow(final CommoditySku commoditySku, View textView) {
        // Builds a popup with two choices for one sku, F-code price or normal price, places it
        // above or below the tapped view, and dims the window while it shows.
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_change_fcode_price_popup, null);
        LinearLayout fCodePriceLayout = popView.findViewById(R.id.f_code_price_layout);
        CheckBox chkChooseOne = popView.findViewById(R.id.chk_choose_one);
        TextView fCodePrice = popView.findViewById(R.id.f_code_price);
        LinearLayout normalPriceLayout = popView.findViewById(R.id.normal_price_layout);
        CheckBox chkChooseTwo = popView.findViewById(R.id.chk_choose_two);
        TextView normalPrice = popView.findViewById(R.id.normal_price);
        ImageView topArrow = popView.findViewById(R.id.top_arrow);
        ImageView downArrow = popView.findViewById(R.id.dn_arrow);

        // shop_is_usefcode_price "1" means the F-code price is in use; any other value checks the
        // normal-price option.
        if ("1".equals(commoditySku.getShop_is_usefcode_price())) {
            chkChooseOne.setChecked(true);
            chkChooseTwo.setChecked(false);
        } else {
            chkChooseOne.setChecked(false);
            chkChooseTwo.setChecked(true);
        }
        // The F-code price is selling price minus plum_onsale: 99.00 and 10.00 show ¥89.00. Both
        // prices come from the sku as it is, without a new request.
        fCodePrice.setText(String.format("¥%.2f", commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
        normalPrice.setText(String.format("¥%.2f", commoditySku.getSku_selling_price()));

        fCodePriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server is called only when the choice differs from the current mode.
                // Re-picking the active option just closes the popup.
                if (!"1".equals(commoditySku.getShop_is_usefcode_price())) {
                    changeFCodePrice(commoditySku, "1");
                }
                chkChooseOne.setChecked(true);
                chkChooseTwo.setChecked(false);
                popupFPriceView.dismiss();
            }
        });
        normalPriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(commoditySku.getShop_is_usefcode_price())) {
                    changeFCodePrice(commoditySku, "0");
                }
                chkChooseOne.setChecked(false);
                chkChooseTwo.setChecked(true);
                popupFPriceView.dismiss();
            }
        });

        // A new popup is created on each call and replaces the field, so the option listeners
        // above always close the newest one.
        popupFPriceView = new PopupWindow(this);

        popupFPriceView.setContentView(popView);
        popupFPriceView.setFocusable(true);
        popupFPriceView.setOutsideTouchable(true);
        // A background drawable lets the focusable, outside-touchable popup close on taps outside
        // it.
        popupFPriceView.setBackgroundDrawable(new BitmapDrawable());
        popupFPriceView.setWidth((int) (SystemUtil.getInstance().getScreenWidth() * 0.8));
        popupFPriceView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Restores full window alpha however the popup closes, undoing the darkenBackground(0.4f)
        // applied when it opens.
        popupFPriceView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        // measure(0, 0) measures with unspecified bounds, giving the content size needed for the
        // offsets before the popup is shown.
        popView.measure(0, 0);
        int popupWidth = popView.getMeasuredWidth();
        int popupHeight = popView.getMeasuredHeight();
        Rect rect = new Rect();
        if (textView.getGlobalVisibleRect(rect)) {
            // Shows above the view when there is too little room below: screen height 1920, view
            // bottom 1700 and popup height 300 give 220 < 300, so the down arrow shows and the
            // popup is lifted by its height plus 25dp.
            if ((SystemUtil.getInstance().getScreenHeight() - rect.bottom) < popupHeight) {
                darkenBackground(0.4f);
                downArrow.setVisibility(View.VISIBLE);
                // The x offset moves the popup left by half its measured width, then right by
                // 10dp, so it roughly centres on the tapped view.
                popupFPriceView.showAsDropDown(textView, -popupWidth / 2 + SystemUtil.dp2px(10), -(popupHeight + SystemUtil.dp2px(25)));
            } else {
                darkenBackground(0.4f);
                topArrow.setVisibility(View.VISIBLE);
                popupFPriceView.showAsDropDown(textView, -popupWidth / 2 + SystemUtil.dp2px(10), SystemUtil.dp2px(5));
            }
        } else {
            darkenBackground(0.4f);
            topArrow.setVisibility(View.VISIBLE);
            popupFPriceView.showAsDropDown(textView, -popupWidth / 2 + SystemUtil.dp2px(10), SystemUtil.dp2px(5));
        }
    }

    private void darkenBackground(Float bgcolor) {
        // Sets the alpha of this activity's window: 0.4 fades it while the popup is up, 1 restores
        // it. The dim flag is added on every call and never cleared.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //修改优惠或者正常价格
    public void changeFCodePrice(final CommoditySku commoditySku, final String isUse) {
        // Saves the sku's price mode ("1" for F-code, "0" for normal), mirrors it into the bean
        // after success, then recalculates, merges and refreshes the bottom bar.
        HttpHelper.instance().mApi.saveSelectedFcodePrice(commoditySku.getShop_id(), isUse)
                .flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (!objectBaseResponse.isSuccess()) {
                            throw new ApiException(objectBaseResponse.getMsg());
                        }
                        // The local flag changes only after the server accepts, so a failed save
                        // leaves the popup's next opening showing the old mode.
                        commoditySku.setShop_is_usefcode_price(isUse);
                        return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
                    }
                }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   shoppingCartAdapter.notifyDataSetChanged();
                                   allChkOne.setChecked(oneBoxAllChecked);
                                   productNum.setText(String.format("去结算(%s)", skuCount));
                                   total.setText(String.format("¥%.2f", payPrice));
                                   discount.setText(String.format("¥%.2f", totalDiscunt));
                                   sum.setText(String.format("¥%.2f", totalPrice));
                               }
                           },
                        new Consumer<Throwable>() {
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

    //店铺全选删除赠品
    public void delComplimentary(final StoreBean storeBean) {
        // Removes the gifts of every gift-type (type 4) promotion in one store. If any such
        // promotion has no gifts, ApiException is thrown before the request, and the error
        // consumer ignores it without a message.
        Observable.just(storeBean).flatMap(new Function<StoreBean, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(StoreBean storeBean) throws Exception {
                String ids = "";
                for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
                    ActivityBean activityBean = storeBean.getPromotionList().get(i);
                    if (activityBean.getProm_type() == 4) {       //满赠优惠
                        if (activityBean.getSkuPresentList() == null || activityBean.getSkuPresentList().size() <= 0) {
                            throw new ApiException("没有赠品");
                        } else {
                            for (int j = 0; j < activityBean.getSkuPresentList().size(); j++) {
                                ids = ids + "," + activityBean.getSkuPresentList().get(j).getPres_id();
                            }
                        }
                    }
                }
                return HttpHelper.instance().mApi.delComplimentarySku(ids.replaceFirst(",", ""));
            }
        }).map(new Function<BaseResponse<Object>, String>() {
            @Override
            public String apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                String result;
                // A non-success reply becomes its message string rather than an error, so the
                // subscriber shows it and the local gift lists stay as they were.
                if (objectBaseResponse.isSuccess()) {
                    for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
                        ActivityBean activityBean = storeBean.getPromotionList().get(i);
                        if (activityBean.getProm_type() == 4) {       //满赠优惠
                            activityBean.setSkuPresentList(null);
                        }
                    }
                    result = "ok";
                } else {
                    result = objectBaseResponse.getMsg();
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   if ("ok".equals(cartResponse)) {
                                       shoppingCartAdapter.notifyDataSetChanged();
                                   } else {
                                       showMsg(cartResponse);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (!(throwable instanceof ApiException)) {
                                    showMsg(getString(R.string.connection_failure));
                                }
                            }
                        });
    }

    //取消全选时删除赠品
    public void delComplimentary() {
        // Gathers the gift ids of every gift-type promotion that holds gifts across the whole cart
        // and deletes them in one request. On success every gift-type promotion's local gift list
        // is set to null.
        Observable.just(shoppingCartAdapter.getData()).flatMap(new Function<List<ShoppingCartMultipleItem>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(List<ShoppingCartMultipleItem> shoppingCartMultipleItems) throws Exception {
                String ids = "";
                for (int i = 0; i < shoppingCartMultipleItems.size(); i++) {
                    if (shoppingCartMultipleItems.get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                        ActivityBean activityBean = shoppingCartMultipleItems.get(i).getActivityBean();
                        //满赠优惠且已有赠品
                        if (activityBean.getProm_type() == 4 && activityBean.getSkuPresentList() != null && activityBean.getSkuPresentList().size() > 0) {
                            for (int j = 0; j < activityBean.getSkuPresentList().size(); j++) {
                                ids = ids + "," + activityBean.getSkuPresentList().get(j).getPres_id();
                            }
                        }
                    }
                }
                return HttpHelper.instance().mApi.delComplimentarySku(ids.replaceFirst(",", ""));
            }
        }).map(new Function<BaseResponse<Object>, String>() {
            @Override
            public String apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                String result;
                if (objectBaseResponse.isSuccess()) {
                    for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                        if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                            ActivityBean activityBean = shoppingCartAdapter.getData().get(i).getActivityBean();
                            if (activityBean.getProm_type() == 4) {       //满赠优惠
                                activityBean.setSkuPresentList(null);
                            }
                        }
                    }
                    result = "ok";
                } else {
                    result = objectBaseResponse.getMsg();
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   if ("ok".equals(cartResponse)) {
                                       shoppingCartAdapter.notifyDataSetChanged();
                                   } else {
                                       showMsg(cartResponse);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // ApiException is ignored here; only other failures, such as
                                // network errors, show the connection message.
                                if (!(throwable instanceof ApiException)) {
                                    showMsg(getString(R.string.connection_failure));
                                }
                            }
                        });
    }

    //满赠活动商品变化后校验赠品是否仍可领取
    public void delComplimentary(final ActivityBean activityBean, final CommoditySku sku) {
        // Checks whether a gift-type promotion still qualifies for its gift after its skus change;
        // for any other type it does nothing.
        if (activityBean.getProm_type() == 4) {

            Observable.just(activityBean.getCommoditySkuList()).flatMap(new Function<List<CommoditySku>, ObservableSource<BaseResponse<ComplimentaryResultBeen>>>() {
                @Override
                public ObservableSource<BaseResponse<ComplimentaryResultBeen>> apply(List<CommoditySku> commoditySkus) throws Exception {
                    ComplimentaryParam complimentaryParam = new ComplimentaryParam();
                    String sku_ids = "";
                    for (int i = 0; i < commoditySkus.size(); i++) {
                        CommoditySku mSku = commoditySkus.get(i);
                        if ("1".equals(mSku.getShop_is_selected())) {
                            // Each selected sku becomes id_amount, with amount = quantity ×
                            // (selling price − plum_onsale): sku 88 with quantity 2, price 50 and
                            // onsale 5 gives "88_90.0".
                            sku_ids = sku_ids + "," + mSku.getSku_id() + "_" + mSku.getShop_sku_number() * (mSku.getSku_selling_price() - mSku.getPlum_onsale());
                        }
                    }
                    complimentaryParam.setProm_id(activityBean.getProm_id());
                    complimentaryParam.setSku_ids(sku_ids.replaceFirst(",", ""));
                    // Reads the first gift, so callers make sure skuPresentList is non-null and
                    // non-empty, as updateProductNumber and saveCartSelectedState check before
                    // calling.
                    complimentaryParam.setPresent_sku_id(activityBean.getSkuPresentList().get(0).getSku_id());
                    return HttpHelper.instance().mApi.checkComplimentary(mGson.toJson(complimentaryParam));
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    progressDialog.show();
                }
            }).doOnTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    progressDialog.dismiss();
                }
            })
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<BaseResponse<ComplimentaryResultBeen>>() {
                                   @Override
                                   public void accept(BaseResponse<ComplimentaryResultBeen> cartResponse) throws Exception {
                                       if (cartResponse.isSuccess()) {
                                           // A flag of 0 means the gift no longer applies, so the
                                           // local gift list is cleared before the redraw. Any
                                           // other flag keeps it and just redraws.
                                           if (cartResponse.getData().getFlag() == 0) {
                                               activityBean.setSkuPresentList(null);
                                               shoppingCartAdapter.notifyDataSetChanged();
                                           } else {
                                               shoppingCartAdapter.notifyDataSetChanged();
                                           }
                                       } else {
                                           showMsg(cartResponse.getMsg());
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    showMsg(getString(R.string.connection_failure));
                                }
                            });
        }
    }

    //加载购物车列表数据
    public void getProduct() {
        // Without a login no request is made: the logged-out layout shows and the refresh spinner
        // is ended here.
        if (!UserPreferenceUtil.isLogin()) {
            emptyCarLayout.setVisibility(View.VISIBLE);
            mNoProductLayout.setVisibility(View.GONE);
            mNoLoginLayout.setVisibility(View.VISIBLE);
            rightTextview.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mNoProductLayout.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
        } else {
            // zip pairs the cart list with a calculation and emits once both arrive. The
            // subscription is kept in mDisposable so onDestroy can also dispose it.
            mDisposable = Observable.zip(HttpHelper.instance().mApi.getShopCartList("", "", null, null, null),
                    HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null),
                    new BiFunction<BaseResponse<List<StoreBean>>, BaseResponse<OrderBeen>, List<StoreBean>>() {
                        @Override
                        public List<StoreBean> apply(BaseResponse<List<StoreBean>> listBaseResponse, BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                            HashMap<String, OrderMerBeen> orderMap = new HashMap<>();
                            HashMap<String, OrderSubBeen> orderSkuMap = new HashMap<>();

                            // The calculation is checked first, so when both replies fail its
                            // message is the one shown. Its totals are written to the fields
                            // before the cart list is checked.
                            if (!orderBeenBaseResponse.isSuccess()) {
                                throw new ApiException(orderBeenBaseResponse.getMsg());
                            } else {

                                totalPrice = orderBeenBaseResponse.getData().getOrd_sku_money();
                                payPrice = orderBeenBaseResponse.getData().getOrd_total_money();
                                totalDiscunt = orderBeenBaseResponse.getData().getOrd_prom_money();
                                skuCount = TextUtils.isEmpty(orderBeenBaseResponse.getData().getOrd_settle_sku_sum()) ? 0 : Integer.parseInt(orderBeenBaseResponse.getData().getOrd_settle_sku_sum());

                                // Maps merchants by ordm_mer_id and skus by ords_sku_id; a
                                // repeated id keeps the last entry.
                                for (int i1 = 0; i1 < orderBeenBaseResponse.getData().getOrderMerList().size(); i1++) {
                                    orderMap.put(orderBeenBaseResponse.getData().getOrderMerList().get(i1).getOrdm_mer_id(), orderBeenBaseResponse.getData().getOrderMerList().get(i1));
                                    for (int j = 0; j < orderBeenBaseResponse.getData().getOrderMerList().get(i1).getOrderSkuList().size(); j++) {
                                        orderSkuMap.put(orderBeenBaseResponse.getData().getOrderMerList().get(i1).getOrderSkuList().get(j).getOrds_sku_id(), orderBeenBaseResponse.getData().getOrderMerList().get(i1).getOrderSkuList().get(j));
                                    }
                                }
                            }

                            if (!listBaseResponse.isSuccess()) {
                                throw new ApiException(listBaseResponse.getMsg());
                            } else {
                                List<StoreBean> tmpList = listBaseResponse.getData();
                                for (int i1 = 0; i1 < listBaseResponse.getData().size(); i1++) {
                                    StoreBean tStoreBeen = listBaseResponse.getData().get(i1);

                                    // Stores with no entry in the calculation keep whatever
                                    // subtotal, total and discount they arrived with.
                                    if (orderMap.get(tStoreBeen.getMer_id()) != null) {
                                        tStoreBeen.setSubtotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_pay_money());
                                        tStoreBeen.setTotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_money());
                                        tStoreBeen.setDiscountPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_discount_money());
                                    }

                                    for (int j = 0; j < tStoreBeen.getPromotionList().size(); j++) {
                                        ActivityBean tActivity = tStoreBeen.getPromotionList().get(j);

                                        // Prices the gift skus of each promotion from the
                                        // calculation, so skuPresentList is expected to be
                                        // non-null on every promotion in the reply.
                                        for (int k = 0; k < tActivity.getSkuPresentList().size(); k++) {
                                            CommoditySku tComsku = tActivity.getSkuPresentList().get(k);
                                            if (orderSkuMap.get(tComsku.getSku_id()) != null) {
                                                tComsku.setPlum_onsale(orderSkuMap.get(tComsku.getSku_id()).getOrds_prom_money());
                                                tComsku.setPlum_price(orderSkuMap.get(tComsku.getSku_id()).getOrds_sku_dis_price());
                                                tComsku.setOrds_discounts_1(orderSkuMap.get(tComsku.getSku_id()).getOrds_discounts_1());
                                                tComsku.setOrds_discounts_2(orderSkuMap.get(tComsku.getSku_id()).getOrds_discounts_2());
                                                tComsku.setOrds_discounts_3(orderSkuMap.get(tComsku.getSku_id()).getOrds_discounts_3());
                                                tComsku.setOrds_discounts_4(orderSkuMap.get(tComsku.getSku_id()).getOrds_discounts_4());
                                                tComsku.setOrds_discounts_5(orderSkuMap.get(tComsku.getSku_id()).getOrds_discounts_5());
                                                tComsku.setOrds_discounts_6(orderSkuMap.get(tComsku.getSku_id()).getOrds_discounts_6());
                                            }
                                        }
                                    }
                                }
                                return tmpList;
                            }
                        }
                    }).map(new Function<List<StoreBean>, List<ShoppingCartMultipleItem>>() {
                @Override
                public List<ShoppingCartMultipleItem> apply(List<StoreBean> storeBeans) throws Exception {
                    // Any sku with shop_is_selected "0" clears the flag. The break leaves only the
                    // innermost loop, which does not change the result.
                    oneBoxAllChecked = true;
                    for (int i = 0; i < storeBeans.size(); i++) {
                        for (int j = 0; j < storeBeans.get(i).getPromotionList().size(); j++) {
                            for (int k = 0; k < storeBeans.get(i).getPromotionList().get(j).getCommoditySkuList().size(); k++) {
                                if ("0".equals(storeBeans.get(i).getPromotionList().get(j).getCommoditySkuList().get(k).getShop_is_selected())) {
                                    oneBoxAllChecked = false;
                                    break;
                                }
                            }
                        }
                    }
                    return switchData(storeBeans);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    progressDialog.show();
                }
            }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    progressDialog.dismiss();
                    refreshLayout.finishRefresh();
                }
            })
                    .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                    .subscribe(new Consumer<List<ShoppingCartMultipleItem>>() {
                                   @Override
                                   public void accept(List<ShoppingCartMultipleItem> cartResponse) throws Exception {
                                       mLoadingHelper.restore();
                                       mNoLoginLayout.setVisibility(View.GONE);
                                       allChkOne.setChecked(oneBoxAllChecked);
                                       allChkTwo.setChecked(false);
                                       // The new list replaces productData and goes to setNewData,
                                       // so rows built by switchData become the shared model.
                                       productData = cartResponse;
                                       if (productData.size() > 0) {
                                           emptyCarLayout.setVisibility(View.GONE);
                                           carProductLayout.setVisibility(View.VISIBLE);
                                           bottomLayout.setVisibility(View.VISIBLE);
                                           rightTextview.setVisibility(View.VISIBLE);
                                           mNoProductLayout.setVisibility(View.GONE);
                                       } else {
                                           // An empty cart leaves edit mode first, so the edit bar
                                           // and edit labels don't remain once no rows exist.
                                           resetUi();
                                           rightTextview.setVisibility(View.GONE);
                                           bottomLayout.setVisibility(View.GONE);
                                           carProductLayout.setVisibility(View.GONE);
                                           emptyCarLayout.setVisibility(View.VISIBLE);
                                           mNoProductLayout.setVisibility(View.VISIBLE);
                                       }
                                       shoppingCartAdapter.setNewData(productData);
                                       productNum.setText(String.format("去结算(%s)", skuCount));
                                       total.setText(String.format("¥%.2f", payPrice));
                                       discount.setText(String.format("¥%.2f", totalDiscunt));
                                       sum.setText(String.format("¥%.2f", totalPrice));
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    if (throwable instanceof ApiException) {
                                        showMsg(throwable.getMessage());
                                        // A server message containing 登录 is treated as logged out;
                                        // other ApiExceptions show the loading helper's error view
                                        // with retry.
                                        if (throwable.getMessage().contains("登录")) {
                                            logonOutRefresh("1");
                                        } else {
                                            mLoadingHelper.showError();
                                        }
                                    } else {
                                        bottomLayout.setVisibility(View.GONE);
                                        rightTextview.setVisibility(View.GONE);
                                        mLoadingHelper.showError();
                                        showMsg(getString(R.string.connection_failure));
                                    }
                                }
                            });
        }
    }

    /**
     * Leaves edit mode only if it is active, restoring the checkout bar and the adapter's normal
     * rows. The edit flags on beans stay as they are.
     */
    public void resetUi() {
        if (editFlag) {
            editCarLayout.setVisibility(View.GONE);
            goPayLayout.setVisibility(View.VISIBLE);
            rightTextview.setText("编辑");
            editFlag = false;
            shoppingCartAdapter.setEditFlag(editFlag);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the cart-load subscription if it is still active, on top of the lifecycle
        // binding that the chain already uses.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    /**
     * Saves a new quantity for one cart entry, mirrors it after success, recalculates and merges.
     * Then it updates the value-buy price text and either rechecks gifts or redraws.
     */
    public void updateProductNumber(final TextView priceView, final ActivityBean activityBean, final CommoditySku sku, final int numm) {
        HttpHelper.instance().mApi.updateSkuNumber(sku.getShop_id(), numm).
                flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                        if (!objectBaseResponse.isSuccess()) {
                            throw new ApiException(objectBaseResponse.getMsg());
                        }
                        // The local quantity changes only after the server accepts, so mergeData
                        // and the later gift check use the saved number.
                        sku.setShop_sku_number(numm);
                        return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
                    }
                }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   if (cartResponse.equals("ok")) {
                                       // judgeZhijiang runs first so the row's price text reflects
                                       // the new quantity. A gift-type promotion with gifts goes
                                       // through delComplimentary, which redraws when its check
                                       // finishes.
                                       judgeZhijiang(sku, numm, priceView);
                                       if (activityBean.getProm_type() == 4 && activityBean.getSkuPresentList() != null && activityBean.getSkuPresentList().size() > 0) {
                                           delComplimentary(activityBean, sku);
                                       } else {
                                           shoppingCartAdapter.notifyDataSetChanged();
                                       }
                                       productNum.setText(String.format("去结算(%s)", skuCount));
                                       total.setText(String.format("¥%.2f", payPrice));
                                       discount.setText(String.format("¥%.2f", totalDiscunt));
                                       sum.setText(String.format("¥%.2f", totalPrice));
                                   } else {
                                       Toast.makeText(ShoppingCartActivity.this, cartResponse, Toast.LENGTH_SHORT).show();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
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

    //活动商品数量修改
    public void updateActProductNumber(final ActivityBean activityBean, final int numm) {
        // Sends every shop id of the promotion with the same number, so a suite of shops 5 and 7
        // set to 2 sends "5,7" with 2, and the suite count becomes 2 after success.
        Observable.just(activityBean).flatMap(new Function<ActivityBean, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(ActivityBean activityBean) throws Exception {
                String ids = "";
                for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
                    ids = ids + "," + activityBean.getCommoditySkuList().get(i).getShop_id();
                }
                return HttpHelper.instance().mApi.updateSkuNumber(ids.replaceFirst(",", ""), numm);
            }
        }).flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
            @Override
            public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                if (!objectBaseResponse.isSuccess()) {
                    throw new ApiException(objectBaseResponse.getMsg());
                }
                activityBean.setEmboitement_num(numm);
                return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
            }
        }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   if (cartResponse.equals("ok")) {
                                       shoppingCartAdapter.notifyDataSetChanged();
                                       productNum.setText(String.format("去结算(%s)", skuCount));
                                       total.setText(String.format("¥%.2f", payPrice));
                                       discount.setText(String.format("¥%.2f", totalDiscunt));
                                       sum.setText(String.format("¥%.2f", totalPrice));
                                   } else {
                                       Toast.makeText(ShoppingCartActivity.this, cartResponse, Toast.LENGTH_SHORT).show();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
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

    //判断值得购
    public void judgeZhijiang(CommoditySku commoditySku, int number, TextView priceText) {
        // Uses the first single-item (type 1) promotion of the sku. If it is not a flash sale and
        // its value type is 2, the price text depends on whether the quantity is in range.
        List<ActivityBean> activityBeans = commoditySku.getSkuPromotionList();
        if (activityBeans != null && activityBeans.size() > 0) {
            for (int i = 0; i < activityBeans.size(); i++) {
                ActivityBean tmpAct = activityBeans.get(i);
                if (tmpAct.getProm_type() == 1) {                //单品优惠
                    if ("0".equals(tmpAct.getProm_is_seckill())) {               //不是秒杀
                        if (tmpAct.getProm_type_val() == 2) {    //值得购
                            // The range is inclusive: val_one 2 and val_two 5 with quantity 3,
                            // price 100 and onsale 15 show ¥85.0, while quantity 6 shows ¥100.0.
                            // Doubles are concatenated, not formatted.
                            if (number >= tmpAct.getProm_val_one() && number <= tmpAct.getProm_val_two()) {
                                priceText.setText("¥" + (commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
                            } else {
                                priceText.setText("¥" + commoditySku.getSku_selling_price());
                            }
                        }
                    }
                    // Stops at the first type-1 promotion, whether or not it changed the text.
                    break;
                }
            }
        }
    }

    //保存商品选中状态
    public void saveCartSelectedState(final ActivityBean activityBean, final CommoditySku sku, final boolean checked) {
        // Saves one sku's selection, then updates its promotion and store flags. When selecting,
        // both levels are rechecked fully; when deselecting, both are simply cleared. It then
        // recalculates, merges and redraws.
        String stateText;
        if (checked) {
            stateText = "1";
        } else {
            stateText = "0";
        }
        final String oper_type = stateText;
        HttpHelper.instance().mApi.saveShopCartSelectedState(sku.getShop_id(), stateText)
                .flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
                    @Override
                    public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> response) throws Exception {
                        if (!response.isSuccess()) {
                            throw new ApiException(response.getMsg());
                        }
                        sku.setShop_is_selected(oper_type);
                        StoreBean store = null;
                        int i;
                        // Finds the sku's store by matching sku_mer_id to a STORE row's mer_id;
                        // the code below relies on such a row existing.
                        for (i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                            if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE && shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(sku.getSku_mer_id())) {
                                store = shoppingCartAdapter.getData().get(i).getStoreBean();
                                break;
                            }
                        }
                        // Selecting can complete a level, so every sku of the promotion, then
                        // every sku of the store, is checked for "0".
                        if (checked) {
                            boolean allProSelected = true;
                            for (i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
                                if ("0".equals(activityBean.getCommoditySkuList().get(i).getShop_is_selected())) {
                                    allProSelected = false;
                                    break;
                                }
                            }
                            activityBean.setEmboitement_is_selected(allProSelected ? "1" : "0");

                            boolean allActSelected = true;
                            for (int j = 0; j < store.getPromotionList().size(); j++) {
                                ActivityBean activity = store.getPromotionList().get(j);
                                for (int k = 0; k < activity.getCommoditySkuList().size(); k++) {
                                    if ("0".equals(activity.getCommoditySkuList().get(k).getShop_is_selected())) {
                                        allActSelected = false;
                                        break;
                                    }
                                }
                            }
                            store.setShop_is_selected(allActSelected ? "1" : "0");
                        } else {
                            // One deselected sku means neither the promotion nor the store can be
                            // fully selected, so both drop to "0" without a scan.
                            if ("1".equals(activityBean.getEmboitement_is_selected())) {
                                activityBean.setEmboitement_is_selected("0");
                            }
                            if ("1".equals(store.getShop_is_selected())) {
                                store.setShop_is_selected("0");
                            }
                        }
                        // Updates oneBoxAllChecked after the store flag changes, ready for the
                        // subscriber to set allChkOne.
                        checkSelected();
                        return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
                    }
                }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   if (cartResponse.equals("ok")) {
                                       // Deselecting a sku in a gift-type promotion that has gifts
                                       // triggers the gift check, which may clear the gift; other
                                       // cases just redraw.
                                       if (!checked) {
                                           if (activityBean.getProm_type() == 4 && activityBean.getSkuPresentList() != null && activityBean.getSkuPresentList().size() > 0) {
                                               delComplimentary(activityBean, sku);
                                           } else {
                                               shoppingCartAdapter.notifyDataSetChanged();
                                           }
                                       } else {
                                           shoppingCartAdapter.notifyDataSetChanged();
                                       }
                                       allChkOne.setChecked(oneBoxAllChecked);
                                       productNum.setText(String.format("去结算(%s)", skuCount));
                                       total.setText(String.format("¥%.2f", payPrice));
                                       discount.setText(String.format("¥%.2f", totalDiscunt));
                                       sum.setText(String.format("¥%.2f", totalPrice));
                                   } else {
                                       Toast.makeText(ShoppingCartActivity.this, cartResponse, Toast.LENGTH_SHORT).show();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (throwable instanceof ApiException) {
                                    Toast.makeText(ShoppingCartActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ShoppingCartActivity.this, getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                            }
                        });
    }

    //活动的保存选中商品状态
    public void saveActSelectedState(final ActivityBean activityBean, final boolean checked) {
        // Saves a whole promotion's selection by sending all its shop ids, mirrors the state into
        // the promotion and its skus, updates the owning store and select-all, then recalculates
        // and merges.
        final String oper_type = checked ? "1" : "0";
        Observable.just(activityBean).flatMap(new Function<ActivityBean, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(ActivityBean activityBean) throws Exception {
                String ids = "";
                for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
                    ids = ids + "," + activityBean.getCommoditySkuList().get(i).getShop_id();
                }
                return HttpHelper.instance().mApi.saveShopCartSelectedState(ids.replaceFirst(",", ""), oper_type);
            }
        }).flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
            @Override
            public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
                if (!objectBaseResponse.isSuccess()) {
                    throw new ApiException(objectBaseResponse.getMsg());
                }
                activityBean.setEmboitement_is_selected(oper_type);
                for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
                    activityBean.getCommoditySkuList().get(i).setShop_is_selected(oper_type);
                }
                // Store first, then select-all, since checkSelected reads the store flags that
                // checkStoreSelected has just set.
                checkStoreSelected(activityBean);
                checkSelected();
                return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
            }
        }).map(new Function<BaseResponse<OrderBeen>, String>() {
            @Override
            public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
                if (!orderBeenBaseResponse.isSuccess()) {
                    throw new ApiException(orderBeenBaseResponse.getMsg());
                }
                mergeData(orderBeenBaseResponse.getData());
                return "ok";
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                progressDialog.show();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String cartResponse) throws Exception {
                                   if (cartResponse.equals("ok")) {
                                       shoppingCartAdapter.notifyDataSetChanged();
                                       allChkOne.setChecked(oneBoxAllChecked);
                                       productNum.setText(String.format("去结算(%s)", skuCount));
                                       total.setText(String.format("¥%.2f", payPrice));
                                       discount.setText(String.format("¥%.2f", totalDiscunt));
                                       sum.setText(String.format("¥%.2f", totalPrice));
                                   } else {
                                       Toast.makeText(ShoppingCartActivity.this, cartResponse, Toast.LENGTH_SHORT).show();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (throwable instanceof ApiException) {
                                    Toast.makeText(ShoppingCartActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ShoppingCartActivity.this, getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
    }


    //获取推荐商品列表数据
    public void getRecommendProduct() {
        // Requests page current_page of per_page recommendations with show_type, and on success
        // replaces the recommendation list.
        HttpHelper.instance().mApi.getRecommendProduct(show_type, current_page, per_page).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        }).
                compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY)).
                subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                              @Override
                              public void accept(BaseResponse<ComPageList<ProductBean>> listBaseResponse) throws Exception {
                                  if (listBaseResponse.isSuccess()) {
                                      // The reply's rows replace recommnedList and go to the
                                      // adapter, so later clicks read the same list.
                                      recommnedList = listBaseResponse.getData().getRows();
                                      mRecommendProductAdapter.setNewData(recommnedList);
                                  } else {
                                      showMsg(listBaseResponse.getMsg());
                                  }
                              }
                          },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                            }
                        });
    }

    /**
     * Opens the quantity dialog with the current number and the stock as its limit. A confirmed
     * number goes to updateProductNumber, and the dialog closes.
     */
    public void showNumberDialog(final ActivityBean activityBean, final CommoditySku sku, int number, long stock, final TextView view, final TextView priceview) {
        ChangeProductNumberDialog changeProductNumberDialog = new ChangeProductNumberDialog(this);
        changeProductNumberDialog.show();
        changeProductNumberDialog.setNumber(number, stock);
        changeProductNumberDialog.setNumberChangeListener(new ChangeProductNumberDialog.NumberChangeListener() {
            @Override
            public void onChanged(Dialog dialog, int number) {
                updateProductNumber(priceview, activityBean, sku, number);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the suite quantity dialog. The number it reports goes to updateActProductNumber, using
     * the promotion the dialog hands back.
     */
    public void showActNumberDialog(final ActivityBean activityBean, int number) {
        final ChangeActivityNumberDialog changeActNumberDialog = new ChangeActivityNumberDialog(this);
        changeActNumberDialog.show();
        changeActNumberDialog.setActivity(activityBean, number);
        changeActNumberDialog.setNumberChangeListener(new ChangeActivityNumberDialog.NumberChangeListener() {
            @Override
            public void onChanged(Dialog dialog, ActivityBean activityBean, int number) {
                updateActProductNumber(activityBean, number);
                changeActNumberDialog.dismiss();
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The store checkbox is read from the row's view holder at this position; its current
        // state decides which way the tap toggles.
        final CheckBox checkBox = (CheckBox) shoppingCartAdapter.getViewByPosition(carRecyclerview, position, R.id.chk_store);
        switch (view.getId()) {
            case R.id.chk_store_layout:     //选择店铺
                // Edit mode toggles the store, its promotions and all their skus locally, then
                // rechecks the edit select-all box and redraws.
                if (editFlag) {
                    if (!checkBox.isChecked()) {
                        shoppingCartAdapter.getData().get(position).getStoreBean().setEditSelected(true);
                        for (int i = 0; i < shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().size(); i++) {
                            shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().get(i).setEditSelected(true);
                            for (int j = 0; j < shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().get(i).getCommoditySkuList().size(); j++) {
                                shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().get(i).getCommoditySkuList().get(j).setEditSelected(true);
                            }
                        }
                    } else {
                        shoppingCartAdapter.getData().get(position).getStoreBean().setEditSelected(false);
                        for (int i = 0; i < shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().size(); i++) {
                            shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().get(i).setEditSelected(false);
                            for (int j = 0; j < shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().get(i).getCommoditySkuList().size(); j++) {
                                shoppingCartAdapter.getData().get(position).getStoreBean().getPromotionList().get(i).getCommoditySkuList().get(j).setEditSelected(false);
                            }
                        }
                    }
                    checkSelectedEdit();
                    shoppingCartAdapter.notifyDataSetChanged();
                } else {
                    if (!checkBox.isChecked()) {
                        storeSelected(shoppingCartAdapter.getData().get(position).getStoreBean(), true);
                    } else {
                        // Deselecting a store first removes gifts across the whole cart through
                        // delComplimentary(), not only this store's, then saves the store as
                        // deselected.
                        delComplimentary();
                        storeSelected(shoppingCartAdapter.getData().get(position).getStoreBean(), false);
                    }
                }
                break;
            case R.id.store_action:
                // Coupons open only outside edit mode and only for store rows.
                if (!editFlag && shoppingCartAdapter.getData().get(position).getItemType() == ShoppingCartMultipleItem.STORE) {
                    showCouponDialog(shoppingCartAdapter.getData().get(position).getStoreBean().getMer_id());
                }
                break;
            case R.id.store_name:
                if (!editFlag) {
                    // Outside edit mode, the store name opens the store's web page, built from its
                    // mer_code_id.
                    String url = "https://m.mall.example/shop-" + shoppingCartAdapter.getData().get(position).getStoreBean().getMer_code_id();
                    ActWebviewActivity.startActWebviewActivity(this, url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCheckBoxClick(CheckBox checkBox, ActivityBean activityBean, boolean checked) {
        // checked is the box's state before the tap, so the new state is its opposite. Edit mode
        // sets it locally on the promotion and its skus, then updates the store and select-all
        // edit boxes.
        if (editFlag) {
            activityBean.setEditSelected(!checked);
            for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
                activityBean.getCommoditySkuList().get(i).setEditSelected(!checked);
            }
            checkStoreSelectedEdit(activityBean);
            shoppingCartAdapter.notifyDataSetChanged();
            checkSelectedEdit();
        } else {
            saveActSelectedState(activityBean, !checked);
        }
    }

    @Override
    public void onActivityActionClick(ActivityBean activityBean, int type, GiftParam giftParam) {
        // Ignored in edit mode. Type 0 opens the promotion's product list; any other type loads
        // the gift choices for giftParam.
        if (!editFlag) {
            if (type == 0) {
                PromotionProductListActivity.startPromotionProductListActivity(this, activityBean);
            } else {
                getGiftList(giftParam);
            }
        }
    }

    @Override
    public void onActivityContentClick(ActivityBean activityBean) {
    }

    @Override
    public void onActivityNumBtnClick(TextView numView, ActivityBean activityBean, int number) {
        // The plus and minus buttons save the new suite count directly, without the dialog.
        updateActProductNumber(activityBean, number);
    }

    @Override
    public void onActivityNumClick(ActivityBean activityBean, int number) {
        showActNumberDialog(activityBean, number);
    }

    @Override
    public void onProductCheckBoxClick(CheckBox checkBox, ActivityBean activityBean, CommoditySku sku, boolean checked) {
        // Edit mode flips this sku's edit flag, then counts edit-selected skus in the same
        // merchant's activity rows. If the count equals the store row's productNumber, the store
        // is marked edit-selected.
        if (editFlag) {
            sku.setEditSelected(!checked);
            int numb = 0;
            ShoppingCartMultipleItem storeData = null;
            for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
                // Both row types carry their store bean, so every row can be matched by merchant;
                // the STORE row found here supplies the product count.
                if (shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(sku.getSku_mer_id())) {
                    if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
                        for (int j = 0; j < shoppingCartAdapter.getData().get(i).getActivityBean().getCommoditySkuList().size(); j++) {
                            if (shoppingCartAdapter.getData().get(i).getActivityBean().getCommoditySkuList().get(j).isEditSelected()) {
                                numb++;
                            }
                        }
                    } else {
                        storeData = shoppingCartAdapter.getData().get(i);
                    }
                }
            }

            // A store of 3 skus with 3 edit-selected becomes selected; with 2 it is cleared, so
            // the store box follows its skus.
            if (storeData.getProductNumber() == numb) {
                storeData.getStoreBean().setEditSelected(true);
            } else {
                storeData.getStoreBean().setEditSelected(false);
            }
            shoppingCartAdapter.notifyDataSetChanged();
            checkSelectedEdit();
        } else {
            saveCartSelectedState(activityBean, sku, !checked);
        }
    }

    @Override
    public void onProductNumClick(TextView numView, TextView priceView, ActivityBean activityBean, CommoditySku sku, int number) {
        // Passes the sku's inventory as the upper limit for the quantity dialog.
        showNumberDialog(activityBean, sku, number, sku.getSku_inventory(), numView, priceView);
    }

    @Override
    public void onChangeNumBtnClick(TextView numView, TextView priceView, ActivityBean activityBean, CommoditySku sku, int number) {
        // The step buttons save the new quantity directly through the same save, recalculate and
        // price path as the dialog.
        updateProductNumber(priceView, activityBean, sku, number);
    }

    @Override
    public void onChangeFCodePriceClick(CommoditySku sku, View view) {
        showChangeFCodePriceWindow(sku, view);
    }

    @Override
    public void onChangeActivityClick(ActivityBean mActivity, CommoditySku sku) {
        // Swapping a promotion is only offered outside edit mode.
        if (!editFlag) {
            showChangePromotionDialog(mActivity, sku);
        }
    }

    public static void startShoppingCartActivity(Context context) {
        // Starts the cart screen from any Context with a plain intent and no extras.
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }
}
