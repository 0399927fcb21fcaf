/*
 * Shows one store on a map. The store arrives as an intent extra and fills the info panel with its
 * name, phone, hours, distance and address, and a marker is placed once the map finishes loading.
 * A location service runs at the same time, and its listener keeps the first usable fix, draws the
 * user's position, recenters on the store and then stops the service. The navigation button needs
 * that kept fix before it can open a driving route to the store, and the phone button dials the
 * store.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.ExpStoreBeen;
import com.dorritra.hujumall.data.been.LocationBeen;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.LocationService;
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

//百度地图
public class StoreLocation2Activity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.btn_hide)
    ImageView mBtnHide;
    @BindView(R.id.distance_address)
    TextView mDistanceAddress;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.business_hours)
    TextView mBusinessHours;
    @BindView(R.id.call_phone)
    LinearLayout mCallPhone;
    @BindView(R.id.go_navigation)
    LinearLayout mGoNavigation;

    /**
     * Marker icons created at the end of initOperation; bdA is the icon initMarker gives the store
     * marker.
     */
    private BitmapDescriptor bdA ;
    private BitmapDescriptor bdB ;


    /**
     * The store this screen shows; every handler below reads its coordinates or fields.
     */
    private ExpStoreBeen currentStoreBeen;

    @Override
    protected void initOperation() {
        // The key must match the one written by startStoreLocation2Activity; if the extra is
        // missing this is null and the next line fails.
        currentStoreBeen = (ExpStoreBeen) getIntent().getSerializableExtra("store");
        mCenterTextview.setText(currentStoreBeen.getExp_name());
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_loacle);
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(null, true, mCurrentMarker, accuracyCircleFillColor, accuracyCircleStrokeColor));

        locationService = new LocationService(this);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // The listener is registered before start so the first fix reaches it; onDestroy
        // unregisters it before stopping the service.
        locationService.registerListener(mListener);
        locationService.start();

        // The marker is added only after the map has loaded, so initMarker runs from this callback
        // rather than directly here.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback()
        {
            @Override
            public void onMapLoaded()
            {
                initMarker();
            }
        });

        mStoreName.setText(currentStoreBeen.getExp_name());
        mPhone.setText(currentStoreBeen.getExp_phone());
        // An empty or null opening time shows a placeholder instead of a blank field.
        mBusinessHours.setText(TextUtils.isEmpty(currentStoreBeen.getExp_start())? "无":currentStoreBeen.getExp_start());
        // Commas are stripped from the area name, so area "X,Y" with address "Z" becomes "  XYZ",
        // and the two leading spaces separate it from the distance.
        String tmp = currentStoreBeen.getExp_area_name().replaceAll(",", "");
        String address = "  " + tmp + currentStoreBeen.getExp_area_address();
        String dist = "距离" + CommonUtil.switchDistance(currentStoreBeen.getDistance());
        // Only the distance part is wrapped in an orange font tag; Html.fromHtml turns it into a
        // colored span and leaves the address in the default color.
        String dest = "<font color=\"#f9860a\">" + dist + "</font>" + address;
        mDistanceAddress.setText(Html.fromHtml(dest));

        bdA = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marks);
        bdB = BitmapDescriptorFactory.fromResource(R.mipmap.icon_markb);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_location2;
    }

    private BaiduMap mBaiduMap;
    private BitmapDescriptor mCurrentMarker;
    /**
     * ARGB values: alpha 0xAA is about two-thirds opaque, with a pale yellow fill and a green
     * stroke for the accuracy circle.
     */
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    private LocationService locationService;
    /**
     * Stays null until the listener gets its first usable fix; startRoutePlanDriving refuses to
     * route while it is null.
     */
    private LocationBeen locationBeen;
    private MyLocationData locData;

    public void initMarker(){
        Bundle bd = new Bundle();
        bd.putSerializable("data",currentStoreBeen);
        // The coordinates are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException.
        LatLng llA = new LatLng(Double.parseDouble(currentStoreBeen.getExp_lat()),Double.parseDouble(currentStoreBeen.getExp_lon()));
        // The store travels with the marker under the "data" key; zIndex 9 orders it among
        // overlays, and the marker cannot be dragged.
        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA).extraInfo(bd).zIndex(9).draggable(false);
        Marker marker = (Marker) mBaiduMap.addOverlay(ooA);
    }

    /**
     * Launch helper; initOperation reads the store back under the same "store" key.
     */
    public static void startStoreLocation2Activity(Context context, ExpStoreBeen store) {
        Intent intent = new Intent(context, StoreLocation2Activity.class);
        intent.putExtra("store", store);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view only resumes and pauses its rendering when the host forwards these
        // lifecycle calls.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the listener comes off before the service stops, the location layer is
        // turned off before the map view is destroyed, and then the view reference is dropped.
        super.onDestroy();
        locationService.unregisterListener(mListener);
        locationService.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        MapView.setMapCustomEnable(false);
        mMapView = null;

    }

    /**
     * Builds a status that targets the store at zoom 14 and animates to it rather than jumping.
     */
    protected void centerToLocation(ExpStoreBeen storeBeen) {
        LatLng cenpt = new LatLng(Double.parseDouble(storeBeen.getExp_lat()),
                Double.parseDouble(storeBeen.getExp_lon()));
        //定义地图状态
        MapStatus newMapStatus = new MapStatus.Builder().target(cenpt).zoom(14f)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(newMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server, network or criteria error falls through to the retry
            // below; any other type counts as a fix.
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                // The fix is kept for route planning as well as drawn on the map.
                locationBeen = new LocationBeen();
                locationBeen.setLatitude(location.getLatitude());
                locationBeen.setLongitude(location.getLongitude());
                locationBeen.setCity(location.getCity());
                locationBeen.setCityCode(location.getCityCode());
                locationBeen.setAddrStr(location.getAddrStr());

                // 构造定位数据
                locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // 设置定位数据
                mBaiduMap.setMyLocationData(locData);

                // The camera is first sent toward the user, then centerToLocation issues a second
                // animation, so the store is the last target requested.
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                centerToLocation(currentStoreBeen);

                // One fix is enough; stopping here keeps later updates from moving the camera or
                // replacing locationBeen.
                locationService.stop();
            } else {
                //出错,重新定位
                locationService.requestLocation();
            }
        }
    };

    /**
     * Confirming dismisses the dialog and opens the download of the map app; cancelling only
     * dismisses it.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(StoreLocation2Activity.this);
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

    @OnClick({R.id.left_imageview, R.id.call_phone, R.id.go_navigation})
    public void onViewClicked(View view) {
        // Dispatches by view id for the three views listed in @OnClick.
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.call_phone:
                // An empty or null phone number shows a message instead of dialing.
                if(TextUtils.isEmpty(currentStoreBeen.getExp_phone())){
                    showMsg("无法获取到商户号码");
                }else {
                    CommonUtil.call(this, currentStoreBeen.getExp_phone());
                }
                break;
            case R.id.go_navigation:
                startRoutePlanDriving(currentStoreBeen);
                break;
        }
    }

    //启动百度地图驾车导航
    public void startRoutePlanDriving(ExpStoreBeen storeBeen) {
        // With no recorded fix there is no start point, so the user is told and nothing opens.
        if(locationBeen == null){
            showMsg("未获取到当前位置！");
            return;
        }
        LatLng ptStart = new LatLng(locationBeen.getLatitude(), locationBeen.getLongitude());
        LatLng ptEnd = new LatLng(Double.parseDouble(storeBeen.getExp_lat()), Double.parseDouble(storeBeen.getExp_lon()));
        //组装参数信息
        RouteParaOption para = new RouteParaOption()
                .startPoint(ptStart)
                .endPoint(ptEnd);
        // Opening the external route plan can throw; the exception is logged and the install
        // prompt is shown instead.
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
            showDialog();
        }
    }
}
