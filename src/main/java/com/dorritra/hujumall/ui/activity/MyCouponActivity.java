/*
 * Shows coupons on two pages, usable and not usable, filled from a MyCouponBeen that arrives in
 * the starting intent. A tab strip is kept in step with a ViewPager. initOperation sets the title
 * bar text and then calls setTabData, which reads the extra, writes the counts into the tab
 * titles, builds one fragment per list and wires listeners in both directions.
 * startMyCouponActivity supplies the extra and starts the screen for a result with request code
 * 300. The left image finishes the screen, and the right text opens a bundled HTML page.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.MyCouponBeen;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.CouponEnableFragment;
import com.dorritra.hujumall.ui.fragment.CouponUnableFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;

    @BindView(R.id.common_tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    /**
     * These are starting values only. setTabData overwrites both entries with titles that carry
     * counts before the adapter and tabs read them. final fixes only the array reference, not its
     * elements.
     */
    private final String[] mTitles = {
            "可用优惠券", "不可用优惠券"
    };

    private MyCouponBeen mMyCouponBeen;

    @Override
    protected void initOperation() {
        centerTextview.setText("使用优惠券");
        rightTextview.setText("使用说明");
        rightTextview.setVisibility(View.VISIBLE);
        setTabData();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_coupon;
    }


    public static void startMyCouponActivity(Activity context, MyCouponBeen myCouponBeen) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        // setTabData reads this back with getSerializableExtra, so the key "mycoupon" and a
        // Serializable value are required.
        intent.putExtra("mycoupon", myCouponBeen);

        context.startActivityForResult(intent, 300);

    }


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * 初始化顶部tablayout和表中内容
     */
    public void setTabData() {

        // This screen must be started with the "mycoupon" extra. Without it the value is null and
        // the count calls below throw a NullPointerException.
        mMyCouponBeen = (MyCouponBeen) getIntent().getSerializableExtra("mycoupon");

        // For example, a use_count of 3 and a receive_count of 1 give the tabs "可用优惠券(3)" and
        // "不可用优惠券(1)".
        mTitles[0] = "可用优惠券(" + mMyCouponBeen.getUse_count() + ")";
        mTitles[1] = "不可用优惠券(" + mMyCouponBeen.getReceive_count() + ")";

        CouponEnableFragment couponEnableFragment = CouponEnableFragment.newInstance(mMyCouponBeen.getUseList());
        CouponUnableFragment couponUnableFragment = CouponUnableFragment.newInstance(mMyCouponBeen.getReceiveList());

        // Add order matters: index 0 must be the usable list and index 1 the received list, so
        // that each page lines up with its title in mTitles.
        fragmentList.add(couponEnableFragment);
        fragmentList.add(couponUnableFragment);

        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching pages never
        // rebuilds either one.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setCurrentItem(0);
        // Swiping the pager moves the tab highlight, and the tab listener below does the reverse,
        // so the two stay in sync whichever one the user touches.
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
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

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                // The page is loaded from the app's asset folder, not fetched over the network.
                String url = "file:///android_asset/CouponExplain.html";
                ActWebviewActivity.startActWebviewActivity(this, url);
                break;
        }
    }


    /**
     * 通过各级获取设置fragment的title
     *
     * @param posiont
     * @param title
     */
    public void setTabTitle(int posiont, String title) {
        // posiont must be 0 or 1 to match the two tabs created in setTabData.
        tabLayout.getTitleView(posiont).setText(title);
    }
}
