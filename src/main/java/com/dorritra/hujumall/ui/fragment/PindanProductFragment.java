/*
 * Shows a two-column, paged grid of products for one category and opens the product detail screen
 * when an item is tapped. initOperation reads the category id from the arguments built by
 * newInstance, sets up the grid, adapter and empty view, and loads page one. Pull-to-refresh
 * resets to page one, and scrolling to the end asks for the next page. Every load goes through
 * getProductList, which shares current_page with both listeners: page one replaces the adapter
 * data and later pages append. A failed later page moves current_page back, so the same page is
 * requested again.
 */
package com.dorritra.hujumall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.ComPageList;
import com.dorritra.hujumall.data.been.ProductSha;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.adapter.PindanProductAdapter;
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

public class PindanProductFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.rlv_product)
  RecyclerView mRlvProduct;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout mRefreshLayout;

  /**
   * 1-based page number sent to the server; onRefresh resets it, onLoadMoreRequested advances it
   * before loading, and a failed later page undoes that advance.
   */
  private int current_page = 1;
  /**
   * Page size sent with each request; a later page with fewer rows than this is treated as the
   * last one.
   */
  private int per_page = 10;
  private PindanProductAdapter mProductAdapter;
  private String currentCateId;
  private String com_name;
  private String is_recommend;
  private String keywords;
  private View notDataView;
  /**
   * Starts as the adapter's backing list, then is reassigned to the rows of each page the server
   * returns.
   */
  private List<ProductSha> productList = new ArrayList<>();

  /**
   * The category id travels in the arguments bundle, so initOperation can read it back even after
   * the system recreates the fragment.
   */
  public static PindanProductFragment newInstance(String cate_id) {
    PindanProductFragment fragment = new PindanProductFragment();
    Bundle bundle = new Bundle();
    bundle.putString("cate_id", cate_id);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initOperation() {
    // Inflated against the list's parent without attaching it; it is set on the adapter only when
    // page one comes back empty.
    notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) mRlvProduct.getParent(), false);
    ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无相关商品！");
    currentCateId = getArguments().getString("cate_id");
    mRefreshLayout.setOnRefreshListener(this);
    // The refresh layout handles only pull-down; further pages are loaded through the adapter's
    // load-more listener registered below.
    mRefreshLayout.setEnableLoadMore(false);
    mRlvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
    GridDivider gridDivider = new GridDivider(10, Color.parseColor("#f5f5f5"), 1);
    mRlvProduct.addItemDecoration(gridDivider);
    mProductAdapter = new PindanProductAdapter(productList);
    mRlvProduct.setAdapter(mProductAdapter);
    mProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductSha itemData = (ProductSha) adapter.getData().get(position);
        // Reads the tapped row from the adapter's current data, which holds every page loaded so
        // far.
        ProductDetailActivity.startProductDetailActivity(mContext, itemData.getSku_id());
      }
    });
    mProductAdapter.setOnLoadMoreListener(PindanProductFragment.this, mRlvProduct);
    getProductList();
  }

  @Override
  public int bindLayout() {
    return R.layout.fragment_pindan_products;
  }

  @Override
  public void onLoadMoreRequested() {
    // Advances the page before loading; if the load fails, the handlers step it back.
    current_page++;
    getProductList();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    current_page = 1;
    // Turns the adapter's load-more off while page one reloads, so reaching the end of the list
    // cannot request a later page during the refresh.
    mProductAdapter.setEnableLoadMore(false);
    getProductList();
  }

  public void getProductList() {
    // Requests run on an IO thread and results are handled on the main thread. The progress dialog
    // shows on subscribe, and doFinally dismisses it and stops the refresh animation on success,
    // error or disposal. The subscription is disposed when the fragment's view is destroyed, so a
    // late response does not reach released views.
    HttpHelper.instance().mApi.getGoodsShareList(com_name, currentCateId, is_recommend, keywords, current_page, per_page)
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
      })
      .compose(RxLifecycleCompact.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
      .subscribe(new Consumer<BaseResponse<ComPageList<ProductSha>>>() {
        @Override
        public void accept(BaseResponse<ComPageList<ProductSha>> comPageListBaseResponse) throws Exception {
          if (comPageListBaseResponse.isSuccess()) {
            productList = comPageListBaseResponse.getData().getRows();
            // Page one replaces all data. With rows, load-more is turned off if they don't fill
            // the screen; with none, the empty view is set.
            if (current_page == 1) {
              if (productList.size() > 0) {
                mProductAdapter.setNewData(productList);
                mProductAdapter.disableLoadMoreIfNotFullPage();
              } else {
                mProductAdapter.setNewData(productList);
                mProductAdapter.setEmptyView(notDataView);
              }
            } else {
              // Later page with per_page 10: if page 3 returns 4 rows, they are appended and
              // load-more ends; if it returns 10, they are appended and load-more stays ready for
              // page 4.
              if (productList.size() < per_page) {
                mProductAdapter.addData(productList);
                mProductAdapter.loadMoreEnd();
              } else {
                mProductAdapter.addData(productList);
                mProductAdapter.loadMoreComplete();
              }
            }
          } else {
            // A failure reported by the server shows its message. A failed later page steps
            // current_page back and marks the load-more as failed.
            Toast.makeText(mContext, comPageListBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
            if (current_page > 1) {
              current_page--;
              mProductAdapter.loadMoreFail();
            }
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          // A network or parsing error shows a generic connection message. A failed page one
          // leaves current_page at 1, and a failed later page is rolled back as in the
          // server-failure branch.
          throwable.printStackTrace();
          showMsg(getString(R.string.connection_failure));
          if (current_page > 1) {
            current_page--;
            mProductAdapter.loadMoreFail();
          }
        }
      });
  }
}
