/*
 * Looks up the views of a ZixunNewsDetailActivity under a root view, stores them in the activity's
 * fields and sends clicks on three of them to the activity's onViewClicked. The constructor must
 * run after the activity's content view exists, because every lookup here is required and fails
 * when the view is missing. unbind reverses this work once: it clears every field set here and
 * removes the three click listeners, and a second call throws.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class ZixunNewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ZixunNewsDetailActivity target;

  /**
   * This field and the two below each keep one clickable view, so unbind can remove its listener
   * after the activity's fields are already cleared.
   */
  private View view2131296956;

  private View view2131297310;

  private View view2131296449;

  @UiThread
  public ZixunNewsDetailActivity_ViewBinding(ZixunNewsDetailActivity target) {
    // Uses the window's decor view as the root, so every view of the content layout is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZixunNewsDetailActivity_ViewBinding(final ZixunNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not under source; the quoted
    // description names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, before the main
    // thread runs again. All three listeners pass the clicked view to the same onViewClicked, so
    // it can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step; a view of the wrong class makes
    // this throw instead of assigning.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.rightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'rightTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_imageview, "field 'mRightImageview' and method 'onViewClicked'");
    target.mRightImageview = Utils.castView(view, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewsTitle'", TextView.class);
    target.mScanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'mScanNum'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'mPublishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'mBtnConcern' and method 'onViewClicked'");
    target.mBtnConcern = Utils.castView(view, R.id.btn_concern, "field 'mBtnConcern'", TextView.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mRlvProduct = Utils.findRequiredViewAsType(source, R.id.rlv_product, "field 'mRlvProduct'", RecyclerView.class);
    target.mRlvNews = Utils.findRequiredViewAsType(source, R.id.rlv_news, "field 'mRlvNews'", RecyclerView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'productLayout'", LinearLayout.class);
    target.otherZixunLayout = Utils.findRequiredViewAsType(source, R.id.other_zixun_layout, "field 'otherZixunLayout'", LinearLayout.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    target.mRlvProduct1 = Utils.findRequiredViewAsType(source, R.id.rlv_product1, "field 'mRlvProduct1'", RecyclerView.class);
    target.mBandImg = Utils.findRequiredViewAsType(source, R.id.band_img, "field 'mBandImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZixunNewsDetailActivity target = this.target;
    // Reading target before nulling it makes a second unbind fail fast with IllegalStateException
    // rather than touch cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.rightTextview = null;
    target.mRightImageview = null;
    target.mNewsTitle = null;
    target.mScanNum = null;
    target.mPublishTime = null;
    target.mBtnConcern = null;
    target.mContent = null;
    target.mWebview = null;
    target.mRlvProduct = null;
    target.mRlvNews = null;
    target.productLayout = null;
    target.otherZixunLayout = null;
    target.labelLayout = null;
    target.tipsLayout = null;
    target.mTips = null;
    target.mRlvProduct1 = null;
    target.mBandImg = null;

    // Listeners are removed through the saved views because the matching activity fields were
    // nulled just above; this also drops the anonymous listeners' hold on the activity.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
