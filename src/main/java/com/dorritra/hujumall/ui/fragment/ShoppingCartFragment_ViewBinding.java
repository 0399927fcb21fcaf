/*
 * Connects the views of a ShoppingCartFragment to its fields and routes clicks on eight of them to
 * the fragment's single onViewClicked method. The constructor looks up each view by id inside the
 * source view, casts it to the field's type and stores it on the target. It also keeps the
 * clickable views in this object's own fields so that unbind can detach their listeners. unbind
 * clears every target field and every listener, and it can succeed only once per binding.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ShoppingCartFragment target;

  /**
   * Each view... field holds one clickable view so unbind can remove its listener later; views
   * without a click handler need no such reference.
   */
  private View view2131297315;

  private View view2131296682;

  private View view2131296824;

  private View view2131296597;

  private View view2131296681;

  private View view2131296473;

  private View view2131296349;

  private View view2131296351;

  /**
   * Every lookup is required: if an id is absent from source, or the view is not of the expected
   * class, the Utils call throws, and the description string is what names the failing field in
   * that error.
   */
  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is fetched once as a plain View, cast into the target
    // field, kept in a view... field and then given a listener.
    View view;
    // toolbar is stored as a plain View, so no cast is done for it.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.leftImageview = Utils.findRequiredViewAsType(source, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    target.centerTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'centerTextview'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // mentions both of them.
    view = Utils.findRequiredView(source, R.id.right_textview, "field 'rightTextview' and method 'onViewClicked'");
    target.rightTextview = Utils.castView(view, R.id.right_textview, "field 'rightTextview'", TextView.class);
    view2131297315 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive within a very short time, so a
    // quick double tap does not call onViewClicked twice. All eight listeners forward the clicked
    // view, so onViewClicked has to tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightImageview = Utils.findRequiredViewAsType(source, R.id.right_imageview, "field 'rightImageview'", ImageView.class);
    target.recommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recommendRecyclerview'", RecyclerView.class);
    target.emptyCarLayout = Utils.findRequiredViewAsType(source, R.id.empty_car_layout, "field 'emptyCarLayout'", NestedScrollView.class);
    target.carRecyclerview = Utils.findRequiredViewAsType(source, R.id.car_recyclerview, "field 'carRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_tip, "field 'deleteTip' and method 'onViewClicked'");
    target.deleteTip = Utils.castView(view, R.id.delete_tip, "field 'deleteTip'", ImageView.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    target.allChkOne = Utils.findRequiredViewAsType(source, R.id.all_chk_one, "field 'allChkOne'", CheckBox.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    // The whole goPayLayout LinearLayout takes the click, not just some child view inside it.
    view = Utils.findRequiredView(source, R.id.go_pay_layout, "field 'goPayLayout' and method 'onViewClicked'");
    target.goPayLayout = Utils.castView(view, R.id.go_pay_layout, "field 'goPayLayout'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.allChkTwo = Utils.findRequiredViewAsType(source, R.id.all_chk_two, "field 'allChkTwo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.concern, "field 'concern' and method 'onViewClicked'");
    target.concern = Utils.castView(view, R.id.concern, "field 'concern'", TextView.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_product, "field 'deleteProduct' and method 'onViewClicked'");
    target.deleteProduct = Utils.castView(view, R.id.delete_product, "field 'deleteProduct'", TextView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editCarLayout = Utils.findRequiredViewAsType(source, R.id.edit_car_layout, "field 'editCarLayout'", LinearLayout.class);
    target.carProductLayout = Utils.findRequiredViewAsType(source, R.id.car_product_layout, "field 'carProductLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mNoProductLayout = Utils.findRequiredViewAsType(source, R.id.no_product_layout, "field 'mNoProductLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoLoginLayout = Utils.findRequiredViewAsType(source, R.id.no_login_layout, "field 'mNoLoginLayout'", LinearLayout.class);
    // The layouts around the two select-all checkboxes get the click handler; the CheckBox views
    // allChkOne and allChkTwo themselves are bound only as fields.
    view = Utils.findRequiredView(source, R.id.all_chk_one_layout, "field 'mAllChkOneLayout' and method 'onViewClicked'");
    target.mAllChkOneLayout = Utils.castView(view, R.id.all_chk_one_layout, "field 'mAllChkOneLayout'", LinearLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_chk_two_layout, "field 'mAllChkTwoLayout' and method 'onViewClicked'");
    target.mAllChkTwoLayout = Utils.castView(view, R.id.all_chk_two_layout, "field 'mAllChkTwoLayout'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old view hierarchy, and any
    // later use of these fields fails with a NullPointerException.
    target.toolbar = null;
    target.leftImageview = null;
    target.centerTextview = null;
    target.rightTextview = null;
    target.rightImageview = null;
    target.recommendRecyclerview = null;
    target.emptyCarLayout = null;
    target.carRecyclerview = null;
    target.deleteTip = null;
    target.tipsLayout = null;
    target.allChkOne = null;
    target.total = null;
    target.sum = null;
    target.discount = null;
    target.productNum = null;
    target.goPayLayout = null;
    target.payLayout = null;
    target.allChkTwo = null;
    target.concern = null;
    target.deleteProduct = null;
    target.editCarLayout = null;
    target.carProductLayout = null;
    target.bottomLayout = null;
    target.refreshLayout = null;
    target.mNoProductLayout = null;
    target.mBtnLogin = null;
    target.mNoLoginLayout = null;
    target.mAllChkOneLayout = null;
    target.mAllChkTwoLayout = null;
    target.contentLayout = null;

    // Each anonymous listener captures the final target parameter, so clearing the listeners
    // breaks that link from the views back to the fragment.
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
