/*
 * Shows a paged product list from the server and filters it by category, distance, sort order,
 * price range and attribute values picked in drop-down popups. initOperation, and onNewIntent for
 * a reused instance, read the launch extras, pick which filter tab is visible, and request page 1
 * plus the attribute groups. Each popup writes its choice into the shared filter fields and calls
 * onRefresh, which sets current_page back to 1 and calls getProductList again. getProductList
 * sends every filter field as it stands, replaces the list on page 1 and appends on later pages.
 * The currentDistance and currentKind arrays remember committed picks, so each popup, rebuilt on
 * every open, starts with those rows highlighted.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.data.been.DistanceData;
import com.dorritra.hujumall.data.been.FeatureBeen;
import com.dorritra.hujumall.data.been.IntelligenceData;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.ProductListData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.DialogDistanceLeftAdapter;
import com.dorritra.hujumall.ui.adapter.DialogDistanceRightAdapter;
import com.dorritra.hujumall.ui.adapter.DialogIntelligenceAdapter;
import com.dorritra.hujumall.ui.adapter.DialogKindCentreAdapter;
import com.dorritra.hujumall.ui.adapter.DialogKindLeftAdapter;
import com.dorritra.hujumall.ui.adapter.DialogKindRightAdapter;
import com.dorritra.hujumall.ui.adapter.DialogScreenGridAdapter;
import com.dorritra.hujumall.ui.adapter.DialogScreenListAdapter;
import com.dorritra.hujumall.ui.adapter.ProductListAdapter;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.widget.BackgroundDarkPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

/**
 * Acts as both the pull-to-refresh listener, which reloads page 1, and the adapter's load-more
 * listener, which fetches whatever page current_page points to.
 */
