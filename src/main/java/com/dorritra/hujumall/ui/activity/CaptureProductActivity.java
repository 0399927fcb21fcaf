/*
 * Looks up products by the barcode passed in through the intent and shows them in a two-column
 * grid with paging and pull-to-refresh. startAct stores the code under the "code" extra.
 * initOperation reads it back together with the current longitude and latitude, sets up the grid
 * and the empty view, and requests page one. getProductList sends the barcode and the location,
 * with every other filter empty, and either replaces or appends the adapter's data depending on
 * current_page. Refresh resets the page, load-more reuses it, and tapping a product opens its
 * detail screen.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.been.ProductListData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ProductListAdapter;
import com.dorritra.hujumall.utils.LocationUtil;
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

public class CaptureProductActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ProductListAdapter mProductAdapter;
    private List<ProductBean> productList = new ArrayList<>();
    /**
     * Barcode taken from the "code" extra; it is null if the extra is absent.
     */
    private String sku_barcode;
    private int current_page = 1;
    private int per_page = 10;
    /**
     * Location strings are read once in initOperation, and every later page and refresh reuses
     * them instead of reading a new position.
     */
    private String lng;
    private String lat;
    private View notDataView;

    /**
     * Callers must pass the code through this method, since initOperation reads it back by the
     * same "code" key.
     */
    public static void startAct(Context context,String code){
        Intent intent = new Intent(context,CaptureProductActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("商品列表");
        sku_barcode = getIntent().getStringExtra("code");
        lng = LocationUtil.getLongitude();
        lat = LocationUtil.getLatitude();

        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRecyclerview.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        // Products are laid out in two columns, with a white divider between cells.
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        GridDivider gridDivider = new GridDivider(10, Color.WHITE, 1);
        mRecyclerview.addItemDecoration(gridDivider);
        mProductAdapter = new ProductListAdapter(productList);
        mRecyclerview.setAdapter(mProductAdapter);

        mProductAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean itemData = mProductAdapter.getData().get(position);
                // Rows without a commoditySkua object do nothing when tapped, since the detail
                // screen is opened by that SKU's id.
                if (itemData.getCommoditySkua() != null) {
                    ProductDetailActivity.startProductDetailActivity(CaptureProductActivity.this, itemData.getCommoditySkua().getSku_id());
                }
            }
        });
        getProductList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_task;
    }

    @OnClick({R.id.left_imageview})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        getProductList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current_page = 1;
        mProductAdapter.setEnableLoadMore(false);
        getProductList();
    }

    public void getProductList() {
        // Positional arguments are the page, the page size, seven empty filters, the barcode,
        // longitude, latitude and two more empty strings; only paging, barcode and location vary.
        HttpHelper.instance().mApi.getProductList(current_page, per_page, "", "", "", "", "", "", "", sku_barcode, lng, lat, "", "")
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
                        // Ends the refresh animation whether the request succeeded, failed or was
                        // disposed.
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(cn.nekocode.rxlifecycle.LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ProductListData>>() {
                    @Override
                    public void accept(BaseResponse<ProductListData> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // productList is reassigned to the new page's rows, so after the first
                            // response it no longer refers to the list the adapter was built with.
                            // The adapter gets the rows through setNewData or addData.
                            productList = listBaseResponse.getData().getComPageList().getRows();
                            if (current_page == 1) {
                                // Page one with rows replaces the grid and advances the page. A
                                // null or empty result still clears the grid and shows the empty
                                // view.
                                if (productList != null && productList.size() > 0) {
                                    mProductAdapter.setNewData(productList);
                                    mProductAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    mProductAdapter.setNewData(productList);
                                    mProductAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // For later pages, a short page ends loading: 7 rows out of 10
                                // calls loadMoreEnd and keeps current_page, while a full page of
                                // 10 advances it.
                                if (productList.size() < per_page) {
                                    mProductAdapter.addData(productList);
                                    mProductAdapter.loadMoreEnd();
                                } else {
                                    mProductAdapter.addData(productList);
                                    mProductAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            // A failed response is handled here rather than thrown. It shows the
                            // server message and fails the load-more footer only for later pages.
                            showMsg(listBaseResponse.getMsg());
                            if (current_page > 1) {
                                mProductAdapter.loadMoreFail();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        if (current_page > 1) {
                            mProductAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
