/*
 * Binds the views of BargainDetail2Activity's layout to that activity's fields and wires its
 * clickable controls, using ButterKnife's helpers. The constructor looks up each required id under
 * a source view, casts the view to the field's declared type and stores it on the target. Ten of
 * those views also get a debouncing click listener that forwards to the target's single
 * onViewClicked(View). Those ten views are kept in private fields so that unbind() can detach
 * their listeners after it nulls every activity field the constructor assigned. unbind() must
 * follow construction and may run only once per instance.
 */
package com.dorritra.hujumall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.widget.BargainProgressView;
import com.dorritra.hujumall.widget.CircleImageView;
import com.dorritra.hujumall.widget.FlowLayout;

/**
 * Implements Unbinder so the activity can hold this object and release its view references when it
 * no longer needs them.
 */
public class BargainDetail2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which marks this binding as spent and makes any
   * second unbind() call throw.
   */
  private BargainDetail2Activity target;

  /**
   * This field and the nine like it below each hold one view that got a click listener. Without
   * them, unbind() could not reach the views whose listeners still capture the target.
   * view2131296508 is the only one of them with no matching activity field.
   */
  private View view2131296956;

  private View view2131296470;

  private View view2131296831;

  private View view2131296439;

  private View view2131296459;

  private View view2131296477;

  private View view2131297310;

  private View view2131296769;

  private View view2131296388;

  private View view2131296508;

  /**
   * Convenience entry point that searches the activity's whole window. The layout must already be
   * set on the activity, or the required lookups fail.
   */
  @UiThread
  public BargainDetail2Activity_ViewBinding(BargainDetail2Activity target) {
    // The decor view is the window's root, so every id in the content layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assignment order follows the layout. Any id that is absent, or any view that is not of the
   * expected class, stops binding with an exception partway through, and fields after that point
   * stay unassigned.
   */
  @UiThread
  public BargainDetail2Activity_ViewBinding(final BargainDetail2Activity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so one lookup
    // serves the cast, the stored reference and setOnClickListener.
    View view;
    // The description string is used only to build the error message if the id is missing. It
    // names both the field and the method because this view feeds both.
    view = Utils.findRequiredView(source, R.id.left_imageview, "field 'mLeftImageview' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports the field name if the class
    // does not match.
    target.mLeftImageview = Utils.castView(view, R.id.left_imageview, "field 'mLeftImageview'", ImageView.class);
    view2131296956 = view;
    // Every listener here calls the same onViewClicked, so the activity must tell the controls
    // apart by the clicked view's id. DebouncingOnClickListener drops a click that arrives while
    // another debounced click is still being handled, which guards against double taps starting
    // the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.mCenterTextview = Utils.findRequiredViewAsType(source, R.id.center_textview, "field 'mCenterTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_imageview, "field 'mRightImageview' and method 'onViewClicked'");
    target.mRightImageview = Utils.castView(view, R.id.right_imageview, "field 'mRightImageview'", ImageView.class);
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'rightTextview'", TextView.class);
    target.mPublisherImg = Utils.findRequiredViewAsType(source, R.id.publisher_img, "field 'mPublisherImg'", CircleImageView.class);
    target.mPublisherName = Utils.findRequiredViewAsType(source, R.id.publisher_name, "field 'mPublisherName'", TextView.class);
    target.mPublishDeclaration = Utils.findRequiredViewAsType(source, R.id.publish_declaration, "field 'mPublishDeclaration'", TextView.class);
    target.mPublisherLayout = Utils.findRequiredViewAsType(source, R.id.publisher_layout, "field 'mPublisherLayout'", LinearLayout.class);
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mMinPrice = Utils.findRequiredViewAsType(source, R.id.min_price, "field 'mMinPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mLabLayout = Utils.findRequiredViewAsType(source, R.id.lab_layout, "field 'mLabLayout'", FlowLayout.class);
    target.mUserCutDes = Utils.findRequiredViewAsType(source, R.id.user_cut_des, "field 'mUserCutDes'", TextView.class);
    target.mRemainTime = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'mRemainTime'", TextView.class);
    target.mBargainProgress = Utils.findRequiredViewAsType(source, R.id.bargain_progress, "field 'mBargainProgress'", BargainProgressView.class);
    target.mAllCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'mAllCount'", TextView.class);
    // A ViewFlipper is bound directly. Any flipping or animation of its children is left to the
    // activity.
    target.mVf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'mVf'", ViewFlipper.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
    target.mCutState = Utils.findRequiredViewAsType(source, R.id.cut_state, "field 'mCutState'", TextView.class);
    target.mSaveMoney = Utils.findRequiredViewAsType(source, R.id.save_money, "field 'mSaveMoney'", TextView.class);
    target.mTargetPrice = Utils.findRequiredViewAsType(source, R.id.target_price, "field 'mTargetPrice'", TextView.class);
    target.freePrice = Utils.findRequiredViewAsType(source, R.id.free_price, "field 'freePrice'", TextView.class);
    target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
    // The three buttons in this group (invite, direct buy, buy) all report to onViewClicked as
    // well. The order of binding does not affect which handler runs.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", TextView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_direct_buy, "field 'mBtnDirectBuy' and method 'onViewClicked'");
    target.mBtnDirectBuy = Utils.castView(view, R.id.btn_direct_buy, "field 'mBtnDirectBuy'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBtnHelp is bound as a field but given no listener here, so any click handling for it has to
    // be set up by the activity itself.
    target.mBtnHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'mBtnHelp'", TextView.class);
    target.mFriendCount = Utils.findRequiredViewAsType(source, R.id.friend_count, "field 'mFriendCount'", TextView.class);
    target.mRlvFriend = Utils.findRequiredViewAsType(source, R.id.rlv_friend, "field 'mRlvFriend'", RecyclerView.class);
    target.mStoreLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'mStoreLogo'", ImageView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    target.mStoreLab = Utils.findRequiredViewAsType(source, R.id.store_lab, "field 'mStoreLab'", TextView.class);
    target.mGoodsScore = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'mGoodsScore'", TextView.class);
    target.mServiceScore = Utils.findRequiredViewAsType(source, R.id.service_score, "field 'mServiceScore'", TextView.class);
    target.mLogisticsScore = Utils.findRequiredViewAsType(source, R.id.logistics_score, "field 'mLogisticsScore'", TextView.class);
    // Layouts as well as TextViews can be click targets. This LinearLayout is cast to its declared
    // class and registered the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.goto_store_layout, "field 'mGotoStoreLayout' and method 'onViewClicked'");
    target.mGotoStoreLayout = Utils.castView(view, R.id.goto_store_layout, "field 'mGotoStoreLayout'", LinearLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStoreAttention = Utils.findRequiredViewAsType(source, R.id.store_attention, "field 'mStoreAttention'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_layout, "field 'mAttentionLayout' and method 'onViewClicked'");
    target.mAttentionLayout = Utils.castView(view, R.id.attention_layout, "field 'mAttentionLayout'", LinearLayout.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a type check, because the field holds a plain View.
    target.mDividerExperience = Utils.findRequiredView(source, R.id.divider_experience, "field 'mDividerExperience'");
    target.mBranchStore = Utils.findRequiredViewAsType(source, R.id.branch_store, "field 'mBranchStore'", TextView.class);
    target.mAddressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_friends, "field 'btnMoreFriends' and method 'onViewClicked'");
    target.btnMoreFriends = Utils.castView(view, R.id.btn_more_friends, "field 'btnMoreFriends'", TextView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_store_layout, "field 'mExperienceStoreLayout' and method 'onViewClicked'");
    target.mExperienceStoreLayout = Utils.castView(view, R.id.experience_store_layout, "field 'mExperienceStoreLayout'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named for recommendations but is looked up under rlv_bargain, so renaming
    // either side means keeping this id in step.
    target.mRlvRecommend = Utils.findRequiredViewAsType(source, R.id.rlv_bargain, "field 'mRlvRecommend'", RecyclerView.class);
    // Bound only for its click: no activity field receives this view, and the reference kept in
    // view2131296508 exists solely so unbind() can clear the listener.
    view = Utils.findRequiredView(source, R.id.btn_view_rule, "method 'onViewClicked'");
    view2131296508 = view;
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
    // Copies the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    BargainDetail2Activity target = this.target;
    // Guards against a second call. Once the first call has set target to null, any repeat throws
    // here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these 46 fields lets the activity stop holding the view hierarchy. Any later access
    // through a field would then hit a NullPointerException.
    target.mLeftImageview = null;
    target.mCenterTextview = null;
    target.mRightImageview = null;
    target.rightTextview = null;
    target.mPublisherImg = null;
    target.mPublisherName = null;
    target.mPublishDeclaration = null;
    target.mPublisherLayout = null;
    target.mProductImg = null;
    target.mProductName = null;
    target.mMinPrice = null;
    target.mOriginalPrice = null;
    target.mLabLayout = null;
    target.mUserCutDes = null;
    target.mRemainTime = null;
    target.mBargainProgress = null;
    target.mAllCount = null;
    target.mVf = null;
    target.mProgressLayout = null;
    target.mCutState = null;
    target.mSaveMoney = null;
    target.mTargetPrice = null;
    target.freePrice = null;
    target.mSuccessLayout = null;
    target.mBtnInvite = null;
    target.mBtnDirectBuy = null;
    target.mBtnBuy = null;
    target.mBtnHelp = null;
    target.mFriendCount = null;
    target.mRlvFriend = null;
    target.mStoreLogo = null;
    target.mStoreName = null;
    target.mStoreLab = null;
    target.mGoodsScore = null;
    target.mServiceScore = null;
    target.mLogisticsScore = null;
    target.mGotoStoreLayout = null;
    target.mStoreAttention = null;
    target.mAttentionLayout = null;
    target.mDividerExperience = null;
    target.mBranchStore = null;
    target.mAddressDetail = null;
    target.mDistance = null;
    target.btnMoreFriends = null;
    target.mExperienceStoreLayout = null;
    target.mRlvRecommend = null;

    // Clearing each listener removes the view's hold on the anonymous listener, and with it on the
    // captured target. Nulling the field then drops this object's hold on the view. These ten
    // pairs must come after the guard above, since the fields are already null on a second call.
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
