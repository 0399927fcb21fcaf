/*
 * Shows a membership introduction page whose HTML body comes from the server. initOperation sets
 * the title, configures the WebView and then calls getIntro. getIntro fetches the content on an IO
 * thread and shows a progress dialog while it runs. On success it passes the HTML through
 * getNewContent and loads the result into the WebView. The request is disposed when the activity
 * is destroyed.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class FCodeIntroduceActivity extends BaseActivity {


    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    /**
     * Holds the raw HTML from the last successful response; the WebView is given the rewritten
     * copy, not this string.
     */
    private String htmlThree = "";

    /**
     * Launches the screen with no extras; nothing is read from the intent.
     */
    public static void startAct(Context context) {
        Intent starter = new Intent(context, FCodeIntroduceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {

        mCenterTextview.setText("Super会员说明");
        WebSettings webSettings = mWebview.getSettings();
        //设置UA
        webSettings.setUserAgentString("huju-app-android");
        // Overview mode together with the wide viewport set below zooms the page out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);
        //设置可以运行JS
        webSettings.setJavaScriptEnabled(true);
        //设置适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        //设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置文字缩放比例
        webSettings.setTextZoom(280);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Called last so that every setting above is in place before any content is loaded.
        getIntro();
    }

    /**
     * 处理富文本图片展示问题
     */
    public static String getNewContent(String htmltext) {
        // Parses the HTML with Jsoup, sets width 100% and height auto on each img so images scale
        // to the WebView width and keep their ratio, and serializes the whole document back to a
        // string. Any exception is swallowed and the input is returned unchanged.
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

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_introduce;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }

    public void getIntro() {
        // The dialog is shown on subscribe and dismissed in doFinally, which runs after success,
        // error or disposal; results arrive on the main thread so the WebView and messages can be
        // touched.
        HttpHelper.instance().mApi.getFCodeIntro()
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
                        if (response.isSuccess()) {
                            htmlThree = response.getData().getContent();
                            // With a null base URL, relative links in the content have nothing to
                            // resolve against; the string is loaded as UTF-8 HTML.
                            mWebview.loadDataWithBaseURL(null, getNewContent(htmlThree), "text/html", "utf-8", null);
                        } else {
                            // A non-success response leaves the WebView empty and only shows the
                            // server's message.
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures show a generic connection-failure message
                        // and the page stays blank.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }
}
