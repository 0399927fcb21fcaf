/*
 * Shows the user's orders as five tabs, each an OrderKindFragment created with an index from 0 to
 * 4 that matches the title at the same index in mTitles. Callers open it through startAct with a
 * starting tab, or through start for the first tab. initOperation builds the fragments, passes
 * them with the titles to the pager adapter, links the tab strip to the pager and then moves to
 * the requested tab. It uses the @BindView fields directly, so they must be bound before it runs.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.OrderKindFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    private TablayoutPagerAdapter mTablayoutPagerAdapter;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    private final String[] mTitles = { "全部", "待付款", "进行中", "已完成", "已取消" };

    private int mPosition;

    /**
     * The position extra selects the opening tab; for example, 1 opens the tab at index 1 in
     * mTitles.
     */
    public static void startAct(Context context, int position) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Puts no extra, so initOperation falls back to 0 and opens the first tab.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, OrderListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        mPosition = getIntent().getIntExtra("position", 0);
        // Each fragment's index matches its place in fragmentList and in mTitles; the adapter
        // receives both lists side by side, so their order must agree.
        OrderKindFragment allFragment = OrderKindFragment.newInstance( 0);
        OrderKindFragment daifukuanFragment = OrderKindFragment.newInstance( 1);
        OrderKindFragment jinxingzFragment = OrderKindFragment.newInstance( 2);
        OrderKindFragment wanchengFragment = OrderKindFragment.newInstance( 3);
        OrderKindFragment quxiaoFragment = OrderKindFragment.newInstance( 4);
        fragmentList.add(allFragment);
        fragmentList.add(daifukuanFragment);
        fragmentList.add(jinxingzFragment);
        fragmentList.add(wanchengFragment);
        fragmentList.add(quxiaoFragment);
        mCenterTextview.setText("我的订单");
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        mVpContent.setAdapter(mTablayoutPagerAdapter);
        // A limit of 5 is more than the four neighbours any page has here, so all five fragments
        // stay alive once created and switching tabs does not rebuild them.
        mVpContent.setOffscreenPageLimit(5); //ViewPage页面预加载
        mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        // Creates the tabs from the adapter's page titles, replacing any tabs already in the
        // layout.
        mTablayout.setupWithViewPager(mVpContent);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last so the already linked tab strip follows the move; ViewPager clamps the index,
        // so a position of 7 lands on the last tab, index 4.
        mVpContent.setCurrentItem(mPosition);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_order_list;
    }

    /**
     * A click on left_imageview finishes the activity and returns no result.
     */
    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
