package com.dorritra.hujumall.ui.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.ui.activity.FCodeIntroduceActivity;

import butterknife.BindView;

/**
 * One tab of a product's details (introduction, specifications or service): the rich text that
 * the product carries, shown in a WebView with its pictures fitted to the width.
 */
public class ProductIntroduceFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView mWebview;

    public static ProductIntroduceFragment newInstance(String html) {
        ProductIntroduceFragment fragment = new ProductIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("html", html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_product_introduce;
    }

    @Override
    protected void initOperation() {
        String html = getArguments().getString("html");
        mWebview.loadDataWithBaseURL(null, FCodeIntroduceActivity.getNewContent(html == null ? "" : html),
                "text/html", "utf-8", null);
    }
}
