/*
 * Shows a two-pane category browser: a left ListView of top-level categories and a right ListView
 * of the selected category's sons, both fed by lists the fragment owns and refills in place before
 * notifying the adapters. initOperation styles the toolbar and wires both adapters and their click
 * listeners, then calls getCategory, which fetches the tree, fills both lists and selects the
 * first category. Tapping a left row swaps the right list to that category's sons, and tapping a
 * right entry opens the product list for it. A failed request hides the content and shows an error
 * layout whose retry button runs getCategory again.
 */
package com.dorritra.hujumall.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dorritra.hujumall.ui.activity.ProductListActivity;
import com.dorritra.hujumall.ui.activity.SearchActivity;
import com.dorritra.hujumall.ui.adapter.CategoryAdapter;
import com.dorritra.hujumall.ui.adapter.MenuAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.left_textview)
    TextView leftTextview;
    @BindView(R.id.center_imageview)
    ImageView centerImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.menu_listview)
    ListView menuListview;
    @BindView(R.id.sort_listview)
    ListView sortListview;
    @BindView(R.id.category_content_layout)
    LinearLayout mCategoryContentLayout;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.err_layout)
    FrameLayout mErrLayout;
    private MenuAdapter menuAdapter;
    private CategoryAdapter categoryAdapter;


    /**
     * Top-level categories for the left pane; it is given to MenuAdapter once at setup and
     * afterwards only cleared and refilled, never replaced, before notifyDataSetChanged is called.
     */
    private List<CategoryBean> categoryDatas = new ArrayList<>();
    /**
     * Sons of the currently selected category, given to CategoryAdapter; like categoryDatas it is
     * refilled in place on every selection or successful reply.
     */
    private List<CategoryBean.DataBean> dataBeans= new ArrayList<>();

    public CategoryFragment() {
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initOperation() {
        setStatusBar();
        leftImageview.setVisibility(View.GONE);
        mErrLayout.setVisibility(View.GONE);
        rightImageview.setImageResource(R.mipmap.category_search);
        rightImageview.setVisibility(View.VISIBLE);
        centerTextview.setText("商品分类");

        menuAdapter = new MenuAdapter(mContext, categoryDatas);
        menuListview.setAdapter(menuAdapter);

        // The listener uses categoryAdapter, which is assigned a few lines below; this works
        // because clicks are only dispatched after initOperation has returned.
        menuListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as current, then replaces the right pane's rows with that
                // category's sons; for example, tapping row 2 shows
                // categoryDatas.get(2).getSons().
                menuAdapter.setCurrentItem(position);
                menuAdapter.notifyDataSetChanged();
                dataBeans.clear();
                dataBeans.addAll(categoryDatas.get(position).getSons());
                categoryAdapter.notifyDataSetChanged();
            }
        });

        categoryAdapter = new CategoryAdapter(mContext, dataBeans);
        sortListview.setAdapter(categoryAdapter);
        categoryAdapter.setSecondMenuListener(new CategoryAdapter.SecondMenuListener() {
            @Override
            public void onMenuItemClick(CategoryBean.DataBean.DataListBean dataListBean) {
                // Opens the product list for the chosen subcategory's id and name, using
                // ProductListActivity.SORT as the mode.
                ProductListActivity.startProductListActivity(mContext,dataListBean.getCate_id(),dataListBean.getCate_name(),ProductListActivity.SORT);
            }
        });
        // Runs last so both adapters and listeners exist before any reply can update them.
        getCategory();
    }

    @Override
    protected void onVisible() {
    }



    public void setStatusBar() {
        // From KitKat on, the toolbar is pushed below the status bar by a top padding equal to the
        // system status_bar_height dimension, looked up by name; on older versions the padding is
        // left alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = -1;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            toolbar.setPadding(0,statusBarHeight,0,0);
        }
    }
    public void getCategory(){
        // The request is made on the io scheduler and its result handled on the main thread. The
        // progress dialog shows on subscribe and is dismissed in doFinally after success, error or
        // disposal. The subscription is disposed when the fragment's view is destroyed, so the
        // callbacks below, which touch bound views, stop with the view.
        HttpHelper.instance().mApi.getCategory()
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
                .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<CategoryBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CategoryBean>> goodsCategoryBaseResponse) throws Exception {
                        // Content is shown for any reply, so a successful retry also hides an
                        // error layout left from an earlier failure.
                        mErrLayout.setVisibility(View.GONE);
                        mCategoryContentLayout.setVisibility(View.VISIBLE);
                        if (goodsCategoryBaseResponse.isSuccess()){
                            categoryDatas.clear();
                            dataBeans.clear();
                            categoryDatas.addAll(goodsCategoryBaseResponse.getData());
                            // Preselects the first category: its sons fill the right pane and row
                            // 0 is marked current. An empty data list makes get(0) throw after
                            // both lists were cleared, and the subscriber passes that exception to
                            // the error consumer below.
                            dataBeans.addAll(goodsCategoryBaseResponse.getData().get(0).getSons());
                            menuAdapter.setCurrentItem(0);
                            menuAdapter.notifyDataSetChanged();

                            categoryAdapter.notifyDataSetChanged();
                        }else {
                            // On a reply flagged as failed, both lists and adapters keep their
                            // previous contents and only the server message is shown.
                            showMsg(goodsCategoryBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request or parsing error swaps the content for the error layout,
                        // whose retry button calls getCategory again.
                        mErrLayout.setVisibility(View.VISIBLE);
                        mCategoryContentLayout.setVisibility(View.GONE);
                        showMsg(getString(R.string.connection_failure));
                        mErrLayout.setVisibility(View.VISIBLE);
                    }
                });
    }


    @OnClick({R.id.btn_retry,R.id.right_imageview})
    public void onViewClicked(View view) {
        // One handler serves both bound views and tells them apart by id.
        switch (view.getId()) {
            case R.id.btn_retry:
                getCategory();
                break;
            case R.id.right_imageview:
                SearchActivity.startSearchActivity(mContext);
                break;
        }
    }
}
