/*
 * Shows a mall web page in a WebView and turns some of its links and script calls into native
 * screens. initOperation appends the current location to the url from the launching intent,
 * configures the WebView and registers JsBridge under the name "app". It then loads the page
 * through loadUrl, which writes login and device cookies and hands the url to interceptUrl.
 * interceptUrl opens a native activity for login, product, cart, experience-store and coupon urls,
 * and for any other url it loads the page and remembers it in lastUrl. The WebViewClient sends
 * in-page navigation through interceptUrl as well. Each bridge method first asks isOwnPage whether
 * the current page is on one of the own hosts, and a "refresh_user" event reloads lastUrl so that
 * new login cookies apply.
 */
package com.dorritra.hujumall.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.utils.CommonUtil;
import com.dorritra.hujumall.utils.LocationUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;

import org.simple.eventbus.Subscriber;

public class ActWebviewActivity extends BaseActivity {
    @BindView(R.id.go_back)
    View mGoBack;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * The launch url with location parameters added; only initOperation uses it.
     */
    private String mUrl = "";
    /**
     * The last url loaded into the WebView, never one that was sent to a native screen;
     * refreshUser reloads it.
     */
    private String lastUrl = "";
    /** Hosts of the mall's own pages: only their script may use the app bridge. */
    private static final String[] OWN_HOSTS = {"mall.example", "shop.example", "store.example", "webshop.example"};
    /** The page now showing, set as each page starts; the bridge runs on its own thread. */
    private volatile String pageUrl;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void initOperation() {

        mUrl = getIntent().getStringExtra("url");
        // A url with no query gets "?" before the location parameters and one with a query gets
        // "&", so "a/b" becomes "a/b?lng=..&lat=..&city=.." and "a/b?x=1" becomes
        // "a/b?x=1&lng=..".
        if (!mUrl.contains("?")) {
            mUrl = mUrl + "?lng=" + LocationUtil.getLongitude() + "&lat=" + LocationUtil.getLatitude() + "&city=" + LocationUtil.getCityOther();
        } else {
            mUrl = mUrl + "&lng=" + LocationUtil.getLongitude() + "&lat=" + LocationUtil.getLatitude() + "&city=" + LocationUtil.getCityOther();
        }
        WebSettings webSettings = mWebview.getSettings();
        // Replaces the whole default user agent with this fixed string instead of adding to it.
        webSettings.setUserAgentString("huju-app-android");
        webSettings.setLoadWithOverviewMode(true); // 适应屏幕
        webSettings.setJavaScriptEnabled(true); // 启用JS
        webSettings.setUseWideViewPort(true);
        // 开启 DOM storage API 功能, 若不开，一些网页 localstorage 无法保存，密码无法自动填充
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        // A zero colour plus a zero-alpha background lets the activity layout show through until
        // the page paints.
        mWebview.setBackgroundColor(0); // 设置背景色
        mWebview.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // Page script reaches JsBridge's annotated methods as methods of a global object named
        // app.
        mWebview.addJavascriptInterface(new JsBridge(), "app");
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself, so interceptUrl
                // decides. Loads that go through mWebview.loadUrl do not come back here, so this
                // does not loop.
                interceptUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded for each page so that isOwnPage judges a bridge call by the page now
                // showing.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (null != mProgressBar) {
                    // At 100 the bar is hidden, and any lower value shows it again, so it
                    // reappears when the next page begins loading.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (View.GONE == mProgressBar.getVisibility()) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        Log.i("msg", "httpUrl==============" + mUrl);
        // Set before the first load so refreshUser has a url even if interceptUrl sends this one
        // to a native screen.
        lastUrl = mUrl;
        loadUrl(mUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public class JsBridge {
        @JavascriptInterface
        public void jumpLogin() {
            // Every bridge method begins with this check and returns silently when the page is on
            // another host.
            if (!isOwnPage()) {
                return;
            }
            LoginActivity.startLoginActivity(ActWebviewActivity.this);
        }

        @JavascriptInterface
        public void showShare(String tilte, String content, String url, String imgUrl) {
            if (!isOwnPage()) {
                return;
            }
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle(tilte);
            // titleUrl QQ和QQ空间跳转链接
            oks.setTitleUrl(url);
            // text是分享文本，所有平台都需要这个字段
            oks.setText(content);
            //分享网络图片
            oks.setImageUrl(imgUrl);
            //微信分享url
            oks.setUrl(url);
            oks.setSite(getString(R.string.app_name));
            // Site name and site url are fixed values that do not depend on the page that asks to
            // share.
            oks.setSiteUrl("http://www.webshop.example");
            // 启动分享GUI
            oks.show(ActWebviewActivity.this);
        }

        @JavascriptInterface
        public void callPhone(String phoneNum) {
            if (!isOwnPage()) {
                return;
            }
            CommonUtil.call(ActWebviewActivity.this, phoneNum);
        }

        @JavascriptInterface
        public void jumpProductDetail(String sku_id) {
            if (!isOwnPage()) {
                return;
            }
            ProductDetailActivity.startProductDetailActivity(ActWebviewActivity.this, sku_id);
        }

        @JavascriptInterface
        public void jumpExpStore(String exp_id, String distance, String mer_id) {
            if (!isOwnPage()) {
                return;
            }
            Log.d("TAG", "exp_id" + exp_id + "  mer_id" + mer_id);
            ExperienceStoreActivity.startExperienceStoreActivity(ActWebviewActivity.this, exp_id, distance, mer_id);
        }

        @JavascriptInterface
        public void jumpMainAct() {
            if (!isOwnPage()) {
                return;
            }
            MainActivity.startMainActivity(ActWebviewActivity.this);
        }

        @JavascriptInterface
        public void startRoutePlanDriving(double longitude, double latitude) {
            if (!isOwnPage()) {
                return;
            }
            // Only the exact point 0,0 counts as no target; a point with just one zero coordinate
            // is still routed.
            if (longitude == 0 && latitude == 0) {
                showMsg("未获取到目标位置！");
            } else {
                // LatLng takes latitude first, and the page passes longitude first, so ptEnd swaps
                // the order of its arguments.
                LatLng ptStart = new LatLng(Double.parseDouble(LocationUtil.getLatitude()), Double.parseDouble(LocationUtil.getLongitude()));
                LatLng ptEnd = new LatLng(latitude, longitude);
                RouteParaOption para = new RouteParaOption().startPoint(ptStart).endPoint(ptEnd);
                // Opening the route throws when the map client can't take it, and the catch then
                // shows the install prompt.
                try {
                    BaiduMapRoutePlan.openBaiduMapDrivingRoute(para, ActWebviewActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog();
                }
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_act_webview;
    }

    /**
     * Puts the url under the "url" extra that initOperation reads.
     */
    public static void startActWebviewActivity(Context context, String url) {
        Intent intent = new Intent(context, ActWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 同步cookie
     */
    private void syncCookie(String url) {
        try {
            // The legacy sync manager is created before use, and the sync call at the end flushes
            // the cookies written here.
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String token = UserPreferenceUtil.getToken();
            // With a token, six lc_user_* cookies describe the user; without one, every cookie is
            // removed, which clears any earlier login.
            if (token != null) {
                String cookie_value_login_key = "lc_user_tk=" + UserPreferenceUtil.getToken();
                String cookie_value_login_userid = "lc_user_id=" + UserPreferenceUtil.getUserId();
                String cookie_value_login_userName = "lc_user_nkname=" + UserPreferenceUtil.getNickname();
                String cookie_value_login_userHead = "lc_user_head=" + UserPreferenceUtil.getAvatar();
                String cookie_value_login_userPhone = "lc_user_phone=" + UserPreferenceUtil.getPhone();
                String cookie_value_login_userStatus = "lc_user_login=true";
                cookieManager.setCookie(url, cookie_value_login_key);
                cookieManager.setCookie(url, cookie_value_login_userid);
                cookieManager.setCookie(url, cookie_value_login_userName);
                cookieManager.setCookie(url, cookie_value_login_userHead);
                cookieManager.setCookie(url, cookie_value_login_userPhone);
                cookieManager.setCookie(url, cookie_value_login_userStatus);
            } else {
                cookieManager.removeSessionCookie();
                cookieManager.removeAllCookie();
            }
            // The device code is written on both paths and after the removal, so it is always
            // present.
            String cookie_value_device_code = "device_code=" + SystemUtil.getUniquePsuedoID();
            cookieManager.setCookie(url, cookie_value_device_code);

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void loadUrl(String url) {
        // Cookies always go to this one fixed url, whatever url is about to load.
        syncCookie("https://m.webshop.example/");
        interceptUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // none.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 对url进行拦截：跳转到登录页面、商品详情、购物车、体验店、领取优惠券页面，其余在WebView中加载
     */
    public void interceptUrl(String url) {
        if (url.contains("app/login")) {
            LoginActivity.startLoginActivity(this);
        } else if (url.matches("^http[\\w\\.:/]+/goods-[\\d]+.html[\\w\\W]*")) {
            String[] tmp = url.split("-");
            String[] tmp2 = tmp[1].split("\\.");
            ProductDetailActivity.startProductDetailActivity(this, tmp2[0]);
        } else if (url.contains("cart.html")) {
            ShoppingCartActivity.startShoppingCartActivity(this);
        } else if (url.contains("experience") && url.split("-").length > 1) {
            String[] tmp = url.split("-");
            String[] tmp2 = tmp[1].split("\\.");
            ExperienceStoreActivity.startExperienceStoreActivity(this, tmp2[0], "", null);
        } else if (url.contains("coupon/receive")) {
            GetCouponActivity.start(this);
        } else {
            // Only urls that are actually shown in the WebView update lastUrl.
            lastUrl = url;
            mWebview.loadUrl(url);
        }
    }

    /**
     * Whether the page now showing is on one of the mall's own hosts; a page on any other host
     * gets nothing from the bridge.
     */
    private boolean isOwnPage() {
        // A null pageUrl or a url without a host gives false. A host passes if it equals an own
        // host or ends with "." plus one, so m.webshop.example passes while xwebshop.example does
        // not.
        String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        for (String own : OWN_HOSTS) {
            if (host != null && (host.equals(own) || host.endsWith("." + own))) {
                return true;
            }
        }
        return false;
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Shown when opening the driving route fails, and it offers to fetch the latest map
        // client.
        builder.setMessage("您尚未安装百度地图app或app版本过低，点击确认安装？").setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OpenClientUtil.getLatestBaiduMapApp(ActWebviewActivity.this);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    /**
     * The message text is ignored; lastUrl is reloaded through loadUrl so the cookies are
     * rewritten from the current preferences first.
     */
    @Subscriber(tag = "refresh_user")
    void refreshUser(String message) {
        loadUrl(lastUrl);
    }
}
