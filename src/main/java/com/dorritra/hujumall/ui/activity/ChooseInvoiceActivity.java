/*
 * Shows the user's invoice titles in a pull-to-refresh list and returns the tapped one to the
 * caller as an activity result. initOperation sets up the header, an empty-state view and the
 * adapter, then starts the first load. getInvoiceList is the only loader. It runs on start, on
 * pull-to-refresh, and whenever a "refresh_invoice" event arrives on the event bus. Each
 * successful load is stored in invoiceList so the item-click handler can read the tapped entry by
 * position. Callers open the screen through startChooseInvoiceActivity, which passes the currently
 * chosen id and uses request code 200.
 */
package com.dorritra.hujumall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ChooseInvoiceTitleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class ChooseInvoiceActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.rlv_invoice)
    RecyclerView rlvInvoice;
    @BindView(R.id.add_invoice)
    TextView addInvoice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Id of the title the caller already chose, read from the "invoice_id" extra and passed to the
     * adapter; it is null if the caller passed null.
     */
    private String invoiceId;

    ChooseInvoiceTitleAdapter adapter;
    /**
     * Holds the last successfully loaded list and stays null until the first success; the click
     * handler indexes into it, so it must be the same list the adapter shows.
     */
    private List<InvoiceBeen> invoiceList;
    /**
     * Empty-state view, inflated once and attached to the adapter when a load returns no titles.
     */
    private View notDataView;

    @Override
    protected void initOperation() {

        centerTextview.setText("选择发票抬头");

        rightTextview.setText("管理");
        rightTextview.setVisibility(View.VISIBLE);

        invoiceId = getIntent().getStringExtra("invoice_id");


        // Inflating against the list's parent with attachToRoot false gives the view the parent's
        // layout params without adding it to the parent; the adapter displays it instead.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rlvInvoice.getParent(), false);
        // Hides the image in the shared empty layout so that only the text message shows.
        notDataView.findViewById(R.id.img_tips).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无发票抬头\n请点击下方按钮新增发票抬头！");

        refreshLayout.setOnRefreshListener(this);
        rlvInvoice.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before any load, so invoiceList is still null here; real data
        // arrives later through setNewData.
        adapter = new ChooseInvoiceTitleAdapter(invoiceList);
        adapter.setInvoiceId(invoiceId);
        rlvInvoice.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Hands back the tapped InvoiceBeen under the "invoice" extra with RESULT_OK; the
                // position matches invoiceList because setNewData received that same list.
                intent.putExtra("invoice", invoiceList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        getInvoiceList();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_invoice;
    }

    public static void startChooseInvoiceActivity(Activity context, String invoice_id) {
        Intent intent = new Intent(context, ChooseInvoiceActivity.class);
        intent.putExtra("invoice_id", invoice_id);
        // The caller's onActivityResult must match request code 200 to read the "invoice" extra.
        context.startActivityForResult(intent, 200);
    }

    @Override
    protected boolean openEventBus() {
        // Returning true opts this screen into the event bus, which refreshList depends on.
        return true;
    }


    /**
     * Reloads whenever another screen posts the "refresh_invoice" tag; the message itself is
     * ignored.
     */
    @Subscriber(tag = "refresh_invoice")
    void refreshList(String message) {
        getInvoiceList();
    }

    @OnClick({R.id.add_invoice, R.id.left_imageview, R.id.right_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_invoice:
                AddInvoiceActivity.startAddInvoiceActivity(this, null, 0);
                break;
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                ManageInvoiceActivity.startManageInvoiceActivity(this);
                break;
        }
    }

    public void getInvoiceList() {
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views. doOnSubscribe shows the progress dialog. doFinally runs after
        // success, error or disposal, so the dialog and the pull-to-refresh spinner are stopped in
        // every case. The lifecycle binding disposes the request when the view is destroyed.
        HttpHelper.instance().mApi.getInvoiceList()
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
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<InvoiceBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<InvoiceBeen>> listBaseResponse) throws Exception {
                        // A failed response shows the server's message and leaves the previous
                        // list and adapter contents unchanged.
                        if (listBaseResponse.isSuccess()) {
                            invoiceList = listBaseResponse.getData();
                            adapter.setNewData(invoiceList);
                            // An empty result, for example zero titles for a new user, attaches
                            // the empty-state view in place of rows.
                            if (invoiceList.size() == 0)
                                adapter.setEmptyView(notDataView);
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors are printed and reported with the generic
                        // connection-failure string.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses the same load; doFinally's finishRefresh stops the indicator
        // afterwards.
        getInvoiceList();
    }
}
