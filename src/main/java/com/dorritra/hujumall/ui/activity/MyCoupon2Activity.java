/*
 * Shows the user's coupons as three pages (unused, used, expired) in a pager with a tab strip, and
 * adds each category's count to its tab title. initOperation builds the pages in setTabData first
 * and only then requests the counts, so the tab title views exist before a response can arrive.
 * getCouponCount runs the request off the main thread, handles the result on it, and on success
 * rewrites mTitles and every tab's title. The right title text opens a usage guide shipped as an
 * HTML asset.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CouponCount;
import com.dorritra.hujumall.data.been.MyCouponBeen;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.MyCouponFragment;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCoupon2Activity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private MyCouponBeen mMyCouponBeen;
    @BindView(R.id.common_tablayout)
    CommonTabLayout tabLayout;
    /**
     * The array reference is final, but getCouponCount replaces its entries with titles that carry
     * counts.
     */
    private final String[] mTitles = {
            "未使用", "已使用", "已过期"};

    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initOperation() {
        centerTextview.setText("我的优惠券");
        rightTextview.setText("使用说明");
        rightTextview.setVisibility(View.VISIBLE);
        vpContent.setScanScroll(false);
        setTabData();
        getCouponCount();
    }

    public void setTabData() {
        // Arguments start at 1, not 0: 1 goes with "未使用", 2 with "已使用" and 3 with "已过期", in
        // mTitles order.
        MyCouponFragment couponFagmentrOne = MyCouponFragment.newInstance(1);
        MyCouponFragment couponFagmentrTwo = MyCouponFragment.newInstance(2);
        MyCouponFragment couponFagmentrThree = MyCouponFragment.newInstance(3);
        fragmentList.add(couponFagmentrOne);
        fragmentList.add(couponFagmentrTwo);
        fragmentList.add(couponFagmentrThree);
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // Three offscreen pages are more than the two other tabs, so every page stays created.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setCurrentItem(0);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the pager changes page; onTabSelect below
                // handles the other direction.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_my_coupon_two;
    }

    public static void startMyCouponTwoActivity(Context context) {
        Intent intent = new Intent(context, MyCoupon2Activity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                // Points into the app's assets folder, so the guide is loaded from the app package
                // rather than the network.
                String url = "file:///android_asset/CouponExplain.html";
                ActWebviewActivity.startActWebviewActivity(this, url);
                break;
        }
    }

    /**
     * 设置title
     *
     */
    public void setTabTitle(int  posiont,String title){

     // posiont must be a valid tab index (0 to 2), and setTabData must already have run so the
     // title view exists.
     tabLayout.getTitleView(posiont).setText(title);
    }
    /**
     * 获取优惠券数量
     */
    public void getCouponCount( ) {
        // Schedulers.io keeps the request off the main thread, observeOn brings the callbacks back
        // to it so they can touch views, and the subscription is disposed on the DESTROY_VIEW
        // lifecycle event, so no callback runs after that event.
        HttpHelper.instance().mApi.getCouponCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<CouponCount>>() {
                    @Override
                    public void accept(BaseResponse<CouponCount> collectProduct) throws Exception {

                        // When the response is not successful nothing changes, and the tabs keep
                        // their titles without counts.
                        if (collectProduct.isSuccess()) {


                            // For example no_use_count 5, use_count 2 and overdue_count 0 give
                            // "未使用(5)", "已使用(2)" and "已过期(0)".
                            mTitles[0] = "未使用(" + collectProduct.getData().getNo_use_count()+")" ;
                            mTitles[1] = "已使用(" + collectProduct.getData().getUse_count() +")";

                            mTitles[2] = "已过期(" + collectProduct.getData().getOverdue_count()+")" ;

                            // Pushes each new title into its tab view; index i follows the page
                            // order set up in setTabData.
                            for (int i = 0; i < mTitles.length; i++) {
                                tabLayout.getTitleView(i).setText(mTitles[i]);

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error from the request only shows the connection-failure message,
                        // and the tab titles keep their previous text.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

}
