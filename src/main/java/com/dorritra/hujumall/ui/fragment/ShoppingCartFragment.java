/*
 * Shopping-cart screen that loads the cart list and a server price calculation together, then
 * turns each store into one store row followed by one row per promotion. It keeps checkbox,
 * quantity, gift and F-code price state in step with the server. Most changes follow one chain:
 * save on the server, change the local beans only after that save succeeds, request a fresh
 * calculation, fold it in with mergeData on the io thread, then redraw the adapter and the total
 * views on the main thread. Edit mode uses local editSelected flags for delete and move-to-follow,
 * and checkout runs judgeInvalid then checkPre.
 */
package com.dorritra.hujumall.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dorritra.hujumall.base.BaseFragment;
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
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.ComfirmOrderActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.PromotionProductListActivity;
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
 * Receives the toolbar and bottom-bar clicks, pull-to-refresh, store-row child clicks, and the
 * product and promotion callbacks that the cart adapter forwards. Every user action on a row
 * therefore lands in one of the handlers near the end of this class.
 */
public class ShoppingCartFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, ActivityProductAdapter.productHandleListener, CartActivityView.ActivityHandleListener {

	@BindView(R.id.left_imageview)
	ImageView leftImageview;
	@BindView(R.id.center_textview)
	TextView centerTextview;
	@BindView(R.id.toolbar)
	View toolbar;
	@BindView(R.id.car_recyclerview)
	RecyclerView carRecyclerview;

	@BindView(R.id.all_chk_one)
	CheckBox allChkOne;

	@BindView(R.id.total)
	TextView total;
	@BindView(R.id.discount)
	TextView discount;
	@BindView(R.id.sum)
	TextView sum;
	@BindView(R.id.product_num)
	TextView productNum;
	@BindView(R.id.bottom_layout)
	RelativeLayout bottomLayout;

	@BindView(R.id.all_chk_two)
	CheckBox allChkTwo;

	@BindView(R.id.concern)
	TextView concern;
	@BindView(R.id.delete_product)
	TextView deleteProduct;
	@BindView(R.id.edit_car_layout)
	LinearLayout editCarLayout;
	@BindView(R.id.right_textview)
	TextView rightTextview;
	@BindView(R.id.right_imageview)
	ImageView rightImageview;
	@BindView(R.id.go_pay_layout)
	LinearLayout goPayLayout;

