/*
 * Binds the dialog's view fields by id and routes clicks on the image, the close icon and the
 * confirm area to onViewClicked; unbind undoes both. findRequiredView throws if a view is missing,
 * so the layout must contain every id used here. The three clicked views are kept in fields so
 * that unbind can detach their listeners.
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

public class ProductPindanSkuDialog_ViewBinding implements Unbinder {
  private ProductPindanSkuDialog target;

  private View view2131297444;

  private View view2131296516;

  private View view2131296602;

  @UiThread
  public ProductPindanSkuDialog_ViewBinding(ProductPindanSkuDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPindanSkuDialog_ViewBinding(final ProductPindanSkuDialog target, View source) {
    this.target = target;

    View view;
    target.mSkuPrice = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'mSkuPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mPindanCount = Utils.findRequiredViewAsType(source, R.id.pindan_count, "field 'mPindanCount'", TextView.class);
    target.mSkuStock = Utils.findRequiredViewAsType(source, R.id.sku_stock, "field 'mSkuStock'", TextView.class);
    target.mSkuValue = Utils.findRequiredViewAsType(source, R.id.sku_value, "field 'mSkuValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sku_image, "field 'mSkuImage' and method 'onViewClicked'");
    target.mSkuImage = Utils.castView(view, R.id.sku_image, "field 'mSkuImage'", ImageView.class);
    view2131297444 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSpecificationsScrollview = Utils.findRequiredViewAsType(source, R.id.specifications_scrollview, "field 'mSpecificationsScrollview'", Specifications2ScrollView.class);
    view = Utils.findRequiredView(source, R.id.confirm_layout, "field 'mConfirmLayout' and method 'onViewClicked'");
    target.mConfirmLayout = Utils.castView(view, R.id.confirm_layout, "field 'mConfirmLayout'", LinearLayout.class);
    view2131296602 = view;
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
    ProductPindanSkuDialog target = this.target;
    // Calling unbind a second time is an error rather than a no-op, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkuPrice = null;
    target.mOriginalPrice = null;
    target.mPindanCount = null;
    target.mSkuStock = null;
    target.mSkuValue = null;
    target.mSkuImage = null;
    target.mCancel = null;
    target.mSpecificationsScrollview = null;
    target.mConfirmLayout = null;

    // Removing the listeners drops their references to the dialog, so the dialog is no longer
    // reachable through these views.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
