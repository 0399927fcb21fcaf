/*
 * Shows the stores passed in the launching intent as a list and as markers on a Baidu map, and
 * opens a detail sheet for whichever store is picked from either. The detail sheet, the marker
 * icons, the call and navigation actions all read currentStoreBeen, which only a list click or a
 * marker click sets. Two bottom sheets drive the screen: behavior holds the list and behavior2
 * holds the detail, and behavior2's state callback is what recentres the map and swaps marker
 * icons. A one-shot location fix fills locationBeen, which driving-route planning needs.
 * initMarker runs from the map-loaded callback and relies on bdA, which is assigned at the end of
 * initOperation.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.LocationBeen;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StoreLocationActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_hide)
    ImageView mBtnHide;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.business_hours)
    TextView mBusinessHours;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.btn_delete)
    ImageView mBtnDelete;
    @BindView(R.id.call_phone)
    LinearLayout mCallPhone;
    @BindView(R.id.go_navigation)
    LinearLayout mGoNavigation;
    @BindView(R.id.bottom_sheet2)
    NestedScrollView mBottomSheet2;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.show_more)
    TextView mShowMore;
    @BindView(R.id.show_more_layout)
    LinearLayout mShowMoreLayout;
    @BindView(R.id.distance_address)
    TextView mDistanceAddress;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;

    /**
     * behavior controls the store-list sheet and behavior2 the store-detail sheet; both are
     * assigned inside initOperation after the map touch listener that uses them is registered.
     */
    private BottomSheetBehavior behavior, behavior2;
    private BitmapDescriptor mCurrentMarker;
    private BaiduMap mBaiduMap;
    private List<ExpStoreBeen> mList = new ArrayList<>();
    private PopExpShopAdapter mPopExpShopAdapter;

    /**
     * The store shown in the detail sheet; it stays null until the first list or marker click, and
     * every detail action reads it.
     */
    private ExpStoreBeen currentStoreBeen;

    /**
     * Markers keyed by exp_id, filled by initMarker; a later store with the same exp_id replaces
     * the earlier entry, so only the last marker for an id gets its icon changed.
     */
    private Map<String, Marker> mMarkerMap = new HashMap<>();

    @Override
    protected void initOperation() {
        // Replaces the field's initial empty list with the list that startStoreLocationActivity
        // stores under "storeList".
        mList = (List<ExpStoreBeen>) getIntent().getSerializableExtra("storeList");

        // Not focusable, so a tap reaches onViewClicked and opens the search screen instead of
        // raising the keyboard.
        mEdtSearch.setFocusable(false);

        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Any touch on the map collapses both sheets; collapsing the detail sheet also makes its
        // callback reset every marker to bdA.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                behavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // my location icon
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_loacle);

        mBaiduMap
                .setMyLocationConfiguration(new MyLocationConfiguration(
                        null, true, mCurrentMarker,
                        accuracyCircleFillColor, accuracyCircleStrokeColor));

        // init locationService
        locationService = new LocationService(this);
        // use the default LocationClientOption
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //register
        locationService.registerListener(mListener);
        // start locate user location
        locationService.start();

        // Markers are added only once the map reports it has loaded.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
                initMarker();
            }
        });

        //list init
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPopExpShopAdapter = new PopExpShopAdapter(mList);
        mRecyclerview.setAdapter(mPopExpShopAdapter);
        mPopExpShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes the adapter's own data, which is the list read from the
                // intent.
                currentStoreBeen = mPopExpShopAdapter.getData().get(position);
                mStoreName.setText(currentStoreBeen.getExp_name());
                mPhone.setText(currentStoreBeen.getExp_phone());
                //营业时间
                mBusinessHours.setText(TextUtils.isEmpty(currentStoreBeen.getExp_start()) ? "无" : currentStoreBeen.getExp_start());
                // Commas are stripped from the area name, so "A,B,C" becomes "ABC", and the street
                // address is appended after two spaces.
                String tmp = currentStoreBeen.getExp_area_name().replaceAll(",", "");

                String address = "  " + tmp + currentStoreBeen.getExp_area_address();
                String dist = "距离" + CommonUtil.switchDistance(currentStoreBeen.getDistance());
                // The distance text is wrapped in a font tag so Html.fromHtml renders it orange
                // ahead of the plain address.
                String dest = "<font color=\"#f9860a\">" + dist + "</font>" + address;
                mDistanceAddress.setText(Html.fromHtml(dest));

                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // BottomSheetBehavior does nothing when asked for the state it already has, so an
                // already expanded sheet would not fire the callback; highlightCurrentStore is
                // called directly to recentre and move the highlight.
                if (behavior2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    highlightCurrentStore();
                } else {
                    behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                }


            }
        });

        // With more than four stores the list gets a fixed height of 60% of the screen, e.g. 0.6 ×
        // 1920 px = 1152 px; otherwise it wraps its content.
        if (mList.size() > 4) {
            mRecyclerview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((int) (SystemUtil.getInstance().getScreenHeight() * 0.6))));
        } else {
            mRecyclerview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }

        //搜索列表的展示动画
        behavior = BottomSheetBehavior.from(mBottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // An expanded list shows a down arrow and a collapsed one an up arrow; setBounds
                // is needed because setCompoundDrawables draws using the drawable's bounds.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {//收起列表
                    Drawable nav_up = getResources().getDrawable(R.mipmap.down_black);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    mShowMore.setCompoundDrawables(null, null, nav_up, null);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {//展开列表
                    Drawable nav_up = getResources().getDrawable(R.mipmap.up_black);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    mShowMore.setCompoundDrawables(null, null, nav_up, null);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        //出现的展示动画
        behavior2 = BottomSheetBehavior.from(mBottomSheet2);
        behavior2.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On expanding, the map is centred on the selected store and its marker gets the
                // highlighted icon bdB.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    centerToLocation(currentStoreBeen);
                    // The map is keyed by exp_id and filled only by initMarker, so before the map
                    // has loaded the selected store has no marker yet.
                    Marker marker = mMarkerMap.get(currentStoreBeen.getExp_id());
                    if (marker != null) {
                        marker.setIcon(bdB);
                    }


                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // On collapsing, every marker goes back to bdA, so while the detail sheet is
                    // collapsed no marker is highlighted.
                    Iterator<Map.Entry<String, Marker>> entries = mMarkerMap.entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry<String, Marker> entry = entries.next();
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

        // bdA is the normal marker icon and bdB the highlighted one; both must exist before
        // initMarker or the detail-sheet callback uses them.
        bdA = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marks);
        bdB = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_markb);
    }


    /**
     * The latest accepted fix handed to the map's location layer.
     */
    private MyLocationData locData;
    private BitmapDescriptor bdA;

    private BitmapDescriptor bdB;

    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    private LocationService locationService;
    /**
     * Null until the listener accepts a fix; startRoutePlanDriving refuses to plan a route while
     * it is null.
     */
    private LocationBeen locationBeen;
    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Any fix that is not null and not a server, network or criteria error is accepted. It
            // is kept in locationBeen for route planning, and the map is centred on it at zoom 13.
            if (null != bdLocation && bdLocation.getLocType() != BDLocation.TypeServerError
                    && bdLocation.getLocType() != BDLocation.TypeNetWorkException
                    && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                locationBeen = new LocationBeen();
                locationBeen.setLatitude(bdLocation.getLatitude());
                locationBeen.setLongitude(bdLocation.getLongitude());
                locationBeen.setCity(bdLocation.getCity());
                locationBeen.setCityCode(bdLocation.getCityCode());
                locationBeen.setAddrStr(bdLocation.getAddrStr());
                locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                //定位覆盖物
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13.0f);
                //设置地图中心
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // Updates stop after the first accepted fix, so later fixes never pull the map
                // away from a store the user has centred; a rejected fix requests another one
                // instead.
                locationService.stop();
            } else {
                //定位失败继续连续定位
                locationService.requestLocation();
            }
        }

    };

    /**
     * 初始化经销商覆盖物
     */
    public void initMarker() {
        // Each store's latitude and longitude are kept as strings and parsed here, so a
        // non-numeric value throws NumberFormatException and stops the loop.
        for (int i = 0; i < mList.size(); i++) {
            ExpStoreBeen storeBeen = mList.get(i);
            Bundle bd = new Bundle();
            // The store rides on the marker in a Bundle under "data" so the click handler can read
            // it back without a lookup.
            bd.putSerializable("data", storeBeen);
            LatLng llA = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));
            MarkerOptions ooA = new MarkerOptions().position(llA)
                    .icon(bdA).extraInfo(bd).zIndex(9).draggable(false);
            Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
            mMarkerMap.put(storeBeen.getExp_id(), marker);
        }

        //覆盖物的点击事件，展示门店详情
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {
                // Reads back the store attached to the clicked marker in initMarker.
                currentStoreBeen = (ExpStoreBeen) marker.getExtraInfo().get("data");
                mStoreName.setText(currentStoreBeen.getExp_name());
                mPhone.setText(currentStoreBeen.getExp_phone());
                //营业时间
                mBusinessHours.setText(TextUtils.isEmpty(currentStoreBeen.getExp_start()) ? "无" : currentStoreBeen.getExp_start());
                String tmp = currentStoreBeen.getExp_area_name().replaceAll(",", "");

                String address = "  " + tmp + currentStoreBeen.getExp_area_address();
                String dist = "距离" + CommonUtil.switchDistance(currentStoreBeen.getDistance());
                String dest = "<font color=\"#f9860a\">" + dist + "</font>" + address;
                mDistanceAddress.setText(Html.fromHtml(dest));

                //选中的覆盖物
                marker.setIcon(bdB);
                //移动中心
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                if (behavior2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    highlightCurrentStore();
                } else {
                    behavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                return false;
            }
        });

    }

    /**
     * Resets every marker to bdA, recentres on the current store, then highlights its marker, so
     * exactly one tracked marker ends up with bdB.
     */
    private void highlightCurrentStore() {
        for (Marker m : mMarkerMap.values()) {
            m.setIcon(bdA);
        }
        centerToLocation(currentStoreBeen);
        Marker marker = mMarkerMap.get(currentStoreBeen.getExp_id());
        if (marker != null) {
            marker.setIcon(bdB);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_location;

    }


    /**
     * The list is cast to Serializable for the intent extra, so the caller must pass a
     * Serializable list such as an ArrayList or the cast throws ClassCastException.
     */
    public static void startStoreLocationActivity(Context activity, List<ExpStoreBeen> storeList) {
        Intent intent = new Intent(activity, StoreLocationActivity.class);
        intent.putExtra("storeList", (Serializable) storeList);
        activity.startActivity(intent);

    }

    @Override
    protected void onResume() {
        // Forwards the resume event to the MapView.
        super.onResume();
        //在activity执行onResume时必须调用mMapView.onResume()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // Forwards the pause event to the MapView.
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭定位SDK
        locationService.unregisterListener(mListener);
        locationService.stop();

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }

        // Custom map styling is switched off and the view reference dropped after
        // MapView.onDestroy has run.
        MapView.setMapCustomEnable(false);
        mMapView = null;

    }

    /**
     * The store name and the distance/address line both open the store's detail screen with its
     * exp_id, distance and mer_id; call, navigation and those two read currentStoreBeen, which the
     * detail sheet only shows after a selection.
     */
    @OnClick({R.id.btn_back, R.id.edt_search, R.id.show_more_layout, R.id.store_name, R.id.btn_hide, R.id.distance_address, R.id.call_phone, R.id.go_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_hide:
                behavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.call_phone:
                // An empty phone number shows a message instead of dialling.
                if (TextUtils.isEmpty(currentStoreBeen.getExp_phone())) {
                    this.showMsg("无法获取到商户号码");
                } else {
                    CommonUtil.call(this, currentStoreBeen.getExp_phone());
                }
                break;
            case R.id.distance_address:
                ExperienceStoreActivity.startExperienceStoreActivity(this, currentStoreBeen.getExp_id(),
                        currentStoreBeen.getDistance(), currentStoreBeen.getMer_id());
                break;
            case R.id.edt_search:
                ExpStoreSearchActivity.startExpStoreSearchActivity(this);
                break;
            case R.id.go_navigation:
                startRoutePlanDriving(currentStoreBeen);
                break;
            case R.id.show_more_layout:
                // Toggles the list sheet only between expanded and collapsed; while it is dragging
                // or settling a tap does nothing.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.store_name:
                ExperienceStoreActivity.startExperienceStoreActivity(this, currentStoreBeen.getExp_id(),
                        currentStoreBeen.getDistance(), currentStoreBeen.getMer_id());
                break;
            default:
                break;
        }
    }


    /**
     * 将对应点移动到屏幕中心
     */
    protected void centerToLocation(ExpStoreBeen storeBeen) {

        // Uses the same zoom level, 13, as the location fix, so switching between stores and the
        // user's position keeps one scale.
        LatLng cenpt = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));
        MapStatus newMapStatus = new MapStatus.Builder()
                .target(cenpt)   //要移动的点
                .zoom(13)                   //放大地图到13级
                .build();
        //对地图的描述
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(newMapStatus);//直接到中间
        mBaiduMap.animateMapStatus(mMapStatusUpdate);//以动画方式更新地图状态
    }


    /**
     * 发起驾车路线规划.
     */
    public void startRoutePlanDriving(ExpStoreBeen storeBeen) {

        // A route needs a start point, which exists only after the location listener has accepted
        // a fix.
        if (locationBeen == null) {
            this.showMsg("未获取到当前位置！");
        } else {

            // 构造起点终点信息
            LatLng ptStart = new LatLng(locationBeen.getLatitude(), locationBeen.getLongitude());
            LatLng ptEnd = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));

            // 构造起点终点参数
            RouteParaOption para = new RouteParaOption()
                    .startPoint(ptStart)
                    .endPoint(ptEnd);

            // 构造导航参数. 驾车导航
            try {
                // The route runs from the user's last accepted fix to the store; any exception
                // from opening it shows the install prompt.
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
            } catch (Exception e) {
                e.printStackTrace();
                showDialog();
            }
        }

    }

    /**
     * 提示未安装百度地图app或app版本过低
     */
    public void showDialog() {
        // Confirming dismisses the dialog and asks OpenClientUtil to fetch the Baidu Maps app;
        // cancelling only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(StoreLocationActivity.this);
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
}
