/*
 * Shows the user's followed products as a paged list with pull-to-refresh, load-more, opening a
 * product, adding it to the cart, and selecting items for deletion in edit mode. getConcernProduct
 * fetches the page named by current_page and either replaces the adapter's data (page 1) or
 * appends to it. The counter advances only after a successful page, and onRefresh resets it to 1.
 * Edit mode is read from the static MyConcernActivity.isEdit, and refreshData mirrors it on the
 * delete bar. getSelected turns the checked rows into the comma-joined mFoll_id that the delete
 * button passes to cancelFollow, which reloads page 1 on success.
 */
package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.ConcernSku;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.MyConcernActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.adapter.MyConcernProductAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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

import org.simple.eventbus.EventBus;

public class MyConcernProductFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MyConcernActivity.RefreshListener {
    @BindView(R.id.btn_delete_layout)
    LinearLayout mBtnDeleteLayout;
    @BindView(R.id.tv_choosed)
    TextView mTvChoosed;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Empty-state view, inflated once in initOperation and attached to the adapter only when page
     * 1 comes back with no rows.
     */
    private View notDataView;
    /**
     * Reassigned to each response's rows, so after a load it holds only the latest page; the full
     * list lives in the adapter's getData().
     */
    private List<ConcernSku> mDataList = new ArrayList<>();
    /**
     * One-based number of the next page to request; it is incremented only after a successful
     * load, so a failed page is requested again on retry.
     */
    private int current_page = 1;
    private int per_page = 10;
    private MyConcernProductAdapter mMyConcernProductAdapter;
    private Gson mGson = new Gson();
    /**
     * Comma-separated follow ids of the checked rows, rebuilt by getSelected and sent by the
     * delete button.
     */
    private String mFoll_id;
    private String com_cate_ids;

    public static MyConcernProductFragment newInstance() {
        MyConcernProductFragment fragment = new MyConcernProductFragment();
        Bundle bundle = new Bundle();
        // The bundle is empty; the fragment reads no arguments.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_conren;
    }

