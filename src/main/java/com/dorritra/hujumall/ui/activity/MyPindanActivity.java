/*
 * Hosts four MyPindanFragment pages, created with indexes 0 to 3 and one per entry in mTitles, in
 * a pager with a matching tab strip. setTabData builds the fragments and links the two controls
 * both ways: picking a tab moves the pager, and a page change selects the tab. initOperation reads
 * the starting page from the "position" extra set by startAct. onNewIntent moves the pager when a
 * later intent arrives for this activity.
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
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.MyPindanFragment;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyPindanActivity extends BaseActivity {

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
    @BindView(R.id.btn_more_product)
    TextView mBtnMoreProduct;

    private MyPindanFragment allFragment;
    private MyPindanFragment goingFragment;
    private MyPindanFragment successFragment;
    private MyPindanFragment failedFragment;


    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    /**
     * Order must match fragmentList: index i labels both pager title i and tab i.
     */
    private final String[] mTitles = {"全部","进行中","成功","失败"};

    /**
     * Page to open first, from the "position" extra; defaults to 0.
     */
    private int position;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initOperation() {
        centerTextview.setText("我的拼单");
        mBtnMoreProduct.setText("去看看更多拼单商品");
        position = getIntent().getIntExtra("position", 0);

        setTabData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Moves only the pager, and the tab follows through the page-change listener. The position
        // field set in initOperation is not changed here.
        int position = intent.getIntExtra("position", 0);
        if (vpContent != null){
            vpContent.setCurrentItem(position);
        }
    }

    public void setTabData() {

        // Each fragment's argument equals its tab index, 0 to 3.
        allFragment = MyPindanFragment.newInstance(0);
        goingFragment = MyPindanFragment.newInstance(1);
        successFragment = MyPindanFragment.newInstance(2);
        failedFragment = MyPindanFragment.newInstance(3);

        fragmentList.add(allFragment);
        fragmentList.add(goingFragment);
        fragmentList.add(successFragment);
        fragmentList.add(failedFragment);

        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(),fragmentList,mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // A limit of 4 covers the three other pages around any page, so all four fragments stay
        // alive and keep their state across tab switches.
        vpContent.setOffscreenPageLimit(4);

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

        // Both calls are needed. When position is 0 the pager is already on page 0, so
        // setCurrentItem fires no onPageSelected and the listener alone would not select the tab.
        tabLayout.setCurrentTab(position);
        vpContent.setCurrentItem(position);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_bargain;
    }


    /**
     * position is an index into mTitles, 0 to 3, and picks the opening tab.
     */
    public static void startAct(Context context, int position) {
        Intent intent = new Intent(context, MyPindanActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview,R.id.btn_more_product})
    public void onViewClicked(View view) {
        // The back image and the more-products button share this handler and are told apart by
        // view id.
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_more_product:
                PindanActivity.startPindanActivity(this);
                break;
            default :
                break;
        }


    }

}
