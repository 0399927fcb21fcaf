/*
 * Shows the user's tasks on two pages, unfinished and finished, in a NoScrollViewPager tied to a
 * CommonTabLayout. initOperation sets the title and calls setTabData. setTabData builds one
 * MyTaskFragment per tab, attaches the adapter, and wires listeners both ways so the selected tab
 * and page share an index. The tab titles are fixed, and no data is passed in through the intent.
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
import com.dorritra.hujumall.ui.fragment.MyTaskFragment;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.common_tablayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private final String[] mTitles = {
            "未完成任务", "已完成任务"
    };
    private TablayoutPagerAdapter mTablayoutPagerAdapter;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private MyCouponBeen mMyCouponBeen;

    @Override
    protected void initOperation() {
        centerTextview.setText("我的任务");
        setTabData();
    }


    public void setTabData() {
        // The two fragments differ only by their string argument: "1" goes to position 0, titled
        // 未完成任务, and "2" goes to position 1, titled 已完成任务.
        MyTaskFragment taskFagmentrOne =MyTaskFragment.newInstance("1");
        MyTaskFragment taskFagmentrTwo = MyTaskFragment.newInstance("2");
        fragmentList.add(taskFagmentrOne);
        fragmentList.add(taskFagmentrTwo);
        // The adapter takes the same mTitles array that builds the tab entities below, so page
        // titles and tab labels line up by index.
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive across tab switches.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setCurrentItem(0);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors page changes onto the tab strip; onTabSelect below does the reverse.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One tab entity per title, in the same order as fragmentList.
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


    /**
     * Plain startActivity, so any Context works and no result comes back.
     */
    public static void startMyTaskActivity(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;

        }
    }

    /**
     * Rewrites the tab-strip label only; the titles held by the adapter stay unchanged.
     */
    public void setTabTitle(int posiont, String title) {
        tabLayout.getTitleView(posiont).setText(title);
    }
}
