/*
 * Shows three after-sale fragments as tabs over a ViewPager and opens on the tab index passed to
 * startAct. initOperation creates the fragments in the same order as mTitles, so list index i
 * pairs with title i. It then gives both to the pager adapter, links the tab bar to the pager, and
 * finally selects the requested page.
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
import com.dorritra.hujumall.ui.fragment.AfterSaleListFragment;
import com.dorritra.hujumall.ui.fragment.AfterSaleRecordsFragment;
import com.dorritra.hujumall.ui.fragment.AfterSaleRefundFragment;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;

    /**
     * Created fresh in each initOperation call and added to fragmentList in this order.
     */
    AfterSaleListFragment mSaleListFragment;
    AfterSaleRecordsFragment mSaleRecordsFragment;
    AfterSaleRefundFragment mSaleRefundFragment;

    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Matched by index to fragmentList, so any reordering must be done in both places.
     */
    private final String[] mTitles = {"申请售后", "售后申请记录", "退款记录"};
    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    /**
     * Read from the "position" extra; a missing extra gives 0, the first tab.
     */
    private int mPosition;

    /**
     * position is an index into the three tabs, stored under the key that initOperation reads
     * back.
     */
    public static void startAct(Context context, int position) {
        Intent intent = new Intent(context, AfterSaleActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("售后/退款");

        mPosition = getIntent().getIntExtra("position", 0);

        mSaleListFragment = AfterSaleListFragment.newInstance();
        mSaleRecordsFragment = AfterSaleRecordsFragment.newInstance();
        mSaleRefundFragment = AfterSaleRefundFragment.newInstance();
        fragmentList.add(mSaleListFragment);
        fragmentList.add(mSaleRecordsFragment);
        fragmentList.add(mSaleRefundFragment);

        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);

        mVpContent.setAdapter(mTablayoutPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is selected.
        mVpContent.setOffscreenPageLimit(2); // 允许预加载2页
        mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);//固定的，占满宽度
        // The tab bar builds its tabs from the adapter's page titles and follows pager swipes.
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
        // Runs last so the adapter and tabs already exist and the requested index can be selected
        // and highlighted.
        mVpContent.setCurrentItem(mPosition);

    }


    @Override
    public int bindLayout() {
        // The layout must contain the tablayout and vp_content ids bound above.
        return R.layout.activity_order_list;
    }

    @OnClick({R.id.left_imageview})
    public void onViewClicked() {
        finish();
    }
}
