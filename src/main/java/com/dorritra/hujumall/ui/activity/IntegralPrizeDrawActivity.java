/*
 * Opens the points draw page in an embedded WebView, with the user's token appended as a query
 * parameter. Link navigation stays inside the same view, and a progress bar follows page loading.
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
import com.dorritra.hujumall.utils.UserPreferenceUtil;

public class IntegralPrizeDrawActivity extends BaseActivity {
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.webview)
    WebView mWebview;

    private String mUrl;

    public static void startIntegralPrizeDrawActivity(Context context) {
        Intent starter = new Intent(context, IntegralPrizeDrawActivity.class);
        context.startActivity(starter);
    }

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @Override
    protected void initOperation() {
        // The token is read from UserPreferenceUtil each time the screen starts.
        mUrl = "http://203.0.113.10/integral/draw?token=" + UserPreferenceUtil.getToken();
        mCenterTextview.setText("积分抽奖");
        WebSettings webSettings = mWebview.getSettings();
        // Wide viewport together with overview mode fits the page to the screen width, and
        // JavaScript is enabled for the page's scripts.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below 100 it is made visible again if hidden, so a later
                // navigation inside the page shows progress again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);

            }
        });

        // Log the address without the token
        Log.i("msg", "httpUrl==============" + mUrl.substring(0, mUrl.indexOf('?')));
        // The page is loaded only after both clients are set, so the first load already reports
        // progress and routes links.
        mWebview.loadUrl(mUrl);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_integral_prize_draw;
    }

    @OnClick(R.id.left_imageview)
    public void onViewClicked() {
        finish();
    }
}
