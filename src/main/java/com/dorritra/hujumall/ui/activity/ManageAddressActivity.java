/*
 * Shows the user's receiving addresses in a pull-to-refresh list and lets them set one as default,
 * delete one after confirming, edit one, or add a new one. Every change is a server call. On
 * success the activity reloads the list through getAddressList and posts a "refresh_address"
 * event, which refreshList below also listens for. The list held in addressList is the one the
 * adapter shows, and item clicks read rows from it by adapter position.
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
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ManageAddressAdapter;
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

public class ManageAddressActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_address)
    RecyclerView rlvAddress;
    @BindView(R.id.add_address)
    TextView addAddress;
    /**
     * Starts empty so the adapter can be built in initOperation before any data arrives. Each
     * successful load replaces this reference with the server's list and hands the same list to
     * the adapter, so click positions and list indexes stay in step.
     */
    private List<ReceivingAddress> addressList = new ArrayList<>();
    private ManageAddressAdapter addressAdapter;
    /**
     * Empty-state view, inflated once and given to the adapter only when a load returns zero
     * addresses.
     */
    private View notDataView;

    @Override
    public int bindLayout() {
        return R.layout.activity_manage_address;
    }

    /**
     * Uses a plain intent with no extras because the screen fetches its own data when it starts.
     */
    public static void startManageAddressActivity(Context context) {
        Intent intent = new Intent(context, ManageAddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initOperation() {
        centerTextview.setText("管理收货地址");
        // The RecyclerView's parent is passed only for layout parameters; attachToRoot is false
        // because the adapter decides where the empty view goes.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rlvAddress.getParent(), false);
        notDataView.findViewById(R.id.img_tips).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无收货地址\n请点击下方按钮新增收货地址！");
        refreshLayout.setOnRefreshListener(this);
        rlvAddress.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new ManageAddressAdapter(addressList);
        rlvAddress.setAdapter(addressAdapter);
        // Dispatches on the id of the tapped child view inside a row. Taps on any other child
        // match no case and do nothing.
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.chk_choose:
                        //设置默认地址
                        setDefaultAddress(addressList.get(position).getAdr_id());
                        break;
                    // The delete goes through a confirmation dialog, and the request is sent only
                    // from the dialog's button callback.
                    case R.id.del_address:
                        //删除当前地址
                        DialogManager.delAddressDialog(ManageAddressActivity.this, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The position is read when the user confirms, not when the dialog
                                // opens. If the list reloads in between, the index refers to the
                                // new list.
                                delAddress(addressList.get(position).getAdr_id());
                            }
                        }).show();
                        break;
                    // Editing passes the selected address with mode 1, while the add button passes
                    // null with mode 0.
                    case R.id.edit_address:
                        //修改地址
                        AddAddressActivity.startAddAddressActivity(ManageAddressActivity.this, addressList.get(position), 1);
                        break;
                }
            }
        });
        // The first load runs as soon as the views and adapter are set up.
        getAddressList();
    }

    /**
     * The request runs on the io scheduler and is delivered on the main thread. The progress
     * dialog shows at subscribe time, and doFinally hides it and ends the pull-to-refresh
     * animation. doFinally runs after success, after error or on disposal, so neither indicator is
     * left showing. This chain is disposed at the DESTROY event, while the two update calls below
     * use DESTROY_VIEW.
     */
    public void getAddressList() {
        HttpHelper.instance().mApi.getReceivingAddress()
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
                .compose(RxLifecycle.bind(this).<BaseResponse<List<ReceivingAddress>>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<ReceivingAddress>>>() {
                    @Override
                    public void accept(BaseResponse<List<ReceivingAddress>> listBaseResponse) throws Exception {
                        // isSuccess is the server's own status flag inside a delivered response.
                        // Network and parse failures go to the error consumer instead.
                        if(listBaseResponse.isSuccess()){
                            // The field is reassigned rather than cleared and refilled, so the
                            // adapter and the click handlers both see the new list.
                            addressList = listBaseResponse.getData();
                            addressAdapter.setNewData(addressList);
                            // The empty view is attached only for an empty result. With rows
                            // present, the adapter draws the rows.
                            if (addressList.size() == 0) {
                                //设置空视图
                                addressAdapter.setEmptyView(notDataView);
                            }
                        }else{
                            // On a server-side failure, its message is shown and the previous list
                            // stays on screen.
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown error, such as no connection or a bad response body, gets the
                        // same generic connection-failure text.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * The id is the adr_id of a row from the current list. On success the list reloads from the
     * server rather than removing the row locally, so the screen matches the server.
     */
    public void delAddress(String id) {
        HttpHelper.instance().mApi.deleteUserAddress(id)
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
                        // The reload, the toast and the event all happen only when the server
                        // reports success.
                        if(cartResponse.isSuccess()){
                            getAddressList();
                            showMsg("删除成功!");
                            // The payload is an empty string; subscribers react to the tag alone,
                            // and refreshList here ignores its argument.
                            EventBus.getDefault().post("", "refresh_address");
                        }else{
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
     * Follows the same request, dialog and reload steps as delAddress, but shows no toast on
     * success. The reload lets the adapter show which row is now the default.
     */
    public void setDefaultAddress(String adr_id) {
        HttpHelper.instance().mApi.setAddressDefault(adr_id)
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
                        if(cartResponse.isSuccess()){
                            getAddressList();
                            // Other screens subscribed to this tag can refresh their copy of the
                            // address data.
                            EventBus.getDefault().post("", "refresh_address");
                        }else{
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
     * The back image closes the screen. The add button opens the editor with no address and mode
     * 0.
     */
    @OnClick({R.id.left_imageview, R.id.right_textview, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                break;
            case R.id.add_address:
                AddAddressActivity.startAddAddressActivity(ManageAddressActivity.this, null, 0);
                break;
        }
    }

    /**
     * A pull gesture triggers a full reload. The refresh indicator is stopped in getAddressList's
     * doFinally, not here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAddressList();
    }

    /**
     * Returns true because refreshList is an event subscriber.
     */
    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Reloads on any "refresh_address" post, including the ones this activity makes after a delete
     * or a default change. When the activity is registered, a successful change therefore leads to
     * a second getAddressList call on top of the direct one.
     */
    @Subscriber(tag = "refresh_address")
    void refreshList(String data) {
        getAddressList();
    }
}
