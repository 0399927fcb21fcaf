/*
 * Shows the user's reviews on three pages, one EvaluationFragment each, with a tab strip kept in
 * step with a ViewPager. The page shown first comes from the "position" extra, which initOperation
 * reads before setTabData builds the pages and selects that index. If the activity receives a new
 * intent while it already exists, onNewIntent moves the pager to the newly requested page. The
 * right text opens an instructions screen and the left image finishes.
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
import com.dorritra.hujumall.ui.fragment.EvaluationFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluationActivity extends BaseActivity {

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

    private EvaluationFragment myWaitFragment;
    private EvaluationFragment myShowFragment;
    private EvaluationFragment myEvaluatedFragment;
    private final String[] mTitles = {
            "待评价", "待晒图", "已评价"
    };
    private MyCouponBeen mMyCouponBeen;


    @Override
    protected void initOperation() {
        centerTextview.setText("我的评价");
        rightTextview.setText("评价说明");
        rightTextview.setVisibility(View.VISIBLE);
        // This is read before setTabData because the last step there selects this page. A missing
        // extra defaults to page 0.
        position = getIntent().getIntExtra("position", 0);
        setTabData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Here a missing extra defaults to 1, the second page, unlike the default of 0 in
        // initOperation. This local variable shadows the field, so the field is left unchanged.
        int position = intent.getIntExtra("position", 1);
        if (vpContent != null) {
            // Only the pager is moved here. The tab strip follows through the page-change listener
            // that setTabData registered, whenever the page actually changes.
            vpContent.setCurrentItem(position);
        }
    }

    @Override
    public int bindLayout() {
        // This layout must contain every id bound above, or binding fails.
        return R.layout.activity_my_concern;
    }


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Set from the intent in initOperation and used once, at the end of setTabData.
     */
    private int position = 0;

    /**
     * 初始化顶部tablayout和表中内容
     */
    public void setTabData() {


        // The numbers 1, 2 and 3 follow list order, so the fragment built with n sits at index
        // n−1, next to mTitles[n−1].
        myWaitFragment = EvaluationFragment.newInstance(1);
        myShowFragment = EvaluationFragment.newInstance(2);
        myEvaluatedFragment = EvaluationFragment.newInstance(3);

        fragmentList.add(myWaitFragment);
        fragmentList.add(myShowFragment);
        fragmentList.add(myEvaluatedFragment);

        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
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
        // A limit of 2 with three pages keeps all three fragments alive from any page.
        vpContent.setOffscreenPageLimit(2);
        // This runs after the tabs and listeners exist, so a change of page also moves the tab
        // highlight. For position 0 the page does not change, and the tab strip's own first tab
        // stays selected.
        vpContent.setCurrentItem(position);

    }

    /**
     * For example, passing 2 opens the screen on its third page.
     */
    public static void startMyEvaluateActivity(Context context, int position) {
        Intent intent = new Intent(context, MyEvaluationActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                InstructionsActivity.startInstructionsActivity(this);
                break;
        }
    }


    /**
     * 通过各级获取设置fragment的title
     * @param posiont
     * @param title
     */
     public  void setTabTitle(int posiont,String title){
         // posiont must be in the range 0 to 2 to match the three tabs.
         tabLayout.getTitleView(posiont).setText(title);
     }
}
