/*
 * Binds ProductSkuDialog's @BindView fields and routes clicks on the image, close, buy and cart
 * views to its onViewClicked. The constructor looks up each view under the given root and fails if
 * one is missing or has the wrong type. unbind reverses this work and may be called only once.
 */
package com.dorritra.hujumall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class ProductSkuDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private ProductSkuDialog target;

  /**
   * The views that carry click listeners are kept so unbind can detach them.
   */
  private View skuImageView;
  private View cancelView;
  private View buyNowLayoutView;
  private View joinCarLayoutView;

  @UiThread
  public ProductSkuDialog_ViewBinding(ProductSkuDialog target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSkuDialog_ViewBinding(final ProductSkuDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message when the view is absent or of
    // another type.
    target.skuPrice = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'skuPrice'", TextView.class);
    target.fcodePrice = Utils.findRequiredViewAsType(source, R.id.fcode_price, "field 'fcodePrice'", TextView.class);
    target.fCodeLab = Utils.findRequiredViewAsType(source, R.id.f_code_lab, "field 'fCodeLab'", TextView.class);
    target.skuStock = Utils.findRequiredViewAsType(source, R.id.sku_stock, "field 'skuStock'", TextView.class);
    target.skuValue = Utils.findRequiredViewAsType(source, R.id.sku_value, "field 'skuValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sku_image, "field 'skuImage' and method 'onViewClicked'");
    target.skuImage = Utils.castView(view, R.id.sku_image, "field 'skuImage'", ImageView.class);
    skuImageView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its posted re-enable
    // runs. Each handler forwards the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.specificationsScrollview = Utils.findRequiredViewAsType(source, R.id.specifications_scrollview, "field 'specificationsScrollview'", SpecificationsScrollView.class);
    view = Utils.findRequiredView(source, R.id.buy_now_layout, "field 'buyNowLayout' and method 'onViewClicked'");
    target.buyNowLayout = Utils.castView(view, R.id.buy_now_layout, "field 'buyNowLayout'", LinearLayout.class);
    buyNowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_car_layout, "field 'joinCarLayout' and method 'onViewClicked'");
    target.joinCarLayout = Utils.castView(view, R.id.join_car_layout, "field 'joinCarLayout'", LinearLayout.class);
    joinCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that calling unbind again reaches the exception above.
    this.target = null;

    target.skuPrice = null;
    target.fcodePrice = null;
    target.fCodeLab = null;
    target.skuStock = null;
    target.skuValue = null;
    target.skuImage = null;
    target.cancel = null;
    target.specificationsScrollview = null;
    target.buyNowLayout = null;
    target.joinCarLayout = null;

    // Removing the listeners drops the references that the anonymous handlers keep to target.
    skuImageView.setOnClickListener(null);
    skuImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    buyNowLayoutView.setOnClickListener(null);
    buyNowLayoutView = null;
    joinCarLayoutView.setOnClickListener(null);
    joinCarLayoutView = null;
  }
}
