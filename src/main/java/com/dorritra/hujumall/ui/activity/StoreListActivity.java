/*
 * Shows a paged list of stores that match a search keyword, with two dropdown filters: a sort
 * order and a two-level distance or area choice. The filter state lives in fields (keywords,
 * is_recommend, sort_type, distance_type, distance_value, city_code). getStoreList sends these to
 * the merchant API along with current_page, per_page and the device location. A filter pick, a
 * pull-to-refresh or a new search sets current_page back to 1 and fetches again, while scrolling
 * to the end lets the adapter's load-more fetch the next page. initOperation builds the list and
 * the filter data, then runs the first fetch.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.DistanceData;
import com.dorritra.hujumall.data.been.IntelligenceData;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.DialogDistanceLeftAdapter;
import com.dorritra.hujumall.ui.adapter.DialogDistanceRightAdapter;
import com.dorritra.hujumall.ui.adapter.DialogIntelligenceAdapter;
import com.dorritra.hujumall.ui.adapter.StoreListAdapter;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.widget.BackgroundDarkPopupWindow;
import com.dorritra.hujumall.widget.RecyclerViewDivider;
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
 * Both listener interfaces feed getStoreList: OnRefreshListener handles the pull-down reload of
 * page 1, and RequestLoadMoreListener handles the adapter's request for the next page at the end
 * of the list.
 */
