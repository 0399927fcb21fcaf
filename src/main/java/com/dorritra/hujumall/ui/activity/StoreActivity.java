/*
 * Loads one merchant's shop through four independent requests started together in initOperation:
 * shop details fill the header, the category list fills an expandable menu, products fill a
 * two-column grid one page at a time, and the cart count fills the cart badge. Taps in the menu
 * set mSelectedGroup and mSelectedChild. MenuAdapter reads these to draw the highlight, and
 * getProduct reads them to pick the filter ids. Each new selection restarts at page 1 and bumps
 * mProductGeneration, so responses for an older filter are dropped. mStoreBean stays null until
 * details arrive, and the follow, share and experience-store actions do nothing before then.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CartCount;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.data.been.StoreCategory;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * A merchant's shop: header with logo, type, main categories, the three scores and follow; the
 * shop's experience store; a category menu (全部, then each category with its sub-categories) beside
 * its products, ten per page; a cart with its count and a consult button. Views are bound by
 * StoreActivity_ViewBinding.
 */
public class StoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.expandable_list)
    ExpandableListView mExpandableListView;
    @BindView(R.id.rlv_right)
    RecyclerView rlvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.experience_store_layout)
    LinearLayout experienceStoreLayout;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.concern_layout)
    LinearLayout concernLayout;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_layout)
    RelativeLayout carLayout;
    @BindView(R.id.consult_layout)
    LinearLayout consultLayout;
    @BindView(R.id.store_bg)
    ImageView mStoreBg;
    @BindView(R.id.store_logo)
    ImageView mStoreLogo;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.cart)
    TextView cart;
    @BindView(R.id.store_type)
    TextView mStoreType;
    @BindView(R.id.goods_score)
    TextView mGoodsScore;
    @BindView(R.id.ser_score)
    TextView mSerScore;
    @BindView(R.id.logistics_score)
    TextView mLogisticsScore;
    @BindView(R.id.main_camp)
    TextView mMainCamp;
    @BindView(R.id.concern_text)
    TextView mConcernText;
    @BindView(R.id.exp_store_name)
    TextView mExpStoreName;
    @BindView(R.id.exp_distance)
    TextView mExpDistance;
    @BindView(R.id.store_banner)
    ImageView mStoreBanner;
    @BindView(R.id.search_row)
    TextView mSearchRow;

    /**
     * Shop id taken from the "mer_id" extra. It goes with the shop, category, product and follow
     * requests, and is written onto each cart line.
     */
    private String mer_id;
    /**
     * Null until getStoreInfo succeeds, and every click that reads it checks for null first.
     */
    private StoreBean mStoreBean;
    /**
     * Used only to turn the one-item cart parameter list in putToCart into JSON.
     */
    private final Gson mGson = new Gson();

    /**
     * Menu groups: index 0 is "全部" (no category filter), then the shop's categories.
     */
    private final List<StoreCategory> mCategories = new ArrayList<>();
    /**
     * Reads mCategories and both selection fields directly, so any change to them needs
     * notifyDataSetChanged before the menu shows it.
     */
    private MenuAdapter mMenuAdapter;
    /**
     * Index into mCategories. 0 is the synthetic 全部 entry, which sends no category. getProduct
     * filters only when the index is 1 to size-1.
     */
    private int mSelectedGroup = 0;
    /**
     * -1 means the whole group is selected. Any other value indexes that group's sons.
     */
    private int mSelectedChild = -1;

    private RightAdapter mProductAdapter;
    /**
     * Bumped on each new selection and captured by each getProduct call; a response whose captured
     * value no longer matches is ignored. Example: page 3 of 全部 is in flight with generation 0,
     * the user taps group 2 (generation 1), and the late page 3 is dropped instead of being
     * appended to the group 2 list.
     */
    private int mProductGeneration = 0;
    /**
     * Next page to fetch. selectCategory resets it to 1, and getProduct advances it only after a
     * full page arrives.
     */
    private int current_page = 1;
    /**
     * Sent as the page size and also used as the end test: a page with fewer rows than this means
     * there are no more.
     */
    private int per_page = 10;

    /**
     * Passes only the shop id. Without it, mer_id is null in every request the screen makes.
     */
    public static void startStoreActivity(Context context, String mer_id) {
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("mer_id", mer_id);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store;
    }

    @Override
    protected void initOperation() {
        // Read first, since every request started below uses it.
        mer_id = getIntent().getStringExtra("mer_id");

        mMenuAdapter = new MenuAdapter();
        mExpandableListView.setAdapter(mMenuAdapter);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group tap filters at once by the whole group (child -1), whether the group is
                // expanding or collapsing.
                selectCategory(groupPosition, -1);
                // false keeps the list's own expand and collapse.
                return false;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Filters by the tapped sub-category; true marks the click as handled.
                selectCategory(groupPosition, childPosition);
                return true;
            }
        });

        // Products sit two to a row.
        rlvRight.setLayoutManager(new GridLayoutManager(this, 2));
        mProductAdapter = new RightAdapter(new ArrayList<ProductBean>());
        rlvRight.setAdapter(mProductAdapter);
        // When the grid scrolls to its end the adapter calls onLoadMoreRequested, which fetches
        // current_page.
        mProductAdapter.setOnLoadMoreListener(this, rlvRight);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, and the detail screen is opened by the
                // SKU id.
                ProductDetailActivity.startProductDetailActivity(StoreActivity.this,
                        mProductAdapter.getData().get(position).getCommoditySku().getSku_id());
            }
        });
        mProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the put_cart view, registered through addOnClickListener in
                // RightAdapter.convert, reaches this listener.
                if (view.getId() == R.id.put_cart) {
                    putToCart(mProductAdapter.getData().get(position).getCommoditySku());
                }
            }
        });

        // These run in parallel with no set order. If products return before categories,
        // mSelectedGroup is still 0, so the first page is unfiltered, which matches the 全部 entry
        // selected afterwards.
        getStoreInfo();
        getStoreCate();
        getProduct();
        getCount();
    }

    @OnClick({R.id.left_imageview, R.id.right_imageview, R.id.search_row, R.id.concern_layout,
            R.id.experience_store_layout, R.id.car_layout, R.id.consult_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_imageview:
                showShare();
                break;
            case R.id.search_row:
                StoreSearchActivity.startStoreSearchActivity(this, mer_id);
                break;
            case R.id.concern_layout:
                // The follow toggle waits for the shop details, since the label it reads is first
                // set from them.
                if (mStoreBean == null) {
                    break;
                }
                // The label is the follow state, as on the product and bargain pages.
                if (mConcernText.getText().toString().contains("已关")) {
                    // A label containing "已关" means the shop is followed, so the tap unfollows;
                    // any other label follows.
                    follow(false);
                } else {
                    follow(true);
                }
                break;
            case R.id.experience_store_layout:
                // Opens the experience store only when the details include one, passing its id,
                // its distance and this shop's id.
                if (mStoreBean != null && mStoreBean.getMerchantExperience() != null) {
                    ExpStoreBeen exp = mStoreBean.getMerchantExperience();
                    ExperienceStoreActivity.startExperienceStoreActivity(this, exp.getExp_id(), exp.getDistance(), mer_id);
                }
                break;
            case R.id.car_layout:
                ShoppingCartActivity.startShoppingCartActivity(this);
                break;
            case R.id.consult_layout:
                // Opens the consult screen titled 客服咨询 with a chat page address.
                ConsultActivity.startConsultActivity(this, "客服咨询", "http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
                break;
        }
    }

    /**
     * Filters the products by the tapped menu entry; childPosition -1 means the whole group.
     */
    private void selectCategory(int groupPosition, int childPosition) {
        // Stores the new selection, then redraws the menu so the highlight moves.
        mSelectedGroup = groupPosition;
        mSelectedChild = childPosition;
        mMenuAdapter.notifyDataSetChanged();
        // The page reset and the generation bump must come before the fetch. The new page 1 then
        // replaces the list, and any in-flight page of the old filter is ignored.
        current_page = 1;
        mProductGeneration++;
        getProduct();
    }

    public void getStoreInfo() {
        // The location saved by LocationUtil goes along with the shop id, and the experience store
        // distance shown by setData comes from this response.
        HttpHelper.instance().mApi.getMerchantDetail(mer_id, LocationUtil.getLongitude(), LocationUtil.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog shows on subscribe; doFinally hides it after
                        // success, error or disposal.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<StoreBean>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<StoreBean>>() {
                    @Override
                    public void accept(BaseResponse<StoreBean> response) throws Exception {
                        if (response.isSuccess()) {
                            // Stored before setData so follow, share and the experience store
                            // become usable.
                            mStoreBean = response.getData();
                            setData(mStoreBean);
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A network or parse error only shows the connection-failure message; the
                        // header keeps its layout defaults.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * Fills the header, scores, follow label and experience-store row from one StoreBean.
     */
    public void setData(StoreBean store) {
        title.setText(store.getMer_store_name());
        mStoreName.setText(store.getMer_store_name());
        mStoreType.setText(store.getMer_store_type_name());
        // Empty category names still show the "主营：" prefix, with nothing after it.
        mMainCamp.setText(String.format("主营：%s", TextUtils.isEmpty(store.getCate_names()) ? "" : store.getCate_names()));
        Glide.with(this).load(store.getMer_store_logo()).error(R.mipmap.changad_default).into(mStoreLogo);
        Glide.with(this).load(store.getMer_store_publicityimg()).error(R.mipmap.fangad_default).into(mStoreBg);
        Glide.with(this).load(store.getModel_img()).error(R.mipmap.fangad_default).into(mStoreBanner);
        // Grades come on a ten-point scale and are shown halved, as on the product page.
        mGoodsScore.setText(String.format("商品 %.1f", grade(store.getMer_sku_grade())));
        // Each grade passes through grade(), so a missing grade shows as 0.0.
        mSerScore.setText(String.format("服务 %.1f", grade(store.getMer_grade())));
        mLogisticsScore.setText(String.format("物流 %.1f", grade(store.getMer_express_grade())));
        // Any positive follow_count is taken as "followed"; onViewClicked later reads this label
        // to choose follow or unfollow.
        mConcernText.setText(store.getFollow_count() > 0 ? "已关注" : "关注");

        ExpStoreBeen exp = store.getMerchantExperience();
        // The experience-store row is hidden when there is none or it has no name.
        if (exp == null || TextUtils.isEmpty(exp.getExp_name())) {
            experienceStoreLayout.setVisibility(View.GONE);
        } else {
            experienceStoreLayout.setVisibility(View.VISIBLE);
            mExpStoreName.setText(exp.getExp_name());
            mExpDistance.setText(String.format("距离%s", CommonUtil.switchDistance(exp.getDistance())));
        }
    }

    /**
     * Halves a ten-point grade string; empty or null gives 0. Example: "9" gives 4.5, shown as "商品
     * 4.5". Float.parseFloat throws on text that is not a number.
     */
    private static float grade(String grade) {
        return TextUtils.isEmpty(grade) ? 0f : Float.parseFloat(grade) / 2f;
    }

    /**
     * Loads the category menu; "全部" always comes first.
     */
    public void getStoreCate() {
        // Loads the menu groups and their sub-categories.
        HttpHelper.instance().mApi.getMerchantCatesList(mer_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<List<StoreCategory>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<StoreCategory>>>() {
                    @Override
                    public void accept(BaseResponse<List<StoreCategory>> response) throws Exception {
                        if (response.isSuccess()) {
                            // The list is rebuilt from scratch. The synthetic 全部 entry carries
                            // only the shop id and a name, with no category id and no sons, so it
                            // never expands.
                            mCategories.clear();
                            StoreCategory all = new StoreCategory();
                            all.setCatem_mer_id(mer_id);
                            all.setCatem_name("全部");
                            mCategories.add(all);
                            // Null data leaves a menu with 全部 alone.
                            if (response.getData() != null) {
                                mCategories.addAll(response.getData());
                            }
                            // Selection goes back to 全部 so the stored indexes cannot point past
                            // the new list.
                            mSelectedGroup = 0;
                            mSelectedChild = -1;
                            mMenuAdapter.notifyDataSetChanged();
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
     * Loads one page of products for the selected menu entry. Page 1 replaces the list; a page
     * shorter than per_page is the last.
     */
    public void getProduct() {
        String cateOne = null;
        String cateTwo = null;
        // Group 0 or an out-of-range index leaves both ids null, which requests the whole shop.
        if (mSelectedGroup > 0 && mSelectedGroup < mCategories.size()) {
            StoreCategory group = mCategories.get(mSelectedGroup);
            cateOne = group.getCatem_id();
            if (mSelectedChild >= 0) {
                // A child index is set only by a child tap, which needs the group to have sons,
                // since getChildrenCount gives 0 for null sons.
                cateTwo = group.getSons().get(mSelectedChild).getCatem_id();
            }
        }
        // Page and generation are captured now, because the fields can change before the response
        // arrives.
        final int page = current_page;
        final int generation = mProductGeneration;
        // Two nulls mean no category filter; the fourth argument is always null here.
        HttpHelper.instance().mApi.getMerchantGoodsList(mer_id, cateOne, cateTwo, null, page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<ComPageList<ProductBean>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ProductBean>> response) throws Exception {
                        // Drops responses from a filter that has since been replaced.
                        if (generation != mProductGeneration) {
                            return;
                        }
                        if (!response.isSuccess()) {
                            showMsg(response.getMsg());
                            // loadMoreFail lets the user trigger the same page again, since
                            // current_page is not advanced.
                            mProductAdapter.loadMoreFail();
                            return;
                        }
                        List<ProductBean> rows = response.getData().getRows();
                        // Null rows are treated as an empty page, which then ends loading.
                        if (rows == null) {
                            rows = Collections.emptyList();
                        }
                        if (page == 1) {
                            // Page 1 replaces the list with a copy of the rows; later pages
                            // append.
                            mProductAdapter.setNewData(new ArrayList<>(rows));
                        } else {
                            mProductAdapter.addData(rows);
                        }
                        // Example: 10 rows give loadMoreComplete and current_page becomes page+1.
                        // 7 rows give loadMoreEnd and current_page stays unchanged.
                        if (rows.size() < per_page) {
                            mProductAdapter.loadMoreEnd();
                        } else {
                            mProductAdapter.loadMoreComplete();
                            current_page = page + 1;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failure from an outdated filter is ignored, just like its success
                        // would be.
                        if (generation != mProductGeneration) {
                            return;
                        }
                        showMsg(getString(R.string.connection_failure));
                        mProductAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches current_page with the current selection.
        getProduct();
    }

    private void follow(final boolean add) {
        // Chooses the add or cancel request from the desired state.
        Observable<BaseResponse<Object>> request = add
                ? HttpHelper.instance().mApi.addMerchantFollows(mer_id)
                : HttpHelper.instance().mApi.cancelMerchantFollows(mer_id);
        request.subscribeOn(Schedulers.io())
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if (response.isSuccess()) {
                            // Only a successful call flips the label, which is what the next tap
                            // reads.
                            mConcernText.setText(add ? "已关注" : "关注");
                            showMsg(add ? "关注成功" : "取消关注成功");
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
     * Adds one unit of the SKU to the cart, as the experience store does, then refreshes the count.
     */
    public void putToCart(CommoditySku sku) {
        // A user who is not logged in is sent to login and nothing is added.
        if (!UserPreferenceUtil.isLogin()) {
            LoginActivity.startLoginActivity(this);
            return;
        }
        // Stock of zero or less stops here, before any request.
        if (sku.getSku_inventory() <= 0) {
            showMsg("商品库存不足！");
            return;
        }
        CommodityParam param = new CommodityParam();
        // One unit, marked selected in the cart, for this shop.
        param.setShop_is_selected("1");
        param.setShop_mer_id(mer_id);
        param.setShop_sku_id(sku.getSku_id());
        param.setShop_sku_number("1");
        // The old price is the plum price when it is nonzero, else the selling price. Example:
        // plum 0 and selling 59.9 give "59.9".
        param.setShop_sku_oldprice("" + (sku.getPlum_price() != 0 ? sku.getPlum_price() : sku.getSku_selling_price()));
        // Members whose user info flags is_fcode_member as "1" also ask for the fcode price.
        if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {
            param.setShop_is_usefcode_price("1");
        }
        // The single parameter is sent as a one-element JSON array.
        HttpHelper.instance().mApi.addShopCart(mGson.toJson(Collections.singletonList(param)))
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
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if (response.isSuccess()) {
                            showMsg("加入购物车成功!");
                            // Posts an empty payload under the tag "refresh_cart" for any
                            // subscriber, then reloads this screen's badge.
                            EventBus.getDefault().post("", "refresh_cart");
                            getCount();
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
     * Shows the cart count on the cart button; 0, or no logged-in user, hides it.
     */
    public void getCount() {
        // Without a logged-in user the badge stays hidden and no request is made.
        if (!UserPreferenceUtil.isLogin()) {
            carNumber.setVisibility(View.GONE);
            return;
        }
        HttpHelper.instance().mApi.getShopCartCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<CartCount>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CartCount>>() {
                    @Override
                    public void accept(BaseResponse<CartCount> response) throws Exception {
                        // A failed response leaves the badge as it was, with no message.
                        if (response.isSuccess()) {
                            int count = response.getData().getCart_count();
                            carNumber.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                            carNumber.setText(String.valueOf(count));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    private void showShare() {
        // Sharing needs the shop's name, type, logo and code, so it waits for the details.
        if (mStoreBean == null) {
            return;
        }
        // The shared link is built from the shop's mer_code_id; the same URL is used as both the
        // title link and the page link.
        String url = "https://m.mall.example/shop-" + mStoreBean.getMer_code_id();
        // The share sheet shows the shop name as title, its type as text and its logo as image.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(mStoreBean.getMer_store_name());
        oks.setTitleUrl(url);
        oks.setText(mStoreBean.getMer_store_type_name());
        oks.setImageUrl(mStoreBean.getMer_store_logo());
        oks.setUrl(url);
        oks.show(this);
    }

    /**
     * The category menu: groups are mCategories, children their sons. The selected entry is drawn
     * selected.
     */
    private class MenuAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mCategories.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            List<StoreCategory.StoreCategoryChild> sons = mCategories.get(groupPosition).getSons();
            // Null sons count as zero children.
            return sons == null ? 0 : sons.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mCategories.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Only reached for groups with sons, since getChildrenCount gives 0 otherwise.
            return mCategories.get(groupPosition).getSons().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, and hasStableIds is false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates only when no recycled view is offered; the text and selected state are
                // set on every call, so reused views are always refreshed.
                convertView = LayoutInflater.from(StoreActivity.this).inflate(R.layout.store_parent_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.main_category)).setText(mCategories.get(groupPosition).getCatem_name());
            // A group is drawn selected only when the whole group is the filter, not one of its
            // children.
            convertView.setSelected(groupPosition == mSelectedGroup && mSelectedChild < 0);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(StoreActivity.this).inflate(R.layout.store_child_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.second_category)).setText(
                    mCategories.get(groupPosition).getSons().get(childPosition).getCatem_name());
            // A child is drawn selected only when both its group and child index match the
            // selection.
            convertView.setSelected(groupPosition == mSelectedGroup && childPosition == mSelectedChild);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable for onChildClick to fire.
            return true;
        }
    }

    /**
     * Binds each product to one grid cell.
     */
    private class RightAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

        RightAdapter(@Nullable List<ProductBean> data) {
            super(R.layout.store_product_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductBean productBean) {
            CommoditySku sku = productBean.getCommoditySku();
            // Only the first of the comma-separated image URLs is used, with the w/200/h/200 image
            // query added. With no images, the cell's image view is left as the layout or a
            // recycled view had it.
            if (!TextUtils.isEmpty(sku.getSku_imgs())) {
                Glide.with(mContext).load(sku.getSku_imgs().split(",")[0] + "?imageView2/0/w/200/h/200")
                        .error(R.mipmap.fangad_default).into((ImageView) helper.getView(R.id.product_img));
            }
            // The price shown is the selling price minus plum_onsale, e.g. 59.9 - 10 shows
            // "¥49.90". addOnClickListener sends put_cart taps to onItemChildClick.
            helper.setText(R.id.product_price, String.format("¥%.2f", sku.getSku_selling_price() - sku.getPlum_onsale()))
                    .setText(R.id.product_name, productBean.getCom_name())
                    .setText(R.id.sold_number, "已售出 " + productBean.getCom_sales_volume())
                    .addOnClickListener(R.id.put_cart);
        }
    }
}
