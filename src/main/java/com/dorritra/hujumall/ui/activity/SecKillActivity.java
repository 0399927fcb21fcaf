/*
 * Shows flash-sale sessions as tabs over a pager that does not scroll by swipe. getSecKillList()
 * fetches the sessions, and setTabData() rebuilds one tab view and one SecKillFragment per
 * session. Tabs, titles and fragments share the index i across viewList, mTitles and fragmentList.
 * Tab clicks and page selection both go through changeTabState() to recolor the tabs.
 * Pull-to-refresh reruns the fetch, which clears and rebuilds everything.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.SecKillFragment;
import com.dorritra.hujumall.widget.NoScrollViewPager;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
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

public class SecKillActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tablayout)
    LinearLayout mTablayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    /**
     * Rebuilt on every successful fetch with the current fragmentList and titles.
     */
    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    /**
     * Index i here matches viewList and mTitles.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * The tab views, in session order. changeTabState() walks this list to recolor them.
     */
    private List<View> viewList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private SecKillFragment mSecKillFragment;
    private LoadingHelper loadingHelper;
    /**
     * Kept so a rebuild can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("限时秒杀");
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, so the layout offers only pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
        // Wraps the refresh layout so setTabData() can show an empty-state message in it.
        loadingHelper = LoadingHelper.with(mRefreshLayout);
        getSecKillList();
    }

    /**
     * Requires a non-null list, since size() is called on it. An empty list only shows the empty
     * message through loadingHelper. Otherwise all tabs, titles and fragments are cleared and
     * rebuilt from the list.
     */
    public void setTabData(List<SecKillBeen> listSeckill) {

        //没有数据的情态处理
        if (listSeckill.size() == 0) {
            loadingHelper.showEmpty("暂无秒杀活动");
        } else {
            //移除原数据重新添加
            mTablayout.removeAllViews();
            mTitles.clear();
            viewList.clear();
            fragmentList.clear();
            for (int i = 0; i < listSeckill.size(); i++) {
                final SecKillBeen secKillBeen = listSeckill.get(i);
                //解析时间
                DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                // Start and end must match the pattern above, or parse throws inside the
                // subscriber.
                DateTime startTime = DateTime.parse(secKillBeen.getAct_date_start(), format);
                DateTime endTime = DateTime.parse(secKillBeen.getAct_date_end(), format);

                // The tab title is the start time. Example: a start ending in " 14:00:00" gives
                // "14:00".
                mTitles.add(startTime.toString("HH:mm"));
                View view = LayoutInflater.from(this).inflate(R.layout.seckill_time_item, null);
                // The tag stores the tab's index, which the click listener reads to pick the page.
                view.setTag(i);
                viewList.add(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recolors the tabs before switching pages. Selecting a different page
                        // then also fires onPageSelected with the same index.
                        changeTabState((int) v.getTag());
                        mVpContent.setCurrentItem((int) v.getTag());
                    }
                });
                LinearLayout textTimeLayout = view.findViewById(R.id.seckill_time_layout);
                TextView textTime = view.findViewById(R.id.seckill_time);
                TextView textState = view.findViewById(R.id.begin_state);
                textTime.setText(startTime.toString("HH:mm"));

                //获取当前时间
                DateTime nowTime = new DateTime();

                //当前时间判断满不满足活动的时间
                if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                    //正在秒杀
                    textState.setText("正在秒杀");
                    textTime.setTextColor(Color.parseColor("#ffffff"));
                    textState.setTextColor(Color.parseColor("#ffffff"));
                    textTimeLayout.setBackgroundColor(Color.parseColor("#f9860a"));
                    // A session counts as active only when now is strictly between start and end.
                    // Now equal to the start, or any time after the end, takes the 即将开始 branch,
                    // and false is passed to the fragment.
                    mSecKillFragment = SecKillFragment.newInstance(secKillBeen, true);
                    fragmentList.add(mSecKillFragment);
                } else {
                    //即将开始
                    textState.setText("即将开始");
                    textTime.setTextColor(Color.parseColor("#999999"));
                    textState.setTextColor(Color.parseColor("#ffffff"));
                    textTimeLayout.setBackgroundColor(Color.parseColor("#333333"));
                    mSecKillFragment = SecKillFragment.newInstance(secKillBeen, false);
                    fragmentList.add(mSecKillFragment);
                }

                //将view添加到布局中
                mTablayout.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

            }

            //添加viewpager 并设置切换效果
            String[] strings = new String[mTitles.size()];
            // Copies the titles into an array for the pager adapter, in the same order as
            // fragmentList.
            mTitles.toArray(strings);
            mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, strings);
            mVpContent.setAdapter(mTablayoutPagerAdapter);
            // Without this removal, each refresh would stack another listener on the same pager.
            if (mPageChangeListener != null) {
                mVpContent.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    changeTabState(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mVpContent.addOnPageChangeListener(mPageChangeListener);

            //根据活动时间设置viewpage 缓存多少个
            mVpContent.setOffscreenPageLimit(mTitles.size());
            // The offscreen limit equals the tab count, so every session's fragment stays alive.
            // The pager then opens on the first tab, and changeTabState(0) overrides the colors
            // set in the loop. This highlights tab 0 even when a later session is the active one.
            mVpContent.setCurrentItem(0);
            changeTabState(0);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_second_kill;
    }

    public static void startSecKillActivity(Context context) {
        Intent intent = new Intent(context, SecKillActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }


    /**
     * 改变TAB的布局
     *
     * @param pos
     */
    public void changeTabState(int pos) {
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            TextView textTime = view.findViewById(R.id.seckill_time);
            TextView textState = view.findViewById(R.id.begin_state);
            LinearLayout textTimeLayout = view.findViewById(R.id.seckill_time_layout);
            if (i == pos) {
                textTime.setTextColor(Color.parseColor("#ffffff"));
                textState.setTextColor(Color.parseColor("#ffffff"));
                textTimeLayout.setBackgroundColor(Color.parseColor("#f9860a"));
            } else {
                textTime.setTextColor(Color.parseColor("#999999"));
                textState.setTextColor(Color.parseColor("#999999"));
                textTimeLayout.setBackgroundColor(Color.parseColor("#333333"));
            }
        }
    }

    /**
     * 获取限时秒杀列表
     */
    public void getSecKillList() {
        HttpHelper.instance().mApi.getSeckillList()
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
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                }).compose(RxLifecycle.bind(SecKillActivity.this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<SecKillBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<SecKillBeen>> listBaseResponse) throws Exception {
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
                        // Any error reaching this consumer, including a date parse failure thrown
                        // in the success handler, shows the connection-failure message.
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh reruns the full fetch, and its doFinally ends the refresh animation.
        getSecKillList();
    }
}