public class StoreListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.btn_back)
    ImageView        btnBack;
    @BindView(R.id.edt_search)
    EditText         edtSearch;
    @BindView(R.id.btn_search)
    TextView         btnSearch;
    @BindView(R.id.btn_delete)
    ImageView        btnDelete;
    @BindView(R.id.intelligence)
    TextView         intelligence;
    @BindView(R.id.intelligence_layout)
    LinearLayout     intelligenceLayout;
    @BindView(R.id.distance)
    TextView         distance;
    @BindView(R.id.distance_layout)
    LinearLayout     distanceLayout;
    @BindView(R.id.recyclerview)
    RecyclerView     recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Starts as the adapter's backing list, then is reassigned to each response's rows before they
     * are passed to setNewData or addData.
     */
    private List<StoreBean> storeList = new ArrayList<>();
    private StoreListAdapter storeListAdapter;
    /**
     * First-level distance categories. An index here is also the index into distanceRightData, and
     * the chosen entry's id becomes distance_type.
     */
    private List<DistanceData> distanceLeftData = new ArrayList<>();
    /**
     * The two tab labels in a fixed order, 0 for sort and 1 for distance, which is the position
     * checkTab expects.
     */
    private List<TextView> viewList = new ArrayList<>();
    //距离右侧数据
    private List<List<DistanceData>> distanceRightData = new ArrayList<>();
    /**
     * Sort options. The chosen entry's type id is sent as sort_type.
     */
    private List<IntelligenceData> intelligenceData = new ArrayList<>();
    //距离对话框
    private BackgroundDarkPopupWindow distanceDialog;
    //智能排序对话框
    private BackgroundDarkPopupWindow intelligenceDialog;
    //搜索关键词
    private String keywords;
    /**
     * Id of the last chosen right-hand distance entry, or null until one is picked or after
     * resettUi.
     */
    private String city_code;
    /**
     * Id of the committed left-hand distance category.
     */
    private String distance_type;
    /**
     * Value of the committed right-hand distance entry, for example a radius string such as
     * "3000".
     */
    private String distance_value;
    //智能排序
    private String sort_type = "1";
    //是否推荐
    private String is_recommend;
    //距离选中的左侧、右侧位置
    private int[] currentDistance = {0, 0};
    /**
     * Left position highlighted in the open distance popup. It can differ from currentDistance[0]
     * until a right-hand item is tapped, which commits it.
     */
    private int distanceLeftPos = 0;
    //智能排序选中位置
    private int intelligencePos = 0;
    /**
     * 显示无数据提示
     */
    private View notDataView;

    /**
     * Next page to request. It moves up only after a first page that has rows, or after a later
     * page that comes back full.
     */
    private int current_page = 1;
    /**
     * A later page with fewer rows than this is treated as the last one.
     */
    private int per_page     = 10;


    @Override
    protected void initOperation() {
        // Extras written by startStoreListActivity; either one can be absent and then reads as
        // null.
        keywords = getIntent().getStringExtra("key");
        is_recommend = getIntent().getStringExtra("recommend");
        edtSearch.setText(keywords);
        // Not focusable, so a tap goes to onViewClicked and opens SearchActivity instead of
        // editing the text here.
        edtSearch.setFocusable(false);

        // Inflated with the list's parent for layout params but not attached. It is shown only
        // when page 1 comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);

        TextView tvNoDataTip = notDataView.findViewById(R.id.noData);
        tvNoDataTip.setText("暂无相关店铺！");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.bg_f5)));
        storeListAdapter = new StoreListAdapter(storeList);
        recyclerview.setAdapter(storeListAdapter);
        storeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the store page address from the tapped row's merchant code id and opens
                // it in the web view activity.
                String url = "https://m.mall.example/shop-"+storeListAdapter.getData().get(position).getMer_code_id();
                ActWebviewActivity.startActWebviewActivity(StoreListActivity.this, url);
            }
        });
        refreshLayout.setOnRefreshListener(this);

        // The refresh layout's own pull-up loading is off. Paging is done by the adapter's
        // load-more, which the next line attaches to the list.
        refreshLayout.setEnableLoadMore(false);
        storeListAdapter.setOnLoadMoreListener(this, recyclerview);

        // Fills viewList and the popup lists. checkTab and both popups read these, so this must
        // run before any tab is tapped.
        initData();

        getStoreList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras. Only the keyword
        // is read again here.
        setIntent(intent);
        keywords = intent.getStringExtra("key");
        edtSearch.setText(keywords);
        // Clears the filters and the page number before fetching, so a new keyword starts at page
        // 1 with the default sort and no distance filter.
        resettUi();
        getStoreList();
    }

    /**
     * 重置ui状态
     */
    public void resettUi() {
        city_code = null;
        currentDistance[0] = 0;
        currentDistance[1] = 0;
        distanceLeftPos = 0;
        // Set to the empty string, the same id as the left column's first entry, while city_code
        // and distance_value go back to null.
        distance_type = "";
        distance_value = null;
        //智能排序
        sort_type = "1";
        intelligencePos = 0;
        // Dropping the cached sort popup makes showIntelligenceDialog rebuild it, so its highlight
        // matches intelligencePos, now 0, instead of the old selection.
        intelligenceDialog = null;
        current_page = 1;

        distance.setText("距离");
        intelligence.setText("智能排序");
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_store;
    }

    /**
     * Puts the keyword under "key" and the recommend flag under "recommend", the extras read in
     * initOperation.
     */
    public static void startStoreListActivity(Context context, String keywords, String recommend) {
        Intent intent = new Intent(context, StoreListActivity.class);
        intent.putExtra("key", keywords);
        intent.putExtra("recommend", recommend);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_back, R.id.intelligence_layout, R.id.distance_layout, R.id.edt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.intelligence_layout:
                // Highlights the tapped tab first, then drops its popup below the tab's layout.
                checkTab(0);
                showIntelligenceDialog(intelligenceLayout);
                break;
            case R.id.distance_layout:
                checkTab(1);
                showDistanceDialog(distanceLayout);
                break;
            case R.id.edt_search:
                SearchActivity.startSearchActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化对话框数据
     */
    public void initData() {
        viewList.clear();
        viewList.add(intelligence);
        viewList.add(distance);

        distanceLeftData.clear();
        // Left ids "", "1", "2" and "3" become distance_type when an entry is committed. Only the
        // first entry starts selected.
        distanceLeftData.add(new DistanceData("", "全部", true));
        distanceLeftData.add(new DistanceData("1", "附近", false));
        distanceLeftData.add(new DistanceData("2", "全城", false));
        distanceLeftData.add(new DistanceData("3", "全国", false));
        // Right-hand lists are added in the same order as the left entries: one entry for the
        // first, radii for the second, districts of the current city for the third, provinces for
        // the fourth. Each list starts with a "全部" entry at position 0.
        ArrayList<DistanceData> part0 = new ArrayList<>();
        part0.add(new DistanceData("全部", true));
        distanceRightData.clear();
        distanceRightData.add(part0);

        ArrayList<DistanceData> part1 = new ArrayList<>();
        // Radius entries have an empty id and a value in metres. Choosing one sets city_code to ""
        // and distance_value to, for example, "1000".
        part1.add(new DistanceData("", "全部", "", false));
        part1.add(new DistanceData("", "500m", "500", false));
        part1.add(new DistanceData("", "1km", "1000", false));
        part1.add(new DistanceData("", "3km", "3000", false));
        part1.add(new DistanceData("", "5km", "5000", false));
        part1.add(new DistanceData("", "10km", "10000", false));
        distanceRightData.add(part1);

        ArrayList<DistanceData> part2 = new ArrayList<>();
        String city = LocationUtil.getCity();
        part2.add(new DistanceData("全部", false));
        // District and province rows are added only when DataUtil reports loaded data. Otherwise
        // those lists hold just their "全部" entry.
        if (DataUtil.getInstance().hasData) {
            List<AreaBean> discList = DataUtil.getInstance().searchLocalDisc(city);
            for (int i = 0; i < discList.size(); i++) {
                // The area's adcode becomes the entry id, which is later sent as city_code.
                part2.add(new DistanceData(discList.get(i).getAdcode(), discList.get(i).getName(), false));
            }
        }
        distanceRightData.add(part2);

        ArrayList<DistanceData> part3 = new ArrayList<>();
        part3.add(new DistanceData("全部", false));
        if (DataUtil.getInstance().hasData) {
            List<AreaBean> provinceList = DataUtil.getInstance().getProvince();
            for (int i = 0; i < provinceList.size(); i++) {
                part3.add(new DistanceData(provinceList.get(i).getAdcode(), provinceList.get(i).getName(), false));
            }
        }
        distanceRightData.add(part3);

        intelligenceData.clear();
        // Type ids "1" to "4" are sent as sort_type. "1" is also the field's default and the value
        // resettUi restores.
        intelligenceData.add(new IntelligenceData("1", "智能排序"));
        intelligenceData.add(new IntelligenceData("2", "距离最近"));
        intelligenceData.add(new IntelligenceData("3", "好评优先"));
        intelligenceData.add(new IntelligenceData("4", "价格最低"));
    }


    /**
     * Fetches one page with the current filters. The call runs on the io scheduler, its result is
     * handled on the main thread, and it is disposed when the activity is destroyed.
     */
    public void getStoreList() {
        HttpHelper.instance()
                .mApi
                .findMerchantMain(is_recommend, "1", sort_type, distance_type, distance_value, city_code, keywords, null, current_page, per_page,LocationUtil.getLongitude(),LocationUtil.getLatitude())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog shows when the request is subscribed. doFinally
                        // hides it on success, on error and on disposal.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        progressDialog.dismiss();
                        // Ends the pull-to-refresh indicator after every fetch, including
                        // load-more fetches, where it has no effect.
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ComPageList<StoreBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<StoreBean>> comPageListBaseResponse) throws Exception {
                        if (comPageListBaseResponse.isSuccess()) {
                            storeList = comPageListBaseResponse.getData().getRows();
                            // Page 1 replaces the list contents; later pages are appended.
                            if(current_page ==1){
                                if(storeList.size() > 0) {
                                    storeListAdapter.setNewData(storeList);
                                    // The adapter library drops the load-more footer when the
                                    // first page does not fill the screen. current_page becomes 2
                                    // for the next load-more.
                                    storeListAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                }else{
                                    // An empty first page clears the list and shows the empty
                                    // view. current_page stays 1.
                                    storeListAdapter.setNewData(storeList);
                                    storeListAdapter.setEmptyView(notDataView);
                                }
                            }else{
                                // For example, 7 rows when per_page is 10 means this is the last
                                // page: the rows are appended, loadMoreEnd stops further requests,
                                // and the page number stays the same. A full page of 10 finishes
                                // this load and moves to the next page.
                                if (storeList.size() < per_page) {
                                    storeListAdapter.addData(storeList);
                                    storeListAdapter.loadMoreEnd();
                                } else {
                                    storeListAdapter.addData(storeList);
                                    storeListAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            showMsg(comPageListBaseResponse.getMsg());
                            // A failed first page shows only the message. Its refresh state is
                            // cleared by doFinally.
                            if (current_page > 1) {
                                storeListAdapter.loadMoreFail();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors show a message and fail a later page's
                        // load-more. The page counter is unchanged, so a retry requests the same
                        // page.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            storeListAdapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * 距离对话框
     */
    public void showDistanceDialog(View v) {

        // The distance popup is rebuilt on every open, with new adapters over the shared lists, so
        // it always shows the committed selection.
        View distanceView = LayoutInflater.from(this).inflate(R.layout.dialog_distance, null);
        RecyclerView rlvLeft = distanceView.findViewById(R.id.rlv_left);
        RecyclerView rlvRight = distanceView.findViewById(R.id.rlv_right);
        rlvLeft.setLayoutManager(new LinearLayoutManager(this));
        rlvRight.setLayoutManager(new LinearLayoutManager(this));
        final DialogDistanceLeftAdapter leftAdapter = new DialogDistanceLeftAdapter(distanceLeftData);
        // The right column opens on the list that belongs to the committed left position.
        final DialogDistanceRightAdapter rightAdapter = new DialogDistanceRightAdapter(distanceRightData.get(currentDistance[0]));
        rlvLeft.setAdapter(leftAdapter);
        rlvRight.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A left tap only moves the highlight and swaps the right list. Nothing is
                // committed or fetched until a right-hand item is tapped.
                leftAdapter.setCurrentItem(position);
                leftAdapter.notifyDataSetChanged();
                //记录左侧选中位置
                distanceLeftPos = position;
                //判断已保存的左侧位置和当前点击的是否相同  相同则显示保存的右侧选中位置  不相同则右侧不选中
                if (currentDistance[0] == position) {
                    // For example, with (1, 2) committed ("1km"), tapping left 1 again highlights
                    // right 2, while tapping left 2 shows the districts with no row highlighted.
                    rightAdapter.setCurrentItem(currentDistance[1]);
                } else {
                    rightAdapter.setCurrentItem(-1);
                }

                // Runs after setCurrentItem so the new rows bind with that highlight already set.
                rightAdapter.setNewData(distanceRightData.get(position));
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //记录当前选中的状态  左侧 右侧  的位置
                currentDistance[0] = distanceLeftPos;
                currentDistance[1] = position;
                // Commits the pair and derives the request filters. For example, left 1 and right
                // 3 gives the label "3km", distance_value "3000", city_code "" and distance_type
                // "1".
                List<DistanceData> tmpData = adapter.getData();
                distance.setText(tmpData.get(position).getName());

                //当距离选中为全部 需要他回到初始状态
                if (currentDistance[0] == 0 && position == 0) {
                    // Left 0 with right 0 means no distance filter, so the tab goes back to its
                    // default label.
                    distance.setText("距离");
                }
                distance_value = tmpData.get(position).getValue();
                city_code = tmpData.get(position).getId();
                distance_type = distanceLeftData.get(currentDistance[0]).getId();

                //刷新列表
                onRefresh(refreshLayout);
                // The field points to this popup because it is assigned below, before any item can
                // be tapped.
                distanceDialog.dismiss();
            }
        });

        // Syncs the pending left position with the committed one. An earlier popup may have been
        // closed after left taps that were never committed.
        distanceLeftPos = currentDistance[0];
        leftAdapter.setCurrentItem(currentDistance[0]);
        rightAdapter.setCurrentItem(currentDistance[1]);

        distanceDialog = new BackgroundDarkPopupWindow(distanceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        distanceDialog.setTouchable(true);
        distanceDialog.setOutsideTouchable(true);
        //设置焦点
        distanceDialog.setFocusable(true);
        // An empty bitmap background together with outside touch lets a tap outside the popup
        // close it.
        distanceDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        distanceDialog.setDarkStyle(-1);
        //设置背景变暗的颜色
        distanceDialog.setDarkColor(Color.parseColor("#80000000"));
        //这行代码能确保背景变暗的区域是自定义的区域，而非全屏
        distanceDialog.resetDarkPosition();
        //设置指定view下变暗
        distanceDialog.darkBelow(v);
        // Anchors the popup directly under the tapped tab's layout.
        distanceDialog.showAsDropDown(v);
    }

    /**
     * 智能排序对话框
     */
    public void showIntelligenceDialog(View v) {
        // The sort popup is built once and reused until a new search resets it. Its adapter keeps
        // the selection it last set itself.
        if (intelligenceDialog != null) {
            // Shows the cached popup again. Its adapter still highlights the last row it set.
            intelligenceDialog.showAsDropDown(v);
            return;
        }
        View distanceView = LayoutInflater.from(this).inflate(R.layout.dialog_intelligence, null);

        RecyclerView rlvIntelligence = distanceView.findViewById(R.id.rlv_intelligence);
        rlvIntelligence.setLayoutManager(new LinearLayoutManager(this));
        final DialogIntelligenceAdapter intelligenceAdapter = new DialogIntelligenceAdapter(intelligenceData);
        rlvIntelligence.setAdapter(intelligenceAdapter);
        intelligenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the highlight, the stored position, the tab label and sort_type, then
                // reloads from page 1 and closes the popup.
                intelligenceAdapter.setCurrentItem(position);
                intelligencePos = position;
                intelligence.setText(intelligenceData.get(position).getTypeName());
                sort_type = intelligenceData.get(position).getTypeId();
                onRefresh(refreshLayout);
                intelligenceDialog.dismiss();
            }
        });
        // Initial highlight comes from intelligencePos, which is 0 on the first build and after
        // resettUi.
        intelligenceAdapter.setCurrentItem(intelligencePos);
        intelligenceDialog = new BackgroundDarkPopupWindow(distanceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        intelligenceDialog.setTouchable(true);
        intelligenceDialog.setOutsideTouchable(true);
        //设置焦点
        intelligenceDialog.setFocusable(true);
        intelligenceDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        intelligenceDialog.setDarkStyle(-1);
        //设置背景变暗的颜色
        intelligenceDialog.setDarkColor(Color.parseColor("#80000000"));
        //这行代码能确保背景变暗的区域是自定义的区域，而非全屏
        intelligenceDialog.resetDarkPosition();
        //设置指定view下变暗
        intelligenceDialog.darkBelow(v);
        intelligenceDialog.showAsDropDown(v);
    }

    @Override
    public void onLoadMoreRequested() {
        // current_page was already moved forward after the previous page loaded, so this requests
        // the next page.
        getStoreList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is turned off while page 1 reloads, so a pending load-more cannot append to
        // the list being replaced.
        current_page = 1;
        storeListAdapter.setEnableLoadMore(false);
        getStoreList();
    }

    /**
     * 改变tab选中状态
     *
     * @param position tab下标
     */
    public void checkTab(int position) {
        // The tab at position gets orange text and the selected arrow, and every other tab gets
        // dark grey text and the plain arrow, each with 5dp of padding converted to pixels. A
        // position outside 0–1 leaves both tabs unselected.
        for (int i = 0; i < viewList.size(); i++) {
            if (i == position) {
                viewList.get(i).setTextColor(Color.parseColor("#F9860A"));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.nav_arrow_s);
                viewList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                viewList.get(i).setCompoundDrawablePadding(SystemUtil.dp2px(5));

            } else {
                viewList.get(i).setTextColor(Color.parseColor("#333333"));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.nav_arrow);
                viewList.get(i).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                viewList.get(i).setCompoundDrawablePadding(SystemUtil.dp2px(5));
            }
        }

    }
}