public class ProductListActivity extends BaseActivity
    implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  /**
   * Values of the "which" extra: SORT hides the category tab and shows the screen tab; any other
   * value, SEARCH included, uses the "key" extra as the search keywords and shows the category tab
   * instead.
   */
  public static final int SEARCH = 1;
  public static final int SORT = 0;

  @BindView(R.id.btn_back) ImageView btnBack;
  @BindView(R.id.btn_delete) ImageView btnDelete;
  @BindView(R.id.edt_search) EditText edtSearch;
  @BindView(R.id.btn_search) TextView btnSearch;
  @BindView(R.id.sort) TextView sort;
  @BindView(R.id.intelligence) TextView intelligence;
  @BindView(R.id.distance) TextView distance;
  @BindView(R.id.screen) TextView screen;
  @BindView(R.id.recyclerview) RecyclerView recyclerview;
  @BindView(R.id.sort_layout) LinearLayout sortLayout;
  @BindView(R.id.intelligence_layout) LinearLayout intelligenceLayout;
  @BindView(R.id.distance_layout) LinearLayout distanceLayout;
  @BindView(R.id.screen_layout) LinearLayout screenLayout;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  /**
   * Left column of the distance popup; the id of the committed entry becomes distance_type.
   */
  private List<DistanceData> distanceLeftData = new ArrayList<>();
  /**
   * The four tab labels in the order sort, intelligence, distance, screen, so checkTab positions 0
   * to 3 match onViewClicked's tabs.
   */
  private List<TextView> viewList = new ArrayList<>();
  /**
   * One right-column list per left entry, at the same index, so distanceRightData.get(i) is shown
   * when left row i is chosen.
   */
  private List<List<DistanceData>> distanceRightData = new ArrayList<>();
  /**
   * Category tree for the kind popup, taken from the product list response only while cate_id is
   * empty; index 0 is a built-in "全部" entry with only a name set.
   */
  private List<CategoryBean> mCategoryBeanList = new ArrayList<>();
  private List<CategoryBean.DataBean> mCategoryCentreList = new ArrayList<>();
  /**
   * Used as the right column's data when the committed left category has no children or a
   * different left row is being browsed; nothing in this class adds to it.
   */
  private List<CategoryBean.DataBean.DataListBean> mCategoryRightList = new ArrayList<>();
  private List<IntelligenceData> intelligenceData = new ArrayList<>();
  /**
   * Attribute groups for the screen popup, replaced on each successful getPropertyList; while
   * empty, opening the popup starts a fetch instead of showing it.
   */
  private List<FeatureBeen> screenDataList = new ArrayList<>();
  private BackgroundDarkPopupWindow distanceDialog, intelligenceDialog, categoryDialog;
  private PopupWindow screenDialog;
  private ProductListAdapter productListAdapter;
  private List<ProductBean> data = new ArrayList<>();
  /**
   * Next page to request; 1 means the result replaces the list, higher values append.
   */
  private int current_page = 1;
  private int per_page = 10;
  private String cate_id;
  private String distance_type;
  private String distance_value;
  /**
   * Starts as "1", the type id of the first sort entry, which is also the one highlighted by
   * default.
   */
  private String sort_type = "1";
  private String lowest_price;
  private String highest_price;
  private String keywords;
  private String lng;
  private String lat;
  private String tilteKey;
  private String sku_barcode;
  /**
   * Committed distance pick as {left index, right index}.
   */
  private int[] currentDistance = new int[] { 0, 0 };
  /**
   * Committed category pick as {left, centre, right}; -1 means nothing picked at that level.
   */
  private int[] currentKind = new int[] { 0, -1, -1 };
  private int which;
  /**
   * Rows being browsed in an open popup before anything is committed; each popup resets them from
   * the committed arrays when it opens.
   */
  private int distanceLeftPos = 0, intelligencePos = 0, kindLeftPos = 0, kindCentrePos = 0;
  private String city_code;
  private View notDataView;
  private String values; //筛选留下的属性组
  private List<String> val_ids = new ArrayList<>(); //要设置给adapter的属性id；

  /**
   * Runs once the layout is bound; data loading starts at the end, after the adapter and listeners
   * exist, so the responses have somewhere to go.
   */
  @Override protected void initOperation() {
    which = getIntent().getIntExtra("which", 0);
    tilteKey = getIntent().getStringExtra("key");
    cate_id = getIntent().getStringExtra("cate_id");
    // SORT hides the category tab and shows the screen tab; otherwise the key doubles as the
    // search keywords.
    if (which == SORT) {
      sortLayout.setVisibility(View.GONE);
      screenLayout.setVisibility(View.VISIBLE);
    } else {
      keywords = tilteKey;
      sortLayout.setVisibility(View.VISIBLE);
      screenLayout.setVisibility(View.GONE);
    }

    edtSearch.setText(tilteKey);
    // Not focusable, so the field never takes typing; a tap lands in onViewClicked's edt_search
    // case, which opens SearchActivity.
    edtSearch.setFocusable(false);

    // Coordinates are read only here; onNewIntent keeps them, so a reused instance searches from
    // the first position it read.
    lng = LocationUtil.getLongitude();
    lat = LocationUtil.getLatitude();
    // Must run before any popup opens, because the distance and sort popups read the tables it
    // fills.
    initData();
    // Inflated against the list's parent for layout params but not attached; the adapter shows it
    // when page 1 comes back empty.
    notDataView =
        getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    productListAdapter = new ProductListAdapter(data);
    recyclerview.setAdapter(productListAdapter);
    //adapter点击
    productListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductBean itemData = productListAdapter.getData().get(position);
        // Rows without a sku object are ignored; otherwise its sku_id opens the detail screen.
        if (itemData.getCommoditySkua() != null) {
          ProductDetailActivity.startProductDetailActivity(ProductListActivity.this, itemData.getCommoditySkua().getSku_id());
        }
      }
    });
    //设置加载更多事件，以及是否开起选项
    productListAdapter.setOnLoadMoreListener(this, recyclerview);
    //设置刷新事件
    refreshLayout.setOnRefreshListener(this);
    // Paging at the bottom is driven by the adapter's load-more, so the refresh layout only
    // handles pull-down.
    refreshLayout.setEnableLoadMore(false);
    //请求数据
    current_page = 1;
    // The two requests run independently; neither waits for the other.
    getProductList();
    getPropertyList();
  }

  /**
   * Fills the fixed tables for the tab labels, the distance popup and the sort popup; clearing
   * first keeps a second call from duplicating rows.
   */
  public void initData() {
    viewList.clear();
    viewList.add(sort);
    viewList.add(intelligence);
    viewList.add(distance);
    viewList.add(screen);

    distanceLeftData.clear();
    // Left ids "", "1", "2", "3" are sent as distance_type once a right row under them is
    // committed.
    distanceLeftData.add(new DistanceData("", "全部", true));
    distanceLeftData.add(new DistanceData("1", "附近", false));
    distanceLeftData.add(new DistanceData("2", "全城", false));
    distanceLeftData.add(new DistanceData("3", "全国", false));

    List<DistanceData> datas = new ArrayList<>();
    datas.add(new DistanceData("全部", true));
    distanceRightData.clear();
    distanceRightData.add(datas);

    // Right values are metres, e.g. "1km" sends distance_value "1000" with an empty city_code.
    List<DistanceData> datas2 = new ArrayList<>();
    datas2.add(new DistanceData("", "全部", "", false));
    datas2.add(new DistanceData("", "500m", "500", false));
    datas2.add(new DistanceData("", "1km", "1000", false));
    datas2.add(new DistanceData("", "3km", "3000", false));
    datas2.add(new DistanceData("", "5km", "5000", false));
    datas2.add(new DistanceData("", "10km", "10000", false));
    distanceRightData.add(datas2);

    List<DistanceData> datas3 = new ArrayList<>();
    String city = LocationUtil.getCity();
    // District rows exist only when a city is known and the local area data is loaded; otherwise
    // this column is an empty list and the popup shows nothing under "全城".
    if (!TextUtils.isEmpty(city) && DataUtil.getInstance().hasData) {
      List<AreaBean> areaBeens = DataUtil.getInstance().searchLocalDisc(city);
      datas3.add(new DistanceData("全部", false));
      for (int i = 0; i < areaBeens.size(); i++) {
        // Each area's adcode becomes the row id, which the right-column click sends as city_code.
        datas3.add(new DistanceData(areaBeens.get(i).getAdcode(), areaBeens.get(i).getName(), false));
      }
    }
    distanceRightData.add(datas3);

    List<DistanceData> datas4 = new ArrayList<>();
    datas4.add(new DistanceData("全部", false));
    // Province rows depend only on the area data being loaded; the leading "全部" row is always
    // present.
    if (DataUtil.getInstance().hasData) {
      List<AreaBean> areaBeens = DataUtil.getInstance().getProvince();
      for (int i = 0; i < areaBeens.size(); i++) {
        datas4.add(new DistanceData(areaBeens.get(i).getAdcode(), areaBeens.get(i).getName(), false));
      }
    }
    distanceRightData.add(datas4);

    // Type ids "1" to "4" go straight into sort_type.
    intelligenceData.clear();
    intelligenceData.add(new IntelligenceData("1", "智能排序"));
    intelligenceData.add(new IntelligenceData("2", "距离最近"));
    intelligenceData.add(new IntelligenceData("3", "好评优先"));
    intelligenceData.add(new IntelligenceData("4", "价格最低"));
  }

  /**
   * Puts distance, sort, price and attribute filters and the popup highlights back to their
   * defaults and resets the three tab labels; cate_id, keywords, sku_barcode and val_ids are left
   * untouched.
   */
  public void resettUi() {
    city_code = null;
    currentDistance[0] = 0;
    currentDistance[1] = 0;
    currentKind[0] = 0;
    currentKind[1] = -1;
    currentKind[2] = -1;
    distanceLeftPos = 0;
    kindLeftPos = 0;
    kindCentrePos = 0;

    distance_type = "";
    distance_value = null;
    sort_type = "1";
    lowest_price = null;
    highest_price = null;
    values = null;
    intelligencePos = 0;

    distance.setText("距离");
    sort.setText("分类");
    intelligence.setText("智能排序");
  }

  @Override public int bindLayout() {
    return R.layout.activity_product_list;
  }

  /**
   * Handles a new launch that reaches this instance: it repeats initOperation's intent handling,
   * resets the filters and reloads page 1 and the attribute groups.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stored so the getIntent calls below read the new extras instead of the first ones.
    setIntent(intent);
    // Cleared first so a SORT launch does not keep the previous search's keywords.
    keywords = null;
    which = getIntent().getIntExtra("which", 0);
    tilteKey = getIntent().getStringExtra("key");
    cate_id = getIntent().getStringExtra("cate_id");
    if (which == SORT) {
      sortLayout.setVisibility(View.GONE);
      screenLayout.setVisibility(View.VISIBLE);
    } else {
      keywords = tilteKey;
      sortLayout.setVisibility(View.VISIBLE);
      screenLayout.setVisibility(View.GONE);
    }

    edtSearch.setText(tilteKey);
    edtSearch.setFocusable(false);

    resettUi();
    //请求数据
    current_page = 1;
    getProductList();
    getPropertyList();
  }

  @OnClick({ R.id.btn_back, R.id.intelligence_layout, R.id.distance_layout, R.id.screen_layout, R.id.edt_search,
      R.id.sort_layout }) public void onViewClicked(View view) {
    // Each tab first highlights itself through checkTab with its viewList index, then opens its
    // popup anchored under its own layout.
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.sort_layout:
        checkTab(0);
        showKindDialog(sortLayout);
        break;
      case R.id.intelligence_layout:
        checkTab(1);
        showIntelligenceDialog(intelligenceLayout);
        break;
      case R.id.distance_layout:
        checkTab(2);
        showDistanceDialog(distanceLayout);
        break;
      case R.id.screen_layout:
        checkTab(3);
        showScreenDialog(screenLayout);
        break;
      case R.id.edt_search:
        SearchActivity.startSearchActivity(this);
        break;
    }
  }

  /**
   * Sends all filter fields as they stand, nulls included, for current_page; the result callback
   * decides whether to replace or append and whether current_page moves on.
   */
  public void getProductList() {
    HttpHelper.instance().mApi
        .getProductList(current_page, per_page, cate_id, distance_type, distance_value, sort_type, lowest_price,
            highest_price, keywords, sku_barcode, lng, lat, city_code, values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override public void accept(Disposable disposable) throws Exception {
            progressDialog.show();
          }
        })
        .doFinally(new Action() {
          @Override public void run() throws Exception {
            progressDialog.dismiss();
            // Stops the pull-down spinner on success and on error alike, since doFinally runs
            // either way.
            refreshLayout.finishRefresh();
          }
        })
        .compose(RxLifecycle.bind(ProductListActivity.this).<BaseResponse<ProductListData>>disposeObservableWhen(
            LifecycleEvent.DESTROY))
        .subscribe(new Consumer<BaseResponse<ProductListData>>() {
          @Override public void accept(BaseResponse<ProductListData> listBaseResponse) throws Exception {
            if (listBaseResponse.isSuccess()) {
              List<ProductBean> tmpProductList = listBaseResponse.getData().getComPageList().getRows();

              // The category tree is refreshed only while no category is set, so after a category
              // pick the popup keeps the tree from the earlier unfiltered response.
              if (TextUtils.isEmpty(cate_id)) {
                mCategoryBeanList = listBaseResponse.getData().getComCateList();

                // "全部" is prepended only when categories arrived, so an empty response leaves the
                // list empty and showKindDialog does nothing.
                if (mCategoryBeanList.size() > 0) {
                  CategoryBean categoryBean = new CategoryBean();
                  categoryBean.setCate_name("全部");
                  mCategoryBeanList.add(0, categoryBean);
                }
              }
              if (current_page == 1) {
                if (tmpProductList != null && tmpProductList.size() > 0) {
                  productListAdapter.setNewData(tmpProductList);
                  // Page 1 with rows advances current_page to 2; the adapter turns load-more off
                  // itself when the rows don't fill the screen.
                  productListAdapter.disableLoadMoreIfNotFullPage();
                  current_page = current_page + 1;
                } else {
                  // An empty page 1 shows the empty view and leaves current_page at 1.
                  productListAdapter.setNewData(tmpProductList);
                  productListAdapter.setEmptyView(notDataView);
                }
              } else {
                // A short page, e.g. 7 rows with per_page 10, is taken as the last: rows are
                // appended, load-more ends and current_page stays put.
                if (tmpProductList.size() < per_page) {
                  productListAdapter.addData(tmpProductList);
                  productListAdapter.loadMoreEnd();
                } else {
                  productListAdapter.addData(tmpProductList);
                  // A full page of 10 keeps load-more open and advances current_page so the next
                  // request asks for the following page.
                  productListAdapter.loadMoreComplete();
                  current_page = current_page + 1;
                }
              }
            } else {
              showMsg(listBaseResponse.getMsg());
              // Both failure paths mark load-more as failed without moving current_page, so a
              // retry asks for the same page.
              productListAdapter.loadMoreFail();
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            showMsg(getString(R.string.connection_failure));
            productListAdapter.loadMoreFail();
          }
        });
  }

  /**
   * Fetches the attribute groups for the current cate_id for the screen popup; network errors are
   * only printed and leave screenDataList as it was.
   */
  public void getPropertyList() {
    HttpHelper.instance().mApi
        .getExtendProperty(cate_id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override public void accept(Disposable disposable) throws Exception {
          }
        })
        .doFinally(new Action() {
          @Override public void run() throws Exception {
          }
        })
        .compose(RxLifecycle.bind(ProductListActivity.this).<BaseResponse<List<FeatureBeen>>>disposeObservableWhen(
            LifecycleEvent.DESTROY))
        .subscribe(new Consumer<BaseResponse<List<FeatureBeen>>>() {
          @Override public void accept(BaseResponse<List<FeatureBeen>> cartResponse) throws Exception {
            if (cartResponse.isSuccess()) {
              screenDataList = cartResponse.getData();
            } else {
              showMsg(cartResponse.getMsg());
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * Starts the list screen; which should be SEARCH or SORT, key is shown in the search box and,
   * for SEARCH, sent as keywords.
   */
  public static void startProductListActivity(Context context, String cate_id, String key, int which) {
    Intent intent = new Intent(context, ProductListActivity.class);
    intent.putExtra("cate_id", cate_id);
    intent.putExtra("key", key);
    intent.putExtra("which", which);
    context.startActivity(intent);
  }

  /**
   * Also called directly by every popup after it commits a filter, with the layout field passed
   * in.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    current_page = 1;
    // Turns adapter load-more off so no scroll-triggered request runs while page 1 reloads.
    productListAdapter.setEnableLoadMore(false);
    getProductList();
  }

  /**
   * Asks for current_page, which the last successful full page has already advanced.
   */
  @Override public void onLoadMoreRequested() {
    getProductList();
  }

  /**
   * Marks the tab at position with orange text and the selected arrow, and every other tab with
   * grey text and the plain arrow.
   */
  public void checkTab(int position) {
    for (int i = 0; i < viewList.size(); i++) {
      if (i == position) {
        viewList.get(i).setTextColor(Color.parseColor("#F9860A"));
        Drawable drawableRight = getResources().getDrawable(R.mipmap.nav_arrow_s);
        viewList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        viewList.get(i).setCompoundDrawablePadding(SystemUtil.dp2px(5F));
      } else {
        viewList.get(i).setTextColor(Color.parseColor("#333333"));
        Drawable drawableRight = getResources().getDrawable(R.mipmap.nav_arrow);
        viewList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        viewList.get(i).setCompoundDrawablePadding(SystemUtil.dp2px(5F));
      }
    }
  }

  /**
   * Builds a new two-column distance popup on each open: browsing the left column only changes the
   * right column, and a right-column tap commits both indexes and reloads.
   */
  public void showDistanceDialog(View v) {
    View distanceView = LayoutInflater.from(this).inflate(R.layout.dialog_distance, null);
    RecyclerView rlvLeft = distanceView.findViewById(R.id.rlv_left);
    RecyclerView rlvRight = distanceView.findViewById(R.id.rlv_right);
    rlvLeft.setLayoutManager(new LinearLayoutManager(this));
    rlvRight.setLayoutManager(new LinearLayoutManager(this));
    DialogDistanceLeftAdapter leftAdapter = new DialogDistanceLeftAdapter(distanceLeftData);
    // The right column starts on the list for the committed left index.
    DialogDistanceRightAdapter rightAdapter = new DialogDistanceRightAdapter(distanceRightData.get(currentDistance[0]));

    rlvLeft.setAdapter(leftAdapter);
    rlvRight.setAdapter(rightAdapter);
    leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Browsing only: the committed right row is highlighted again only when the user comes back
      // to the committed left row.
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        leftAdapter.setCurrentItem(position);
        leftAdapter.notifyDataSetChanged();
        distanceLeftPos = position;
        if (currentDistance[0] == position) {
          rightAdapter.setCurrentItem(currentDistance[1]);
        } else {
          rightAdapter.setCurrentItem(-1);
        }
        rightAdapter.setNewData(distanceRightData.get(position));
      }
    });

    rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Commits the browsed left row with this right row and turns the pick into request fields
      // before reloading and closing.
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentDistance[0] = distanceLeftPos;
        currentDistance[1] = position;
        List<DistanceData> tmpData = adapter.getData();
        distance.setText(tmpData.get(position).getName());
        // "全部" under "全部" is the no-filter choice, so the tab shows its default "距离" label
        // instead.
        if (currentDistance[0] == 0 && position == 0) {
          distance.setText("距离");
        }
        // Example: left "附近" with right "500m" gives distance_type "1", distance_value "500" and
        // city_code "", while a district row supplies its adcode as city_code.
        distance_value = tmpData.get(position).getValue();
        city_code = tmpData.get(position).getId();
        distance_type = distanceLeftData.get(currentDistance[0]).getId();
        onRefresh(refreshLayout);
        distanceDialog.dismiss();
      }
    });

    // Synced so a right-column tap made without touching the left column commits the already
    // committed left row.
    distanceLeftPos = currentDistance[0];
    leftAdapter.setCurrentItem(currentDistance[0]);
    rightAdapter.setCurrentItem(currentDistance[1]);

    distanceDialog = new BackgroundDarkPopupWindow(distanceView, RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
    distanceDialog.setTouchable(true);
    distanceDialog.setOutsideTouchable(true);
    distanceDialog.setFocusable(true);
    // A background drawable is set so that touches outside the popup dismiss it.
    distanceDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    distanceDialog.setDarkStyle(-1);
    distanceDialog.setDarkColor(Color.parseColor("#80000000"));
    distanceDialog.resetDarkPosition();
    distanceDialog.darkBelow(v);
    distanceDialog.showAsDropDown(v);
  }

  /**
   * Builds a new three-column category popup on each open; it shows nothing when no category tree
   * arrived, which is the case whenever the screen was launched with a cate_id.
   */
  public void showKindDialog(View v) {
    if (mCategoryBeanList.size() == 0) {
      return;
    }
    View distanceView = LayoutInflater.from(this).inflate(R.layout.dialog_kind_lay, null);
    RecyclerView rlvLeft = distanceView.findViewById(R.id.rlv_left);
    RecyclerView rlvCentre = distanceView.findViewById(R.id.rlv_centre);
    RecyclerView rlvRight = distanceView.findViewById(R.id.rlv_right);
    rlvLeft.setLayoutManager(new LinearLayoutManager(this));
    rlvCentre.setLayoutManager(new LinearLayoutManager(this));
    rlvRight.setLayoutManager(new LinearLayoutManager(this));
    DialogKindLeftAdapter leftAdapter = new DialogKindLeftAdapter(mCategoryBeanList);
    // Centre and right columns open on the committed left row's children and, when they exist, the
    // committed centre row's children.
    DialogKindCentreAdapter centreAdapter = new DialogKindCentreAdapter(mCategoryBeanList.get(currentKind[0]).getSons());
    DialogKindRightAdapter rightAdapter = new DialogKindRightAdapter(
        mCategoryBeanList.get(currentKind[0]).getSons() == null ? mCategoryRightList
            : mCategoryBeanList.get(currentKind[0]).getSons().get(currentKind[1]).getSons());
    rlvLeft.setAdapter(leftAdapter);
    rlvCentre.setAdapter(centreAdapter);
    rlvRight.setAdapter(rightAdapter);

    leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Left row 0 commits "全部" at once, clearing cate_id so the next response also rebuilds the
      // category tree; other rows only browse.
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        leftAdapter.setCurrentItem(position);
        kindLeftPos = position;
        if (position == 0) {
          //全部
          cate_id = null;
          currentKind[0] = 0;
          currentKind[1] = -1;
          currentKind[2] = -1;
          onRefresh(refreshLayout);
          categoryDialog.dismiss();
          sort.setText("分类");
        } else {
          // Coming back to the committed left row restores its centre and right highlights and the
          // right list; any other row clears them and empties the right column.
          if (currentKind[0] == position) {
            centreAdapter.setCurrentItem(currentKind[1]);
            rightAdapter.setNewData(mCategoryBeanList.get(currentKind[0]).getSons() == null ? mCategoryRightList
                : mCategoryBeanList.get(currentKind[0]).getSons().get(currentKind[1]).getSons());
            rightAdapter.setCurrentItem(currentKind[2]);
          } else {
            centreAdapter.setCurrentItem(-1);
            rightAdapter.setNewData(mCategoryRightList);
          }
          centreAdapter.setNewData(mCategoryBeanList.get(position).getSons());
        }
      }
    });
    centreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Shows the grandchildren of the browsed centre row; the committed right row stays
      // highlighted only when both left and centre match the committed pick.
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        centreAdapter.setCurrentItem(position);
        kindCentrePos = position;
        if (kindLeftPos == currentKind[0] && currentKind[1] == position) {
          rightAdapter.setCurrentItem(currentKind[2]);
        } else {
          rightAdapter.setCurrentItem(-1);
        }
        rightAdapter.setNewData(mCategoryBeanList.get(kindLeftPos).getSons().get(position).getSons());
      }
    });

    rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Commits all three levels, labels the tab with the leaf's name and filters by its cate_id.
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentKind[0] = kindLeftPos;
        currentKind[1] = kindCentrePos;
        currentKind[2] = position;
        List<CategoryBean.DataBean.DataListBean> tmpData = adapter.getData();
        sort.setText(tmpData.get(position).getCate_name());
        cate_id = tmpData.get(position).getCate_id();
        onRefresh(refreshLayout);
        categoryDialog.dismiss();
      }
    });

    // Pending positions start from the committed pick, so a centre or right tap made without a
    // left tap refers to the committed branch.
    kindLeftPos = currentKind[0];
    kindCentrePos = currentKind[1];
    leftAdapter.setCurrentItem(currentKind[0]);
    centreAdapter.setCurrentItem(currentKind[1]);
    rightAdapter.setCurrentItem(currentKind[2]);

    categoryDialog = new BackgroundDarkPopupWindow(distanceView, RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
    categoryDialog.setTouchable(true);
    categoryDialog.setOutsideTouchable(true);
    categoryDialog.setFocusable(true);
    categoryDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    categoryDialog.setDarkStyle(-1);
    categoryDialog.setDarkColor(Color.parseColor("#80000000"));
    categoryDialog.resetDarkPosition();
    categoryDialog.darkBelow(v);
    // Dropped one pixel below the tab, unlike the other two drop-downs.
    categoryDialog.showAsDropDown(v, 0, 1);
  }

  /**
   * Builds a new single-column sort popup; any tap commits at once, e.g. "价格最低" sets sort_type
   * "4", relabels the tab and reloads.
   */
  public void showIntelligenceDialog(View v) {
    View distanceView = LayoutInflater.from(this).inflate(R.layout.dialog_intelligence, null);
    RecyclerView rlvIntelligence = distanceView.findViewById(R.id.rlv_intelligence);
    rlvIntelligence.setLayoutManager(new LinearLayoutManager(this));
    DialogIntelligenceAdapter intelligenceAdapter = new DialogIntelligenceAdapter(intelligenceData);
    rlvIntelligence.setAdapter(intelligenceAdapter);
    intelligenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        intelligenceAdapter.setCurrentItem(position);
        intelligencePos = position;
        intelligence.setText(intelligenceData.get(position).getTypeName());
        sort_type = intelligenceData.get(position).getTypeId();
        onRefresh(refreshLayout);
        intelligenceDialog.dismiss();
      }
    });
    intelligenceAdapter.setCurrentItem(intelligencePos);

    intelligenceDialog = new BackgroundDarkPopupWindow(distanceView, RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT);
    intelligenceDialog.setTouchable(true);
    intelligenceDialog.setOutsideTouchable(true);
    intelligenceDialog.setFocusable(true);
    intelligenceDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    intelligenceDialog.setDarkStyle(-1);
    intelligenceDialog.setDarkColor(Color.parseColor("#80000000"));
    intelligenceDialog.resetDarkPosition();
    intelligenceDialog.darkBelow(v);
    intelligenceDialog.showAsDropDown(v);
  }

  /**
   * When the attribute groups have not loaded yet, only a fetch is started and no popup appears,
   * so the user has to tap the tab again.
   */
  public void showScreenDialog(View v) {
    if (screenDataList.size() == 0) {
      getPropertyList();
    } else {
      View screenView = LayoutInflater.from(this).inflate(R.layout.dialog_screen, null);
      EditText lowPrice = screenView.findViewById(R.id.low_price);
      EditText highPrice = screenView.findViewById(R.id.high_price);

      // Prefilled with the committed prices, which may be null or "".
      lowPrice.setText(lowest_price);
      highPrice.setText(highest_price);
      RecyclerView rlvKind = screenView.findViewById(R.id.rlv_kind);
      rlvKind.setHasFixedSize(true);
      // The attribute list sits inside a scrolling layout, so its own nested scrolling is turned
      // off.
      rlvKind.setNestedScrollingEnabled(false);
      LinearLayout btnReset = screenView.findViewById(R.id.btn_reset);
      LinearLayout btnComplete = screenView.findViewById(R.id.btn_complete);
      rlvKind.setLayoutManager(new LinearLayoutManager(this));
      DialogScreenListAdapter dialogScreenListAdapter = new DialogScreenListAdapter(screenDataList);
      rlvKind.setAdapter(dialogScreenListAdapter);

      btnComplete.setOnClickListener(new View.OnClickListener() {
        // Commits prices and attribute picks from the popup's current state and reloads, then
        // closes.
        @Override public void onClick(View view) {
          val_ids.clear();
          String tLow = lowPrice.getText().toString().trim();
          String tHig = highPrice.getText().toString().trim();
          // When both prices are given the smaller becomes the lowest, e.g. 200 and 50 give lowest
          // "50" and highest "200"; if either is blank both are stored as typed, blanks as "".
          if (!TextUtils.isEmpty(tLow) && !TextUtils.isEmpty(tHig)) {
            if (Integer.parseInt(tLow) > Integer.parseInt(tHig)) {
              lowest_price = tHig;
              highest_price = tLow;
            } else {
              lowest_price = tLow;
              highest_price = tHig;
            }
          } else {
            lowest_price = tLow;
            highest_price = tHig;
          }

          // Each row's grid adapter holds at most one current value; their ids are joined with
          // commas, so picks 3 and 7 give ",3,7", and dropping the first comma gives "3,7", or ""
          // with no picks.
          String tmpId = "";
          for (int i = 0; i < dialogScreenListAdapter.getAdapterList().size(); i++) {
            DialogScreenGridAdapter adapter = (DialogScreenGridAdapter) dialogScreenListAdapter.getAdapterList().get(i);
            if (adapter.getCurrentFeatureValue() != null) {
              val_ids.add(adapter.getCurrentFeatureValue().getVal_id());
              tmpId = tmpId + "," + adapter.getCurrentFeatureValue().getVal_id();
            }
          }
          values = tmpId.replaceFirst(",", "");
          onRefresh(refreshLayout);
          screenDialog.dismiss();
        }
      });

      // Clears prices and all attribute picks and reloads the list, but leaves the popup open.
      btnReset.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          lowPrice.setText("");
          highPrice.setText("");
          lowest_price = null;
          highest_price = null;
          val_ids.clear();
          values = null;
          for (int i = 0; i < screenDataList.size(); i++) {
            for (int j = 0; j < screenDataList.get(i).getPropertyValueList().size(); j++) {
              screenDataList.get(i).getPropertyValueList().get(j).setSelected(false);
            }
          }
          // The row grids keep their picks across rebinds, so reset clears them here.
          for (DialogScreenGridAdapter adapter : dialogScreenListAdapter.getAdapterList()) {
            adapter.setCurrentFeatureValue(null);
          }
          dialogScreenListAdapter.notifyDataSetChanged();
          onRefresh(refreshLayout);
        }
      });

      // Passes val_ids, which holds the ids from the last completed pick and is emptied by reset.
      dialogScreenListAdapter.setVal_id(val_ids);

      // 80% of the screen width, full height, focusable so it takes touches and the back key.
      screenDialog =
          new PopupWindow(screenView, (int) (SystemUtil.getInstance().getScreenWidth() * 0.8), RecyclerView.LayoutParams.MATCH_PARENT,
              true);
      screenDialog.setAnimationStyle(R.style.screen_dialog_style);
      screenDialog.setBackgroundDrawable(new ColorDrawable());
      // Dismissal by any route restores full window brightness.
      screenDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          backgroundAlpha(1.0f);
        }
      });
      // Shown against the right edge of the screen, then the window behind is dimmed to half.
      screenDialog.showAtLocation(v, Gravity.RIGHT, 0, 0);
      backgroundAlpha(0.5f);
    }
  }

  /**
   * Sets the activity window's alpha: 1.0 is opaque and 0.5 dims it to half while the screen popup
   * is open.
   */
  public void backgroundAlpha(float bgAlpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = bgAlpha;
    getWindow().setAttributes(lp);
  }
}
