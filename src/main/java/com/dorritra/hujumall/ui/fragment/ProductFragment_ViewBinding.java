/*
 * Looks up the product screen's views inside a root view and stores them in a ProductFragment's
 * fields. It also sends clicks on sixteen of those views to the fragment's single onViewClicked
 * method. The constructor does the lookup and the listener wiring in one pass. It keeps its own
 * reference to every clickable view, because unbind clears the fragment's fields before it
 * detaches the listeners. unbind reverses the constructor: it drops the fragment reference, nulls
 * every bound field and removes every listener. The constructor must come before unbind, and
 * unbind may run only once; a second call throws.
 */
package com.dorritra.hujumall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.widget.SlideDetailsLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.youth.banner.Banner;

/**
 * Holds the binding between one fragment instance and one root view. Owners keep the returned
 * Unbinder and call unbind when that root view goes away, so the fragment stops pointing at
 * detached views.
 */
public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Being null is the only sign that unbind has already
   * run, and the guard in unbind relies on that.
   */
  private ProductFragment target;

  /**
   * Each view-prefixed field below holds one of the sixteen views given a click listener in the
   * constructor. They are kept here, apart from the fragment's fields, so unbind can still reach
   * them to clear their listeners.
   */
  private View view2131296628;

  private View view2131297241;

  private View view2131297507;

  private View view2131296986;

  private View view2131296802;

  private View view2131296352;

  private View view2131296831;

  private View view2131296388;

  private View view2131296780;

  private View view2131297222;

  private View view2131296769;

  private View view2131296923;

  private View view2131296924;

  private View view2131296384;

  private View view2131296291;

  private View view2131297436;

  /**
   * Must run on the main thread, since it reads and changes views. Any id in the lookups that is
   * absent from source, or bound to a view of another class, makes the Utils helper throw
   * IllegalStateException with the quoted description. The result is an all-or-nothing bind: if
   * one lookup fails, construction stops at that point and the fragment is left with only the
   * fields assigned before it.
   */
  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    // Stored before any lookup so unbind can find the fragment again; the anonymous listeners
    // instead capture the final parameter.
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it in one step. The quoted
    // description only appears in the exception message when the view is missing or has the wrong
    // class.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'vpBanner'", Banner.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.discountKind = Utils.findRequiredViewAsType(source, R.id.discount_kind, "field 'discountKind'", TextView.class);
    target.discountKindLayout = Utils.findRequiredViewAsType(source, R.id.discount_kind_layout, "field 'discountKindLayout'", LinearLayout.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.scanNum = Utils.findRequiredViewAsType(source, R.id.scan_num, "field 'scanNum'", TextView.class);
    target.concernNum = Utils.findRequiredViewAsType(source, R.id.concern_num, "field 'concernNum'", TextView.class);
    // Clickable views take two steps instead of one. The untyped lookup comes first, so the same
    // reference can be cast for the fragment field, saved in this class's own field, and given a
    // listener. The local variable view is reused for each clickable view in turn.
    View view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    // castView applies the same class check as findRequiredViewAsType. A layout of another type
    // under this id throws here, before the listener is attached.
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    // Saved here because unbind nulls target.couponLayout before it clears listeners. Without this
    // copy the listener could not be removed.
    view2131296628 = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable has run on
    // the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one method with the clicked view as the argument.
        // The fragment must tell the sixteen sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the coupon block; a field, a saved reference and a forwarding listener for
    // promotion_layout.
    view = Utils.findRequiredView(source, R.id.promotion_layout, "field 'promotionLayout' and method 'onViewClicked'");
    target.promotionLayout = Utils.castView(view, R.id.promotion_layout, "field 'promotionLayout'", LinearLayout.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the text view is bound here, with no listener. Taps are handled by the
    // style_kind_layout view bound next.
    target.styleKind = Utils.findRequiredViewAsType(source, R.id.style_kind, "field 'styleKind'", TextView.class);
    // The layout, not the styleKind text, receives the click, and it also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.style_kind_layout, "field 'styleKindLayout' and method 'onViewClicked'");
    target.styleKindLayout = Utils.castView(view, R.id.style_kind_layout, "field 'styleKindLayout'", LinearLayout.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with style, the location text carries no listener; clicks come through location_layout
    // just below.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same split for freight: a passive text view here and a clickable freight_layout next.
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.freight_layout, "field 'freightLayout' and method 'onViewClicked'");
    target.freightLayout = Utils.castView(view, R.id.freight_layout, "field 'freightLayout'", LinearLayout.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four lab views are bound as TextView only and are never given a listener, so taps on
    // them do nothing from this binding.
    target.labZhengpin = Utils.findRequiredViewAsType(source, R.id.lab_zhengpin, "field 'labZhengpin'", TextView.class);
    target.labQitian = Utils.findRequiredViewAsType(source, R.id.lab_qitian, "field 'labQitian'", TextView.class);
    target.labXianxia = Utils.findRequiredViewAsType(source, R.id.lab_xianxia, "field 'labXianxia'", TextView.class);
    target.labShangmen = Utils.findRequiredViewAsType(source, R.id.lab_shangmen, "field 'labShangmen'", TextView.class);
    // The assessment count and rate views are display fields. Their container below is bound as
    // LinearLayout, so a layout change to another ViewGroup type would throw at this line.
    target.assessmentNum = Utils.findRequiredViewAsType(source, R.id.assessment_num, "field 'assessmentNum'", TextView.class);
    target.goodRate = Utils.findRequiredViewAsType(source, R.id.good_rate, "field 'goodRate'", TextView.class);
    target.assessmentContentLayout = Utils.findRequiredViewAsType(source, R.id.assessment_content_layout, "field 'assessmentContentLayout'", LinearLayout.class);
    // all_comment_layout is clickable. It shares onViewClicked with every other clickable view, so
    // adding a new case means handling its view in that method.
    view = Utils.findRequiredView(source, R.id.all_comment_layout, "field 'allCommentLayout' and method 'onViewClicked'");
    target.allCommentLayout = Utils.castView(view, R.id.all_comment_layout, "field 'allCommentLayout'", LinearLayout.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The store block that follows binds passive display views first; of its views, only
    // goto_store_layout and attention_layout get listeners.
    target.assessmentLayout = Utils.findRequiredViewAsType(source, R.id.assessment_layout, "field 'assessmentLayout'", LinearLayout.class);
    target.storeLogo = Utils.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeLab = Utils.findRequiredViewAsType(source, R.id.store_lab, "field 'storeLab'", TextView.class);
    target.goodsScore = Utils.findRequiredViewAsType(source, R.id.goods_score, "field 'goodsScore'", TextView.class);
    target.serviceScore = Utils.findRequiredViewAsType(source, R.id.service_score, "field 'serviceScore'", TextView.class);
    target.logisticsScore = Utils.findRequiredViewAsType(source, R.id.logistics_score, "field 'logisticsScore'", TextView.class);
    // Clicks here and on attention_layout below both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.goto_store_layout, "field 'gotoStoreLayout' and method 'onViewClicked'");
    target.gotoStoreLayout = Utils.castView(view, R.id.goto_store_layout, "field 'gotoStoreLayout'", LinearLayout.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_layout, "field 'attentionLayout' and method 'onViewClicked'");
    target.attentionLayout = Utils.castView(view, R.id.attention_layout, "field 'attentionLayout'", LinearLayout.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address, distance, indicator and coupon text views are plain display bindings with no click
    // handling.
    target.branchStore = Utils.findRequiredViewAsType(source, R.id.branch_store, "field 'branchStore'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.imgIndicate = Utils.findRequiredViewAsType(source, R.id.img_indicate, "field 'imgIndicate'", ImageView.class);
    target.txtIndicate = Utils.findRequiredViewAsType(source, R.id.txt_indicate, "field 'txtIndicate'", TextView.class);
    target.storeAttention = Utils.findRequiredViewAsType(source, R.id.store_attention, "field 'storeAttention'", TextView.class);
    target.couponOne = Utils.findRequiredViewAsType(source, R.id.coupon_one, "field 'couponOne'", TextView.class);
    target.couponTwo = Utils.findRequiredViewAsType(source, R.id.coupon_two, "field 'couponTwo'", TextView.class);
    target.couponThree = Utils.findRequiredViewAsType(source, R.id.coupon_three, "field 'couponThree'", TextView.class);
    // noComments and the assessment content layout are both bound. The fragment can switch between
    // them, but this class only supplies the references.
    target.noComments = Utils.findRequiredViewAsType(source, R.id.no_comments, "field 'noComments'", TextView.class);
    target.llPullUp = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    target.cuxiaoLayout = Utils.findRequiredViewAsType(source, R.id.cuxiao_layout, "field 'cuxiaoLayout'", LinearLayout.class);
    // These containers are typed more narrowly: ScrollView, CommonTabLayout, FrameLayout and the
    // app's SlideDetailsLayout. Each class must match the layout exactly or the bind throws.
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
    target.commonTablayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'commonTablayout'", CommonTabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.svSwitch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'svSwitch'", SlideDetailsLayout.class);
    // The floating button is cast to FloatingActionButton rather than LinearLayout, but it is
    // wired to the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The suite name text is passive; product_suite_layout, bound next, carries the click.
    target.mSuiteName = Utils.findRequiredViewAsType(source, R.id.suite_name, "field 'mSuiteName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.product_suite_layout, "field 'mProductSuiteLayout' and method 'onViewClicked'");
    target.mProductSuiteLayout = Utils.castView(view, R.id.product_suite_layout, "field 'mProductSuiteLayout'", LinearLayout.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields for a single displayed comment: head image, user name, rating bar, content, property
    // text and an image list. The rating bar uses the SimpleRatingBar class from its library.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    target.mCommentUsername = Utils.findRequiredViewAsType(source, R.id.comment_username, "field 'mCommentUsername'", TextView.class);
    target.mProScore = Utils.findRequiredViewAsType(source, R.id.pro_score, "field 'mProScore'", SimpleRatingBar.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.mProductProperty = Utils.findRequiredViewAsType(source, R.id.product_property, "field 'mProductProperty'", TextView.class);
    // Only the RecyclerView reference is bound here. Its adapter and layout manager are not set by
    // this class.
    target.mRlvCommentimg = Utils.findRequiredViewAsType(source, R.id.rlv_commentimg, "field 'mRlvCommentimg'", RecyclerView.class);
    // experience_store_layout is clickable and shares the common handler.
    view = Utils.findRequiredView(source, R.id.experience_store_layout, "field 'mExperienceStoreLayout' and method 'onViewClicked'");
    target.mExperienceStoreLayout = Utils.castView(view, R.id.experience_store_layout, "field 'mExperienceStoreLayout'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price and countdown views from here on are bound as plain fields. None gets a listener
    // until the kaituan view.
    target.mOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.original_price2, "field 'mOriginalPrice2'", TextView.class);
    target.mMiaoshaLog2 = Utils.findRequiredViewAsType(source, R.id.miaosha_log2, "field 'mMiaoshaLog2'", ImageView.class);
    target.mExpectTime = Utils.findRequiredViewAsType(source, R.id.expect_time, "field 'mExpectTime'", TextView.class);
    target.mExpectSeckillLayout = Utils.findRequiredViewAsType(source, R.id.expect_seckill_layout, "field 'mExpectSeckillLayout'", LinearLayout.class);
    target.mSalePrice = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'mSalePrice'", TextView.class);
    target.mMiaoshaLog = Utils.findRequiredViewAsType(source, R.id.miaosha_log, "field 'mMiaoshaLog'", ImageView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mSeckillLayout = Utils.findRequiredViewAsType(source, R.id.seckill_layout, "field 'mSeckillLayout'", LinearLayout.class);
    // Hour, minute and second are three separate TextViews. Whatever updates them writes each one
    // on its own.
    target.mCountdownHour = Utils.findRequiredViewAsType(source, R.id.countdown_hour, "field 'mCountdownHour'", TextView.class);
    target.mCountdownMinute = Utils.findRequiredViewAsType(source, R.id.countdown_minute, "field 'mCountdownMinute'", TextView.class);
    target.mCountdownSecond = Utils.findRequiredViewAsType(source, R.id.countdown_second, "field 'mCountdownSecond'", TextView.class);
    target.mCuxiaopriceLab = Utils.findRequiredViewAsType(source, R.id.cuxiaoprice_lab, "field 'mCuxiaopriceLab'", TextView.class);
    // These two dividers use findRequiredView with no class argument, so any View type under these
    // ids is accepted; only absence throws.
    target.dividerLingquan = Utils.findRequiredView(source, R.id.divider_lingquan, "field 'dividerLingquan'");
    target.dividerExperience = Utils.findRequiredView(source, R.id.divider_experience, "field 'dividerExperience'");
    // A second price and countdown group, with a day field added, bound the same passive way.
    target.mGroupPrice1 = Utils.findRequiredViewAsType(source, R.id.group_price1, "field 'mGroupPrice1'", TextView.class);
    target.mPindanLog = Utils.findRequiredViewAsType(source, R.id.pindan_log, "field 'mPindanLog'", TextView.class);
    target.mOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.original_price1, "field 'mOriginalPrice1'", TextView.class);
    target.mGpCountdownDay = Utils.findRequiredViewAsType(source, R.id.gp_countdown_day, "field 'mGpCountdownDay'", TextView.class);
    target.mGpCountdownHour = Utils.findRequiredViewAsType(source, R.id.gp_countdown_hour, "field 'mGpCountdownHour'", TextView.class);
    target.mGpCountdownMinute = Utils.findRequiredViewAsType(source, R.id.gp_countdown_minute, "field 'mGpCountdownMinute'", TextView.class);
    target.mGpCountdownSecond = Utils.findRequiredViewAsType(source, R.id.gp_countdown_second, "field 'mGpCountdownSecond'", TextView.class);
    // kaituan and kanjia are TextViews made clickable directly, rather than through a wrapping
    // layout.
    view = Utils.findRequiredView(source, R.id.kaituan, "field 'kaituan' and method 'onViewClicked'");
    target.kaituan = Utils.castView(view, R.id.kaituan, "field 'kaituan'", TextView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as kaituan; onViewClicked must tell these two apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.kanjia, "field 'kanjia' and method 'onViewClicked'");
    target.kanjia = Utils.castView(view, R.id.kanjia, "field 'kanjia'", TextView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Count, price, remaining and countdown views for two more layouts, all display-only bindings.
    target.mNowCount = Utils.findRequiredViewAsType(source, R.id.now_count, "field 'mNowCount'", TextView.class);
    target.mAllCount = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'mAllCount'", TextView.class);
    target.mGroupBuyingLayout1 = Utils.findRequiredViewAsType(source, R.id.group_buying_layout1, "field 'mGroupBuyingLayout1'", LinearLayout.class);
    target.mBargainPrice = Utils.findRequiredViewAsType(source, R.id.bargain_price, "field 'mBargainPrice'", TextView.class);
    target.mRemainCount = Utils.findRequiredViewAsType(source, R.id.remain_count, "field 'mRemainCount'", TextView.class);
    target.mBgCountdownDay = Utils.findRequiredViewAsType(source, R.id.bg_countdown_day, "field 'mBgCountdownDay'", TextView.class);
    target.mBgCountdownHour = Utils.findRequiredViewAsType(source, R.id.bg_countdown_hour, "field 'mBgCountdownHour'", TextView.class);
    target.mBgCountdownMinute = Utils.findRequiredViewAsType(source, R.id.bg_countdown_minute, "field 'mBgCountdownMinute'", TextView.class);
    target.mBgCountdownSecond = Utils.findRequiredViewAsType(source, R.id.bg_countdown_second, "field 'mBgCountdownSecond'", TextView.class);
    target.mBargainLayout = Utils.findRequiredViewAsType(source, R.id.bargain_layout, "field 'mBargainLayout'", LinearLayout.class);
    // The ViewFlipper is bound as a reference only; which child it shows is left to the fragment.
    target.mVf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'mVf'", ViewFlipper.class);
    // The title row of the assessment section is clickable on its own, separate from
    // all_comment_layout above.
    view = Utils.findRequiredView(source, R.id.assessment_title_layout, "field 'mAssessmentTitleLayout' and method 'onViewClicked'");
    target.mAssessmentTitleLayout = Utils.castView(view, R.id.assessment_title_layout, "field 'mAssessmentTitleLayout'", LinearLayout.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Passive container and price fields for two more blocks.
    target.mPindanActLayout = Utils.findRequiredViewAsType(source, R.id.pindan_act_layout, "field 'mPindanActLayout'", LinearLayout.class);
    target.fCodePriceLayout = Utils.findRequiredViewAsType(source, R.id.f_code_price_layout, "field 'fCodePriceLayout'", LinearLayout.class);
    target.fCodePrice = Utils.findRequiredViewAsType(source, R.id.f_code_price, "field 'fCodePrice'", TextView.class);
    target.fLab = Utils.findRequiredViewAsType(source, R.id.f_lab, "field 'fLab'", TextView.class);
    // act_rule_layout is clickable; the rule text views bound after it are not.
    view = Utils.findRequiredView(source, R.id.act_rule_layout, "field 'mActRuleLayout' and method 'onViewClicked'");
    target.mActRuleLayout = Utils.castView(view, R.id.act_rule_layout, "field 'mActRuleLayout'", LinearLayout.class);
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five rule text views, each looked up separately. Every one of these ids must exist in the
    // layout, even if the fragment leaves some of them empty.
    target.mRuleName = Utils.findRequiredViewAsType(source, R.id.rule_name, "field 'mRuleName'", TextView.class);
    target.mRuleOne = Utils.findRequiredViewAsType(source, R.id.rule_one, "field 'mRuleOne'", TextView.class);
    target.mRuleTwo = Utils.findRequiredViewAsType(source, R.id.rule_two, "field 'mRuleTwo'", TextView.class);
    target.mRuleThree = Utils.findRequiredViewAsType(source, R.id.rule_three, "field 'mRuleThree'", TextView.class);
    target.mRuleFour = Utils.findRequiredViewAsType(source, R.id.rule_four, "field 'mRuleFour'", TextView.class);
    // The last of the sixteen clickable views; unbind clears it last as well.
    view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onViewClicked'");
    target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", TextView.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super (CallSuper), or the fields and listeners cleared
   * here would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled just below, yet the fragment is still needed
    // to clear its fields.
    ProductFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing later with a
    // NullPointerException on a cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above already sees the cleared state by
    // the time this method returns.
    this.target = null;

    // Every field assigned in the constructor is set back to null. The fragment then holds no
    // views from the old root, and any later use of them fails with a NullPointerException.
    target.vpBanner = null;
    target.productName = null;
    target.discountKind = null;
    target.discountKindLayout = null;
    target.productPrice = null;
    target.scanNum = null;
    target.concernNum = null;
    target.couponLayout = null;
    target.promotionLayout = null;
    target.styleKind = null;
    target.styleKindLayout = null;
    target.location = null;
    target.locationLayout = null;
    target.freight = null;
    target.freightLayout = null;
    target.labZhengpin = null;
    target.labQitian = null;
    target.labXianxia = null;
    target.labShangmen = null;
    target.assessmentNum = null;
    target.goodRate = null;
    target.assessmentContentLayout = null;
    target.allCommentLayout = null;
    target.assessmentLayout = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeLab = null;
    target.goodsScore = null;
    target.serviceScore = null;
    target.logisticsScore = null;
    target.gotoStoreLayout = null;
    target.attentionLayout = null;
    target.branchStore = null;
    target.addressDetail = null;
    target.distance = null;
    target.imgIndicate = null;
    target.txtIndicate = null;
    target.storeAttention = null;
    target.couponOne = null;
    target.couponTwo = null;
    target.couponThree = null;
    target.noComments = null;
    target.llPullUp = null;
    target.cuxiaoLayout = null;
    target.svGoodsInfo = null;
    target.commonTablayout = null;
    target.flContent = null;
    target.svSwitch = null;
    target.fabUpSlide = null;
    target.mSuiteName = null;
    target.mProductSuiteLayout = null;
    target.mHeadImg = null;
    target.mCommentUsername = null;
    target.mProScore = null;
    target.mCommentContent = null;
    target.mProductProperty = null;
    target.mRlvCommentimg = null;
    target.mExperienceStoreLayout = null;
    target.mOriginalPrice2 = null;
    target.mMiaoshaLog2 = null;
    target.mExpectTime = null;
    target.mExpectSeckillLayout = null;
    target.mSalePrice = null;
    target.mMiaoshaLog = null;
    target.mOriginalPrice = null;
    target.mSeckillLayout = null;
    target.mCountdownHour = null;
    target.mCountdownMinute = null;
    target.mCountdownSecond = null;
    target.mCuxiaopriceLab = null;
    target.dividerLingquan = null;
    target.dividerExperience = null;
    target.mGroupPrice1 = null;
    target.mPindanLog = null;
    target.mOriginalPrice1 = null;
    target.mGpCountdownDay = null;
    target.mGpCountdownHour = null;
    target.mGpCountdownMinute = null;
    target.mGpCountdownSecond = null;
    target.kaituan = null;
    target.kanjia = null;
    target.mNowCount = null;
    target.mAllCount = null;
    target.mGroupBuyingLayout1 = null;
    target.mBargainPrice = null;
    target.mRemainCount = null;
    target.mBgCountdownDay = null;
    target.mBgCountdownHour = null;
    target.mBgCountdownMinute = null;
    target.mBgCountdownSecond = null;
    target.mBargainLayout = null;
    target.mVf = null;
    target.mAssessmentTitleLayout = null;
    target.mPindanActLayout = null;
    target.fCodePriceLayout = null;
    target.fCodePrice = null;
    target.fLab = null;
    target.mActRuleLayout = null;
    target.mRuleName = null;
    target.mRuleOne = null;
    target.mRuleTwo = null;
    target.mRuleThree = null;
    target.mRuleFour = null;
    // Fragment fields are cleared at this point, but the listeners are still attached; the saved
    // view-prefixed references are used next.
    target.showMore = null;

    // Removing each listener drops the anonymous objects, which capture the fragment, from the
    // view. Nulling this class's own reference then releases the view.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    // Last of the sixteen pairs. Each clickable view bound in the constructor has exactly one
    // matching pair of clear-and-null lines here.
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
