/*
 * Shows a caller-supplied red-bag wrapper as two swipeable pages, usable and unusable, each with
 * its count in the tab title. The screen is started for a result by startMyRedBagsActivity.
 * setTabData reads the wrapper from the "myredbag" extra, builds one fragment per list, and uses
 * listeners on both the ViewPager and the CommonTabLayout to keep them on the same index.
 * setTabTitle lets other code rewrite a tab label after setup.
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
import com.dorritra.hujumall.data.been.RedBagWrapBeen;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.RedBagsEnableFragment;
import com.dorritra.hujumall.ui.fragment.RedBagsUnableFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyRedBagsActivity extends BaseActivity {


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
    /**
     * Final fixes only the array reference. setTabData overwrites both entries with count-suffixed
     * titles before the adapter and the tab entities read them, so these literals never reach the
     * screen as they are.
     */
    private final String[] mTitles = {
            "可用红包", "不可用红包"
    };
    private TablayoutPagerAdapter mTablayoutPagerAdapter;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private RedBagWrapBeen mRedBagWrapBeen;

    @Override
    protected void initOperation() {

        centerTextview.setText("使用红包");

        rightTextview.setText("使用说明");
        rightTextview.setVisibility(View.VISIBLE);

        setTabData();
    }


    public void setTabData() {
        // Needs the extra put by startMyRedBagsActivity, because the titles and both fragments all
        // come from this one object.
        mRedBagWrapBeen = (RedBagWrapBeen) getIntent().getSerializableExtra("myredbag");
        // For example, a canUseCount of 3 gives the first title "可用红包(3)".
        mTitles[0] = "可用红包(" + mRedBagWrapBeen.getCanUseCount() + ")";
        mTitles[1] = "不可用红包(" + mRedBagWrapBeen.getNotUsrCount() + ")";
        RedBagsEnableFragment bagEnableFragment = RedBagsEnableFragment.newInstance(mRedBagWrapBeen.getCanUseList());
        RedBagsUnableFragment bagUnableFragment = RedBagsUnableFragment.newInstance(mRedBagWrapBeen.getNotUsrlist());
        // Order in fragmentList is the page order and must match mTitles: position 0 is the usable
        // list in both.
        fragmentList.add(bagEnableFragment);
        fragmentList.add(bagUnableFragment);
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        vpContent.setOffscreenPageLimit(2);
        vpContent.setCurrentItem(0);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page swipes move the tab indicator, and onTabSelect below moves the pager, so
                // the two indexes stay equal.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab entities reuse the same titles given to the adapter, so each tab label carries the
        // same count as its page title.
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
        return R.layout.activity_my_coupon;
    }


    /**
     * Uses startActivityForResult with request code 400, so the caller must be an Activity, and
     * its onActivityResult receives this code when the screen closes.
     */
    public static void startMyRedBagsActivity(Activity context, RedBagWrapBeen redBagWrapBeen) {
        Intent intent = new Intent(context, MyRedBagsActivity.class);
        intent.putExtra("myredbag", redBagWrapBeen);
        context.startActivityForResult(intent, 400);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:

                // Opens the instructions screen with a fixed title and the red_bag_des string
                // resource as its body.
                Instructions2Activity.startInstructions2Activity(this, "红包使用说明", getString(R.string.red_bag_des));
                break;
        }
    }

    /**
     * Changes only the label drawn in the tab strip; mTitles and the adapter keep their old
     * titles. Only positions 0 and 1 exist here.
     */
    public void setTabTitle(int posiont, String title) {
        tabLayout.getTitleView(posiont).setText(title);
    }
}
