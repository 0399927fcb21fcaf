/*
 * Fetches the list of news categories and turns it into swipeable tabs: a fixed first tab plus one
 * tab per category, each backed by a ZixunNewsFragment. initOperation sets the title and calls
 * getMyIntegrals. That request runs on an IO thread and delivers its result on the main thread. On
 * success it hands the category list to setUi, which fills mTitles and fragmentList in matching
 * order and then wires the ViewPager, its adapter and the SlidingTabLayout together. The progress
 * dialog is shown for the life of the request, and the subscription is disposed when the activity
 * is destroyed.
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
import com.dorritra.hujumall.data.been.ZixunCategory;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.TablayoutPagerAdapter;
import com.dorritra.hujumall.ui.fragment.ZixunNewsFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZixunNewsActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.common_tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds one more entry than there are categories: index 0 is the fixed first tab, and index i
     * + 1 is category i, so each title index matches its fragment's index in fragmentList.
     */
    private String[] mTitles;
    /**
     * Filled only by setUi, in the same order as mTitles; the adapter built at 121 reads pages
     * from this list.
     */
    private List<BaseFragment> fragmentList = new ArrayList<BaseFragment>();
    private TablayoutPagerAdapter mTablayoutPagerAdapter;

    @Override
    protected void initOperation() {
        centerTextview.setText("批发资讯");
        // Network errors print a stack trace and show a message, and the page then shows no tabs.
        getMyIntegrals();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_express_news;
    }

    /**
     * Starts the screen with no extras; the content depends only on the category request made in
     * initOperation.
     */
    public static void startNewsActivity(Context context) {
        Intent intent = new Intent(context, ZixunNewsActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Passes an empty string to getHomeConsultList. doOnSubscribe shows the dialog, and doFinally
     * dismisses it whether the stream completes, fails or is disposed. Binding disposal to DESTROY
     * stops the callbacks from touching views after the activity is gone.
     */
    public void getMyIntegrals() {
        HttpHelper.instance().mApi.getHomeConsultList("").subscribeOn(Schedulers.io())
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
                .subscribe(new Consumer<BaseResponse<List<ZixunCategory>>>() {
                    @Override
                    public void accept(BaseResponse<List<ZixunCategory>> cartResponse) throws Exception {
                        // When the response reports failure, only the server message is shown and
                        // setUi is not called, so no tabs are built.
                        if (cartResponse.isSuccess()) {
                            setUi(cartResponse.getData());
                        } else {
                            showMsg(cartResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    public void setUi(List<ZixunCategory> newsCategoryBeans) {
        // For example, three categories give an array of four titles and four fragments at
        // positions 0 to 3.
        mTitles = new String[newsCategoryBeans.size() + 1];
        mTitles[0] = "推荐";
        //推荐
        ZixunNewsFragment tuijianFragment = ZixunNewsFragment.newInstance(0, "");
        // The fixed tab is created with position 0 and an empty string in place of a category's
        // eng_name.
        fragmentList.add(tuijianFragment);
        for (int i = 0; i < newsCategoryBeans.size(); i++) {
            mTitles[i + 1] = newsCategoryBeans.get(i).getName();
            //家具
            ZixunNewsFragment categoryFragment = ZixunNewsFragment.newInstance(
                    i + 1, newsCategoryBeans.get(i).getEng_name());
            // Each category fragment gets position i + 1 and that category's eng_name, so its
            // position lines up with its title at mTitles[i + 1].
            fragmentList.add(categoryFragment);
        }
        mTablayoutPagerAdapter = new TablayoutPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        vpContent.setAdapter(mTablayoutPagerAdapter);
        // Keeps up to six pages on each side of the current one alive. With seven or fewer tabs,
        // no fragment is destroyed while swiping.
        vpContent.setOffscreenPageLimit(6);
        vpContent.setCurrentItem(0);
        // Only onPageSelected is used; it moves the tab highlight to the swiped-to page, and the
        // other two callbacks are left empty.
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
        // Must come after setAdapter at 122, because the tab layout builds its tabs from the
        // pager's adapter and titles.
        tabLayout.setViewPager(vpContent);
    }
}
