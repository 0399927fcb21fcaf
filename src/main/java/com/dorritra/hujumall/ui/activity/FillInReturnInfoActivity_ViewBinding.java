/*
 * Binds the return or exchange request form's views into a FillInReturnInfoActivity: each id is
 * looked up under a source view, cast to the field's type and stored on the activity. Seven of
 * these views (the back image, five layout rows and the submit button) also get a debounced click
 * listener that calls the activity's onViewClicked with the clicked view, so that method must tell
 * them apart by id. The activity and those seven views are kept in fields so that unbind can later
 * clear every bound field and detach every listener. The constructor must run once before unbind,
 * and unbind may run only once; a second call throws.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when its
 * views go away.
 */
public class FillInReturnInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private FillInReturnInfoActivity target;

  /**
   * This field and the six like it hold the views that were given click listeners, so unbind can
   * reach each one and remove its listener.
   */
  private View view2131296956;

  private View view2131296375;

  private View view2131297300;

  private View view2131296377;

  private View view2131296373;

  private View view2131296500;

  private View view2131296331;

  /**
   * Uses the window's decor view as the search root, so every id is looked up anywhere in the
   * activity's layout; setContentView must already have run.
   */
  @UiThread
  public FillInReturnInfoActivity_ViewBinding(FillInReturnInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup here is required: ButterKnife's Utils throws when an id is missing or the view has
   * the wrong type, and the description string names the field in that error.
   */
  @UiThread
  public FillInReturnInfoActivity_ViewBinding(final FillInReturnInfoActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same object is both cast into the field and kept in
    // view2131296956 for the listener.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductSpecifications = Utils.findRequiredViewAsType(source, R.id.product_specifications, "field 'mProductSpecifications'", TextView.class);
    target.mProductNumber = Utils.findRequiredViewAsType(source, R.id.product_number, "field 'mProductNumber'", TextView.class);
    target.mReturnGoods = Utils.findRequiredViewAsType(source, R.id.return_goods, "field 'mReturnGoods'", RadioButton.class);
    target.mExchangeGoods = Utils.findRequiredViewAsType(source, R.id.exchange_goods, "field 'mExchangeGoods'", RadioButton.class);
    target.mAddGoods = Utils.findRequiredViewAsType(source, R.id.add_goods, "field 'mAddGoods'", RadioButton.class);
    target.mRepairGoods = Utils.findRequiredViewAsType(source, R.id.repair_goods, "field 'mRepairGoods'", RadioButton.class);
    target.mAfterSaleLayout = Utils.findRequiredViewAsType(source, R.id.after_sale_layout, "field 'mAfterSaleLayout'", RadioGroup.class);
    target.mApplyNumber = Utils.findRequiredViewAsType(source, R.id.apply_number, "field 'mApplyNumber'", TextView.class);
    // The row layout is made clickable as a whole; the inner mApplyNumber text view is bound
    // separately and gets no listener.
    view = Utils.findRequiredView(source, R.id.apply_number_layout, "field 'mApplyNumberLayout' and method 'onViewClicked'");
    target.mApplyNumberLayout = Utils.castView(view, R.id.apply_number_layout, "field 'mApplyNumberLayout'", LinearLayout.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mReturnWay = Utils.findRequiredViewAsType(source, R.id.return_way, "field 'mReturnWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_way_layout, "field 'mReturnWayLayout' and method 'onViewClicked'");
    target.mReturnWayLayout = Utils.castView(view, R.id.return_way_layout, "field 'mReturnWayLayout'", LinearLayout.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mApplyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'mApplyReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_reason_layout, "field 'mApplyReasonLayout' and method 'onViewClicked'");
    target.mApplyReasonLayout = Utils.castView(view, R.id.apply_reason_layout, "field 'mApplyReasonLayout'", LinearLayout.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mApplyExplication = Utils.findRequiredViewAsType(source, R.id.apply_explication, "field 'mApplyExplication'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_explication_layout, "field 'mApplyExplicationLayout' and method 'onViewClicked'");
    target.mApplyExplicationLayout = Utils.castView(view, R.id.apply_explication_layout, "field 'mApplyExplicationLayout'", LinearLayout.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only binds the list; its adapter and items are set up by the activity.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", EditText.class);
    target.mContactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'mContactLayout'", LinearLayout.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", EditText.class);
    target.mContactPhoneLayout = Utils.findRequiredViewAsType(source, R.id.contact_phone_layout, "field 'mContactPhoneLayout'", LinearLayout.class);
    // Bound as a plain View with no cast, so whatever widget type the layout uses for line1 is
    // accepted.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mAddressDistrict = Utils.findRequiredViewAsType(source, R.id.address_district, "field 'mAddressDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_district_layout, "field 'mAddressDistrictLayout' and method 'onViewClicked'");
    target.mAddressDistrictLayout = Utils.castView(view, R.id.address_district_layout, "field 'mAddressDistrictLayout'", LinearLayout.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", EditText.class);
    target.mAddressDetailLayout = Utils.findRequiredViewAsType(source, R.id.address_detail_layout, "field 'mAddressDetailLayout'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    // The submit control is cast to TextView, so the layout may use a TextView or any subclass
    // such as Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBackWay = Utils.findRequiredViewAsType(source, R.id.back_way, "field 'mBackWay'", TextView.class);
    target.mGoodsBackLayout = Utils.findRequiredViewAsType(source, R.id.goods_back_layout, "field 'mGoodsBackLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInReturnInfoActivity target = this.target;
    // A null target means unbind has already run; throwing here stops a second clear of the fields
    // and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the check above catches a later call even if something
    // below throws.
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbind.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mStoreName = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mProductSpecifications = null;
    target.mProductNumber = null;
    target.mReturnGoods = null;
    target.mExchangeGoods = null;
    target.mAddGoods = null;
    target.mRepairGoods = null;
    target.mAfterSaleLayout = null;
    target.mApplyNumber = null;
    target.mApplyNumberLayout = null;
    target.mReturnWay = null;
    target.mReturnWayLayout = null;
    target.mApplyReason = null;
    target.mApplyReasonLayout = null;
    target.mApplyExplication = null;
    target.mApplyExplicationLayout = null;
    target.mRecyclerview = null;
    target.mContact = null;
    target.mContactLayout = null;
    target.mContactPhone = null;
    target.mContactPhoneLayout = null;
    target.mLine1 = null;
    target.mAddressDistrict = null;
    target.mAddressDistrictLayout = null;
    target.mLine2 = null;
    target.mAddressDetail = null;
    target.mAddressDetailLayout = null;
    target.mTips = null;
    target.mBtnSubmit = null;
    target.mBackWay = null;
    target.mGoodsBackLayout = null;

    // Removing the listeners matters because each anonymous listener captures the activity; with
    // the views also cleared here, no view keeps the activity reachable.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
