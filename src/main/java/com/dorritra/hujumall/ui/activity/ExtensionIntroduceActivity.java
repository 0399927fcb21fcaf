/*
 * Fetches an HTML explanation from the server, rewrites its images to fit the screen width and
 * shows it in a WebView. initOperation sets the title, configures the WebView and then calls
 * getIntro, so the settings are in place before any content loads. getIntro runs the request on an
 * IO thread and shows the progress dialog while it is pending. On success it passes the content
 * through getNewContent before loading it, and the subscription is disposed when the activity is
 * destroyed.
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

public class ExtensionIntroduceActivity extends BaseActivity {

    /**
     * Raw HTML from the last successful response, kept before the image rewrite; starts empty.
     */
    private String htmlThree ="";

    public static void startAct(Context context) {
        Intent starter = new Intent(context, ExtensionIntroduceActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOperation() {
        mCenterTextview.setText("推广说明");
        // These settings must be applied before getIntro loads content, because
        // loadDataWithBaseURL renders with whatever settings are current at that moment.
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setUserAgentString("huju-app-android");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // Text zoom is a percentage, so 280 draws text at 2.8 times its normal size.
        webSettings.setTextZoom(280);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

        getIntro();
    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img so images
     * scale to the view width. Jsoup wraps a fragment in html, head and body, so "<img src=a>"
     * comes back as a full document holding <img src="a" width="100%" height="auto">. If anything
     * throws, htmltext has not yet been reassigned and the input is returned unchanged.
     */
    public static String getNewContent(String htmltext){
        try {
            Document doc= Jsoup.parse(htmltext);
            Elements elements=doc.getElementsByTag("img");
            for (Element element:elements){
                element.attr("width", "100%").attr("height","auto");
            }
            htmltext=doc.toString();
        } catch (Exception e) {

        }
        return htmltext;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_f_code_introduce;
    }

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.webview)
    WebView mWebview;

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
    public void getIntro() {
        HttpHelper.instance()
                .mApi
                .getFCodeGenExplain()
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
                .compose(RxLifecycle.bind(this).<BaseResponse<NewsBean>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<NewsBean>>() {
                    @Override
                    public void accept(BaseResponse<NewsBean> response) throws Exception {
                        // On failure the server message is shown and the WebView is left as it
                        // was.
                        if (response.isSuccess()) {
                            htmlThree = response.getData().getContent();
                            // With a null base URL, relative links and image paths in the content
                            // have no host to resolve against.
                            mWebview.loadDataWithBaseURL(null, getNewContent(htmlThree), "text/html", "utf-8",null);
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error shows a generic connection-failure message;
                        // doFinally also dismisses the dialog.
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                        progressDialog.dismiss();
                    }
                });
    }
}
