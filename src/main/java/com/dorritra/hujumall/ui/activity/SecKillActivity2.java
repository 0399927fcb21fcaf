/*
 * Loads the flash-sale list from the server and splits it across two tabs shown in a pager.
 * getSecKillList runs the request off the main thread with a progress dialog showing, and on
 * success hands the list to setTabData; pull-to-refresh calls it again. setTabData builds two
 * SecKillFragment2 pages. The first page holds only the first activity, and the second holds the
 * rest. The first activity's time window chooses the first page's mode and tab title. The pager
 * and the tab strip each update the other and share currentPos, so the selected tab survives a
 * refresh.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.SecKillBeen;
import com.dorritra.hujumall.data.been.TabEntity;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.SecKillFragment2;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SecKillActivity2 extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.common_tablayout)
    CommonTabLayout mTablayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.left_textview)
    TextView mLeftTextview;
    @BindView(R.id.center_imageview)
    ImageView mCenterImageview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    /**
     * Pages handed to the adapter; emptied and refilled on every setTabData call, holding two
     * entries whenever data exists.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    private SecKillFragment2 mSecKillFragment,mWillFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Entry 0 is overwritten by setTabData with the in-progress or upcoming label, so the array's
     * contents change even though the reference is final.
     */
    private final String[] mTitleStr = {"正在秒杀", "秒杀预告"};
    /**
     * Wraps the refresh layout so an empty server list can show an empty-state message in place of
     * the tabs.
     */
    private LoadingHelper loadingHelper;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("限时秒杀");
        mRefreshLayout.setOnRefreshListener(this);
        // Must be created before getSecKillList, because setTabData may call showEmpty on it.
        loadingHelper = LoadingHelper.with(mRefreshLayout);
        getSecKillList();
    }

    /**
     * Rebuilds the pager and the tab strip from a freshly loaded list. An empty list only shows
     * the empty state; otherwise the first activity's time decides page 0's mode and title.
     */
    public void setTabData(List<SecKillBeen> listSeckill) {

        // Cleared first so each refresh replaces the pages and tabs instead of appending a second
        // set.
        fragmentList.clear();
        mTabEntities.clear();

        if (listSeckill.size() == 0) {
            loadingHelper.showEmpty("暂无秒杀活动");
        } else {
            if (listSeckill.size() == 1) {
                SecKillBeen secKillBeen =  listSeckill.get(0);
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime startTime = DateTime.parse(secKillBeen.getAct_date_start(), format);
                DateTime endTime = DateTime.parse(secKillBeen.getAct_date_end(), format);
                DateTime nowTime = new DateTime();
                // Both bounds are exclusive: at exactly the start or the end time the activity
                // counts as not running, and it gets mode 2 and the upcoming label.
                if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)){
                    mTitleStr[0] = "正在秒杀";
                    // With a single activity the whole list goes to page 0, and page 1 gets a null
                    // list with mode 3.
                    mSecKillFragment = SecKillFragment2.newInstance((ArrayList<SecKillBeen>)listSeckill,1);
                    mWillFragment = SecKillFragment2.newInstance(null,3);
                }else {
                    mTitleStr[0] = "即将开始";
                    mSecKillFragment = SecKillFragment2.newInstance((ArrayList<SecKillBeen>)listSeckill,2);
                    mWillFragment = SecKillFragment2.newInstance(null,3);
                }
            }else {
                // Example: five activities with the first one running now gives page 0 the list
                // [a0] in mode 1 and page 1 the list [a1, a2, a3, a4] in mode 3.
                SecKillBeen secKillBeen =  listSeckill.get(0);
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime startTime = DateTime.parse(secKillBeen.getAct_date_start(), format);
                DateTime endTime = DateTime.parse(secKillBeen.getAct_date_end(), format);
                DateTime nowTime = new DateTime();
                if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)){
                    mTitleStr[0] = "正在秒杀";
                    // subList returns a view backed by the response list, so it is copied into a
                    // new ArrayList before being passed on.
                    mSecKillFragment = SecKillFragment2.newInstance(new ArrayList<SecKillBeen>(listSeckill.subList(0,1)),1);
                    mWillFragment = SecKillFragment2.newInstance(new ArrayList<SecKillBeen>(listSeckill.subList(1,listSeckill.size())),3);
                }else {
                    mTitleStr[0] = "即将开始";
                    mSecKillFragment = SecKillFragment2.newInstance(new ArrayList<SecKillBeen>(listSeckill.subList(0,1)),2);
                    mWillFragment = SecKillFragment2.newInstance(new ArrayList<SecKillBeen>(listSeckill.subList(1,listSeckill.size())),3);
                }

            }

            fragmentList.add(mSecKillFragment);
            fragmentList.add(mWillFragment);

            mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList,
                    mTitleStr);
            mVpContent.setAdapter(mTablayoutPagerAdapter);
            // There are only two pages, so a limit of 2 keeps both alive when the user switches
            // tabs.
            mVpContent.setOffscreenPageLimit(2);

            // Built after mTitleStr[0] is updated, so the first tab shows the label chosen above.
            for (int i = 0; i < mTitleStr.length; i++) {
                mTabEntities.add(new TabEntity(mTitleStr[i], 0, 0));
            }
            mTablayout.setTabData(mTabEntities);

            // Removes the listener from the previous load so refreshes do not stack up duplicate
            // listeners on the pager.
            if (mPageChangeListener != null) {
                mVpContent.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab strip in step with swipes or programmatic page changes, and
                    // records the page for the next rebuild.
                    mTablayout.setCurrentTab(position);
                    currentPos = position;
                }
            };
            mVpContent.addOnPageChangeListener(mPageChangeListener);
            mTablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    mVpContent.setCurrentItem(position);
                    currentPos = position;
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Restores the page selected before a refresh; on the first load currentPos is 0.
            mVpContent.setCurrentItem(currentPos);
            mTablayout.setCurrentTab(currentPos);
        }




    }
    /**
     * Index of the selected page, written by both listeners and read after each rebuild.
     */
    int currentPos = 0;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public int bindLayout() {
        return R.layout.activity_second_kill2;
    }

    public static void startSecKillActivity2(Context context) {
        Intent intent = new Intent(context, SecKillActivity2.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview})
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches the flash-sale list on an IO thread and handles the result on the main thread. The
     * request is disposed on DESTROY, so no callback reaches a destroyed activity.
     */
    public void getSecKillList() {
        HttpHelper.instance().mApi.getSeckillList2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success, error or disposal, so the dialog always closes and
                        // the pull-to-refresh spinner always stops.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<SecKillBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<SecKillBeen>> listBaseResponse) throws Exception {
                        // A response that is not successful shows the server's message and leaves
                        // the current tabs untouched.
                        if (listBaseResponse.isSuccess()) {
                            setTabData(listBaseResponse.getData());
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Transport errors show a generic connection-failure text after the stack
                        // trace is printed.
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reruns the full load, rebuilding both pages while keeping the selected
        // tab.
        getSecKillList();
    }

}
