/*
 * Shows the products of one category, given as cate_id to newInstance, in a two-column grid with
 * pull-to-refresh and paging as the user scrolls. initOperation sets up the grid, the empty view
 * and the adapter, then loads the first page. onRefresh and onLoadMoreRequested both call
 * getProductList, which sends the page number along with the filter fields. The response handler
 * and onPageLoadFailed share current_page to decide whether rows replace or extend the grid, and
 * how to recover after a failed request.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.ProductListData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.adapter.FirstChannelProductAdapter;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.widget.GridDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class FirstChannelFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private FirstChannelProductAdapter mFirstChannelProductAdapter;
    /**
     * The only value read from the arguments; it narrows the product request to one category.
     */
    private String cate_id;
    /**
     * Filter values sent with every product request. Only cate_id and sort_type are assigned in
     * this class, so the rest go out as null.
     */
    private String distance_type;
    private String distance_value;
    private String sort_type="1";
    private String lowest_price;
    private String highest_price;
    private String keywords;
    private String lng;
    private String lat;
    private String city_code;
    private String values;
    private List<ProductBean> mProductBeanList = new ArrayList<>();
    private View notDataView;
    /**
     * Next page to request. onRefresh sets it back to 1, and it advances only after a non-empty
     * first page or a full later page.
     */
    private int current_page = 1;   //当前页
    private int per_page = 10;    //每页显示个数

    public static FirstChannelFragment newInstance(String cate_id) {
        FirstChannelFragment fragment = new FirstChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", cate_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initOperation() {
        cate_id = getArguments().getString("cate_id");
        // Inflated without attaching, using the grid's parent for layout parameters; the adapter
        // shows it when page 1 has no products.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Adds a 6dp gap in the bg_f5 color between cells, converted from dp to pixels so the
        // spacing scales with screen density.
        mRecyclerview.addItemDecoration(new GridDivider(SystemUtil.dp2px(6f), getResources().getColor(R.color.bg_f5), 0));
        mFirstChannelProductAdapter = new FirstChannelProductAdapter(mProductBeanList);
        mRecyclerview.setAdapter(mFirstChannelProductAdapter);
        mFirstChannelProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold ProductBean, and the detail screen is opened with the sku_id of the
                // product's commoditySkua.
                ProductBean itemData = (ProductBean) adapter.getData().get(position);
                ProductDetailActivity.startProductDetailActivity(mContext, itemData.getCommoditySkua().getSku_id());
            }
        });
        // With the RecyclerView attached, the adapter calls onLoadMoreRequested when the user
        // reaches the end of the grid.
        mFirstChannelProductAdapter.setOnLoadMoreListener(this, mRecyclerview);
        getProductList();
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_first_channel;
    }

    @Override
    public void onLoadMoreRequested() {
        getProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more stays off while page 1 reloads; onPageLoadFailed turns it back on if that
        // reload fails.
        mFirstChannelProductAdapter.setEnableLoadMore(false);
        getProductList();
    }

    /**
     * 加载商品列表
     */
    public void getProductList() {
        // Makes one request per call, carrying the page number, the page size and all filter
        // fields; the literal null in the middle is an argument this screen passes empty.
        HttpHelper.instance().mApi.getProductList(current_page, per_page, cate_id,
                distance_type, distance_value, sort_type, lowest_price, highest_price,
                keywords, null, lng, lat, city_code, values).subscribeOn(Schedulers.io())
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
                        // Runs on success, error or disposal, so the dialog and the refresh header
                        // close however the request ends.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycleCompact.<BaseResponse<ProductListData>>bind(this)
                        .disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ProductListData>>() {
                               @Override
                               public void accept(BaseResponse<ProductListData> listBaseResponse) throws Exception {
                                   if (listBaseResponse.isSuccess()) {
                                       //商品列表
                                       mProductBeanList = listBaseResponse.getData().getComPageList().getRows();
                                       // mProductBeanList has just been replaced by this page's
                                       // rows, so the growing list lives in the adapter through
                                       // addData. On page 1, a null or empty result shows
                                       // notDataView and leaves current_page at 1; otherwise the
                                       // rows replace the grid and the page moves to 2.
                                       if (current_page == 1) { //第一页
                                           if (mProductBeanList != null && mProductBeanList.size() > 0) {
                                               mFirstChannelProductAdapter.setNewData(mProductBeanList);
                                               mFirstChannelProductAdapter.disableLoadMoreIfNotFullPage();
                                               current_page++;
                                           } else {
                                               mFirstChannelProductAdapter.setNewData(mProductBeanList);
                                               mFirstChannelProductAdapter.setEmptyView(notDataView);
                                           }
                                       } else {
                                           // Example with per_page 10: a page 3 of 7 items is
                                           // appended and marks the end, while 10 items are
                                           // appended and current_page becomes 4.
                                           if (mProductBeanList.size() < per_page) {
                                               mFirstChannelProductAdapter.addData(mProductBeanList);
                                               mFirstChannelProductAdapter.loadMoreEnd();
                                           } else {
                                               mFirstChannelProductAdapter.addData(mProductBeanList);
                                               mFirstChannelProductAdapter.loadMoreComplete();
                                               current_page++;
                                           }
                                       }

                                   } else {
                                       showMsg(listBaseResponse.getMsg());
                                       onPageLoadFailed();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                showMsg(getString(R.string.connection_failure));
                                onPageLoadFailed();
                            }
                        });
    }

    /**
     * After a failed first page, the adapter's load-more, which onRefresh switched off, is turned
     * back on. After a failed later page, loadMoreFail lets the footer retry the same
     * current_page, which was not advanced.
     */
    private void onPageLoadFailed() {
        if (current_page == 1) {
            mFirstChannelProductAdapter.setEnableLoadMore(true);
        } else {
            mFirstChannelProductAdapter.loadMoreFail();
        }
    }

}
