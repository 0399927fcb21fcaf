/*
 * Shows a web page in an embedded WebView under a title bar. startConsultActivity packs the title
 * and URL into the intent, and initOperation reads them back, configures the view and loads the
 * page. Links tapped in the page keep loading inside this view, except tel: links, which go to
 * CommonUtil.call as a number with dashes removed. A progress bar follows page loading and hides
 * when loading reaches 100.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.utils.CommonUtil;

public class ConsultActivity extends BaseActivity {
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    private String mUrl = "";
    private String mTitle = "";

    @Override
    protected void initOperation() {
        // The keys "title" and "url" must match those written in startConsultActivity; an absent
        // extra yields null here.
        mTitle = getIntent().getStringExtra("title");
        mUrl = getIntent().getStringExtra("url");
        mCenterTextview.setText(mTitle);
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the part between the first and second colon is kept, and its dashes are
                // dropped: "tel:12-34" becomes "1234".
                if (url.startsWith("tel:")) {
                    String phone = url.split(":")[1].replace("-", "");
                    CommonUtil.call(ConsultActivity.this, phone);
                } else {
                    view.loadUrl(url);/***加载新的链接,不使用系统浏览器***/
                }
                // Both branches return true, so the WebView never loads the URL on its own.
                // Navigation continues only because the else branch calls loadUrl.
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Once a page finishes, the bar is hidden; the next load below 100 makes it
                // visible again before its progress is set.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        Log.i("msg", "httpUrl==============" + mUrl);
        mWebview.loadUrl(mUrl);

    }

    @Override
    public int bindLayout() {

        return R.layout.activity_webview;
    }

    /**
     * The extras written here are the only source of the title and URL that initOperation reads.
     */
    public static void startConsultActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ConsultActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
