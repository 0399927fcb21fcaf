/*
 * Shows one promotion and the products it covers, and lets the user add those products to the cart
 * one unit at a time. The promotion arrives as a serialized ActivityBean in the 'prom' extra.
 * getActTitle first writes a label and a readable rule text into that bean, and the header views
 * then display them. getPromList loads the products for the promotion id into the adapter.
 * putToCart sends one SKU to the cart endpoint and, on success, adds its price to a running total.
 * Both requests show the progress dialog while they run and are disposed when the view is
 * destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.ActivityBean;
import com.dorritra.hujumall.data.been.ActivityRuleBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.data.param.CommodityParam;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.PromotionProductAdapter;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PromotionProductListActivity extends BaseActivity {


    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.lab_promotion)
    TextView mLabPromotion;
    @BindView(R.id.promotion_content)
    TextView mPromotionContent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.still_price)
    TextView mStillPrice;
    @BindView(R.id.btn_go_car)
    TextView mBtnGoCar;
    /**
     * The adapter and the list start empty; getPromList replaces productList with the server's
     * list and hands it to the adapter.
     */
    private PromotionProductAdapter mPromotionProductAdapter;
    private List<ProductBean> productList = new ArrayList<>();

    /**
     * Id of the promotion, reused as the shop_prom_ids value of every cart item added from this
     * screen.
     */
    private String promId;
    /**
     * Running sum of the unit prices of items added successfully on this screen; it starts at 0
     * and is only ever increased.
     */
    private double selectedPrice;
    private ActivityBean mActivityBean;
    private Gson mGson = new Gson();

    @Override
    protected void initOperation() {
        mCenterTextview.setText("促销活动");
        // Requires the 'prom' extra that startPromotionProductListActivity sets; without it
        // mActivityBean is null and the next line throws.
        mActivityBean = (ActivityBean) getIntent().getSerializableExtra("prom");
        // Must run before the label and content views are filled, because this call is what sets
        // prom_lab and prom_ori_title on the bean.
        getActTitle(mActivityBean);
        promId = mActivityBean.getProm_id();
        mStoreName.setText(mActivityBean.getProm_mer_name());
        mLabPromotion.setText(mActivityBean.getProm_lab()+"促销");
        mPromotionContent.setText(mActivityBean.getProm_ori_title());
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mPromotionProductAdapter = new PromotionProductAdapter(productList);
        mRecyclerview.setAdapter(mPromotionProductAdapter);
        mPromotionProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = mPromotionProductAdapter.getData().get(position).getCommoditySku().getSku_id();
                ProductDetailActivity.startProductDetailActivity(PromotionProductListActivity.this, id);
            }
        });
        mPromotionProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the put_cart child add to the cart; any other child id does
                // nothing.
                switch (view.getId()) {
                    case R.id.put_cart:
                        putToCart(mPromotionProductAdapter.getData().get(position).getCommoditySku());
                        break;
                }
            }
        });
        // Loads the products after the adapter is attached, so the response can be shown through
        // setNewData.
        getPromList(promId);

    }

    /**
     * Builds a label and a rule text from prom_type, prom_type_val and the rule list, and stores
     * both on the given bean instead of returning them. Types other than 3, 4 and 6 leave the bean
     * unchanged.
     */
    public void getActTitle(ActivityBean tmpActivity) {

        //拼接促销信息的字符串
        StringBuilder title = new StringBuilder();
        switch (tmpActivity.getProm_type()) {
            case 3:
                tmpActivity.setProm_lab("满减");
                // Type values 1 and 2 list every tier. Value 3 states only the first rule, as a
                // repeating per-threshold discount, and needs at least one rule.
                switch (tmpActivity.getProm_type_val()) {
                    case 1:
                    case 2:
                        List<ActivityRuleBean> rule = tmpActivity.getPromotionRuleList();
                        for (int l = 0; l < rule.size(); l++) {
                            // Each tier is prefixed with a comma, and replaceFirst then drops the
                            // leading one. With rules (100,10) and (200,30), ',满100减10,满200减30'
                            // becomes '满100减10,满200减30'. An empty rule list leaves an empty title.
                            title.append(",满").append(rule.get(l).getRule_val_one()).append("减").append(rule.get(l).getRule_val_two());
                        }
                        tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));

                        break;
                    case 3:
                        List<ActivityRuleBean> rule2 = tmpActivity.getPromotionRuleList();
                        // Only element 0 is read; for example, rule (100,10) gives '每满100减10'.
                        title.append("每满").append(rule2.get(0).getRule_val_one()).append("减").append(rule2.get(0).getRule_val_two());
                        tmpActivity.setProm_ori_title(title.toString());
                        break;
                }
                break;
            case 4:
                tmpActivity.setProm_lab("满赠");
                List<ActivityRuleBean> rule2 = tmpActivity.getPromotionRuleList();
                for (int l = 0; l < rule2.size(); l++) {
                    title.append(",满").append(rule2.get(l).getRule_val_one());
                }
                // The thresholds are joined and then given a suffix. Rules 100 and 200 give
                // '满100,满200元领取赠品'; with no rules the text is just '元领取赠品'.
                String tmp = title.toString().replaceFirst(",", "");
                title = new StringBuilder(tmp + "元领取赠品");
                tmpActivity.setProm_ori_title(title.toString());
                break;
            case 6:
                tmpActivity.setProm_lab("多买");
                List<ActivityRuleBean> rule3 = tmpActivity.getPromotionRuleList();
                for (int l = 0; l < rule3.size(); l++) {
                    // Type value 1 reads the two values as an amount and a number of items to
                    // pick, as in '满100任选2件'. Any other value reads them as an item count and a
                    // discount, as in '满2件8折'.
                    if (tmpActivity.getProm_type_val() == 1) {
                        title.append(",满").append(rule3.get(l).getRule_val_one()).append("任选").append(rule3.get(l).getRule_val_two()).append("件");
                    } else {
                        title.append(",满").append(rule3.get(l).getRule_val_one()).append("件").append(rule3.get(l).getRule_val_two()).append("折");
                    }
                }
                tmpActivity.setProm_ori_title(title.toString().replaceFirst(",", ""));
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_promotion_product_list;
    }

    public static void startPromotionProductListActivity(Context context, ActivityBean activityBean){
        Intent intent = new Intent(context, PromotionProductListActivity.class);
        // The bean goes in under the same 'prom' key that initOperation reads back with
        // getSerializableExtra.
        intent.putExtra("prom",activityBean);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.btn_go_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_go_car:
                // Posts an empty event with the 'refresh_cart' tag, which reaches subscribers
                // registered under that tag, before closing.
                EventBus.getDefault().post("", "refresh_cart");
                finish();
                break;
        }
    }

    /**
     * 根据活动ID查询对应的商品
     *
     * @param prom_id
     */
    public void getPromList(String prom_id) {
        // The result replaces the list rather than appending to it, so calling this again reloads
        // the products.
        HttpHelper.instance().mApi.getCommoditySkuListByPromId(prom_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed, so the dialog appears before any
                        // network work starts.
                        progressDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the dialog and the
                        // pull-to-refresh indicator are cleared on every outcome.
                        progressDialog.dismiss();
                        mRefreshLayout.finishRefresh();
                    }
                })
                .compose(RxLifecycle.bind(this).<BaseResponse<List<ProductBean>>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<List<ProductBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ProductBean>> listBaseResponse) throws Exception {
                        // The subscription is disposed on DESTROY_VIEW, so these callbacks do not
                        // touch views after they are gone. A response that does not succeed keeps
                        // the current list and shows the server's message.
                        if (listBaseResponse.isSuccess()) {
                            productList = listBaseResponse.getData();
                            mPromotionProductAdapter.setNewData(productList);
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures only print the trace and show a generic
                        // message; the list stays as it was.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });

    }


    /**
     * 添加商品到购物车
     *
     * @param sku
     */
    public void putToCart(final CommoditySku sku) {
        // Stock of zero or below stops here, without sending any request.
        if (sku.getSku_inventory() <= 0) {
            showMsg("商品库存不足！");
        } else {
            List<CommodityParam> commodityParamList = new ArrayList<CommodityParam>();

            CommodityParam commodityParam = new CommodityParam();
            // Builds a single item, marked selected, with quantity '1', tied to this screen's
            // promotion and to the SKU's merchant.
            commodityParam.setShop_is_selected("1");
            commodityParam.setShop_prom_ids(promId);//促销ID
            commodityParam.setShop_mer_id(sku.getSku_mer_id());
            commodityParam.setShop_sku_id(sku.getSku_id());
            commodityParam.setShop_sku_number("1");
            // The price sent is plum_price when it is nonzero, otherwise the selling price; for
            // example, plum 0 and selling 59.9 sends '59.9'.
            if (sku.getPlum_price() != 0)
                commodityParam.setShop_sku_oldprice(sku.getPlum_price() + "");
            else
                commodityParam.setShop_sku_oldprice(sku.getSku_selling_price() + "");
            // Only users whose is_fcode_member is exactly '1' get the Fcode price flag; for
            // everyone else the field stays unset.
            if ("1".equals(UserPreferenceUtil.getUserInfo().getIs_fcode_member())) {//Fcode会员
                commodityParam.setShop_is_usefcode_price("1");
            }
            commodityParamList.add(commodityParam);

            // The endpoint takes the list as one JSON string, so even a single item is wrapped in
            // a list.
            HttpHelper.instance().mApi.addShopCart(mGson.toJson(commodityParamList))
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
                    .compose(RxLifecycle.bind(this).<BaseResponse<Object>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<BaseResponse<Object>>() {
                        @Override
                        public void accept(BaseResponse<Object> cartResponse) throws Exception {
                            if (cartResponse.isSuccess()) {
                                // Uses the same price choice as the request. Adding 59.9 and then
                                // 20, starting from 0, shows '¥79.90'.
                                if (sku.getPlum_price() != 0)
                                    selectedPrice = selectedPrice + sku.getPlum_price();
                                else
                                    selectedPrice = selectedPrice + sku.getSku_selling_price();
                                mTotalPrice.setText(String.format("¥%.2f", selectedPrice));
                                showMsg("加入购物车成功!");
                                // After each successful add, posts the 'refresh_cart' tagged event
                                // to subscribers registered under that tag.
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

}
