/*
 * Shows the user's red packets on three pager pages (unused, used, expired) with a tab strip kept
 * in sync both ways. The header's right text opens a usage-instructions screen. setTabData builds
 * the pages: MyRedBagsFragment with argument 1 for the first tab, MyRedBagsUsedFragment for the
 * middle tab and MyRedBagsFragment with argument 3 for the last. setTabTitle lets callers show a
 * count in a tab's label.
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
import com.dorritra.hujumall.ui.fragment.MyRedBagsFragment;
import com.dorritra.hujumall.ui.fragment.MyRedBagsUsedFragment;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyRedBags2Activity extends BaseActivity {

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

    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Order must match fragmentList. setTabTitle repeats these labels with a count appended, so a
     * change here must be mirrored there.
     */
    private final String[] mTitles = {"未使用","已使用","已过期"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyCouponBeen mMyCouponBeen;

    @Override
    protected void initOperation() {
        centerTextview.setText("我的红包");
        rightTextview.setText("使用说明");
        // The right header text is hidden unless made visible here; clicks on it open the
        // instructions screen in onViewClicked.
        rightTextview.setVisibility(View.VISIBLE);
        vpContent.setScanScroll(false);

        setTabData();
    }

    public void setTabData(){

        MyRedBagsFragment bagsFagmentrOne = MyRedBagsFragment.newInstance(1);
        MyRedBagsUsedFragment bagsFagmentrTwo = MyRedBagsUsedFragment.newInstance();
        MyRedBagsFragment bagsFagmentrThree = MyRedBagsFragment.newInstance(3);
        fragmentList.add(bagsFagmentrOne);
        fragmentList.add(bagsFagmentrTwo);
        fragmentList.add(bagsFagmentrThree);

        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(),fragmentList,mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive across tab switches.
        vpContent.setOffscreenPageLimit(3);
        // Set before the page listener is added, so no onPageSelected fires from it; both controls
        // start at index 0.
        vpContent.setCurrentItem(0);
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
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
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

    public static void startMyRedBagsActivity(Context context){
        Intent intent = new Intent(context,MyRedBags2Activity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                // Passes a fixed title and the instructions text from the red_bag_des string
                // resource.
                Instructions2Activity.startInstructions2Activity(MyRedBags2Activity.this,"红包使用说明",getString(R.string.red_bag_des));
                break;
            default:
                break;
        }


    }

    /**
     * Replaces the label of tab posiont with its title plus a count in brackets, so setTabTitle(2,
     * 4) gives "已过期(4)". Calling it again overwrites the previous count rather than adding to it,
     * and positions outside 0 to 2 are ignored.
     */
    public void setTabTitle(int posiont,int num){
        switch (posiont){
            case 0:
                tabLayout.getTitleView(posiont).setText("未使用("+num+")");
                break;
            case 1:
                tabLayout.getTitleView(posiont).setText("已使用("+num+")");
                break;
            case 2:
                tabLayout.getTitleView(posiont).setText("已过期("+num+")");
                break;
            default:
                break;
        }
    }
}
