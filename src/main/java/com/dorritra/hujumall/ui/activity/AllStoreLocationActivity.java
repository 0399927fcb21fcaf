/*
 * Shows a map of nearby experience stores with a list sheet and a detail sheet over it. The
 * location service gets one fix of the user's position and animates the map there. Whenever the
 * map finishes moving, the center point is sent to the server. The page of stores that comes back
 * refills mList, the list sheet and one marker per store, which are kept in mMarkerMap. Tapping a
 * list row or a marker sets currentStoreBeen, fills and expands the detail sheet and highlights
 * that marker; the click handlers then read currentStoreBeen to call the store, plan a route or
 * open its details.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.LocationBeen;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.PopExpShopAdapter;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.LocationService;
import com.dorritra.hujumall.utils.SystemUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllStoreLocationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.go_navigation)
    LinearLayout mGoNavigation;
    @BindView(R.id.show_more)
    TextView mShowMore;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.show_more_layout)
    LinearLayout mShowMoreLayout;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.call_phone)
    LinearLayout mCallPhone;
    @BindView(R.id.distance_address)
    TextView mDistanceAddress;
    @BindView(R.id.business_hours)
    TextView mBusinessHours;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.btn_hide)
    ImageView mBtnHide;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.bottom_sheet2)
    NestedScrollView mBottomSheet2;
    @BindView(R.id.map_view)
    MapView mMapView;

    /**
     * Holds the stores shown in the list and on the map. It is the same list the adapter was built
     * with, and getStoreList refills it in place.
     */
    private List<ExpStoreBeen> mList = new ArrayList<>();
    private PopExpShopAdapter mPopExpShopAdapter;
    private BaiduMap mBaiduMap;
    /**
     * Maps each store's exp_id to its marker, so a list row can find its marker and the detail
     * sheet can recolor it.
     */
    private Map<String, Marker> mMarkerMap = new HashMap<>();
    /**
     * behavior controls the store list sheet (mBottomSheet) and behavior2 the store detail sheet
     * (mBottomSheet2).
     */
    private BottomSheetBehavior behavior;
    private BottomSheetBehavior behavior2;
    /**
     * The store shown in the detail sheet, set by a list row or marker tap and read by the call,
     * navigation and details click handlers.
     */
    private ExpStoreBeen currentStoreBeen;
    /**
     * Nothing in this class changes current_page, so every request asks for page 1 with per_page
     * 20 rows and replaces the previous results rather than appending to them.
     */
    private int current_page = 1;
    private int per_page = 20;

    @Override
    protected void initOperation() {
        /**
         * 设置布局不可编辑 完全禁止键盘
         */
        mEdtSearch.setFocusable(false);
        /**
         * 初始化地图数据
         */
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Any touch on the map collapses both sheets so the map is visible again.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                behavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Runs once a camera move settles, including the animation started after a
                // location fix, and loads the stores around the new center. The argument order is
                // longitude first, then latitude, matching getStoreList's signature.
                LatLng ptCenter = mBaiduMap.getMapStatus().target;
                getStoreList(ptCenter.longitude + "", ptCenter.latitude + "");
            }
        });

        /**
         * 第一次定位发起定位
         * 此处自己定制图标
         */
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loacle);
        MyLocationConfiguration config = new MyLocationConfiguration(null, true, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor);

        mBaiduMap.setMyLocationConfiguration(config);
        // 实例服务
        locationService = new LocationService(this);

        // Starts locating right away with the default client options. mListener receives the
        // result.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        locationService.start();

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPopExpShopAdapter = new PopExpShopAdapter(mList);
        mRecyclerview.setAdapter(mPopExpShopAdapter);
        // A row tap fills the detail sheet exactly as a marker tap does in initMarker, then
        // collapses the list and expands the details.
        mPopExpShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentStoreBeen = mPopExpShopAdapter.getData().get(position);
                mStoreName.setText(currentStoreBeen.getExp_name());
                mPhone.setText(currentStoreBeen.getExp_phone());
                // Shows "无" when the store has no opening time.
                mBusinessHours.setText(TextUtils.isEmpty(currentStoreBeen.getExp_start()) ? "无" : currentStoreBeen.getExp_start());
                // Commas are stripped from the area name and two spaces are placed before it. For
                // example, an area "A,B,C" with address "X" gives "  ABCX". The distance prefix is
                // wrapped in a font tag, so only that part is colored after Html.fromHtml.
                String tmp = currentStoreBeen.getExp_area_name().replaceAll(",", "");
                String address = "  " + tmp + currentStoreBeen.getExp_area_address();
                String dist = "距离" + CommonUtil.switchDistance(currentStoreBeen.getDistance());
                String dest = "<font color=\"#f9860a\">" + dist + "</font>" + address;
                mDistanceAddress.setText(Html.fromHtml(dest));
                // If no marker is stored for this exp_id, get returns null; selectMarker then
                // matches nothing and every marker gets the plain icon.
                selectMarker(mMarkerMap.get(currentStoreBeen.getExp_id()));
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });


        fitListHeight();

        // The list sheet; its callback swaps the arrow on "show more" to match whether the sheet
        // is open.
        behavior = BottomSheetBehavior.from(mBottomSheet);

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so bounds
                    // are set to the drawable's minimum size first. Expanded shows a down arrow
                    // and collapsed an up arrow.
                    Drawable nav_up = getResources().getDrawable(R.mipmap.down_black);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    mShowMore.setCompoundDrawables(null, null, nav_up, null);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    Drawable nav_up = getResources().getDrawable(R.mipmap.up_black);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    mShowMore.setCompoundDrawables(null, null, nav_up, null);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The detail sheet; its state decides which marker carries the selected icon.
        behavior2 = BottomSheetBehavior.from(mBottomSheet2);
        behavior2.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Opening the details highlights the current store's marker, if one exists for
                    // its id.
                    Marker marker = mMarkerMap.get(currentStoreBeen.getExp_id());
                    if (marker != null) {
                        marker.setIcon(bdB);
                    }

                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {

                    // Closing the details, whether by the hide button, a map touch or a drag, puts
                    // the plain icon back on every marker.
                    for (Map.Entry<String, Marker> entry : mMarkerMap.entrySet()) {
                        Marker marker = entry.getValue();
                        marker.setIcon(bdA);
                    }

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // The detail sheet starts collapsed until a store is chosen.
        behavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
        //标记
        bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marks);
        bdB = BitmapDescriptorFactory.fromResource(R.mipmap.icon_markb);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_store_location;
    }

    /**
     * Rebuilds all markers from mList. The map overlays and mMarkerMap are cleared first so that
     * markers from an earlier result are not left behind. Each store's lat and lon must be numeric
     * strings, because Double.parseDouble throws otherwise.
     */
    public void initMarker() {
        mBaiduMap.clear();
        mMarkerMap.clear();
        for (int i = 0; i < mList.size(); i++) {
            ExpStoreBeen storeBeen = mList.get(i);
            //定义Maker坐标点
            Bundle bd = new Bundle();
            // The store travels with its marker under the key "data", and the click listener below
            // reads it back from there.
            bd.putSerializable("data", storeBeen);
            LatLng llA = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA)
                    .extraInfo(bd).zIndex(9).draggable(false);
            Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
            // If two stores share an exp_id, only the later marker stays in the map. The earlier
            // one remains drawn but is no longer recolored.
            mMarkerMap.put(storeBeen.getExp_id(), marker);
        }

        // A marker tap fills the detail sheet the same way a list row does, using the store saved
        // in the marker's extra info.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                currentStoreBeen = (ExpStoreBeen) marker.getExtraInfo().get("data");
                mStoreName.setText(currentStoreBeen.getExp_name());
                mPhone.setText(currentStoreBeen.getExp_phone());
                mBusinessHours.setText(TextUtils.isEmpty(currentStoreBeen.getExp_start()) ? "无" : currentStoreBeen.getExp_start());
                String tmp = currentStoreBeen.getExp_area_name().replaceAll(",", "");
                String address = "  " + tmp + currentStoreBeen.getExp_area_address();
                String dist = "距离" + CommonUtil.switchDistance(currentStoreBeen.getDistance());
                String dest = "<font color=\"#f9860a\">" + dist + "</font>" + address;
                mDistanceAddress.setText(Html.fromHtml(dest));

                selectMarker(marker);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                return false;
            }
        });
    }


    /**
     * Opens this screen with the given list attached under "storeList" as a Serializable extra.
     * The cast requires a serializable List implementation, such as ArrayList.
     */
    public static void startAllStoreLocationActivity(Context context, List<ExpStoreBeen> storeList) {
        Intent intent = new Intent(context, AllStoreLocationActivity.class);
        intent.putExtra("storeList", (Serializable) storeList);
        context.startActivity(intent);
    }


    /**
     * 标记图标：bdA 为普通状态，bdB 为选中状态
     */
    private BitmapDescriptor bdA;
    private BitmapDescriptor bdB;

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    /**
     * The list height is chosen at setup and again after each reload. More than four rows caps it
     * at 60% of the screen; for example, a 1920 px screen gives (int)(1920 * 0.6) = 1152 px.
     */
    private void fitListHeight() {
        if (mList.size() > 4) {
            mRecyclerview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (SystemUtil.getInstance().getScreenHeight() * 0.6)));
        } else {
            mRecyclerview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Shows marker with the selected icon and every other store's marker with the plain one. */
    private void selectMarker(Marker marker) {
        for (Marker m : mMarkerMap.values()) {
            m.setIcon(m == marker ? bdB : bdA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        locationService.unregisterListener(mListener);
        locationService.stop();
        mBaiduMap.setMyLocationEnabled(false);
        // 当不需要定位图层时关闭定位图层
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // setMapCustomEnable is static, so it turns the custom map style off at class level, not
        // only for this view.
        MapView.setMapCustomEnable(false);
        mMapView = null;
    }

    // 定位服务
    private LocationService locationService;

    // 当前位置的图标
    private BitmapDescriptor mCurrentMarker;


    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    private MyLocationData locData;


    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeNetWorkException
                    || location.getLocType() == BDLocation.TypeCriteriaException) {
                // 定位失败时重新请求定位
                locationService.requestLocation();
                return;
            } else {
                // Keeps the fix as the start point used by startRoutePlanDriving; until then
                // navigation only shows a message.
                locationBeen = new LocationBeen();
                locationBeen.setLatitude(location.getLatitude());
                locationBeen.setLongitude(location.getLongitude());
                locationBeen.setCity(location.getCity());
                locationBeen.setCityCode(location.getCityCode());
                locationBeen.setAddrStr(location.getAddrStr());
            }
            // Feeds the fix to the map's location layer, with the location radius as its accuracy
            // circle.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            mBaiduMap.setMyLocationData(locData);

            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(13);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Stopping after the first usable fix means the map centers on the user only once;
            // later fetches follow the user's panning.
            locationService.stop();
        }
    };

    /**
     * 将地图移动至对应的坐标
     *
     * @param storeBeen 目标体验店
     */
    protected void centerToLocation(ExpStoreBeen storeBeen) {
        LatLng cenpt = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));
        //定义地图状态
        MapStatus newMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(13)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(newMapStatus);
        //改变地图状态
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    @OnClick({R.id.btn_back, R.id.edt_search, R.id.go_navigation,
            R.id.show_more_layout, R.id.call_phone, R.id.store_name, R.id.distance_address, R.id.btn_hide})
    public void onViewClicked(View view) {
        // Every case except back, hide, search and "show more" reads currentStoreBeen, so those
        // cases expect a store to have been chosen first.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_hide:
                behavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            // The search field is not focusable, so a tap on it only launches the search screen.
            case R.id.edt_search:
                //启动搜索
                ExpStoreSearchActivity.startExpStoreSearchActivity(this);
                break;
            case R.id.go_navigation:
                startRoutePlanDriving(currentStoreBeen);
                break;
            case R.id.show_more_layout:
                // Toggles only between expanded and collapsed. A tap while the sheet is dragging
                // or settling does nothing.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.call_phone:
                // An empty phone number shows a message instead of dialing.
                if (TextUtils.isEmpty(currentStoreBeen.getExp_phone())) {
                    showMsg("无法获取到商户号码");
                    return;
                }
                CommonUtil.call(this, currentStoreBeen.getExp_phone());
                break;
            // The store name and the distance and address line open the same details screen,
            // passing the id, the distance and the merchant id.
            case R.id.store_name:
                //启动体验店详情
                ExperienceStoreActivity.startExperienceStoreActivity(this, currentStoreBeen.getExp_id(), currentStoreBeen.getDistance(), currentStoreBeen.getMer_id());
                break;
            case R.id.distance_address:
                //启动体验店详情
                ExperienceStoreActivity.startExperienceStoreActivity(this, currentStoreBeen.getExp_id(), currentStoreBeen.getDistance(), currentStoreBeen.getMer_id());
                break;

            default:
                break;
        }
    }

    private LocationBeen locationBeen;

    /**
     * Plans a driving route from the last location fix to the store's coordinates. Without a fix
     * it only shows a message.
     */
    public void startRoutePlanDriving(ExpStoreBeen storeBeen) {
        if (locationBeen == null) {
            showMsg("未获取到当前位置！");
        } else {
            LatLng ptStart = new LatLng(locationBeen.getLatitude(), locationBeen.getLongitude());
            LatLng ptEnd = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));
            RouteParaOption para = new RouteParaOption()
                    .startPoint(ptStart)
                    .endPoint(ptEnd);

            // If opening the route throws, the exception is printed and a dialog offers to install
            // the map app.
            try {
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
            } catch (Exception e) {
                e.printStackTrace();
                showDialog();
            }
        }
    }

    /**
     * The confirm button dismisses the dialog and calls OpenClientUtil.getLatestBaiduMapApp;
     * cancel only dismisses it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(AllStoreLocationActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * Raw rows from the last successful response; each row wraps an experience store and its
     * distance.
     */
    private List<StoreBean> storeList = new ArrayList<>();

    /**
     * Requests stores near the given point on the IO scheduler and handles the result on the main
     * thread. The subscription is disposed at DESTROY_VIEW, so a late response does not touch
     * views that are gone.
     */
    public void getStoreList(String longitude, String latitude) {
        HttpHelper.instance().mApi.findMearbyMerchantExpLists(null, longitude, latitude, current_page, per_page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<StoreBean>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<StoreBean>> comPageListBaseResponse) throws Exception {
                        // On success the old results are dropped and replaced. If the server
                        // reports a failure, its message is shown and the current list and markers
                        // are kept.
                        if (comPageListBaseResponse.isSuccess()) {
                            storeList = comPageListBaseResponse.getData().getRows();
                            mList.clear();
                            for (int i = 0; i < storeList.size(); i++) {
                                // The distance arrives on the outer row, so it is copied into the
                                // store object that the list and the detail sheet read.
                                storeList.get(i).getMerchantExperience().setDistance(storeList.get(i).getDistance());
                                mList.add(storeList.get(i).getMerchantExperience());
                            }
                            // mList is filled before setNewData, fitListHeight and initMarker,
                            // since all three read it.
                            mPopExpShopAdapter.setNewData(mList);
                            fitListHeight();

                            initMarker();
                        } else {
                            showMsg(comPageListBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error leaves the current list and markers as they
                        // are and shows a connection failure message.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }
}
