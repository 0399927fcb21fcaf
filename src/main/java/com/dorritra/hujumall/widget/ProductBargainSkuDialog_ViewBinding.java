/*
 * Connects the dialog's fields and click handling to its inflated views. The two-argument
 * constructor finds each bound view by id in the given root, stores it on the dialog and sends
 * clicks on the image, cancel and confirm views to onViewClicked. unbind undoes both the field
 * assignments and the click listeners.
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

public class ProductBargainSkuDialog_ViewBinding implements Unbinder {
  private ProductBargainSkuDialog target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View skuImageView;
  private View cancelView;
  private View confirmLayoutView;

  @UiThread
  public ProductBargainSkuDialog_ViewBinding(ProductBargainSkuDialog target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductBargainSkuDialog_ViewBinding(final ProductBargainSkuDialog target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.mSkuPrice = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'mSkuPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mSkuStock = Utils.findRequiredViewAsType(source, R.id.sku_stock, "field 'mSkuStock'", TextView.class);
    target.mSkuValue = Utils.findRequiredViewAsType(source, R.id.sku_value, "field 'mSkuValue'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sku_image, "field 'mSkuImage' and method 'onViewClicked'");
    target.mSkuImage = Utils.castView(view, R.id.sku_image, "field 'mSkuImage'", ImageView.class);
    skuImageView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not confirm or open the preview twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpecificationsScrollview = Utils.findRequiredViewAsType(source, R.id.specifications_scrollview, "field 'mSpecificationsScrollview'", Specifications2ScrollView.class);
    view = Utils.findRequiredView(source, R.id.confirm_layout, "field 'mConfirmLayout' and method 'onViewClicked'");
    target.mConfirmLayout = Utils.castView(view, R.id.confirm_layout, "field 'mConfirmLayout'", LinearLayout.class);
    confirmLayoutView = view;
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
    ProductBargainSkuDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuPrice = null;
    target.mOriginalPrice = null;
    target.mSkuStock = null;
    target.mSkuValue = null;
    target.mSkuImage = null;
    target.mCancel = null;
    target.mSpecificationsScrollview = null;
    target.mConfirmLayout = null;

    // Removing the listeners means the views no longer reach back to the dialog.
    skuImageView.setOnClickListener(null);
    skuImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmLayoutView.setOnClickListener(null);
    confirmLayoutView = null;
  }
}
