/*
 * Binds the views of a BargainDetailActivity layout to the activity's fields and sends clicks on
 * five views to its onViewClicked method, then undoes both in unbind. The constructor looks up
 * each view by id under a source view and fails with a message naming the field or method if the
 * id is absent or the view has the wrong type. Each clickable view is also kept in a private field
 * so its listener can be removed later, independent of the activity's fields. unbind may run only
 * once per binding; a second call throws because target is already null.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

public class BargainDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind nulls it, and that null is also the check that
   * rejects a second unbind.
   */
  private BargainDetailActivity target;

  /**
   * Clickable views are held here so unbind can clear their listeners, which capture target, after
   * the activity's own fields are nulled.
   */
  private View viewLeftImageview;

  private View viewAddressLayout;

  private View viewStyleKindLayout;

  private View viewBtnCut;

  private View viewBtnViewRule;

  @UiThread
  public BargainDetailActivity_ViewBinding(BargainDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainDetailActivity_ViewBinding(final BargainDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'title'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped first, then cast; the
    // description string only appears in the error when the lookup fails.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    viewLeftImageview = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls
    // onViewClicked once; all five listeners share that one handler, which must branch on the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'mRightTextview'", TextView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mMinPrice = Utils.findRequiredViewAsType(source, R.id.min_price, "field 'mMinPrice'", TextView.class);
    target.freePrice = Utils.findRequiredViewAsType(source, R.id.free_price, "field 'freePrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mLabLayout = Utils.findRequiredViewAsType(source, R.id.lab_layout, "field 'mLabLayout'", LinearLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout' and method 'onViewClicked'");
    target.mAddressLayout = Utils.castView(view, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    viewAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStyleKind = Utils.findRequiredViewAsType(source, R.id.style_kind, "field 'mStyleKind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.style_kind_layout, "field 'mStyleKindLayout' and method 'onViewClicked'");
    target.mStyleKindLayout = Utils.castView(view, R.id.style_kind_layout, "field 'mStyleKindLayout'", LinearLayout.class);
    viewStyleKindLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cut, "field 'mBtnCut' and method 'onViewClicked'");
    target.mBtnCut = Utils.castView(view, R.id.btn_cut, "field 'mBtnCut'", TextView.class);
    viewBtnCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TextView.class);
    target.mChkChoose = Utils.findRequiredViewAsType(source, R.id.chk_choose, "field 'mChkChoose'", CheckBox.class);
    // The rule button has no field on the activity, only a click handler, so viewBtnViewRule is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_view_rule, "method 'onViewClicked'");
    viewBtnViewRule = view;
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
    BargainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding reads as unbound even if a later step throws.
    this.target = null;

    target.title = null;
    target.mLeftImageview = null;
    target.mRightTextview = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mMinPrice = null;
    target.freePrice = null;
    target.mOriginalPrice = null;
    target.mLabLayout = null;
    target.mAddress = null;
    target.mAddressLayout = null;
    target.mStyleKind = null;
    target.mStyleKindLayout = null;
    target.mBtnCut = null;
    target.mRemainTime = null;
    target.mChkChoose = null;

    // Removing each listener breaks the view-to-activity reference held through the anonymous
    // listener; the view fields are then nulled so this binding keeps no views alive.
    viewLeftImageview.setOnClickListener(null);
    viewLeftImageview = null;
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewStyleKindLayout.setOnClickListener(null);
    viewStyleKindLayout = null;
    viewBtnCut.setOnClickListener(null);
    viewBtnCut = null;
    viewBtnViewRule.setOnClickListener(null);
    viewBtnViewRule = null;
  }
}
