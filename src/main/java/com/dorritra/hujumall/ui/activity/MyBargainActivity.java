/*
 * Shows the user's bargains as five pages (all, in progress, succeeded, failed, ordered) in a
 * ViewPager paired with a tab strip. initOperation reads the starting page from the "position"
 * extra and calls setTabData. setTabData builds one MyBargainFragment per title, attaches the
 * adapter and links pager and tabs, so selecting either one moves the other. startAct writes that
 * extra when launching, and onNewIntent reads it again to jump to a page when a new intent reaches
 * the running instance.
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

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.MyCouponBeen;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.MyBargainFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的砍价
 */

public class MyBargainActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.btn_more_product)
    TextView mBtnMoreProduct;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private MyCouponBeen mMyCouponBeen;
    private MyBargainFragment allFragment;
    private MyBargainFragment goingFragment;
    private MyBargainFragment successFragment;
    private MyBargainFragment failedFragment;
    private MyBargainFragment orderdFragment;
    @BindView(R.id.common_tablayout)
    CommonTabLayout tabLayout;
    private final String[] mTitles = {

            "全部","砍价中", "成功", "失败","已下单"};

    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Starting page index taken from the launch intent, 0 when the extra is absent; it indexes
     * both mTitles and fragmentList, so it should stay within 0..4.
     */
    private int position;

    @Override
    protected void initOperation() {
        centerTextview.setText("我的砍价");
        position = getIntent().getIntExtra("position",0);
        setTabData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the pager is moved here; its page-change listener then updates the tab. The
        // position field keeps its old value.
        int position = intent.getIntExtra("position",0);
        // The null check covers an intent arriving while the pager field is not bound.
        if(vpContent!=null){
            vpContent.setCurrentItem(position);
        }
    }

    public void setTabData() {

        // Argument order follows mTitles: newInstance(0) is "全部" and newInstance(4) is "已下单", so
        // list index, title index and fragment argument all agree.
        allFragment=MyBargainFragment.newInstance(0);
        goingFragment = MyBargainFragment.newInstance(1);
        successFragment = MyBargainFragment.newInstance(2);
        failedFragment = MyBargainFragment.newInstance(3);
        orderdFragment = MyBargainFragment.newInstance(4);
        fragmentList.add(allFragment);
        fragmentList.add(goingFragment);
        fragmentList.add(successFragment);
        fragmentList.add(failedFragment);
        fragmentList.add(orderdFragment);
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // This is the pager-to-tab half of the two-way link; onTabSelect below moves the
                // pager when a tab is picked.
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
        // A limit of 5 is more than the four other pages, so all five fragments stay created while
        // switching tabs.
        vpContent.setOffscreenPageLimit(5);
        // The tab is set directly as well, so the highlight does not depend on a page-change
        // event, which may not come if the pager is already on that page, as with position 0 at
        // start.
        tabLayout.setCurrentTab(position);
        vpContent.setCurrentItem(position);

    }
    @Override
    public int bindLayout() {
        return R.layout.activity_my_bargain;
    }

    /**
     * For example startAct(context, 2) opens the screen on the "成功" page, backed by
     * newInstance(2).
     */
    public static void startAct(Context context,int position){
        Intent intent = new Intent(context, MyBargainActivity.class);
        intent.putExtra("position",position);
       context. startActivity(intent);
    }

    @OnClick({R.id.left_imageview,R.id.btn_more_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more_product:
                BargainListActivity.startAct(this);
                break;
            case R.id.left_imageview:
                finish();
                break;
        }
    }
}
