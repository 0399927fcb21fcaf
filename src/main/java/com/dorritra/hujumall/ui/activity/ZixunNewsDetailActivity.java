/*
 * Shows one news article, identified by the con_id extra, together with the blocks attached to it.
 * initOperation reads the id and sets up three lists: a two-column grid of promoted SKUs, a
 * vertical list of related SKUs and a list of recommended articles. It also configures the WebView
 * and then calls getNewsDetail. On success, the loaded ZixunContent is stored in mZixunContent and
 * passed to setData. setData fills the header, loads the HTML body after getNewContent resizes its
 * images, builds tag chips, and shows or hides each block depending on whether it has data.
 * Tapping a SKU opens the product detail screen, tapping a recommended article opens another
 * instance of this activity, and the share button uses the stored content.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CommoditySku;
import com.dorritra.hujumall.data.been.ZixunContent;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.ui.adapter.ProductSkuAdapter;
import com.dorritra.hujumall.ui.adapter.ProductSkuGridAdapter;
import com.dorritra.hujumall.ui.adapter.ZixunNewsAdapter;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.TimeUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ZixunNewsDetailActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.rlv_news)
    RecyclerView mRlvNews;
    @BindView(R.id.content)
    TextView mContent;
    private Map<String, Drawable> mHashMap = new HashMap<>();

    @BindView(R.id.tips)
    TextView mTips;
    @BindView(R.id.news_title)
    TextView mNewsTitle;
    @BindView(R.id.scan_num)
    TextView mScanNum;
    @BindView(R.id.publish_time)
    TextView mPublishTime;

    /**
     * Read from the intent in initOperation under the same key that startAct writes. It is used
     * both as the detail request argument and in the share link.
     */
    private String con_id;
    private String htmlThree = "";
    @BindView(R.id.webview)
    WebView mWebview;
    private List<ZixunContent> newsList = new ArrayList<>();
    private ZixunNewsAdapter newsEachAdapter;
    @BindView(R.id.rlv_product)
    RecyclerView mRlvProduct;
    @BindView(R.id.rlv_product1)
    RecyclerView mRlvProduct1;
    @BindView(R.id.label_layout)
    LinearLayout labelLayout;
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    @BindView(R.id.product_layout)
    LinearLayout productLayout;
    @BindView(R.id.other_zixun_layout)
    LinearLayout otherZixunLayout;
    @BindView(R.id.band_img)
    ImageView mBandImg;
    /**
     * Stays null until the detail request succeeds; showShare returns early while it is null.
     */
    private ZixunContent mZixunContent;
    @BindView(R.id.btn_concern)
    TextView mBtnConcern;
    private List<CommoditySku> mProductList1 = new ArrayList<>();
    @BindView(R.id.right_textview)
    TextView rightTextview;
    private List<CommoditySku> mProductList = new ArrayList<>();
    private ProductSkuAdapter mProductListAdapter;
    private ProductSkuGridAdapter mProductListAdapter1;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("资讯详情");
        mRightImageview.setVisibility(View.VISIBLE);
        mRightImageview.setImageResource(R.mipmap.share);
        rightTextview.setVisibility(View.GONE);
        con_id = getIntent().getStringExtra("con_id");
        //带推荐的SKU
        mRlvProduct1.setLayoutManager(new GridLayoutManager(this, 2));
        // Turns off the RecyclerView's own nested scrolling; the same is done for the other two
        // lists at 276 and 307.
        mRlvProduct1.setNestedScrollingEnabled(false);
        mProductListAdapter1 = new ProductSkuGridAdapter(mProductList1);
        mRlvProduct1.setAdapter(mProductListAdapter1);
        //SKU点击事件
        mProductListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which setData replaces through
                // setNewData, so the position refers to the list last shown.
                CommoditySku comsku = mProductListAdapter1.getData().get(position);
                ProductDetailActivity.startProductDetailActivity(ZixunNewsDetailActivity.this, comsku.getSku_id());
            }
        });
        //SKU
        mRlvProduct.setLayoutManager(new LinearLayoutManager(this));
        mRlvProduct.setNestedScrollingEnabled(false);
        // This decoration goes on the two-column grid mRlvProduct1, even though it sits among the
        // mRlvProduct setup. Even positions (left column) get a right offset and odd positions
        // (right column) get a left offset, each equal to dp10 / 2 in integer pixels. The two
        // halves add up to a full dp10 gap between columns, and every cell gets dp10 below it.
        mRlvProduct1.addItemDecoration(new RecyclerView.ItemDecoration() {
            int dp10 = SystemUtil.dp2px(10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // mRlvProduct1 was given a GridLayoutManager at the top of initOperation, so for
                // this list the check passes and the offsets apply.
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    //偶数位设置右边距，奇数位设置左边距
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        //设置右边距5dp
                        outRect.right = dp10 / 2;
                    } else {
                        outRect.left = dp10 / 2;
                    }
                    //设置下边距10dp
                    outRect.bottom = dp10;
                }
            }
        });
        mProductListAdapter = new ProductSkuAdapter(mProductList);
        mRlvProduct.setAdapter(mProductListAdapter);
        //SKU点击事件
        mProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommoditySku comsku = mProductListAdapter.getData().get(position);
                ProductDetailActivity.startProductDetailActivity(ZixunNewsDetailActivity.this, comsku.getSku_id());
            }
        });
        //推荐阅读
        mRlvNews.setLayoutManager(new LinearLayoutManager(this));
        mRlvNews.setNestedScrollingEnabled(false);
        newsEachAdapter = new ZixunNewsAdapter(newsList);
        mRlvNews.setAdapter(newsEachAdapter);
        //点击推荐阅读跳转
        newsEachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped article's code_id as the new con_id, stacking a fresh detail
                // screen on top of this one.
                startAct(ZixunNewsDetailActivity.this, newsEachAdapter.getData().get(position).getCode_id());
            }
        });
        WebSettings webSettings = mWebview.getSettings();
        // Every page request from this WebView identifies itself with this user agent string.
        webSettings.setUserAgentString("huju-app-android");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Renders page text at 300 percent of its normal size.
        webSettings.setTextZoom(300);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The response is delivered later on the main thread, because the request is subscribed on
        // an IO thread. The visibility changes below are therefore already applied when setData
        // runs.
        getNewsDetail();
        // The article body is shown only through the WebView, so the plain text view stays hidden.
        mContent.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_zixun_news_detail;
    }

    /**
     * Puts the article id under "con_id", which initOperation reads back at 260.
     */
    public static void startAct(Context context, String con_id) {
        Intent intent = new Intent(context, ZixunNewsDetailActivity.class);
        intent.putExtra("con_id", con_id);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_imageview, R.id.right_imageview, R.id.btn_concern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.right_imageview:
                // Passes whatever content has loaded so far; before the request succeeds this is
                // null and nothing is shared.
                showShare(mZixunContent);
                break;
            case R.id.btn_concern:
                break;
        }
    }

    //获取文章详情
    public void getNewsDetail() {
        // Uses the same pipeline as the category list: dialog on subscribe, dismissal in
        // doFinally, and disposal on DESTROY. The result is handled on the main thread.
        HttpHelper.instance().mApi.getNewsByIdDetail(con_id).subscribeOn(Schedulers.io())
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ZixunContent>>() {
                    @Override
                    public void accept(BaseResponse<ZixunContent> response) throws Exception {
                        if (response.isSuccess()) {
                            // Stored before setData so the share button works as soon as the data
                            // is on screen.
                            mZixunContent = response.getData();
                            setData(response.getData());
                        } else {
                            // On a failure response only the message is shown, so mZixunContent
                            // stays null and the views keep their layout defaults.
                            showMsg(response.getMsg());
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

    /**
     * 给html标签图片加上宽高样式
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            htmltext = doc.toString();
        } catch (Exception e) {
        }
        return htmltext;
    }

    private void setData(final ZixunContent data) {
        //标题
        mNewsTitle.setText(data.getName());
        //浏览量
        mScanNum.setText((data.getPage_view_count() + data.getBase_read_count()) + "人浏览");
        //发布时间
        mPublishTime.setText(TimeUtil.getTime(data.getCreate_time()));
        //内容
        htmlThree = data.getContent();
        //内容
        mWebview.loadDataWithBaseURL(null, getNewContent(htmlThree), "text/html", "utf-8", null);
        //描述
        if (!TextUtils.isEmpty(data.getIntro())) {
            tipsLayout.setVisibility(View.VISIBLE);
            mTips.setText("导读：" + data.getIntro());
        } else {
            tipsLayout.setVisibility(View.GONE);
        }
        //标签
        labelLayout.removeAllViews();
        if (!TextUtils.isEmpty(data.getTag_name())) {
            // Tags arrive as one comma-separated string, for example "a,b", which gives two chips,
            // "a" and "b". Each chip is styled in code and given a 10dp right margin.
            String[] labTag = data.getTag_name().split(",");
            for (String lab : labTag) {
                TextView textView = new TextView(this);
                textView.setBackgroundResource(R.drawable.news_lab_shape);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTextColor(Color.parseColor("#555555"));
                textView.setSingleLine(true);
                textView.setText(lab);
                textView.setPadding(SystemUtil.dp2px(8), SystemUtil.dp2px(3), SystemUtil.dp2px(8), SystemUtil.dp2px(3));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, SystemUtil.dp2px(10), 0);
                textView.setLayoutParams(params);
                labelLayout.addView(textView);
            }
        }
        //带推荐
        if ("1".equals(data.getCon_expand())) {
            if (data.getConSkuList() != null && data.getConSkuList().size() > 0) {
                mProductListAdapter1.setNewData(data.getConSkuList());
                mRlvProduct1.setVisibility(View.VISIBLE);
            } else {
                mRlvProduct1.setVisibility(View.GONE);
            }
        } else if ("2".equals(data.getCon_expand())) {
            if (!TextUtils.isEmpty(data.getCon_expand_img())) {
                mBandImg.setVisibility(View.VISIBLE);
                // Glide loads the banner URL into the image view and shows the fangad_default
                // image if loading fails.
                Glide.with(this).load(data.getCon_expand_img()).error(R.mipmap.fangad_default).into(mBandImg);
                //点击跳转
                mBandImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The banner opens the web view screen only when con_expand_app is set;
                        // otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(data.getCon_expand_app())) {
                            ActWebviewActivity.startActWebviewActivity(ZixunNewsDetailActivity.this, data.getCon_expand_app());
                        }
                    }
                });
            } else {
                mBandImg.setVisibility(View.GONE);
            }
        } else {
            mRlvProduct1.setVisibility(View.GONE);
            mBandImg.setVisibility(View.GONE);
        }
        //关联商品
        if (data.getSkuList() != null && data.getSkuList().size() > 0) {
            mProductListAdapter.setNewData(data.getSkuList());
            productLayout.setVisibility(View.VISIBLE);
        } else {
            productLayout.setVisibility(View.GONE);
        }
        //推荐阅读
        if (data.getConList() != null && data.getConList().size() > 0) {
            newsEachAdapter.setNewData(data.getConList());
            otherZixunLayout.setVisibility(View.VISIBLE);
        } else {
            otherZixunLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a ShareSDK OnekeyShare dialog from the loaded article: its name as the title, its
     * description as the text and its img as the picture.
     */
    private void showShare(ZixunContent zixunContent) {
        //详情未加载时不分享
        if (zixunContent == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(zixunContent.getName());
        // The link is built from con_id, not from the loaded content, and the same link is used as
        // both the title URL and the share URL.
        String proUrl = "https://m.store.example/zixun/" + con_id + ".html";
        oks.setTitleUrl(proUrl);
        oks.setText(zixunContent.getDescription());
        oks.setImageUrl(zixunContent.getImg());
        oks.setUrl(proUrl);
        // The site name comes from the app_name string resource; show then opens the share dialog
        // over this activity.
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.store.example");
        oks.show(this);
    }

}
