/*
 * Shows one news article. It reads an id from the launching Intent, fetches the article through
 * the shared HTTP API on an IO thread, then on the main thread fills the title, view count and
 * time views. It loads the article HTML into a WebView after sizing every img tag to full width. A
 * second path renders the same HTML into a TextView through Html.fromHtml and an image getter;
 * that getter downloads images in the background, caches them by source in mHashMap and re-renders
 * as each arrives. initOperation hides that TextView.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.NewsBean;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView     mLeftImageview;
    @BindView(R.id.center_textview)
    TextView      mCenterTextview;
    @BindView(R.id.right_imageview)
    ImageView     mRightImageview;
    @BindView(R.id.news_title)
    TextView      mNewsTitle;
    @BindView(R.id.scan_num)
    TextView      mScanNum;
    @BindView(R.id.btn_concern)
    TextView      mBtnConcern;
    @BindView(R.id.publish_time)
    TextView      mPublishTime;
    @BindView(R.id.content)
    TextView      mContent;
    /**
     * Null if the activity was started without the "con_id" extra; startNewsDetailActivity sets
     * it.
     */
    private String con_id;
    private MyImageGetter mImageGetter;
    /**
     * Drawables keyed by image source string, written only on the main thread in the image
     * getter's success callback.
     */
    private Map<String, Drawable>   mHashMap = new HashMap<>();
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    protected void initOperation() {
        mCenterTextview.setText("资讯详情");
        // Must be read before getNewsDetail runs, since the request sends this id.
        con_id = getIntent().getStringExtra("con_id");

        WebSettings webSettings = mWebview.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setUserAgentString("huju-app-android");
        // Together with the wide viewport below, this makes the WebView lay the page out at its
        // declared width and zoom out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Text is drawn at 300 percent of its normal size.
        webSettings.setTextZoom(300);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Views are toggled after the request starts; this is harmless because the response is
        // delivered later on the main thread.
        getNewsDetail();
        mContent.setVisibility(View.GONE);
        mWebview.setVisibility(View.VISIBLE);


    }

    @Override
    public int bindLayout() {
        return R.layout.activity_news_detail;
    }

    /**
     * Use this launcher so the extra key matches the one initOperation reads.
     */
    public static void startNewsDetailActivity(Context context, String con_id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("con_id", con_id);
        context.startActivity(intent);
    }


    @OnClick({R.id.left_imageview, R.id.btn_concern, R.id.content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.btn_concern:
                break;
            case R.id.content:
                break;
        }
    }

    public void getNewsDetail() {
        // The progress dialog shows on subscribe, and doFinally hides it on success, error or
        // disposal. Disposal on DESTROY keeps callbacks from touching views of a destroyed
        // activity.
        HttpHelper.instance().mApi.getNewsDetail(con_id)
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
                .compose(RxLifecycle.bind(this).disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<NewsBean>>() {
                    @Override
                    public void accept(BaseResponse<NewsBean> response) throws Exception {
                        // Responses that fail are reported with the server's message, while
                        // network and parse errors go to the error consumer below.
                        if (response.isSuccess()) {
                            setData(response.getData());
                        } else {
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
     * Parses the HTML and sets width="100%" and height="auto" on each img, so <img src="a.png">
     * becomes <img src="a.png" width="100%" height="auto">. If parsing throws, the input is
     * returned unchanged.
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");

            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            // Jsoup outputs a whole document, so fragment content comes back wrapped in html, head
            // and body tags.
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    /**
     * Raw article HTML, kept so the image getter can re-render the TextView from the same source.
     */
    private String htmlThree = "";

    private void setData(final NewsBean data) {
        mImageGetter = new MyImageGetter();
        mNewsTitle.setText(data.getTitle());
        mScanNum.setText(data.getPage_view_count() + "人浏览");
        mPublishTime.setText(TimeUtil.getTime(data.getCreate_time()));
        htmlThree = data.getContent();

        // With a null base URL, relative links and image paths in the content have no base to
        // resolve against.
        mWebview.loadDataWithBaseURL(null, getNewContent(htmlThree), "text/html", "utf-8", null);
    }


    /**
     * Performs a blocking network read, so it must run off the main thread, as the image getter's
     * map step does. Any failure yields the default picture instead of null.
     */
    public Drawable getNetWorkDrawable(String urlString) {
        Drawable mDefaultDrawable = getResources().getDrawable(R.mipmap.pic_default_sm);
        Drawable drawable = null;
        try {
            try {
                URL imgUrl = new URL(urlString);
                InputStream in = imgUrl.openStream();
                try {
                    // createFromStream returns null for data it cannot decode; the setBounds call
                    // below then throws and the inner catch substitutes the default.
                    drawable = Drawable.createFromStream(in, "src");
                } finally {
                    in.close();
                }
                drawable.setBounds(0, 0, SystemUtil.dp2px(drawable.getIntrinsicWidth()), SystemUtil
                    .dp2px(drawable.getIntrinsicHeight()));
            } catch (Exception e) {
                e.printStackTrace();
                drawable = mDefaultDrawable;
                drawable.setBounds(0, 0, SystemUtil.dp2px(drawable.getIntrinsicWidth()), SystemUtil
                    .dp2px(drawable.getIntrinsicHeight()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            drawable = mDefaultDrawable;
            drawable.setBounds(0, 0, SystemUtil.dp2px(drawable.getIntrinsicWidth()), SystemUtil
                .dp2px(drawable.getIntrinsicHeight()));
        }
        return drawable;
    }

    class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(final String source) {
            // A cache hit returns the drawable at once, with no new download.
            if (mHashMap.get(source) != null) {
                return mHashMap.get(source);
            } else {
                // load the image off the main thread, then re-render the text with it cached
                Observable.just(source)
                    .map(new Function<String, Drawable>() {
                        @Override
                        public Drawable apply(String s) throws Exception {
                            return getNetWorkDrawable(s);

                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Drawable>() {
                        @Override
                        public void accept(Drawable drawable) throws Exception {
                            mHashMap.put(source, drawable);
                            // Re-rendering calls this getter again for every image. Cached sources
                            // return immediately, and any others start their own load.
                            mContent.setText(Html.fromHtml(htmlThree, mImageGetter, null));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
                // Null is returned while the download runs, so the image stays unresolved until
                // the re-render above supplies the cached drawable.
                return null;
            }

        }
    }

}