    @Override
    protected void initOperation() {
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.noData);
        textView.setText("暂无关注商品！");
        // The refresh layout's own load-more is turned off because paging is driven by the
        // adapter's load-more listener registered below.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mMyConcernProductAdapter = new MyConcernProductAdapter(mDataList);
        recyclerview.setAdapter(mMyConcernProductAdapter);
        mMyConcernProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a row tap only toggles selection, so navigating to the detail page
                // is suppressed.
                if (!MyConcernActivity.isEdit) {
                    ProductDetailActivity.startProductDetailActivity(mContext, mMyConcernProductAdapter.
                            getData().get(position).getSku_id());
                }

            }
        });
        mMyConcernProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConcernSku concernSku = mMyConcernProductAdapter.getData().get(position);
                switch (view.getId()) {
                    // Selection toggles in either mode. The full notify redraws the checkbox, and
                    // getSelected both updates the count label and rebuilds mFoll_id.
                    case R.id.chk_layout:
                        mMyConcernProductAdapter.getData().get(position).setEditSelected(!mMyConcernProductAdapter.getData().get(position).isEditSelected());
                        mMyConcernProductAdapter.notifyDataSetChanged();
                        mTvChoosed.setText(getString(R.string.concern_choosed, getSelected()));
                        break;
                    case R.id.put_cart:
                        // Adding to the cart is blocked while editing, so taps on the cart button
                        // are ignored in that mode.
                        if (!MyConcernActivity.isEdit) {
                            putToCart(concernSku);
                        }
                        break;
                }

            }
        });
        mMyConcernProductAdapter.setOnLoadMoreListener(this, recyclerview);

        // The first page loads as soon as the views are set up, with current_page still 1.
        getConcernProduct();
    }

    public void getConcernProduct() {
        // com_cate_ids is sent as-is along with the current page and the page size.
        HttpHelper.instance().mApi.getGoodsFollows(com_cate_ids, current_page, per_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
                // doFinally runs after success, error or disposal, so both the dialog and the
                // pull-to-refresh spinner are closed on every path.
                mRefreshLayout.finishRefresh();
            }
        }).compose(RxLifecycleCompact.bind(this).<BaseResponse<ComPageList<ConcernSku>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<ComPageList<ConcernSku>>>() {
                    @Override
                    public void accept(BaseResponse<ComPageList<ConcernSku>> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            mDataList = cartResponse.getData().getRows();
                            if (current_page == 1) {
                                // A new first page replaces every row, so ids selected from the
                                // old rows are dropped.
                                mFoll_id = "";
                                if (mDataList.size() > 0) {
                                    mMyConcernProductAdapter.setNewData(mDataList);
                                    // On page 1 the next-page counter only moves past 1 when rows
                                    // exist. With fewer rows than fill the screen, load-more is
                                    // turned off so the footer does not trigger at once.
                                    mMyConcernProductAdapter.disableLoadMoreIfNotFullPage();
                                    current_page++;
                                } else {
                                    mMyConcernProductAdapter.setNewData(mDataList);
                                    mMyConcernProductAdapter.setEmptyView(notDataView);
                                }
                            } else {
                                // A short page marks the end. For example, with per_page 10, a
                                // page of 4 rows is appended and loadMoreEnd stops further
                                // requests, leaving current_page unchanged; a page of 10 keeps
                                // paging open and advances the counter.
                                if (mDataList.size() < per_page) {
                                    //全部加载完毕
                                    mMyConcernProductAdapter.addData(mDataList);
                                    mMyConcernProductAdapter.loadMoreEnd();
                                } else {
                                    //本次加载完毕
                                    mMyConcernProductAdapter.addData(mDataList);
                                    mMyConcernProductAdapter.loadMoreComplete();
                                    current_page++;
                                }
                            }
                        } else {
                            // Only later pages have a load-more footer to put into its failed
                            // state; a failed first page just shows the message.
                            if (current_page > 1) {
                                mMyConcernProductAdapter.loadMoreFail();
                            }
                            Toast.makeText(mContext, cartResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (current_page > 1) {
                            mMyConcernProductAdapter.loadMoreFail();
                        }
                        Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                        // The dismiss is repeated here in addition to doFinally, so the dialog is
                        // closed on error either way.
                        progressDialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.btn_delete)
    public void onViewClicked() {
        // Sends the ids gathered by the last getSelected call; cancelFollow does nothing when none
        // are selected.
        cancelFollow(mFoll_id);
    }

    @Override
    public void onLoadMoreRequested() {
        getConcernProduct();
    }

    @Override
    public void refreshData() {
        if (MyConcernActivity.isEdit) {
            mBtnDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteLayout.setVisibility(View.GONE);
        }
        mMyConcernProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_page = 1;
        // Load-more is disabled while page 1 reloads, so a pending footer request cannot fetch a
        // later page against the reset counter.
        mMyConcernProductAdapter.setEnableLoadMore(false);
        getConcernProduct();
    }

    /**
     * 加入购物车
     */
    public void putToCart(ConcernSku concernSku) {
        // Stock of zero or less stops the request before any network call.
        if (concernSku.getSku_inventory() <= 0) {
            showMsg("商品库存不足！");
        } else {
            List<CommodityParam> commodityParamList = new ArrayList<>();
            CommodityParam commodityParam = new CommodityParam();
            // One cart line is built with quantity "1", marked selected, for the product's
            // merchant and sku.
            commodityParam.setShop_is_selected("1");
            commodityParam.setShop_mer_id(concernSku.getMer_id());
            commodityParam.setShop_sku_id(concernSku.getSku_id());
            commodityParam.setShop_sku_number("1");

            // A nonzero plum price takes precedence. For example, plum price 0 and selling price
            // 59.9 sends "59.9"; plum price 49 sends "49". The value is built by string
            // concatenation of the number.
            if(concernSku.getPlum_price()!=0){
                commodityParam.setShop_sku_oldprice(concernSku.getPlum_price()+"");
            }else {
                commodityParam.setShop_sku_oldprice(concernSku.getSku_selling_price()+"");
            }
            // The f-code price flag is set only when the stored user info marks the user as an
            // f-code member; otherwise the field is left unset.
            if("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())){
                commodityParam.setShop_is_usefcode_price("1");
            }

            commodityParamList.add(commodityParam);
            // The API takes the list serialized as a JSON array, even though it holds a single
            // item here.
            HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            progressDialog.show();
                        }
                    }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    progressDialog.dismiss();
                }
            }).compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> cartResponse) throws Exception {
                            if (cartResponse.isSuccess()) {
                                showMsg("加入购物车成功!");
                                // An empty-payload event tagged "refresh_cart" goes to subscribers
                                // on the default bus, for listeners that reload the cart.
                                EventBus.getDefault().post("", "refresh_cart");
                            } else {
                                showMsg(cartResponse.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            showMsg(getString(R.string.connection_failure));
                            progressDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 获取选择的条目
     */
    public int getSelected() {
        int count = 0;
        // Ids are joined with a leading comma and the first comma is then removed. For example,
        // selected follow ids 7 and 9 give ",7,9", then "7,9", with a count of 2. With nothing
        // selected the result is empty, and the count is 0.
        String ids = "";
        // Besides counting, this loop refreshes mFoll_id, which the delete button sends; it is
        // recomputed when a checkbox is toggled and cleared when page 1 replaces the list.
        for (int i = 0; i < mMyConcernProductAdapter.getData().size(); i++) {
            ConcernSku sku = mMyConcernProductAdapter.getData().get(i);
            if (sku.isEditSelected()) {
                ids = ids + "," + sku.getFoll_id();
                count++;
            }
        }
        mFoll_id = ids.replaceFirst(",", "");
        return count;
    }

    /**
     * 取消关注
     */
    public void cancelFollow(String foll_id) {
        // An empty id string means nothing is selected, so no request is sent and no message is
        // shown.
        if (!TextUtils.isEmpty(foll_id)) {
            HttpHelper.instance().mApi.cancelFollows(foll_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            progressDialog.show();
                        }
                    }).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    progressDialog.dismiss();
                }
            }).compose(RxLifecycleCompact.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> cartResponse) throws Exception {
                            if (cartResponse.isSuccess()) {
                                showMsg("取消关注成功！");
                                // After deletion, page 1 is reloaded from the server, which
                                // replaces the rows and clears mFoll_id. The count label is reset
                                // to 0 separately because the reload does not update it.
                                onRefresh(mRefreshLayout);
                                mTvChoosed.setText(getString(R.string.concern_choosed, 0));
                            } else {
                                showMsg(cartResponse.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            Toast.makeText(mContext, mContext.getString(R.string.connection_failure), Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    });
        }
    }
}
