/*
 * Shows the user's saved invoice titles in a pull-to-refresh list, with actions to make one the
 * default, delete one after confirming, edit one, or add a new one. Each action calls the server.
 * A successful change reloads the list through getInvoiceList and posts a "refresh_invoice" event,
 * which refreshList here also receives. invoiceList is both the adapter's data and the source that
 * row clicks index into by position.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.InvoiceBeen;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ManageInvoiceAdapter;
import com.dorritra.hujumall.utils.DialogManager;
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

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ManageInvoiceActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_invoice)
    RecyclerView rlvInvoice;
    @BindView(R.id.add_invoice)
    TextView addInvoice;
    /**
     * Empty until the first response arrives. Each successful load swaps in the server's list and
     * gives that same list to the adapter, so a click position maps directly to an index here.
     */
    private List<InvoiceBeen> invoiceList = new ArrayList<>();
    private ManageInvoiceAdapter manageInvoiceAdapter;
    /**
     * Placeholder shown by the adapter only when a load returns no invoice titles.
     */
    private View notDataView;

    @Override
    public int bindLayout() {
        return R.layout.activity_manage_invoice;
    }

    /**
     * Starts the screen with a bare intent, since it loads its own data in initOperation.
     */
    public static void startManageInvoiceActivity(Context context) {
        Intent intent = new Intent(context, ManageInvoiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("管理发票抬头");
        // The parent supplies layout parameters only. attachToRoot is false so the adapter can
        // place the view itself as its empty view.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rlvInvoice.getParent(), false);
        notDataView.findViewById(R.id.img_tips).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无发票抬头\n请点击下方按钮新增发票抬头！");
        refreshLayout.setOnRefreshListener(this);
        rlvInvoice.setLayoutManager(new LinearLayoutManager(this));
        manageInvoiceAdapter = new ManageInvoiceAdapter(invoiceList);
        rlvInvoice.setAdapter(manageInvoiceAdapter);
        // Chooses the action from the id of the tapped child view within a row. Any other id
        // matches no case and is ignored.
        manageInvoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.chk_choose:
                        //设置默认发票
                        setDefaultInvoice(invoiceList.get(position).getInv_id());
                        break;
                    // Deletion waits for the confirmation dialog; the request is sent only from
                    // its button callback.
                    case R.id.del_invoice:
                        //删除当前发票
                        DialogManager.delInvoiceDialog(ManageInvoiceActivity.this, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The position is looked up at confirm time. If a reload replaced
                                // invoiceList while the dialog was open, this index reads from the
                                // new list.
                                delInvoice(invoiceList.get(position).getInv_id());
                            }
                        }).show();
                        break;
                    // The editor gets the selected invoice with mode 1. Adding from the bottom
                    // button uses null and mode 0 instead.
                    case R.id.edit_invoice:
                        //修改发票信息
                        AddInvoiceActivity.startAddInvoiceActivity(ManageInvoiceActivity.this, invoiceList.get(position), 1);
                        break;
                }
            }
        });
        // Loads the list once the adapter and listeners are in place.
        getInvoiceList();
    }

    /**
     * Fetches on the io scheduler and handles the result on the main thread. The progress dialog
     * shows when the request subscribes. doFinally closes it and stops the refresh animation after
     * success, failure or disposal. Unlike the address screen's list load, this chain is disposed
     * at DESTROY_VIEW.
     */
    public void getInvoiceList() {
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
                .compose(RxLifecycle.bind(this).<BaseResponse<List<InvoiceBeen>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<InvoiceBeen>>>() {
                    @Override
                    public void accept(BaseResponse<List<InvoiceBeen>> listBaseResponse) throws Exception {
                        // isSuccess checks the status inside a response that did arrive. Transport
                        // errors skip this consumer and go to the error consumer.
                        if (listBaseResponse.isSuccess()) {
                            // Reassigning the field keeps the click handlers reading the same list
                            // the adapter now shows.
                            invoiceList = listBaseResponse.getData();
                            manageInvoiceAdapter.setNewData(invoiceList);
                            // The empty placeholder is set only when zero titles come back.
                            if (invoiceList.size() == 0) {
                                //设置空视图
                                manageInvoiceAdapter.setEmptyView(notDataView);
                            }
                        } else {
                            // If the server refuses, its message is shown and the current rows are
                            // left unchanged.
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every thrown error is reported with one generic connection-failure
                        // string.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * The id comes from getInv_id of the chosen row. On success the whole list is fetched again
     * instead of removing the row locally.
     */
    public void delInvoice(String id) {
        HttpHelper.instance().mApi.deleteInvoice(id)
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
        })
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        // Reload, toast and event happen only when the server reports success.
                        if (cartResponse.isSuccess()) {
                            getInvoiceList();
                            showMsg("删除成功!");
                            // The empty-string payload carries nothing. Receivers act on the tag,
                            // and refreshList below ignores its argument.
                            EventBus.getDefault().post("", "refresh_invoice");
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

    /**
     * adr_id holds the inv_id of the chosen row. The flow matches delInvoice without the success
     * toast, and the reload lets the adapter show the new default.
     */
    public void setDefaultInvoice(String adr_id) {
        HttpHelper.instance().mApi.setInvoiceDefault(adr_id)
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
        })
                .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> cartResponse) throws Exception {
                        if (cartResponse.isSuccess()) {
                            getInvoiceList();
                            // Lets any other subscriber to this tag update its copy of the invoice
                            // titles.
                            EventBus.getDefault().post("", "refresh_invoice");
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

    /**
     * Pull-to-refresh reloads from the server. The indicator is ended by doFinally in
     * getInvoiceList.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getInvoiceList();
    }

    /**
     * Back closes the screen. The add button opens the editor with no invoice and mode 0.
     */
    @OnClick({R.id.left_imageview, R.id.add_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.add_invoice:
                AddInvoiceActivity.startAddInvoiceActivity(ManageInvoiceActivity.this, null, 0);
                break;
        }
    }

    /**
     * Returns true because refreshList is an event subscriber.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Runs getInvoiceList for every "refresh_invoice" post, including this activity's own posts
     * after a delete or a default change. When the activity is registered, those changes lead to
     * one more reload on top of the direct one.
     */
    @Subscriber(tag = "refresh_invoice")
    void refreshList(String data) {
        getInvoiceList();
    }
}
