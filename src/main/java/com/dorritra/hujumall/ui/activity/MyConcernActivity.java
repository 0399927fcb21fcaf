/*
 * Lists what the user follows on three pages (products, stores, experience shops) and adds an edit
 * mode toggled from the title bar. setTabData builds the fragments and links pager and tabs in
 * both directions. currentFragment tracks the page on screen. Both a page change and an edit
 * toggle call its refreshData so it can redraw for the current isEdit value. A page change leaves
 * edit mode before that refresh.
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
import com.dorritra.hujumall.ui.fragment.MyConcernExpShopFragment;
import com.dorritra.hujumall.ui.fragment.MyConcernProductFragment;
import com.dorritra.hujumall.ui.fragment.MyConcernStoreFragment;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的关注
 */

public class MyConcernActivity extends BaseActivity {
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
    private MyConcernProductFragment myConcernProductFragment;
    private MyConcernStoreFragment myConcernStoreFragment;
    private MyConcernExpShopFragment myConcernExpShopFragment;
    @BindView(R.id.common_tablayout)
    CommonTabLayout tabLayout;
    private final String[] mTitles = {
            "商品", "店铺", "体验店"};

    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Public and static, so one value is shared by every instance and can be read without a
     * reference to the activity; initOperation resets it so each new screen starts outside edit
     * mode.
     */
    public static boolean isEdit = false;
    /**
     * Page currently shown, held through the interface every page must implement rather than
     * through its fragment class.
     */
    private RefreshListener currentFragment;

    @Override
    protected void initOperation() {
        centerTextview.setText("我的关注");

        // The right-hand title text is the edit toggle: "编辑" while not editing, "完成" while
        // editing.
        rightTextview.setText("编辑");
        rightTextview.setVisibility(View.VISIBLE);
        vpContent.setScanScroll(false);
        isEdit = false;
        setTabData();
    }

    public void setTabData() {
        myConcernProductFragment = MyConcernProductFragment.newInstance();
        myConcernStoreFragment=MyConcernStoreFragment.newInstance();
        myConcernExpShopFragment=MyConcernExpShopFragment.newInstance();
        fragmentList.add(myConcernProductFragment);
        fragmentList.add(myConcernStoreFragment);
        fragmentList.add(myConcernExpShopFragment);
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // Two offscreen pages cover both other tabs, so all three fragments stay created.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setCurrentItem(0);
        // Set by hand because the pager starts on page 0 and no selection event reports that first
        // page.
        currentFragment= myConcernProductFragment;
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This cast requires each fragment in fragmentList to implement RefreshListener; a
                // page that does not would throw ClassCastException here.
                currentFragment = (RefreshListener) fragmentList.get(position);
                tabLayout.setCurrentTab(position);
                // Changing pages ends edit mode so the new page opens normally, and the label goes
                // back to "编辑" at the same time.
                if(isEdit){

                    rightTextview.setText("编辑");
                    isEdit=false;
                }
                // Called only after isEdit has its final value, so the page redraws for the right
                // mode.
                currentFragment.refreshData();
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
        return R.layout.activity_my_concern;
    }

    public static void startMyConcernActivity(Context context) {
        Intent intent = new Intent(context, MyConcernActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                // Flag and label change together, e.g. false with "编辑" becomes true with "完成", and
                // back on the next tap.
                if(isEdit){
                    rightTextview.setText("编辑");
                    isEdit=false;
                }else {
                    rightTextview.setText("完成");
                    isEdit=true;
                }
                // The page on screen refreshes so it can redraw for the mode just chosen.
                currentFragment.refreshData();
                break;
        }
    }

    /**
     * Contract for the page fragments, so the activity can ask whichever one is shown to refresh
     * without knowing its class.
     */
    public interface RefreshListener {
        void refreshData();
    }

}
