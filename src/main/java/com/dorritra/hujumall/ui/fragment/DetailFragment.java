/*
 * Shows a product's detail in three tabs, each a ProductIntroduceFragment built from one text
 * field of the product data. initOperation does nothing, so the tabs and child fragments are set
 * up only when the caller passes data to setDetailData, after the views are bound. switchFragment
 * tracks the visible child in currentFragment. It adds a child to the content frame on first use
 * and afterwards just hides the old child and shows the new one.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.ProductDetailBean;
import com.dorritra.hujumall.data.been.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {

    @BindView(R.id.common_tablayout)
    CommonTabLayout commonTablayout;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private FragmentManager fragmentManager;
    private BaseFragment currentFragment;
    /**
     * The order must match the order in which setDetailData adds child fragments, since a tab
     * position indexes fragmentList directly.
     */
    private String[] mTitles = {"商品介绍", "规格参数", "服务说明",};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ProductDetailBean mProductDetailInfo;
    private String id;

    public static DetailFragment newInstance() {
        return new DetailFragment();
    }

    @Override
    protected void initOperation() {
    }


    /**
     * Uses commonTablayout, so it must run after the views are bound; at the end it shows the
     * first tab.
     */
    public void setDetailData(ProductDetailBean productDetailInfo) {
        //现在已经有数据了
        fragmentList.add(ProductIntroduceFragment.newInstance(productDetailInfo.getSpu_introduce()));
        fragmentList.add(ProductIntroduceFragment.newInstance(productDetailInfo.getSpecification_param()));
        fragmentList.add(ProductIntroduceFragment.newInstance(productDetailInfo.getServe_explain()));


        for (String mTitle : mTitles) {
            mTabEntities.add(new TabEntity(mTitle, 0, 0));
        }
        commonTablayout.setTabData(mTabEntities);


        commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab selection commits its own transaction; reselecting the current tab does
                // nothing.
                switchFragment(fragmentList.get(position)).commit();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        switchFragment(fragmentList.get(0)).commit();
    }


    /**
     * Returns the transaction uncommitted so the caller commits it. Example: selecting tab 0 first
     * adds the intro with nothing hidden; tab 1 then hides the intro and adds the params; going
     * back to tab 0 finds it already added, so it hides the params and shows the intro.
     */
    private FragmentTransaction switchFragment(BaseFragment targetFragment) {
        // The child fragment manager keeps the tab fragments inside this fragment and ties them to
        // its lifecycle.
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // The tag is the class name, which is the same for all three children.
            transaction.add(R.id.fl_content, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        // Set before commit, so it names the fragment that will be visible once the transaction
        // runs.
        currentFragment = targetFragment;
        return transaction;
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_detail;
    }
}
