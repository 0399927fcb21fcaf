package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CartCount;
import com.dorritra.hujumall.data.been.LocationBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.fragment.CategoryFragment2;
import com.dorritra.hujumall.ui.fragment.HomeFragment;
import com.dorritra.hujumall.ui.fragment.MineFragment;
import com.dorritra.hujumall.ui.fragment.NearbyFragment;
import com.dorritra.hujumall.ui.fragment.ShoppingCartFragment;
import com.dorritra.hujumall.utils.LocationService;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * The main screen: five tabs (0 home, 1 category, 2 nearby, 3 cart, 4 mine) over one container,
 * with a badge on the cart tab. It also takes one location fix, saves it and shows its city on the
 * home tab.
 */
public class MainActivity extends BaseActivity {

    private static final String TAB = "tab";

    @BindViews({R.id.tab_home, R.id.tab_category, R.id.tab_nearby, R.id.tab_cart, R.id.tab_mine})
    List<TextView> mTabs;
    @BindView(R.id.cart_count)
    TextView mCartCount;

    private final Fragment[] mFragments = new Fragment[5];
    private LocationService locationService;

    public static void startMainActivity(Context context) {
        startMainActivity(context, 0);
    }

    /**
     * Brings the main screen to the front, closing the screens above it, and opens the given tab.
     */
    public static void startMainActivity(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(TAB, tab);
        context.startActivity(intent);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initOperation() {
        // After a restart the fragment manager brings the tabs back by tag; only missing ones are
        // made anew.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = fm.findFragmentByTag(TAB + i);
        }
        if (mFragments[0] == null) mFragments[0] = HomeFragment.newInstance();
        if (mFragments[1] == null) mFragments[1] = CategoryFragment2.newInstance();
        if (mFragments[2] == null) mFragments[2] = NearbyFragment.newInstance();
        if (mFragments[3] == null) mFragments[3] = ShoppingCartFragment.newInstance();
        if (mFragments[4] == null) mFragments[4] = MineFragment.newInstance();
        changeTable(getIntent().getIntExtra(TAB, 0));

        locationService = new LocationService(this);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.registerListener(mListener);
        locationService.start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        changeTable(intent.getIntExtra(TAB, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCount();
    }

    @Override
    protected void onDestroy() {
        locationService.unregisterListener(mListener);
        locationService.stop();
        super.onDestroy();
    }

    @OnClick({R.id.tab_home, R.id.tab_category, R.id.tab_nearby, R.id.tab_cart, R.id.tab_mine})
    public void onTabClicked(View view) {
        changeTable(mTabs.indexOf(view));
    }

    /**
     * Shows the tab at index (0 home to 4 mine) and hides the others. A tab's fragment is added the
     * first time it is shown.
     */
    public void changeTable(int index) {
        if (index < 0 || index >= mFragments.length) {
            index = 0;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                if (fragment.isAdded()) {
                    ft.show(fragment);
                } else {
                    ft.add(R.id.main_container, fragment, TAB + i);
                }
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
            mTabs.get(i).setSelected(i == index);
            mTabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.yellow_f9860a : R.color.grey_999));
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Screens that close to send the user shopping post the tab to show (0, home) under this tag.
     */
    @Subscriber(tag = "change_tab")
    void changeTab(Integer index) {
        changeTable(index);
    }

    /**
     * Fetches the number of items in the cart and shows it on the cart tab. A count of 0, or no
     * logged-in user, hides the badge.
     */
    public void getCount() {
        if (!UserPreferenceUtil.isLogin()) {
            mCartCount.setVisibility(View.GONE);
            return;
        }
        HttpHelper.instance().mApi.getShopCartCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this).<BaseResponse<CartCount>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<CartCount>>() {
                    @Override
                    public void accept(BaseResponse<CartCount> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            int count = cartResponse.getData().getCart_count();
                            mCartCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                            mCartCount.setText(String.valueOf(count));
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The first usable fix is saved through LocationUtil and its city shown on the home tab; then
     * locating stops. A failed fix asks again.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                LocationBeen locationBeen = new LocationBeen();
                locationBeen.setLatitude(location.getLatitude());
                locationBeen.setLongitude(location.getLongitude());
                locationBeen.setCity(location.getCity());
                locationBeen.setCityCode(location.getCityCode());
                locationBeen.setAddrStr(location.getAddrStr());
                locationBeen.setFirstPoi(location.getAddrStr());
                LocationUtil.putLocationBeen(locationBeen);
                ((HomeFragment) mFragments[0]).setCity(locationBeen);
                locationService.stop();
            } else {
                locationService.requestLocation();
            }
        }
    };
}