	@BindView(R.id.car_product_layout)
	LinearLayout carProductLayout;
	@BindView(R.id.content_layout)
	RelativeLayout contentLayout;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.delete_tip)
	ImageView deleteTip;
	@BindView(R.id.tips_layout)
	LinearLayout tipsLayout;

	@BindView(R.id.empty_car_layout)
	NestedScrollView emptyCarLayout;
	@BindView(R.id.recommend_recyclerview)
	RecyclerView recommendRecyclerview;

	@BindView(R.id.btn_login)
	TextView mBtnLogin;
	@BindView(R.id.pay_layout)
	LinearLayout payLayout;
	@BindView(R.id.no_product_layout)
	LinearLayout mNoProductLayout;
	@BindView(R.id.all_chk_one_layout)
	LinearLayout mAllChkOneLayout;
	@BindView(R.id.all_chk_two_layout)
	LinearLayout mAllChkTwoLayout;
	@BindView(R.id.no_login_layout)
	LinearLayout mNoLoginLayout;

	/**
	 * Row list handed to the adapter. getProduct replaces it with the list built by switchData and
	 * passes that list through setNewData, so the rest of the class reads rows through
	 * shoppingCartAdapter.getData() rather than through this field.
	 */
	private List<ShoppingCartMultipleItem> productData = new ArrayList<ShoppingCartMultipleItem>();
	/**
	 * Holds only the getProduct subscription so onDestroyView can dispose it; the other chains are
	 * disposed through their RxLifecycle binding on DESTROY_VIEW.
	 */
	private Disposable mDisposable;
	private LoadingHelper mLoadingHelper;
	private ShoppingCartAdapter shoppingCartAdapter;
	/**
	 * True when no store row (checkSelected) or no SKU (getProduct) is marked "0". It is written
	 * on the io thread inside the chains and read on the main thread to set allChkOne.
	 */
	private boolean oneBoxAllChecked;
	/**
	 * When true, checkbox clicks only flip local editSelected flags and nothing is saved to the
	 * server. When false, clicks go through the save-and-recalculate chains.
	 */
	public boolean editFlag = false;
	public Gson mGson = new Gson();
	private SharedPreferences preferences;
	private boolean showTip;
	private RecommendProductAdapter mRecommendProductAdapter;
	/**
	 * Totals copied from the latest calculation by mergeData or getProduct: order SKU money, total
	 * pay money and promotion money. The subscribers show them with two decimals.
	 */
	private double totalPrice;
	private double payPrice;
	private double totalDiscunt;
	/**
	 * Number of SKUs to be settled, parsed from ord_settle_sku_sum and 0 when that text is empty.
	 * The go_pay click refuses checkout while it is 0.
	 */
	private int skuCount;
	/**
	 * Kept as a field because the option listeners are built before the popup exists and must
	 * dismiss it when clicked.
	 */
	private PopupWindow popupFPriceView;

	/**
	 * Paging for the recommendation request. Nothing in this class changes these values, so the
	 * request always asks for page 1 with 15 items and show_type "2".
	 */
	private int current_page = 1;
	private int per_page = 15;
	private String show_type = "2";

	private List<ProductBean> recommnedList = new ArrayList<>();
	/**
	 * Sent as text with checkPre's calculation. Each is set to 1 once the user confirms the 408 or
	 * 409 prompt, and nothing in this class sets them back to 0.
	 */
	private int is_submit = 0;
	private int is_submit_two = 0;

	public static ShoppingCartFragment newInstance() {
		return new ShoppingCartFragment();
	}

	/**
	 * Reads the tip preference and wires both lists and their listeners. No data is requested
	 * here; loading starts from onVisible.
	 */
	@Override
	protected void initOperation() {
		setStatusBar();
		// A private preference file records whether the tip banner was closed. show_tip defaults
		// to true, so the banner shows on first use.
		preferences = getActivity().getSharedPreferences("shopping_tips", Context.MODE_PRIVATE);
		showTip = preferences.getBoolean("show_tip", true);
		centerTextview.setText("购物车");
		leftImageview.setVisibility(View.INVISIBLE);
		rightTextview.setText("编辑");
		mLoadingHelper = LoadingHelper.with(refreshLayout);
		// The loading view's retry button repeats the full cart load.
		mLoadingHelper.setOnRetryClickListener(view -> getProduct());
		refreshLayout.setOnRefreshListener(this);
		// Only pull-to-refresh is used; it reaches onRefresh and so getProduct.
		refreshLayout.setEnableLoadMore(false);

		LinearLayoutManager layout2 = new LinearLayoutManager(mContext);
		carRecyclerview.setLayoutManager(layout2);
		layout2.setRecycleChildrenOnDetach(true);
		// The adapter starts on the empty productData list and is filled later by setNewData.
		shoppingCartAdapter = new ShoppingCartAdapter(productData);
		carRecyclerview.setAdapter(shoppingCartAdapter);
		shoppingCartAdapter.setOnItemChildClickListener(this);
		shoppingCartAdapter.setProductHandleListener(this);
		shoppingCartAdapter.setActivityHandleListener(this);


		//推荐商品
		//初始化推荐商品
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		recommendRecyclerview.setLayoutManager(layoutManager);
		// Nested scrolling is off so the recommendation list scrolls with its parent
		// NestedScrollView instead of on its own.
		recommendRecyclerview.setNestedScrollingEnabled(false);
		mRecommendProductAdapter = new RecommendProductAdapter(recommnedList);
		recommendRecyclerview.setAdapter(mRecommendProductAdapter);
		mRecommendProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Opens the product page for the SKU id of the tapped recommendation.
				ProductDetailActivity.startProductDetailActivity(mContext, mRecommendProductAdapter.getData().get(position).getCommoditySku().getSku_id());
			}
		});
		// If the banner was closed earlier, it stays hidden and the list padding kept for it is
		// removed, the same as in the delete_tip branch.
		if (!showTip) {
			tipsLayout.setVisibility(View.GONE);
			carRecyclerview.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	protected boolean openEventBus() {
		return true;
	}

	/**
	 * Pads the toolbar top by the status bar height on API 19 and later. The height is read from
	 * the system "status_bar_height" dimen; when that resource id is 0, the padding stays at -1.
	 */
	public void setStatusBar() {
		if (Build.VERSION.SDK_INT >= 19) {
			int statusBarHeight = -1;
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			}
			toolbar.setPadding(0, statusBarHeight, 0, 0);
		}
	}

	@Override
	public int bindLayout() {
		return R.layout.layout_shoppingcart;
	}

	/**
	 * The all-select and edit boxes are clicked through their wrapping layouts, so inside this
	 * handler their checked state is still the value from before the click.
	 */
	@OnClick({R.id.all_chk_one_layout, R.id.concern, R.id.delete_product, R.id.all_chk_two_layout,
			R.id.delete_tip, R.id.right_textview, R.id.go_pay_layout, R.id.btn_login})
	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.all_chk_one_layout:
				// Unchecked means select everything with state "1". Checked means clear
				// everything, but only when rows exist. delComplimentary and allSelected("0") each
				// start their own chain, so their requests are not ordered against each other.
				if (!allChkOne.isChecked()) {
					allSelected("1");
				} else {
					if (shoppingCartAdapter.getData().size() > 0) {
						delComplimentary();
						allSelected("0");
					}
				}
				break;
			case R.id.all_chk_two_layout:
				// In edit mode allSelected(state, editState) changes only editSelected flags; the
				// "0" state would be written only if editFlag were false. No request is made, so
				// the box is set by hand and the adapter is redrawn here.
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
				LoginActivity.startLoginActivity(mContext);
				break;
			case R.id.concern:
				// getEditSelectd returns sku ids in [0] and shop ids in [1], both comma-joined. An
				// empty [0] means no row is edit-selected.
				String[] ids = getEditSelectd();

				if (TextUtils.isEmpty(ids[0])) {
					showMsg("暂未选中任何商品!");
				} else {
					// Runs only after the user confirms in the dialog. moveSkuToFollow gets both
					// id lists and reloads on success.
					DialogManager.moveToConcernDialog(mContext, new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							moveSkuToFollow(ids[0], ids[1]);
						}
					}).show();
				}
				break;
			case R.id.delete_product:
				final String[] id = getEditSelectd();
				if (TextUtils.isEmpty(id[0])) {
					showMsg("暂未选中任何商品!");
				} else {
					// Deletion is sent by shop ids ([1]), not by sku ids.
					DialogManager.delShopCartDialog(mContext, new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							delCartProduct(id[1]);
						}
					}).show();
				}
				break;
			case R.id.delete_tip:
				// Saving false here is what makes initOperation hide the banner on later visits.
				preferences.edit().putBoolean("show_tip", false).apply();
				tipsLayout.setVisibility(View.GONE);
				carRecyclerview.setPadding(0, 0, 0, 0);
				break;
			case R.id.go_pay_layout:
				// skuCount reflects the last calculation result, not the local checkboxes; 0 stops
				// checkout before any check runs.
				if (skuCount == 0) {
					showMsg("没有选择任何商品或商品已失效!");
				} else
					judgeInvalid();
				break;
			case R.id.right_textview:
				// Entering edit mode clears every editSelected flag and the edit all-box, so each
				// edit session starts with nothing picked. Leaving edit mode only swaps the bars
				// back and leaves the flags as they are.
				if (!editFlag) {
					editCarLayout.setVisibility(View.VISIBLE);
					goPayLayout.setVisibility(View.GONE);
					rightTextview.setText("完成");
					editFlag = true;
					allSelected("0", false);
					shoppingCartAdapter.setEditFlag(editFlag);
					allChkTwo.setChecked(false);
				} else {
					editCarLayout.setVisibility(View.GONE);
					goPayLayout.setVisibility(View.VISIBLE);
					rightTextview.setText("编辑");
					editFlag = false;
					shoppingCartAdapter.setEditFlag(editFlag);
				}
				break;

		}
	}

	/**
	 * Shows the not-logged-in empty state and hides the cart list, bottom bar and edit button.
	 * getProduct also calls it when a server message mentions login.
	 */
	@Subscriber(tag = "login_out")
	void logonOutRefresh(String value) {
		emptyCarLayout.setVisibility(View.VISIBLE);
		mNoProductLayout.setVisibility(View.GONE);
		mNoLoginLayout.setVisibility(View.VISIBLE);
		rightTextview.setVisibility(View.GONE);
		carProductLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);
	}

	/**
	 * Reloads the cart only; recommendations are not refetched on these tags.
	 */
	@Subscriber(tag = "refresh_user")
	void refreshUser(String value) {
		getProduct();
	}

	@Subscriber(tag = "refresh_cart")
	void refreshData(String value) {
		getProduct();
	}

	/**
	 * Redraws rows from the current beans without any request.
	 */
	@Subscriber(tag = "refresh_adapter")
	void refreshAdapter(String value) {
		shoppingCartAdapter.notifyDataSetChanged();
	}

	@Subscriber(tag = "refresh_cart_fragment")
	void refreshFragment(String value) {
		getProduct();
	}

	/**
	 * Checkout pre-check, run on the io thread over ACTIVITY rows. For each selected SKU
	 * (shop_is_selected "1") it returns 1 when is_inexistence is "0", and 2 when inventory is 0 or
	 * less, stopping at the first hit; 0 means no SKU matched. The is_inexistence test comes
	 * first, so a SKU that fails both tests gives 1. Across SKUs, list order decides: if a
	 * selected out-of-stock A comes before a selected B with is_inexistence "0", the result is 2.
	 */
	public void judgeInvalid() {
		Observable.just(shoppingCartAdapter.getData())
				.map(new Function<List<ShoppingCartMultipleItem>, Integer>() {
					@Override
					public Integer apply(List<ShoppingCartMultipleItem> shoppingCartMultipleItems) throws Exception {
						for (int i = 0; i < shoppingCartMultipleItems.size(); i++) {
							if (shoppingCartMultipleItems.get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
								ActivityBean tmpActivity = shoppingCartMultipleItems.get(i).getActivityBean();
								for (int l = 0; l < tmpActivity.getCommoditySkuList().size(); l++) {
									CommoditySku commoditySku = tmpActivity.getCommoditySkuList().get(l);
									if ("1".equals(commoditySku.getShop_is_selected())) {
										if ("0".equals(commoditySku.getIs_inexistence())) {
											return 1;
										}
										if (commoditySku.getSku_inventory() <= 0) {
											return 2;
										}
									}
								}
							}
						}
						return 0;
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<Integer>() {
					@Override
					public void accept(Integer integer) throws Exception {
						// Only 0 goes on to the server check; 1 and 2 show a message about which
						// rule failed.
						switch (integer) {
							case 0:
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
	 * Asks the server to calculate with the two confirm flags. Success opens the confirm-order
	 * screen. For ret 408 or 409 it shows the server message, and confirming sets the matching
	 * flag to 1 and calls checkPre again. Example: the first call sends "0","0" and gets 408;
	 * after confirm, the next call sends "1","0" and may get 409; after that confirm it sends
	 * "1","1". Cancel only closes the prompt, and any other failure shows the server message.
	 */
	public void checkPre() {
		HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, is_submit + "", is_submit_two + "")
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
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
							ComfirmOrderActivity.startComfirmOrderActivity(mContext, null, null, null);
						} else if (response.getRet() == 408) {
							new AlertDialog.Builder(mContext)
									.setTitle("提示")
									.setMessage(response.getMsg())
									.setPositiveButton("确定", (dialog1, which) -> {
										is_submit = 1;
										checkPre();
									})
									.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss()).show();
						} else if (response.getRet() == 409) {
							new AlertDialog.Builder(mContext)
									.setTitle("提示")
									.setMessage(response.getMsg())
									.setPositiveButton("确定", (dialog1, which) -> {
										is_submit_two = 1;
										checkPre();
									})
									.setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss()).show();
						} else {
							showMsg(response.getMsg());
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
	 * Selects or clears every SKU in one store. The first step joins the shop ids of all SKUs
	 * across the store's promotions, e.g. ",11,12" becomes "11,12" once the leading comma is
	 * removed; a store with no SKUs sends "". The store, its promotions and its SKUs change
	 * locally only after the save succeeds. Then oneBoxAllChecked is recomputed and a fresh
	 * calculation is merged.
	 */
	public void storeSelected(StoreBean storeBean, boolean selected) {
		final String oper_type = selected ? "1" : "0";
		Observable.just(storeBean)
				.flatMap(new Function<StoreBean, ObservableSource<BaseResponse<Object>>>() {
					@Override
					public ObservableSource<BaseResponse<Object>> apply(StoreBean storeBean) throws Exception {
						String ids = "";
						for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
							for (int j = 0; j < storeBean.getPromotionList().get(i).getCommoditySkuList().size(); j++) {
								ids = ids + "," + storeBean.getPromotionList().get(i).getCommoditySkuList().get(j).getShop_id();
							}
						}
						return HttpHelper.instance().mApi.saveShopCartSelectedState(ids.replaceFirst(",", ""), oper_type);
					}
				})
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						if (!objectBaseResponse.isSuccess()) {
							throw new ApiException(objectBaseResponse.getMsg());
						}
						storeBean.setShop_is_selected(oper_type);
						for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
							storeBean.getPromotionList().get(i).setEmboitement_is_selected(oper_type);
							for (int j = 0; j < storeBean.getPromotionList().get(i).getCommoditySkuList().size(); j++) {
								storeBean.getPromotionList().get(i).getCommoditySkuList().get(j).setShop_is_selected(oper_type);
							}
						}
						// Recomputed from the store flags set just above and before the
						// calculation request, so allChkOne follows the new local state even
						// though the calculation is still pending.
						checkSelected();
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						// mergeData changes the existing row beans on the io thread; the adapter
						// sees the change only at notifyDataSetChanged in the subscriber.
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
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
	 * Loads the coupons for one merchant and shows them in a CouponDialog. A response that is not
	 * a success shows nothing.
	 */
	public void showCouponDialog(String merId) {
		HttpHelper.instance().mApi.getCouponList(merId)
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<List<CouponBeen>>>() {
					@Override
					public void accept(BaseResponse<List<CouponBeen>> listBaseResponse) throws Exception {
						if (listBaseResponse.isSuccess()) {
							List<CouponBeen> dataList = listBaseResponse.getData();
							CouponDialog couponDialog = new CouponDialog(mContext);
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

	/**
	 * Builds adapter rows: for each store one STORE item, then one ACTIVITY item per promotion.
	 * Each promotion gets a derived suite name, selected totals, and label, title and action text
	 * by promotion type. The k loop fills in every promotion of the store on each pass of j, so
	 * with n promotions each one is processed n times with the same result. A store with no
	 * promotions gets only its STORE row, with productNumber 0.
	 */
	public List<ShoppingCartMultipleItem> switchData(List<StoreBean> storeBeen) {
		List<ShoppingCartMultipleItem> itemList = new ArrayList<>();
		for (int i = 0; i < storeBeen.size(); i++) {
			//商家本身存入itemList
			ShoppingCartMultipleItem storeItem = new ShoppingCartMultipleItem(ShoppingCartMultipleItem.STORE, storeBeen.get(i), null);
			itemList.add(storeItem);
			int number = 0;
			List<ActivityBean> activityList = null;
			for (int j = 0; j < storeBeen.get(i).getPromotionList().size(); j++) {
				//判断活动或者凑单描述-介绍
				activityList = storeBeen.get(i).getPromotionList();
				for (int k = 0; k < activityList.size(); k++) {
					ActivityBean tmpActivity = activityList.get(k);
					tmpActivity.setProm_mer_name(storeBeen.get(i).getMer_store_name());
					StringBuilder suiteName = new StringBuilder();
					double selectedPrice = 0;
					int selectedCount = 0;
					double descendingPrice = 0;
					double suitePrice = 0;
					// suitePrice adds plum_onsalea of every SKU, selected or not. selectedPrice
					// adds selling price times quantity, and descendingPrice adds plum_onsale once
					// per selected SKU. Example: a selected SKU priced 50 with quantity 2 and
					// plum_onsale 10 gives 100 and 10, so the promotion total is 90.
					for (int l = 0; l < tmpActivity.getCommoditySkuList().size(); l++) {
						CommoditySku comSku = tmpActivity.getCommoditySkuList().get(l);
						suiteName.append("+").append(comSku.getCom_name());
						suitePrice += comSku.getPlum_onsalea();
						if ("1".equals(comSku.getShop_is_selected())) {    //计算选中商品总额和总件数
							selectedPrice += comSku.getSku_selling_price() * comSku.getShop_sku_number();
							selectedCount += comSku.getShop_sku_number();
							descendingPrice += comSku.getPlum_onsale();
						}
					}
					tmpActivity.setEmboitement_sumprice(suitePrice);
					// Names are joined with "+" and the first "+" is removed, so "+A+B" becomes
					// "A+B" followed by the suite suffix.
					tmpActivity.setSuite_name(suiteName.append("套装").toString().replaceFirst("\\+", ""));
					tmpActivity.setTotalPrice(selectedPrice - descendingPrice);
					tmpActivity.setTotalCount(selectedCount);
					StringBuilder title = new StringBuilder();
					String tmpTitle = "";
					// Types 3, 4, 5 and 6 get the labels for spend-and-cut, spend-and-get-gift,
					// suite and multi-buy. Any other type leaves the label, titles and action name
					// as they were.
					switch (tmpActivity.getProm_type()) {
						case 3:
							tmpActivity.setProm_lab("满减");
							// Values 1 and 2 use tiered rules. Each rule whose threshold the net
							// amount reaches overwrites tmpTitle, so the last reached rule in list
							// order wins. Example: rules (100,10) and (200,30) with a net of 250
							// give the reached title for 200 and 30, while the original title
							// lists both tiers with its first comma removed. A reached tier picks
							// the keep-browsing action text; otherwise the add-more text is used.
							switch (tmpActivity.getProm_type_val()) {
								case 1:
								case 2:
									List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
									for (int m = 0; m < rule.size(); m++) {
										if ((selectedPrice - descendingPrice) >= Double.parseDouble(rule.get(m).getRule_val_one())) {
											tmpTitle = "已购满" + rule.get(m).getRule_val_one() + "元,已减" + rule.get(m).getRule_val_two() + "元";
										}
										title.append(",满").append(rule.get(m).getRule_val_one()).append("减").append(rule.get(m).getRule_val_two());
									}
									tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
									tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
									tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
									break;
								case 3:
									rule = tmpActivity.getPromotionRuleList();
									// Value 3 repeats the first rule only: multiple is the net
									// amount divided by its threshold, cast down to int. Example:
									// a net of 250 with rule (100,10) gives multiple 2, and the
									// title shows 200.0 and 20.0 because doubles are concatenated.
									// Below one threshold the title falls back to the per-each
									// rule text.
									int multiple = (int) ((selectedPrice - descendingPrice) / Double.parseDouble(rule.get(0).getRule_val_one()));
									if (multiple >= 1) {
										tmpTitle = "已购满" + Double.parseDouble(rule.get(0).getRule_val_one()) * multiple + "元,已减" + Double.parseDouble(rule.get(0).getRule_val_two()) * multiple + "元";
									}
									title.append("每满").append(rule.get(0).getRule_val_one()).append("减").append(rule.get(0).getRule_val_two());
									tmpActivity.setProm_ori_title(title.toString());
									tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
									tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
									break;
							}
							break;
						case 4:
							// Gift promotions list every threshold and end with the gift wording.
							// For thresholds 100 and 200 the text is the two thresholds with the
							// leading comma removed, plus that suffix. A reached threshold
							// switches the action text to the claim-gift text, which
							// onActivityActionClick sends to the gift list.
							tmpActivity.setProm_lab("满赠");
							List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
							for (int m = 0; m < rule.size(); m++) {
								if ((selectedPrice - descendingPrice) >= Double.parseDouble(rule.get(m).getRule_val_one())) {
									tmpTitle = "已购满" + rule.get(m).getRule_val_one() + "元,可领赠品";
								}
								title.append(",满").append(rule.get(m).getRule_val_one());
							}
							String tmp = title.toString().replaceFirst(",", "");
							title = new StringBuilder(tmp + "元领取赠品");
							tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
							tmpActivity.setProm_ori_title(title.toString());
							tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "领赠品" : "去凑单");
							break;
						case 5:
							// Suite promotions get fixed title text, and this method sets no
							// action name for them.
							tmpActivity.setProm_lab("套装");
							tmpActivity.setProm_title("购买套装商品享受优惠");
							tmpActivity.setProm_ori_title("购买套装商品享受优惠");
							break;
						case 6:
							// Multi-buy with value 1 compares the selected count with
							// rule_val_two. Other values compare it with rule_val_one and show
							// rule_val_two as the discount. Integer.parseInt throws
							// NumberFormatException on text that is not an int, which ends the
							// chain in its error consumer.
							tmpActivity.setProm_lab("多买");
							rule = tmpActivity.getPromotionRuleList();
							for (int m = 0; m < rule.size(); m++) {
								if (tmpActivity.getProm_type_val() == 1) {
									if (selectedCount >= Integer.parseInt((rule.get(m).getRule_val_two()))) {
										tmpTitle = "已购满" + rule.get(m).getRule_val_two() + "件";
									}
									title.append(",满").append(rule.get(m).getRule_val_one()).append("任选").append(rule.get(m).getRule_val_two()).append("件");
								} else {
									if (selectedCount >= Integer.parseInt((rule.get(m).getRule_val_one()))) {
										tmpTitle = "已购满" + rule.get(m).getRule_val_one() + "件,已打" + rule.get(m).getRule_val_two() + "折";
									}
									title.append(",满").append(rule.get(m).getRule_val_one()).append("件").append(rule.get(m).getRule_val_two()).append("折");
								}
							}
							tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
							tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
							tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
							break;
					}
				}
				// Each ACTIVITY row carries both its store and promotion j. Its productNumber is
				// that promotion's SKU count, and the STORE row's productNumber is the sum, which
				// onProductCheckBoxClick compares with the edit-selected count.
				ShoppingCartMultipleItem activityItem = new ShoppingCartMultipleItem(ShoppingCartMultipleItem.ACTIVITY, storeBeen.get(i), activityList.get(j));
				number = number + activityList.get(j).getCommoditySkuList().size();
				activityItem.setProductNumber(activityList.get(j).getCommoditySkuList().size());
				itemList.add(activityItem);
			}
			storeItem.setProductNumber(number);
		}
		return itemList;
	}

	/**
	 * Folds a fresh calculation into the rows already in the adapter without rebuilding them.
	 * Per-SKU results are keyed by ords_sku_id, and a later duplicate replaces an earlier one.
	 * Only selected SKUs that have an entry get the dis-price and the six discount fields; the
	 * rest keep their older values. Each ACTIVITY row's totals and texts are then rebuilt with the
	 * same rules as switchData, and the four totals fields are overwritten. It runs inside map on
	 * the io thread.
	 */
	public void mergeData(OrderBeen orderBeen) {
		HashMap<String, OrderSubBeen> orderSkuMap = new HashMap<>();
		for (int i = 0; i < orderBeen.getOrderMerList().size(); i++) {
			for (int j = 0; j < orderBeen.getOrderMerList().get(i).getOrderSkuList().size(); j++) {
				orderSkuMap.put(orderBeen.getOrderMerList().get(i).getOrderSkuList().get(j).getOrds_sku_id(), orderBeen.getOrderMerList().get(i).getOrderSkuList().get(j));
			}
		}
		for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
			if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
				ActivityBean tmpActivity = shoppingCartAdapter.getData().get(i).getActivityBean();
				double selectedPrice = 0;
				int selectedCount = 0;
				double descendingPrice = 0;
				for (int l = 0; l < tmpActivity.getCommoditySkuList().size(); l++) {
					CommoditySku comSku = tmpActivity.getCommoditySkuList().get(l);
					if ("1".equals(comSku.getShop_is_selected())) {    //计算选中商品总额和总件数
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
						// switchData subtracts plum_onsale, but here the net amount subtracts
						// ords_discounts_1 for each selected SKU. So titles after an edit can
						// differ from those after a full reload whenever the two fields differ.
						descendingPrice += comSku.getOrds_discounts_1();
					}
				}
				tmpActivity.setTotalPrice(selectedPrice - descendingPrice);
				tmpActivity.setTotalCount(selectedCount);
				StringBuilder title = new StringBuilder();
				String tmpTitle = "";
				switch (tmpActivity.getProm_type()) {
					case 3:
						tmpActivity.setProm_lab("满减");
						switch (tmpActivity.getProm_type_val()) {
							case 1:
							case 2:
								List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
								for (int m = 0; m < rule.size(); m++) {
									if ((selectedPrice - descendingPrice) >= Double.parseDouble(rule.get(m).getRule_val_one())) {
										tmpTitle = "已购满" + rule.get(m).getRule_val_one() + "元,已减" + rule.get(m).getRule_val_two() + "元";
									}
									title.append(",满").append(rule.get(m).getRule_val_one()).append("减").append(rule.get(m).getRule_val_two());
								}
								tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
								tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
								tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
								break;
							case 3:
								rule = tmpActivity.getPromotionRuleList();
								int multiple = (int) ((selectedPrice - descendingPrice) / Double.parseDouble(rule.get(0).getRule_val_one()));
								if (multiple >= 1) {
									tmpTitle = "已购满" + Double.parseDouble(rule.get(0).getRule_val_one()) * multiple + "元,已减" + Double.parseDouble(rule.get(0).getRule_val_two()) * multiple + "元";
								}
								title.append("每满").append(rule.get(0).getRule_val_one()).append("减").append(rule.get(0).getRule_val_two());
								tmpActivity.setProm_ori_title(title.toString());
								tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
								tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
								break;
						}
						break;
					case 4:
						tmpActivity.setProm_lab("满赠");
						List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
						for (int m = 0; m < rule.size(); m++) {
							if ((selectedPrice - descendingPrice) >= Double.parseDouble(rule.get(m).getRule_val_one())) {
								tmpTitle = "已购满" + rule.get(m).getRule_val_one() + "元,可领赠品";
							}
							title.append(",满").append(rule.get(m).getRule_val_one());
						}
						String tmp = title.toString().replaceFirst(",", "");
						title = new StringBuilder(tmp + "元领取赠品");
						tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString());
						tmpActivity.setProm_ori_title(title.toString());
						tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "领赠品" : "去凑单");
						break;
					case 5:
						tmpActivity.setProm_lab("套装");
						tmpActivity.setProm_title("购买套装商品享受优惠");
						tmpActivity.setProm_ori_title("购买套装商品享受优惠");
						break;
					case 6:
						tmpActivity.setProm_lab("多买");
						rule = tmpActivity.getPromotionRuleList();
						for (int m = 0; m < rule.size(); m++) {
							if (tmpActivity.getProm_type_val() == 1) {
								if (selectedCount >= Integer.parseInt((rule.get(m).getRule_val_two()))) {
									tmpTitle = "已购满" + rule.get(m).getRule_val_two() + "件";
								}
								title.append(",满").append(rule.get(m).getRule_val_one()).append("任选").append(rule.get(m).getRule_val_two()).append("件");
							} else {
								if (selectedCount >= Integer.parseInt((rule.get(m).getRule_val_one()))) {
									tmpTitle = "已购满" + rule.get(m).getRule_val_one() + "件,已打" + rule.get(m).getRule_val_two() + "折";
								}
								title.append(",满").append(rule.get(m).getRule_val_one()).append("件").append(rule.get(m).getRule_val_two()).append("折");
							}
						}
						tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
						tmpActivity.setProm_title(!TextUtils.isEmpty(tmpTitle) ? tmpTitle : title.toString().replaceFirst(",", ""));
						tmpActivity.setActionName(!TextUtils.isEmpty(tmpTitle) ? "再逛逛" : "去凑单");
						break;
				}
			}
		}
		totalPrice = orderBeen.getOrd_sku_money();
		payPrice = orderBeen.getOrd_total_money();
		totalDiscunt = orderBeen.getOrd_prom_money();
		// Integer.parseInt throws on non-numeric text, which fails the surrounding chain.
		skuCount = TextUtils.isEmpty(orderBeen.getOrd_settle_sku_sum()) ? 0 : Integer.parseInt(orderBeen.getOrd_settle_sku_sum());
	}

	/**
	 * Selects or clears all SKUs in one request built from the shop ids of every ACTIVITY row. It
	 * then applies the state to every store, promotion and SKU locally and merges a fresh
	 * calculation. This calculation passes "" rather than null for the two submit flags. The error
	 * consumer shows the connection message for every failure, server messages included.
	 */
	public void allSelected(final String state) {
		Observable.just(shoppingCartAdapter.getData())
				.flatMap(new Function<List<ShoppingCartMultipleItem>, ObservableSource<BaseResponse<Object>>>() {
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
						return HttpHelper.instance().mApi.saveShopCartSelectedState(ids.toString().replaceFirst(",", ""), state);
					}
				})
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						if (!objectBaseResponse.isSuccess()) {
							throw new ApiException(objectBaseResponse.getMsg());
						}
						// Rows that are not STORE rows are treated as ACTIVITY rows here.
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
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, "", "");
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String cartResponse) throws Exception {
						productNum.setText(String.format("去结算(%s)", skuCount));
						total.setText(String.format("¥%.2f", payPrice));
						discount.setText(String.format("¥%.2f", totalDiscunt));
						sum.setText(String.format("¥%.2f", totalPrice));
						// The all-box follows the requested state directly, not oneBoxAllChecked.
						allChkOne.setChecked("1".equals(state));
						long startTime = System.nanoTime();
						shoppingCartAdapter.notifyDataSetChanged();
						Log.e("TAG", "time = " + (System.nanoTime() - startTime) / 10000000.0);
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
	 * Finds the store row whose mer_id equals the promotion's prom_mer_id. It marks that store "1"
	 * only when every SKU in all its promotions is "1", and "0" otherwise; a store with no SKUs
	 * becomes "1". Only the first matching store row is updated.
	 */
	public void checkStoreSelected(ActivityBean activityBean) {
		for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
			if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE &&
					shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(activityBean.getProm_mer_id())) {
				StoreBean storedata = shoppingCartAdapter.getData().get(i).getStoreBean();
				boolean flag = true;
				for (int j = 0; j < storedata.getPromotionList().size(); j++) {
					ActivityBean activity = storedata.getPromotionList().get(j);
					for (int k = 0; k < activity.getCommoditySkuList().size(); k++) {
						if (!"1".equals(activity.getCommoditySkuList().get(k).getShop_is_selected())) {
							flag = false;
						}
					}
				}
				storedata.setShop_is_selected(flag ? "1" : "0");
				break;
			}
		}
	}

	/**
	 * Edit-mode version of checkStoreSelected, reading editSelected. The break leaves only the
	 * inner loop, and flag stays false once cleared, so the result is the same.
	 */
	public void checkStoreSelectedEdit(ActivityBean activityBean) {
		for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
			if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE &&
					shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(activityBean.getProm_mer_id())) {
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

	/**
	 * Clears oneBoxAllChecked when any STORE row is exactly "0". Any other value, null included,
	 * counts as selected, and an empty list gives true.
	 */
	public void checkSelected() {
		oneBoxAllChecked = true;
		for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
			if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE &&
					"0".equals(shoppingCartAdapter.getData().get(i).getStoreBean().getShop_is_selected())) {
				oneBoxAllChecked = false;
				break;
			}
		}
	}

	/**
	 * Ticks the edit all-box only when every STORE row is edit-selected; with no rows it is
	 * ticked.
	 */
	public void checkSelectedEdit() {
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
	 * Local-only bulk change with no request; the caller must redraw the adapter. With editFlag
	 * true it sets editSelected on stores, promotions and SKUs. Otherwise it writes state to the
	 * store and SKU shop_is_selected flags and leaves each promotion's emboitement flag alone.
	 */
	public void allSelected(final String state, boolean editState) {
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
		getProduct();
	}

	/**
	 * Loads the gifts a promotion may give for the given price sum and shows them in a bottom
	 * dialog. Tapping a row stores it as the confirm button's tag. Confirming with a tag sends
	 * confirmGift with the SKU id, its merchant id and the promotion id; confirming without one
	 * just closes the dialog.
	 */
	public void getGiftList(GiftParam giftParam) {
		HttpHelper.instance().mApi.getComplimentaryList(giftParam.getProm_id(), giftParam.getSku_price_sum() + "")
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
						// The refresh indicator is finished here as well as in getProduct.
						refreshLayout.finishRefresh();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<List<CommoditySku>>>() {
					@Override
					public void accept(BaseResponse<List<CommoditySku>> listBaseResponse) throws Exception {
						if (listBaseResponse.isSuccess()) {
							List<CommoditySku> dataList = listBaseResponse.getData();
							Dialog giftDialog = new Dialog(mContext);
							View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_list, null);
							ImageView cancle = dialogView.findViewById(R.id.cancel);
							cancle.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									giftDialog.dismiss();
								}
							});
							TextView tips = dialogView.findViewById(R.id.tips);
							LinearLayout btn_confirm = dialogView.findViewById(R.id.btn_confirm);
							btn_confirm.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (btn_confirm.getTag() != null) {
										CommoditySku selectedSku = (CommoditySku) btn_confirm.getTag();
										PresentParam presentParam = new PresentParam();
										presentParam.setPres_sku_id(selectedSku.getSku_id());
										presentParam.setPres_mer_id(selectedSku.getSku_mer_id());
										presentParam.setPres_prom_id(giftParam.getProm_id());
										confirmGift(presentParam);
									}
									giftDialog.dismiss();
								}
							});
							RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
							recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
							DialogGiftAdapter giftAdapter = new DialogGiftAdapter(dataList);
							recyclerView.setAdapter(giftAdapter);
							giftDialog.setContentView(dialogView);
							giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
									// Only one gift can be picked, so the tip text is fixed at one
									// of one and each tap replaces the tag.
									giftAdapter.setSelectItem(position);
									giftAdapter.notifyDataSetChanged();
									tips.setText("活动赠品，可领取1件，已选取1件");
									btn_confirm.setTag(giftAdapter.getData().get(position));
								}
							});
							// Full width, bottom gravity, a transparent background and the bottom
							// animation make the dialog look like a bottom sheet.
							Window dialogWindow = giftDialog.getWindow();
							dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							dialogWindow.setGravity(Gravity.BOTTOM);
							dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
							dialogWindow.setWindowAnimations(R.style.AnimBottom);
							giftDialog.show();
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

	/**
	 * Posts the chosen gift as JSON. On success the whole cart reloads, so the gift comes back in
	 * the server data.
	 */
	public void confirmGift(PresentParam presentParam) {
		HttpHelper.instance().mApi.getComplimentarySku(mGson.toJson(presentParam))
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<Object>>() {
					@Override
					public void accept(BaseResponse<Object> cartResponse) throws Exception {
						if (cartResponse.isSuccess()) {
							getProduct();
						} else {
							showMsg(cartResponse.getMsg());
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
	 * Collects the edit-selected SKUs from ACTIVITY rows into two comma lists, each with its
	 * leading comma removed. Example: selected SKUs with sku ids 101 and 102 and shop ids 11 and
	 * 12 give {"101,102", "11,12"}. With nothing selected, both entries stay "".
	 */
	public String[] getEditSelectd() {
		String[] ids = new String[]{"", ""};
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
		ids[0] = (skuIds.replaceFirst(",", ""));
		ids[1] = (shopids.replaceFirst(",", ""));
		return ids;
	}

	/**
	 * Deletes the given shop ids and reloads the cart on success; a failed response shows its
	 * message.
	 */
	public void delCartProduct(String ids) {
		HttpHelper.instance().mApi.delShopCartSku(ids)
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<Object>>() {
					@Override
					public void accept(BaseResponse<Object> cartResponse) throws Exception {
						if (cartResponse.isSuccess()) {
							getProduct();
						} else {
							showMsg(cartResponse.getMsg());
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
	 * Lists the promotions this SKU can join in a bottom dialog and marks the current one through
	 * setPomoId. Picking any row, the current one included, calls changePromo with the SKU's shop
	 * id and closes the dialog.
	 */
	public void showChangePromotionDialog(ActivityBean mActivityBean, CommoditySku sku) {
		HttpHelper.instance().mApi.getSkuPromotionList(sku.getSku_id())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<List<ActivityBean>>>() {
					@Override
					public void accept(BaseResponse<List<ActivityBean>> cartResponse) throws Exception {
						if (cartResponse.isSuccess()) {
							List<ActivityBean> dataList = cartResponse.getData();
							Dialog promotionDialog = new Dialog(mContext);
							View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_change_promotion, null);
							ImageView cancel = dialogView.findViewById(R.id.cancel);
							cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									promotionDialog.dismiss();
								}
							});
							RecyclerView recyclerView = dialogView.findViewById(R.id.rlv_promotion);
							recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
							recyclerView.setNestedScrollingEnabled(false);
							DialogChangePromotionAdapter promotionAdapter = new DialogChangePromotionAdapter(dataList);
							recyclerView.setAdapter(promotionAdapter);
							promotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
									changePromo(sku.getShop_id(), promotionAdapter.getData().get(position).getProm_id());
									promotionDialog.dismiss();
								}
							});
							promotionAdapter.setPomoId(mActivityBean.getProm_id());
							promotionDialog.setContentView(dialogView);
							Window dialogWindow = promotionDialog.getWindow();
							dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							dialogWindow.setGravity(Gravity.BOTTOM);
							dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
							dialogWindow.setWindowAnimations(R.style.AnimBottom);
							promotionDialog.show();
						} else {
							showMsg(cartResponse.getMsg());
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
	 * Moves one cart line to another promotion. The server message is toasted whether or not the
	 * call succeeded, and only success reloads.
	 */
	public void changePromo(String shop_id, String prom_id) {
		HttpHelper.instance().mApi.changeSkuProm(shop_id, prom_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<Object>>() {
					@Override
					public void accept(BaseResponse<Object> cartResponse) throws Exception {
						if (cartResponse.isSuccess()) {
							getProduct();
						}
						Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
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
	 * Moves SKUs to the follow list and reloads on success; the server message is shown either
	 * way.
	 */
	public void moveSkuToFollow(String sku_id, String shop_id) {
		HttpHelper.instance().mApi.moveFollowSku(sku_id, shop_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<Object>>() {
					@Override
					public void accept(BaseResponse<Object> cartResponse) throws Exception {
						if (cartResponse.isSuccess()) {
							getProduct();
							Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
						Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Popup for choosing between the F-code price and the normal price of one SKU. The F-code
	 * option shows selling price minus plum_onsale, so 99 and 20 give ¥79.00. Choosing an option
	 * saves it only when it differs from shop_is_usefcode_price, then closes the popup. While the
	 * popup is open the background is dimmed to 0.4, and it is restored on dismiss.
	 */
	@SuppressLint("DefaultLocale")
	private void showChangeFCodePriceWindow(final CommoditySku commoditySku, View textView) {
		View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_change_fcode_price_popup, null);
		LinearLayout fCodePriceLayout = popView.findViewById(R.id.f_code_price_layout);
		CheckBox chkChooseOne = popView.findViewById(R.id.chk_choose_one);
		TextView fCodePrice = popView.findViewById(R.id.f_code_price);

		LinearLayout normalPriceLayout = popView.findViewById(R.id.normal_price_layout);
		CheckBox chkChooseTwo = popView.findViewById(R.id.chk_choose_two);
		TextView normalPrice = popView.findViewById(R.id.normal_price);

		ImageView topArrow = popView.findViewById(R.id.top_arrow);
		ImageView downArrow = popView.findViewById(R.id.dn_arrow);

		if ("1".equals(commoditySku.getShop_is_usefcode_price())) {
			chkChooseOne.setChecked(true);
			chkChooseTwo.setChecked(false);
		} else {
			chkChooseOne.setChecked(false);
			chkChooseTwo.setChecked(true);
		}

		fCodePrice.setText(String.format("¥%.2f", (commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale())));
		normalPrice.setText(String.format("¥%.2f", commoditySku.getSku_selling_price()));

		fCodePriceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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

		popupFPriceView = new PopupWindow(mContext);
		popupFPriceView.setContentView(popView);
		popupFPriceView.setFocusable(true);
		popupFPriceView.setOutsideTouchable(true);
		// A non-null background drawable lets outside touches dismiss the popup on older platform
		// versions.
		popupFPriceView.setBackgroundDrawable(new BitmapDrawable());
		popupFPriceView.setWidth((int) (SystemUtil.getInstance().getScreenWidth() * 0.8));
		popupFPriceView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupFPriceView.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				darkenBackground(1.0f);
			}
		});
		int popupWidth;
		int popupHeight;
		// Measuring with 0,0 asks for the unconstrained size, which is needed before the popup is
		// shown so its height and width can place it.
		popView.measure(0, 0);
		popupWidth = popView.getMeasuredWidth();//获得宽测量值
		popupHeight = popView.getMeasuredHeight();// 获得高测量值
		Rect rect = new Rect();//记录view的位置
		// getGlobalVisibleRect returns false when no part of the anchor is visible; the popup then
		// opens below it.
		if (textView.getGlobalVisibleRect(rect)) {
			// When the space below the anchor is smaller than the popup, it opens above with the
			// down arrow, using a y offset of minus (25dp plus the popup height). In every branch
			// the x offset is minus half the popup width plus 10dp.
			if (SystemUtil.getInstance().getScreenHeight() - rect.bottom < popupHeight) {
				darkenBackground(0.4F);
				downArrow.setVisibility(View.VISIBLE);
				popupFPriceView.showAsDropDown(textView, -popupWidth / 2 + SystemUtil.dp2px(10), -(SystemUtil.dp2px(25) + popupHeight));
			} else {
				darkenBackground(0.4F);
				topArrow.setVisibility(View.VISIBLE);
				popupFPriceView.showAsDropDown(textView, -popupWidth / 2 + SystemUtil.dp2px(10), SystemUtil.dp2px(5));
			}
		} else {
			darkenBackground(0.4F);
			topArrow.setVisibility(View.VISIBLE);
			popupFPriceView.showAsDropDown(textView, -popupWidth / 2 + SystemUtil.dp2px(10), SystemUtil.dp2px(5));
		}
	}

	/**
	 * Sets the host activity's window alpha: 0.4 while the popup is up and 1.0 on dismiss.
	 */
	private void darkenBackground(Float bgcolor) {
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = bgcolor;
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getActivity().getWindow().setAttributes(lp);
	}

	/**
	 * Saves the F-code choice for one cart line and sets the local flag only after success. It
	 * then recalculates and merges the same way the selection chains do.
	 */
	public void changeFCodePrice(final CommoditySku commoditySku, final String isUse) {
		HttpHelper.instance().mApi.saveSelectedFcodePrice(commoditySku.getShop_id(), isUse)
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						if (!objectBaseResponse.isSuccess()) {
							throw new ApiException(objectBaseResponse.getMsg());
						}
						commoditySku.setShop_is_usefcode_price(isUse);
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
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
	 * Removes gifts from one store before it is unselected, by joining the pres_ids of every
	 * prom_type 4 promotion in the store. If any such promotion has a null or empty gift list, an
	 * ApiException is thrown before any request. The error consumer stays silent for ApiException,
	 * so nothing is deleted for that store. A store with no type-4 promotion sends an empty id
	 * list.
	 */
	public void delComplimentary(final StoreBean storeBean) {
		Observable.just(storeBean)
				.flatMap(new Function<StoreBean, ObservableSource<BaseResponse<Object>>>() {
					@Override
					public ObservableSource<BaseResponse<Object>> apply(StoreBean storeBean) throws Exception {
						String ids = "";
						for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
							ActivityBean activityBean = storeBean.getPromotionList().get(i);
							if (activityBean.getProm_type() == 4) {
								if (activityBean.getSkuPresentList() != null && activityBean.getSkuPresentList().size() > 0) {
									for (int j = 0; j < activityBean.getSkuPresentList().size(); j++) {
										ids = ids + "," + activityBean.getSkuPresentList().get(j).getPres_id();
									}
								} else {
									throw new ApiException("没有赠品");
								}
							}
						}
						return HttpHelper.instance().mApi.delComplimentarySku(ids.replaceFirst(",", ""));
					}
				})
				.map(new Function<BaseResponse<Object>, String>() {
					@Override
					public String apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						String message;
						// Success nulls every type-4 gift list in the store. A failed response
						// becomes its message, which the subscriber shows.
						if (objectBaseResponse.isSuccess()) {
							for (int i = 0; i < storeBean.getPromotionList().size(); i++) {
								ActivityBean activityBean = storeBean.getPromotionList().get(i);
								if (activityBean.getProm_type() == 4) {
									activityBean.setSkuPresentList(null);
								}
							}
							message = "ok";
						} else {
							message = objectBaseResponse.getMsg();
						}
						return message;
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String cartResponse) throws Exception {
						if ("ok".equals(cartResponse)) {
							shoppingCartAdapter.notifyDataSetChanged();
						} else {
							showMsg(cartResponse);
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						if (!(throwable instanceof ApiException)) {
							showMsg(getString(R.string.connection_failure));
						}
					}
				});
	}

	/**
	 * Removes gifts across all ACTIVITY rows before a full unselect. Type-4 promotions without
	 * gifts are skipped instead of failing, so the request may carry "". On success every type-4
	 * gift list in the adapter is nulled.
	 */
	public void delComplimentary() {
		Observable.just(shoppingCartAdapter.getData())
				.flatMap(new Function<List<ShoppingCartMultipleItem>, ObservableSource<BaseResponse<Object>>>() {
					@Override
					public ObservableSource<BaseResponse<Object>> apply(final List<ShoppingCartMultipleItem> shoppingCartMultipleItems) throws Exception {
						String ids = "";
						for (int i = 0; i < shoppingCartMultipleItems.size(); i++) {
							if (shoppingCartMultipleItems.get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
								ActivityBean activityBean = shoppingCartMultipleItems.get(i).getActivityBean();
								if (activityBean.getProm_type() == 4 && activityBean.getSkuPresentList() != null && activityBean.getSkuPresentList().size() > 0) {
									for (int j = 0; j < activityBean.getSkuPresentList().size(); j++) {
										ids = ids + "," + activityBean.getSkuPresentList().get(j).getPres_id();
									}
								}
							}
						}
						return HttpHelper.instance().mApi.delComplimentarySku(ids.replaceFirst(",", ""));
					}
				})
				.map(new Function<BaseResponse<Object>, String>() {
					@Override
					public String apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						String message;
						if (objectBaseResponse.isSuccess()) {
							for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
								if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.ACTIVITY) {
									ActivityBean activityBean = shoppingCartAdapter.getData().get(i).getActivityBean();
									if (activityBean.getProm_type() == 4) {
										activityBean.setSkuPresentList(null);
									}
								}
							}
							message = "ok";
						} else {
							message = objectBaseResponse.getMsg();
						}
						return message;
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String cartResponse) throws Exception {
						if ("ok".equals(cartResponse)) {
							shoppingCartAdapter.notifyDataSetChanged();
						} else {
							showMsg(cartResponse);
						}

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						if (!(throwable instanceof ApiException)) {
							showMsg(getString(R.string.connection_failure));
						}
					}
				});
	}

	/**
	 * Asks the server whether a gift promotion still qualifies after a quantity or selection
	 * change; other promotion types do nothing. Each selected SKU adds "skuId_amount", where
	 * amount is quantity times (selling price minus plum_onsale): quantity 2 at 50 with 10 off
	 * gives "101_80.0". The present SKU is the first gift, so callers check that the gift list is
	 * not empty. Flag 0 clears the gifts locally and any other flag keeps them; both cases redraw.
	 */
	public void delComplimentary(final ActivityBean activityBean, final CommoditySku sku) {
		if (activityBean.getProm_type() == 4) {
			Observable.just(activityBean.getCommoditySkuList())
					.flatMap(new Function<List<CommoditySku>, ObservableSource<BaseResponse<ComplimentaryResultBeen>>>() {
						@Override
						public ObservableSource<BaseResponse<ComplimentaryResultBeen>> apply(List<CommoditySku> commoditySkus) throws Exception {
							ComplimentaryParam complimentaryParam = new ComplimentaryParam();
							String sku_ids = "";
							for (int i = 0; i < commoditySkus.size(); i++) {
								CommoditySku mSku = commoditySkus.get(i);
								if ("1".equals(mSku.getShop_is_selected())) {
									sku_ids = sku_ids + "," + mSku.getSku_id() + "_" + (mSku.getShop_sku_number() * (mSku.getSku_selling_price() - mSku.getPlum_onsale()));
								}
							}
							complimentaryParam.setProm_id(activityBean.getProm_id());
							complimentaryParam.setSku_ids(sku_ids.replaceFirst(",", ""));
							complimentaryParam.setPresent_sku_id(activityBean.getSkuPresentList().get(0).getSku_id());
							return HttpHelper.instance().mApi.checkComplimentary(mGson.toJson(complimentaryParam));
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
					.doOnTerminate(new Action() {
						// doOnTerminate dismisses on completion or error but not on disposal. This
						// chain is also bound to the host activity, cast from mContext, rather
						// than to the fragment.
						@Override
						public void run() throws Exception {
							progressDialog.dismiss();
						}
					})
					.compose(RxLifecycle.bind((Activity) mContext).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
					.subscribe(new Consumer<BaseResponse<ComplimentaryResultBeen>>() {
						@Override
						public void accept(BaseResponse<ComplimentaryResultBeen> cartResponse) throws Exception {
							if (cartResponse.isSuccess()) {
								if (cartResponse.getData().getFlag() == 0) {
									activityBean.setSkuPresentList(null);
									shoppingCartAdapter.notifyDataSetChanged();
								} else {
									shoppingCartAdapter.notifyDataSetChanged();
								}
							} else {
								Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							throwable.printStackTrace();
							Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * Full cart load. When logged out it shows the login empty state and ends the refresh. When
	 * logged in it refreshes the host's count and zips the cart list with a calculation; the
	 * calculation is checked first, so its failure message wins. The map step then sets
	 * oneBoxAllChecked and builds the rows with switchData, and the subscriber swaps the adapter
	 * data and shows either the list or the empty layout.
	 */
	public void getProduct() {
		if (!UserPreferenceUtil.isLogin()) {
			emptyCarLayout.setVisibility(View.VISIBLE);
			mNoProductLayout.setVisibility(View.GONE);
			mNoLoginLayout.setVisibility(View.VISIBLE);
			rightTextview.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			mNoProductLayout.setVisibility(View.GONE);
			refreshLayout.finishRefresh();
		} else {
			((MainActivity) getActivity()).getCount();
			// Stored so onDestroyView can dispose the whole subscription.
			mDisposable = Observable.zip(HttpHelper.instance().mApi.getShopCartList("", "", null, null, null),
					HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null),
					new BiFunction<BaseResponse<List<StoreBean>>, BaseResponse<OrderBeen>, List<StoreBean>>() {
						@Override
						public List<StoreBean> apply(BaseResponse<List<StoreBean>> listBaseResponse, BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
							HashMap<String, OrderMerBeen> orderMap = new HashMap<String, OrderMerBeen>();
							HashMap<String, OrderSubBeen> orderSkuMap = new HashMap<String, OrderSubBeen>();
							StoreBean tStoreBeen;
							CommoditySku tComsku;
							ActivityBean tActivity;
							if (!orderBeenBaseResponse.isSuccess()) {
								throw new ApiException(orderBeenBaseResponse.getMsg());
							} else {
								totalPrice = orderBeenBaseResponse.getData().getOrd_sku_money();
								payPrice = orderBeenBaseResponse.getData().getOrd_total_money();
								totalDiscunt = orderBeenBaseResponse.getData().getOrd_prom_money();
								skuCount = TextUtils.isEmpty(orderBeenBaseResponse.getData().getOrd_settle_sku_sum()) ? 0 : Integer.parseInt(orderBeenBaseResponse.getData().getOrd_settle_sku_sum());
								for (int i = 0; i < orderBeenBaseResponse.getData().getOrderMerList().size(); i++) {
									orderMap.put(orderBeenBaseResponse.getData().getOrderMerList().get(i).getOrdm_mer_id(), orderBeenBaseResponse.getData().getOrderMerList().get(i));
									for (int j = 0; j < orderBeenBaseResponse.getData().getOrderMerList().get(i).getOrderSkuList().size(); j++) {
										orderSkuMap.put(orderBeenBaseResponse.getData().getOrderMerList().get(i).getOrderSkuList().get(j).getOrds_sku_id(), orderBeenBaseResponse.getData().getOrderMerList().get(i).getOrderSkuList().get(j));
									}
								}
								if (!listBaseResponse.isSuccess()) {
									throw new ApiException(listBaseResponse.getMsg());
								} else {
									List<StoreBean> tmpList = listBaseResponse.getData();
									for (int i = 0; i < tmpList.size(); i++) {
										tStoreBeen = tmpList.get(i);
										// Store subtotal, total and discount come from the
										// merchant entry with the same mer_id. Stores without one
										// keep whatever the list response had.
										if (orderMap.get(tStoreBeen.getMer_id()) != null) {
											tStoreBeen.setSubtotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_pay_money());
											tStoreBeen.setTotalPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_money());
											tStoreBeen.setDiscountPrice(orderMap.get(tStoreBeen.getMer_id()).getOrdm_discount_money());
										}
										for (int j = 0; j < tStoreBeen.getPromotionList().size(); j++) {
											tActivity = tStoreBeen.getPromotionList().get(j);
											// Only each promotion's gift SKUs get per-SKU values
											// here; the ordinary SKUs are matched against a
											// calculation only in mergeData.
											for (int k = 0; k < tActivity.getSkuPresentList().size(); k++) {
												tComsku = tActivity.getSkuPresentList().get(k);
												if (orderSkuMap.get(tComsku.getSku_id()) != null) {
													tComsku.setPlum_onsale(orderSkuMap.get(tComsku.getSku_id()).getOrds_prom_money());
													tComsku.setPlum_price(orderSkuMap.get(tComsku.getSku_id()).getOrds_plum_price());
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
						}
					}).map(new Function<List<StoreBean>, List<ShoppingCartMultipleItem>>() {
				@Override
				public List<ShoppingCartMultipleItem> apply(List<StoreBean> storeBeans) throws Exception {
					// Cleared when any SKU in any promotion is "0", whereas checkSelected reads
					// the store rows. The break leaves only the innermost loop, which does not
					// change the result.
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
			}).subscribeOn(Schedulers.io())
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
							refreshLayout.finishRefresh();
						}
					})
					.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
					.subscribe(new Consumer<List<ShoppingCartMultipleItem>>() {
						@Override
						public void accept(List<ShoppingCartMultipleItem> cartResponse) throws Exception {
							mLoadingHelper.restore();
							mNoLoginLayout.setVisibility(View.GONE);
							allChkOne.setChecked(oneBoxAllChecked);
							allChkTwo.setChecked(false);
							// productData now points at the new row list, and the old list object
							// is dropped.
							productData = cartResponse;
							if (productData.size() > 0) {
								emptyCarLayout.setVisibility(View.GONE);
								carProductLayout.setVisibility(View.VISIBLE);
								bottomLayout.setVisibility(View.VISIBLE);
								rightTextview.setVisibility(View.VISIBLE);
								mNoProductLayout.setVisibility(View.GONE);
							} else {
								// An empty cart also leaves edit mode, so the bars are in normal
								// mode when items come back.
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
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							throwable.printStackTrace();
							if (throwable instanceof ApiException) {
								showMsg(throwable.getMessage());
								// A server message that contains the login word is treated as an
								// expired session and switches to the logged-out state. Other
								// server errors show the retry view.
								if (throwable.getMessage().contains("登录")) {
									logonOutRefresh("1");
								} else {
									mLoadingHelper.showError();
								}
							} else {
								// Network failures hide the bottom bar and edit button and show
								// the retry view.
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
	 * Leaves edit mode if it is on. editSelected flags are kept here; the next entry into edit
	 * mode clears them.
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

	/**
	 * Only mDisposable is disposed here; the other chains end through their RxLifecycle binding.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}

	/**
	 * Every time the fragment becomes visible, both the cart and the recommendations reload.
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		getProduct();
		getRecommendProduct();
	}

	/**
	 * Saves a new quantity for one cart line, sets it locally after success, then recalculates and
	 * merges. On the main thread judgeZhijiang may rewrite the line price. Then, for a gift
	 * promotion that currently has gifts, the gift check runs and redraws when it ends; otherwise
	 * the rows redraw at once. Totals are updated in both cases.
	 */
	public void updateProductNumber(final TextView priceView, final ActivityBean activityBean, final CommoditySku sku, final int numm) {
		HttpHelper.instance().mApi.updateSkuNumber(sku.getShop_id(), numm)
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						if (!objectBaseResponse.isSuccess()) {
							throw new ApiException(objectBaseResponse.getMsg());
						}
						sku.setShop_sku_number(numm);
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String cartResponse) throws Exception {
						if (cartResponse.equals("ok")) {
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
							Toast.makeText(mContext, cartResponse, Toast.LENGTH_SHORT).show();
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
	 * Sets one quantity for every line in a promotion. All shop ids of the promotion go in one
	 * update, emboitement_num is set after success, and the usual calculate-and-merge follows.
	 */
	public void updateActProductNumber(final ActivityBean activityBean, final int numm) {
		Observable.just(activityBean)
				.flatMap(new Function<ActivityBean, ObservableSource<BaseResponse<Object>>>() {
					@Override
					public ObservableSource<BaseResponse<Object>> apply(ActivityBean activityBean) throws Exception {
						String ids = "";
						for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
							ids = ids + "," + activityBean.getCommoditySkuList().get(i).getShop_id();
						}
						return HttpHelper.instance().mApi.updateSkuNumber(ids.replaceFirst(",", ""), numm);
					}
				})
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> objectBaseResponse) throws Exception {
						if (!objectBaseResponse.isSuccess()) {
							throw new ApiException(objectBaseResponse.getMsg());
						}
						activityBean.setEmboitement_num(numm);
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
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
							Toast.makeText(mContext, cartResponse, Toast.LENGTH_SHORT).show();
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
	 * Rewrites one price text from the SKU's own promotion list, considering only the first
	 * prom_type 1 entry. If that entry is not a seckill and its value is 2, a quantity from
	 * prom_val_one to prom_val_two inclusive shows selling price minus plum_onsale, and any other
	 * quantity shows the selling price. Example: range 2 to 5, quantity 3, price 100 and onsale 15
	 * give "¥85.0", with one decimal because the double is concatenated, unlike %.2f elsewhere. In
	 * other cases the text is unchanged.
	 */
	public void judgeZhijiang(final CommoditySku commoditySku, int number, TextView priceText) {
		List<ActivityBean> activityBeans = commoditySku.getSkuPromotionList();
		if (activityBeans != null && activityBeans.size() > 0) {
			for (int i = 0; i < activityBeans.size(); i++) {
				ActivityBean tmpAct = activityBeans.get(i);
				if (tmpAct.getProm_type() == 1) {
					if ("0".equals(tmpAct.getProm_is_seckill())) {
						if (tmpAct.getProm_type_val() == 2) {
							if (number >= tmpAct.getProm_val_one() && number <= tmpAct.getProm_val_two()) {
								priceText.setText("¥" + (commoditySku.getSku_selling_price() - commoditySku.getPlum_onsale()));
								break;
							} else {
								priceText.setText("¥" + commoditySku.getSku_selling_price());
							}
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Selects or clears one cart line. After the server save the SKU flag is set and the store is
	 * found by sku_mer_id. Selecting marks the promotion and the store "1" only when none of their
	 * SKUs is "0"; clearing sets both to "0" if they were "1". Then oneBoxAllChecked is recomputed
	 * and a calculation is merged. Clearing a line in a gift promotion that has gifts also runs
	 * the gift check.
	 */
	public void saveCartSelectedState(final ActivityBean activityBean, final CommoditySku sku, boolean checked) {
		final String oper_type = checked ? "1" : "0";
		HttpHelper.instance().mApi.saveShopCartSelectedState(sku.getShop_id(), oper_type)
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> response) throws Exception {
						if (!response.isSuccess()) {
							throw new ApiException(response.getMsg());
						}
						sku.setShop_is_selected(oper_type);
						StoreBean store = null;
						for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
							if (shoppingCartAdapter.getData().get(i).getItemType() == ShoppingCartMultipleItem.STORE &&
									shoppingCartAdapter.getData().get(i).getStoreBean().getMer_id().equals(sku.getSku_mer_id())) {
								store = shoppingCartAdapter.getData().get(i).getStoreBean();
								break;
							}
						}
						if (oper_type.equals("1")) {
							boolean allProSelected = true;
							for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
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
									}
								}
							}
							store.setShop_is_selected(allActSelected ? "1" : "0");
						} else {
							if ("1".equals(activityBean.getEmboitement_is_selected())) {
								activityBean.setEmboitement_is_selected("0");
							}
							if ("1".equals(store.getShop_is_selected())) {
								store.setShop_is_selected("0");
							}
						}
						checkSelected();
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<String>() {
					@Override
					public void accept(String cartResponse) throws Exception {
						if (cartResponse.equals("ok")) {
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
							Toast.makeText(mContext, cartResponse, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						throwable.printStackTrace();
						if (throwable instanceof ApiException) {
							Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
						}
						progressDialog.dismiss();
					}
				});
	}

	/**
	 * Selects or clears every line of one promotion in one request, then sets the promotion and
	 * all its SKUs locally. It recomputes the store flag with checkStoreSelected and the all-box
	 * flag with checkSelected, then merges a fresh calculation. No gift check runs here, unlike in
	 * saveCartSelectedState.
	 */
	public void saveActSelectedState(final ActivityBean activityBean, boolean checked) {
		final String oper_type = checked ? "1" : "0";
		Observable.just(activityBean)
				.flatMap(new Function<ActivityBean, ObservableSource<BaseResponse<Object>>>() {
					@Override
					public ObservableSource<BaseResponse<Object>> apply(ActivityBean activityBean) throws Exception {
						String ids = "";
						for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
							ids = ids + "," + activityBean.getCommoditySkuList().get(i).getShop_id();
						}
						return HttpHelper.instance().mApi.saveShopCartSelectedState(ids.replaceFirst(",", ""), oper_type);
					}
				})
				.flatMap(new Function<BaseResponse<Object>, ObservableSource<BaseResponse<OrderBeen>>>() {
					@Override
					public ObservableSource<BaseResponse<OrderBeen>> apply(BaseResponse<Object> response) throws Exception {
						if (!response.isSuccess()) {
							throw new ApiException(response.getMsg());
						}
						activityBean.setEmboitement_is_selected(oper_type);
						for (int i = 0; i < activityBean.getCommoditySkuList().size(); i++) {
							activityBean.getCommoditySkuList().get(i).setShop_is_selected(oper_type);
						}
						checkStoreSelected(activityBean);
						checkSelected();
						return HttpHelper.instance().mApi.getShopCartCalculate(null, null, null, null, null, null, null, null, null);
					}
				})
				.map(new Function<BaseResponse<OrderBeen>, String>() {
					@Override
					public String apply(BaseResponse<OrderBeen> orderBeenBaseResponse) throws Exception {
						if (!orderBeenBaseResponse.isSuccess()) {
							throw new ApiException(orderBeenBaseResponse.getMsg());
						}
						mergeData(orderBeenBaseResponse.getData());
						return "ok";
					}
				})
				.subscribeOn(Schedulers.io())              //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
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
							Toast.makeText(mContext, cartResponse, Toast.LENGTH_SHORT).show();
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

	//获取推荐商品
	public void getRecommendProduct() {
		// Fetches the recommendation page and replaces the adapter data; recommnedList is
		// reassigned to the rows in the response.
		HttpHelper.instance().mApi.getRecommendProduct(show_type, current_page, per_page)
				.subscribeOn(Schedulers.io())          //在子线程中处理
				.observeOn(AndroidSchedulers.mainThread())   //在主线程中显示结果
				.doOnSubscribe(new Consumer<Disposable>() { //这一句是运行在主线中，目的是显示进度条
					@Override
					public void accept(Disposable disposable) throws Exception {
						progressDialog.show();  //比如进度条
					}
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						progressDialog.dismiss();
					}
				})
				.compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
				.subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
					@Override
					public void accept(BaseResponse<ComPageList<ProductBean>> listBaseResponse) throws Exception {
						if (listBaseResponse.isSuccess()) {
							recommnedList = listBaseResponse.getData().getRows();
							mRecommendProductAdapter.setNewData(recommnedList);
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

	/**
	 * Opens the quantity editor with the current number and the stock as its limit. A confirmed
	 * number goes to updateProductNumber along with the price view, and the dialog closes.
	 */
	public void showNumberDialog(final ActivityBean activityBean, final CommoditySku sku, final int number, final long stock, final TextView view, final TextView priceview) {
		ChangeProductNumberDialog changeProductNumberDialog = new ChangeProductNumberDialog(mContext);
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
	 * Same as showNumberDialog but for a whole promotion; updateActProductNumber receives the
	 * promotion that the dialog passes back.
	 */
	public void showActNumberDialog(final ActivityBean activityBean, final int number) {
		ChangeActivityNumberDialog changeActNumberDialog = new ChangeActivityNumberDialog(mContext);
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

	/**
	 * Handles store-row clicks. The checkbox is taken from the row at position, and its current
	 * checked value decides the direction: unchecked means select, checked means clear.
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		final CheckBox checkBox = (CheckBox) shoppingCartAdapter.getViewByPosition(carRecyclerview, position, R.id.chk_store);
		switch (view.getId()) {
			case R.id.chk_store_layout:
				// Edit mode copies the store's new editSelected value to its promotions and SKUs,
				// then recomputes the edit all-box and redraws.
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
						// Unselecting a store first removes gifts from this store's prom_type-4
						// rows only.
						delComplimentary(shoppingCartAdapter.getData().get(position).getStoreBean());
						// storeSelected starts its own chain and does not wait for the gift
						// deletion above.
						storeSelected(shoppingCartAdapter.getData().get(position).getStoreBean(), false);
					}
				}
				break;
			// Coupons show only outside edit mode and only when the tapped row is a STORE row.
			case R.id.store_action:
				if (!editFlag && shoppingCartAdapter.getData().get(position).getItemType() == ShoppingCartMultipleItem.STORE) {
					showCouponDialog(shoppingCartAdapter.getData().get(position).getStoreBean().getMer_id());
				}
				break;
			case R.id.store_name:
				// Outside edit mode, tapping the store name opens the store page in the web view,
				// with the address built from the store's mer_code_id.
				if (!editFlag) {
					String url = "https://m.mall.example/shop-" + shoppingCartAdapter.getData().get(position).getStoreBean().getMer_code_id();
					ActWebviewActivity.startActWebviewActivity(mContext, url);
				}
				break;
		}
	}

	/**
	 * checked is the box's value before the click, so !checked is the new state. Edit mode flips
	 * the promotion and its SKUs locally, then updates the store and all-box edit flags. Outside
	 * edit mode the new state is saved to the server.
	 */
	@Override
	public void onActivityCheckBoxClick(CheckBox checkBox, ActivityBean activityBean, boolean checked) {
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
	public void onActivityContentClick(ActivityBean activityBean) {

	}

	/**
	 * Ignored in edit mode. Type 0 opens the promotion's product list; any other type opens the
	 * gift list.
	 */
	@Override
	public void onActivityActionClick(ActivityBean activityBean, int type, GiftParam giftParam) {
		if (!editFlag) {
			if (type == 0) {      //去凑单
				PromotionProductListActivity.startPromotionProductListActivity(mContext, activityBean);
			} else {
				getGiftList(giftParam);  //领取赠品
			}
		}
	}

	/**
	 * Quantity buttons on a promotion row save directly, without a dialog.
	 */
	@Override
	public void onActivityNumBtnClick(TextView numView, ActivityBean activityBean, int number) {
		updateActProductNumber(activityBean, number);
	}

	@Override
	public void onActivityNumClick(ActivityBean activityBean, int number) {
		showActNumberDialog(activityBean, number);
	}

	/**
	 * checked is the value before the click. In edit mode the SKU flag flips, then the
	 * edit-selected SKUs in rows of the same merchant are counted. The store row is marked when
	 * that count equals its productNumber from switchData: a store of 3 lines with 3 picked
	 * becomes selected, and with 2 it does not. Outside edit mode the new state is saved to the
	 * server.
	 */
	@Override
	public void onProductCheckBoxClick(CheckBox checkBox, ActivityBean activityBean, CommoditySku sku, boolean checked) {
		if (editFlag) {  //编辑
			sku.setEditSelected(!checked);
			int numb = 0;
			ShoppingCartMultipleItem storeData = null;
			for (int i = 0; i < shoppingCartAdapter.getData().size(); i++) {
				// Both row types carry the store bean, so the merchant comparison works on every
				// row; the STORE row itself is kept in storeData.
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

	/**
	 * Opens the quantity dialog with the SKU's inventory as the stock limit.
	 */
	@Override
	public void onProductNumClick(TextView numView, TextView priceView, ActivityBean activityBean, CommoditySku sku, int number) {
		showNumberDialog(activityBean, sku, number, sku.getSku_inventory(), numView, priceView);
	}

	/**
	 * The plus and minus buttons save the new quantity at once, without a dialog.
	 */
	@Override
	public void onChangeNumBtnClick(TextView numView, TextView priceView, ActivityBean activityBean, CommoditySku sku, int number) {
		updateProductNumber(priceView, activityBean, sku, number);
	}

	@Override
	public void onChangeFCodePriceClick(CommoditySku sku, View view) {
		showChangeFCodePriceWindow(sku, view);
	}

	/**
	 * Promotions can be changed only outside edit mode.
	 */
	@Override
	public void onChangeActivityClick(ActivityBean mActivity, CommoditySku sku) {
		if (!editFlag) {
			showChangePromotionDialog(mActivity, sku);
		}
	}
}
