/*
 * Loads the news category list once when the screen opens and builds a tabbed pager from it, with
 * a fixed recommendation tab first and one NewsEachFragment per category after it. getMyIntegrals
 * runs the request under a progress dialog and, on success, passes the categories to setUi. setUi
 * fills mTitles and fragmentList in the same order and binds the pager to the sliding tab bar. If
 * the server reports failure, only its message is shown and no pager is set up.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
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
import com.dorritra.hujumall.data.been.NewsCategoryBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.NewsEachFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 虎居快报
 */
public class ExpressNewsActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.common_tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private TablayoutPagerAdapter mTablayoutPagerAdapter;
    /**
     * Fragments in tab order: index 0 is the recommendation tab and index i+1 is category i.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles, kept the same length and order as fragmentList.
     */
    private String[] mTitles;

    @Override
    protected void initOperation() {
        centerTextview.setText("虎居快报");
        // The screen has no tabs until this request succeeds.
        getMyIntegrals();
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_express_news;
    }

    public static void startExpressNewsActivity(Context context) {
        Intent intent = new Intent(context, ExpressNewsActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.left_imageview})
    public void onViewClicked() {
        finish();
    }


    @SuppressLint("CheckResult")
    public void getMyIntegrals() {
        HttpHelper.instance().mApi.getNewsCateList()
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
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<NewsCategoryBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<NewsCategoryBean>> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            setUi(cartResponse.getData());
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is logged and a message is shown. No tabs are built.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    public void setUi(List<NewsCategoryBean> newsCategoryBeans) {

        // One title slot more than there are categories, for the leading tab. Example: 3
        // categories give 4 titles, and the category at index 1 becomes tab 2, created with
        // newInstance(2, its id).
        mTitles = new String[newsCategoryBeans.size() + 1];
        mTitles[0] = "推荐";
        //第一个
        NewsEachFragment tuijianFragment = NewsEachFragment.newInstance(0, "");
        // fragmentList is appended to and not cleared, so titles and fragments stay aligned only
        // while setUi runs once per activity.
        fragmentList.add(tuijianFragment);
        //其他
        for (int i = 0; i < newsCategoryBeans.size(); i++) {
            mTitles[i + 1] = newsCategoryBeans.get(i).getName();
            NewsEachFragment categoryFragment = NewsEachFragment.newInstance(i + 1, newsCategoryBeans.get(i).getId());
            fragmentList.add(categoryFragment);
        }
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // Keeps up to 6 pages on each side of the current one alive, so with up to 7 tabs no
        // fragment is destroyed while swiping.
        vpContent.setOffscreenPageLimit(6);
        vpContent.setCurrentItem(0);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step with swipes.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter, since the tab bar takes its tabs and titles from the pager's
        // adapter.
        tabLayout.setViewPager(vpContent);
    }

}
