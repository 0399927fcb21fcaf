/*
 * Lets the user pick a delivery address from the list the server returns, and hands the chosen
 * ReceivingAddress back to the caller as the "address" extra with RESULT_OK. The list loads once
 * on start. It loads again on pull-to-refresh or when an event tagged "refresh_address" arrives.
 * Each of these goes through getAddressList, which replaces the adapter's data. The id passed in
 * as "addrId" is given to the adapter. The title-bar buttons open the address management and
 * add-address screens.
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
import com.dorritra.hujumall.data.been.ReceivingAddress;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ChooseDeliveryAddressAdapter;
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

public class ChooseDeliveryAddressActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.center_textview)
    TextView centerTextview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.rlv_address)
    RecyclerView rlvAddress;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Null until the first successful load; each load replaces it, and item clicks index into it.
     */
    private List<ReceivingAddress> addressList;
    ChooseDeliveryAddressAdapter addressAdapter;
    private View notDataView;
    /**
     * Taken from the "addrId" extra, possibly null, and passed to the adapter before any data
     * arrives.
     */
    private String addressId;

    @Override
    protected void initOperation() {
        centerTextview.setText("选择收货地址");
        rightTextview.setText("管理");
        rightTextview.setVisibility(View.VISIBLE);
        addressId= getIntent().getStringExtra("addrId");

        refreshLayout.setOnRefreshListener(this);
        rlvAddress.setLayoutManager(new LinearLayoutManager(this));
        // addressList is still null at this point; data reaches the adapter later through
        // setNewData.
        addressAdapter = new ChooseDeliveryAddressAdapter(addressList);
        addressAdapter.setAddressId(addressId);
        rlvAddress.setAdapter(addressAdapter);

        // position indexes addressList, the same list last handed to setNewData, so the returned
        // address matches the tapped row.
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("address", addressList.get(position));
                ChooseDeliveryAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                ChooseDeliveryAddressActivity.this.finish();
            }
        });

        // Inflated against the RecyclerView's parent for its layout params but not attached; it is
        // set as the adapter's empty view only when a load returns no addresses.
        notDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rlvAddress.getParent(), false);
        notDataView.findViewById(R.id.img_tips).setVisibility(View.GONE);
        ((TextView) notDataView.findViewById(R.id.noData)).setText("暂无收货地址\n请点击下方按钮新增收货地址！");

        getAddressList();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_delivery_address;
    }

    /**
     * The request code is fixed at 100, so the caller must match 100 in onActivityResult to
     * receive the chosen address.
     */
    public static void startChooseDeliveryAddressActivity(Activity context,String adr_id){
        Intent intent=new Intent(context,ChooseDeliveryAddressActivity.class);
        intent.putExtra("addrId",adr_id);
        context.startActivityForResult(intent,100);
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * Any event with this tag reloads the list; the message itself is ignored.
     */
    @Subscriber(tag = "refresh_address")
    void refreshList(String message){
        getAddressList();
    }

    @OnClick({R.id.left_imageview, R.id.right_textview, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_textview:
                ManageAddressActivity.startManageAddressActivity(this);
                break;
            case R.id.add_address:
                AddAddressActivity.startAddAddressActivity(this, null,0);
                break;
            default:
                break;
        }
    }

    /**
     * Called on start, on the refresh event and on pull-to-refresh; each call shows the progress
     * dialog and fetches the whole list again.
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
                        // doFinally runs after success, error or disposal, so the dialog and the
                        // pull-to-refresh indicator are cleared in every case.
                        progressDialog.dismiss();
                        refreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<List<ReceivingAddress>>>() {
                    @Override
                    public void accept(BaseResponse<List<ReceivingAddress>> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // A successful response replaces the list entirely and does not merge
                            // with the old one.
                            addressList = listBaseResponse.getData();
                            addressAdapter.setNewData(addressList);
                            // The empty view is set only when the returned list has zero entries.
                            if (addressList.size() == 0) {
                                addressAdapter.setEmptyView(notDataView);
                            }
                        }else{
                            // Server-side failures show the server's message, while errors
                            // reaching the consumer below show the generic connection-failure
                            // string.
                            showMsg(listBaseResponse.getMsg());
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAddressList();
    }
}
