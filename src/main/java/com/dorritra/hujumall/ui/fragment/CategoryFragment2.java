/*
 * Shows categories as two linked RecyclerViews: the left lists top-level categories, and the right
 * lists the sons of every category in one flattened list with sticky group headers. getCategory
 * fetches the full tree and, in its map step, stamps each category with the index of its first son
 * in that flattened list and each son with its parent's index. These two numbers link the panes.
 * Tapping a left row passes the first-son index to the right adapter, and scrolling the right list
 * highlights the parent of its top visible row on the left. A LoadingHelper around the content
 * shows the error state and retries the request.
 */
package com.dorritra.hujumall.ui.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.SearchActivity;
import com.dorritra.hujumall.ui.adapter.CategoryLeftAdapter;
import com.dorritra.hujumall.ui.adapter.CategoryRightAdapter;
import com.dorritra.hujumall.widget.loadingview.LoadingHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment2 extends BaseFragment {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.left_textview)
    TextView mLeftTextview;
    @BindView(R.id.center_imageview)
    ImageView mCenterImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.navigation)
    LinearLayout mNavigation;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.rv_sort_left)
    RecyclerView mRvSortLeft;
    @BindView(R.id.rv_sort_right)
    RecyclerView mRvSortRight;
    @BindView(R.id.sort_content_layout)
    LinearLayout mSortContentLayout;

    private CategoryLeftAdapter mLeftAdapter;
    private CategoryRightAdapter mRightAdapter;

    /**
     * Wraps mSortContentLayout; restore() is called on success and showError() on failure.
     */
    protected LoadingHelper loadingHelper;
    private RecyclerView.LayoutManager rightLayoutManager;

    private List<CategoryBean> categoryDatas = new ArrayList<>();
    /**
     * Sons of all categories concatenated in category order; its positions must line up with the
     * right adapter's rows, because the sticky decoration and the scroll listener both index by
     * row position.
     */
    private List<CategoryBean.DataBean> dataBeans = new ArrayList<>();


    public static CategoryFragment2 newInstance() {
        return new CategoryFragment2();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_category2;
    }

    @Override
    protected void initOperation() {
        setStatusBar();
        mRightImageview.setImageResource(R.mipmap.category_search);
        mRightImageview.setVisibility(View.VISIBLE);
        mCenterTextview.setText("商品分类");

        loadingHelper = LoadingHelper.with(mSortContentLayout);
        // Retry shows the loading state first, then repeats the request.
        loadingHelper.setOnRetryClickListener(view -> {
            loadingHelper.showLoading();
            getCategory();
        });

        mRvSortLeft.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new CategoryLeftAdapter(categoryDatas, mRvSortLeft);
        mRvSortLeft.setAdapter(mLeftAdapter);

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped category and hands the right adapter the flattened index of
                // that category's first son, for example 2 for the second category when the first
                // has two sons.
                mLeftAdapter.setCurrentItem(position);
                mRightAdapter.getSelectedPosition(mLeftAdapter.getData().get(position).getChild_first_position());
            }
        });

        rightLayoutManager = new LinearLayoutManager(mContext);
        // Adjacent rows that return the same name form one group under a sticky header; the name
        // is that son's own cate_name, read from dataBeans at the row's position.
        GroupListener groupListener = new GroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                return dataBeans.get(position).getCate_name();
            }
        };

        StickyDecoration decoration = StickyDecoration.Builder
                .init(groupListener)
                //设置背景色
                .setGroupBackground(Color.parseColor("#f5f5f5"))
                //设置组内标题文字颜色
                .setGroupTextColor(Color.BLACK)
                .build();

        mRvSortRight.setLayoutManager(rightLayoutManager);
        mRvSortRight.addItemDecoration(decoration);
        mRightAdapter = new CategoryRightAdapter(dataBeans, mRvSortRight);
        mRvSortRight.setAdapter(mRightAdapter);
        mRvSortRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On every scroll, the first visible right row is mapped to its parent category
                // through pPosition and that category is highlighted on the left, so the left
                // selection follows the right list.
                int TopPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                mLeftAdapter.setCurrentItem(mRightAdapter.getData().get(TopPosition).getpPosition());
            }
        });
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Called after both adapters, the decoration and the listeners are in place, since the
        // reply feeds all of them.
        getCategory();
    }

    @Override
    protected void onVisible() {

    }

    public void setStatusBar() {
        // From KitKat on, the toolbar is padded down by the system status_bar_height dimension so
        // it sits below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = -1;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            mToolbar.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public void getCategory() {
        // getCategoryAll returns the whole tree. The map step rejects a reply whose success flag
        // is false by throwing with the server message; that goes to the error consumer, so the
        // subscriber only receives valid data.
        HttpHelper.instance().mApi.getCategoryAll()
                .map(new Function<BaseResponse<List<CategoryBean>>, List<CategoryBean>>() {
                    @Override
                    public List<CategoryBean> apply(BaseResponse<List<CategoryBean>> listBaseResponse) throws Exception {
                        if (!listBaseResponse.isSuccess()){
                            throw new Exception(listBaseResponse.getMsg());
                        }
                        // count holds the number of sons seen in earlier categories. With
                        // categories of 2, 3 and 1 sons, child_first_position becomes 0, 2 and 5,
                        // and the sons get pPosition 0,0,1,1,1,2. This matches the order in which
                        // the subscriber flattens them.
                        int count =0;
                        for (int i = 0; i < listBaseResponse.getData().size(); i++) {
                            CategoryBean category = listBaseResponse.getData().get(i);
                            category.setChild_first_position(count);
                            for (int j = 0; j < category.getSons().size(); j++) {
                                count++;
                                CategoryBean.DataBean categoryson = category.getSons().get(j);
                                categoryson.setpPosition(i);
                            }
                        }
                        return listBaseResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<List<CategoryBean>>() {
                    @Override
                    public void accept(List<CategoryBean> goodsCategoryBaseResponse) throws Exception {
                        // Removes whatever loading or error state the helper had shown over the
                        // content.
                        loadingHelper.restore();
                        // Rebuilt on the main thread after every reply, including retries, so it
                        // holds no duplicate rows.
                        dataBeans.clear();
                        for (CategoryBean category : goodsCategoryBaseResponse) {
                            dataBeans.addAll(category.getSons());
                        }
                        // The left adapter gets the category list and the right adapter the
                        // rebuilt flattened list, replacing what either held before.
                        mLeftAdapter.setNewData(goodsCategoryBaseResponse);
                        mRightAdapter.setNewData(dataBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure, including a reply rejected in map, shows the error state
                        // with its retry action and a generic connection message instead of the
                        // server text.
                        loadingHelper.showError();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }
    /**
     * Only the search icon has a click binding here, and it opens the search screen.
     */
    @OnClick(R.id.right_imageview)
    public void onViewClicked() {
        SearchActivity.startSearchActivity(mContext);
    }
}
