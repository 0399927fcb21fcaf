/*
 * Shows a category channel screen with a title from the launching intent, an ad banner, four ad
 * images and a tabbed pager holding one fragment per subcategory. initOperation reads the
 * NavigationType extra. Its type picks the ad codes that judgeData hands to getAds, and its alias
 * becomes the category code used by getCategoryList. getCategoryList turns that code into a
 * category id, then requests a product list whose first category's sons feed updateUi, which
 * builds the pages, the tabs and the tracking of currentCate. The more_item button opens a popup
 * grid of the same subcategories that moves the pager to the tapped one. Both requests are
 * disposed on lifecycle events: DESTROY for the category chain and DESTROY_VIEW for the ads.
 */
package com.dorritra.hujumall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.LifecycleEvent;
import cn.nekocode.rxlifecycle.RxLifecycle;
import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.base.BaseActivity;
import com.dorritra.hujumall.base.BaseFragment;
import com.dorritra.hujumall.data.been.AdsMaterial;
import com.dorritra.hujumall.data.been.AdsPosition;
import com.dorritra.hujumall.data.been.Adstmp;
import com.dorritra.hujumall.data.been.Advertise;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.CategoryBean;
import com.dorritra.hujumall.data.been.NavigationType;
import com.dorritra.hujumall.data.been.ProductListData;
import com.dorritra.hujumall.http.HttpHelper;
import com.dorritra.hujumall.http.api.ApiException;
import com.dorritra.hujumall.ui.fragment.FirstChannelFragment;
import com.dorritra.hujumall.utils.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Views are bound by ButterKnife from the layout returned by bindLayout. initOperation
 * dereferences mCenterTextview and mCategoryBanner, so it must run after binding.
 */
public class FirstChannelActivity extends BaseActivity {

    @BindView(R.id.left_imageview)
    ImageView mLeftImageview;
    @BindView(R.id.center_textview)
    TextView mCenterTextview;
    @BindView(R.id.right_imageview)
    ImageView mRightImageview;
    @BindView(R.id.more_item)
    ImageView mMoreItem;
    @BindView(R.id.right_textview)
    TextView mRightTextview;
    @BindView(R.id.category_banner)
    Banner mCategoryBanner;
    @BindView(R.id.act_one)
    ImageView mActOne;
    @BindView(R.id.act_two)
    ImageView mActTwo;
    @BindView(R.id.act_three)
    ImageView mActThree;
    @BindView(R.id.act_four)
    ImageView mActFour;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.tab_container)
    LinearLayout mTabContainer;

    /**
     * Stays null until getAds receives a successful response. Index 0 feeds the banner, and
     * indexes 1 to 4 feed mActOne to mActFour in showImg.
     */
    private List<AdsPosition> mAdsPositionList;
    
    private String values;
    /**
     * A comma-separated code list chosen by judgeData. If the navigation type matches none of its
     * cases, this keeps its earlier value, which is null on the first call.
     */
    private String imgs;

    /**
     * These fields are written inside the flatMap of getCategoryList from the category response,
     * before the product request is built.
     */
    private CategoryBean mCategory;
    private String cate_code;
    private String cate_id;
    private String channelName;
    /**
     * These filter fields are only read here, as arguments to getProductList in getCategoryList.
     */
    private String lowest_price;
    private String highest_price;
    private String keywords;
    private String distance_type;
    private String distance_value;
    private String city_code;
    private String lng;
    private String lat;
    /**
     * Both are created lazily by the first showTagPopupWindow call. Until then tagItemAdapter is
     * null, and updateUi skips pushing data to it.
     */
    private PopupWindow popupWindow;
    private TagItemAdapter tagItemAdapter;

    /**
     * The extra keys "navigation" and "title" must match the keys initOperation reads.
     * NavigationType has to be Serializable for putExtra to accept it here.
     */
    public static void startFirstChannelActivity(Context context, NavigationType navigationType, String mTitle) {
        Intent intent = new Intent(context, FirstChannelActivity.class);
        intent.putExtra("navigation", navigationType);
        intent.putExtra("title", mTitle);
        context.startActivity(intent);
    }

    /**
     * Reused across ad responses. showImg clears it before refilling, so the banner never shows
     * leftovers from an earlier response.
     */
    private List<String> imgUrl = new ArrayList<>();


    /**
     * The product request always asks for page 1 with 20 items and sort type "1". Nothing in this
     * class changes these values.
     */
    private int current_page = 1;
    private int per_page = 20;
    private String sort_type = "1";

    /**
     * Replaced, not appended to, when a product response carries subcategories. It starts empty,
     * so opening the popup before the load finishes shows an empty grid.
     */
    private List<CategoryBean.DataBean> mCategoryBeanList = new ArrayList<>();
    private NavigationType mNavigationType;


    /**
     * Fragments are added in data order, so pager position i holds the fragment for data.get(i).
     * The popup relies on this when it maps a grid position to a page.
     */
    private List<BaseFragment> fragmentArray = new ArrayList<>();
    /**
     * Set to the first category by updateUi and then updated by onPageSelected. The popup reads it
     * to highlight the active tag.
     */
    private CategoryBean.DataBean currentCate;
    private MyPageAdapter mMyPageAdapter;
    private String mTitle = "";


    @Override
    protected void initOperation() {

        // The cast needs the "navigation" extra written by startFirstChannelActivity. Without it,
        // getAlias is called on null and fails.
        mNavigationType = (NavigationType) getIntent().getSerializableExtra("navigation");
        cate_code = mNavigationType.getAlias();
        mTitle = getIntent().getStringExtra("title");
        mCenterTextview.setText(mTitle);
        // Banner clicks read mAdsPositionList, which getAds fills only after the ad request
        // succeeds. Slot 0 feeds the banner, and the first material's href of the tapped ad is
        // opened. An empty href, or an ad without material, does nothing.
        mCategoryBanner.setImageLoader(new GlideImageLoader()).setDelayTime(3000).setBannerStyle(1).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (mAdsPositionList.get(0).getAdvertisingList().get(position).getMaterialList().size() > 0 && !TextUtils.isEmpty(mAdsPositionList.get(0).getAdvertisingList().get(position).getMaterialList().get(0).getHref())){
                    ActWebviewActivity.startActWebviewActivity(FirstChannelActivity.this,mAdsPositionList.get(0).getAdvertisingList().get(position).getMaterialList().get(0).getHref());
                }

            }
        });
        // The ad request and the category request start independently, and neither waits for the
        // other, so they can finish in either order.
        judgeData(mNavigationType);
        getCategoryList();

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_first_channel;
    }


    /**
     * Only left_imageview and more_item have cases below. Clicks from the other registered views
     * reach no case and do nothing.
     */
    @OnClick({2131296956, 2131297310, 2131296290, 2131296293, 2131296292, 2131296289, 2131297070})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_imageview:
                finish();
                break;
            case R.id.more_item:
                showTagPopupWindow(mCategoryBeanList);
                break;
        }
    }


    /**
     * Requires a non-empty list because of data.get(0). getCategoryList only calls this after
     * checking that the sons list has at least one element. For example, 3 sons give 3 fragments,
     * 3 tabs and an offscreen limit of 2.
     */
    private void updateUi(final List<CategoryBean.DataBean> data) {
        currentCate = data.get(0);
        // When the popup already exists, its grid gets the new list at once. Otherwise the list is
        // handed over when the popup is first built.
        if (tagItemAdapter != null) tagItemAdapter.setNewData(data);
        for (int index=0;index<data.size();index++){
                FirstChannelFragment fragment = FirstChannelFragment.newInstance(data.get(index).getCate_id());
                fragmentArray.add(fragment);

        }

        mMyPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentArray, data);
        mVpContent.setAdapter(mMyPageAdapter);
        // setupWithViewPager builds one tab per page from MyPageAdapter.getPageTitle, so tab
        // labels are the cate_name values.
        mTabLayout.setupWithViewPager(mVpContent);
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab taps, swipes and popup picks all end in a page change, so this single
                // listener keeps currentCate in step with the visible page.
                FirstChannelActivity.this.currentCate = data.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of size - 1 keeps every page alive once created, so switching tabs does not
        // rebuild fragments. With a single category this asks for 0, which ViewPager raises to 1.
        mVpContent.setOffscreenPageLimit(data.size() - 1);
        // Selecting item 0 matches the currentCate set at the top of this method.
        mVpContent.setCurrentItem(0);

    }

    /**
     * Holds the caller's lists by reference. Page count comes from the fragment list and titles
     * come from the data list, so both must have the same length and order.
     */
    static class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> mFragments;

        private List<CategoryBean.DataBean> mData;

        MyPageAdapter(FragmentManager fm, List<BaseFragment> fragments, List<CategoryBean.DataBean> data) {
            super(fm);
            mFragments = fragments;
            mData = data;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.get(position).getCate_name();
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of keeping
         * existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private void showTagPopupWindow(List<CategoryBean.DataBean> stList) {
        // The popup is built once. stList is captured on the first call only, and updateUi hands
        // the adapter each loaded list. Later calls reuse that adapter and only refresh the
        // highlight.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            RecyclerView recyclerView = null;
            View parent = LayoutInflater.from(this).inflate(R.layout.layout_dorpdown_popup, null);
            recyclerView = parent.findViewById(R.id.recycler);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            recyclerView.setLayoutParams(param);
            // Four tags per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                int dp10 = UIUtil.dip2px(getApplicationContext(), 10);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = dp10;
                    outRect.top = dp10 / 2;
                    outRect.bottom = dp10 / 2;
                    // Each item gets 10dp on its right and 5dp above and below, so rows end up
                    // 10dp apart. Items at positions 0, 4, 8 and so on start a row and also get
                    // 10dp on the left, so every item in a row is framed by equal 10dp gaps.
                    if (parent.getChildAdapterPosition(view) % 4 == 0) {
                        outRect.left = dp10;
                    }
                }
            });

            //設置可以觸摸 點擊外部 消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            tagItemAdapter = new TagItemAdapter(stList);
            recyclerView.setAdapter(tagItemAdapter);
            tagItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The grid position is used directly as the pager position. This works because
                    // the adapter and the pager were filled from the same list in the same order.
                    CategoryBean.DataBean categoryBean = tagItemAdapter.getData().get(position);
                    tagItemAdapter.setCurrent(categoryBean);
                    // Changing the page also fires onPageSelected, which updates currentCate for
                    // the next time the popup opens.
                    mVpContent.setCurrentItem(position);
                    popupWindow.dismiss();
                }
            });
            // The close view inside the popup layout dismisses it.
            parent.findViewById(R.id.right).setOnClickListener(v -> popupWindow.dismiss());
            popupWindow.setContentView(parent);
            popupWindow.setOutsideTouchable(true);
            // Not focusable, so the activity keeps key focus while the popup is showing.
            // setOutsideTouchable together with the background lets a tap outside close it.
            popupWindow.setFocusable(false);
        }
        // Reapplied every time the popup opens, because currentCate may have changed through
        // swipes or tab taps while it was hidden.
        tagItemAdapter.setCurrent(currentCate);
        // Dropped down from mTabContainer with a y offset of -45dp, which lifts the popup up over
        // the bottom 45dp of the anchor.
        PopupWindowCompat.showAsDropDown(popupWindow, mTabContainer, 0, -UIUtil.dip2px(this, 45), Gravity.TOP);


    }

    /**
     * Marks one tag as selected through the TextView's selected state. Changing the current tag
     * rebinds the whole list.
     */
    static
    class TagItemAdapter extends BaseQuickAdapter<CategoryBean.DataBean, BaseViewHolder> {

        private CategoryBean.DataBean current;

        TagItemAdapter(@Nullable List<CategoryBean.DataBean> data) {
            super(R.layout.item_tag_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean.DataBean item) {
            TextView view = helper.getView(R.id.text);
            view.setText(item.getCate_name());
            // Compares references, so current must be an object from this adapter's list. An equal
            // but different instance would not be highlighted.
            view.setSelected(current == item);
        }

        public void setCurrent(CategoryBean.DataBean current) {
            this.current = current;
            notifyDataSetChanged();
        }
    }

    /**
     * Runs two requests in sequence: category code to category id, then the product list for that
     * id. Only the second response reaches the subscriber.
     */
    public void getCategoryList() {
        // This function runs before observeOn moves the work to the main thread, so it only stores
        // fields and touches no views.
        HttpHelper.instance().mApi.getCateIdByCode(cate_code).flatMap((Function<BaseResponse<CategoryBean>, ObservableSource<BaseResponse<ProductListData>>>) categoryBeanBaseResponse -> {
            if (!categoryBeanBaseResponse.isSuccess()) {
                // Throwing here ends the chain with an error. The error consumer then shows
                // connection_failure rather than this server message.
                throw new ApiException(categoryBeanBaseResponse.getMsg());
            }
            mCategory = categoryBeanBaseResponse.getData();
            cate_id = mCategory.getCate_id();
            channelName = mCategory.getCate_name();
            return HttpHelper.instance().mApi.getProductList(current_page, per_page, cate_id, distance_type, distance_value, sort_type, lowest_price, highest_price, keywords, null, lng, lat, city_code,values);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown when the chain is subscribed. doFinally hides it on success, on
                        // error and on disposal.
                        progressDialog.show();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                progressDialog.dismiss();
            }
        })
                .compose(RxLifecycle.bind(this).<BaseResponse<ProductListData>>disposeObservableWhen(LifecycleEvent.DESTROY))
                .subscribe(new Consumer<BaseResponse<ProductListData>>() {
                    @Override
                    public void accept(BaseResponse<ProductListData> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            List<CategoryBean> mCategoryList = listBaseResponse.getData().getComCateList();
                            // Only the first category's sons become tabs. An empty category list,
                            // or a first category with no sons, leaves the pager empty and shows
                            // no message.
                            if (mCategoryList.size() > 0 && mCategoryList.get(0).getSons().size() > 0) {
                                mCategoryBeanList = mCategoryList.get(0).getSons();
                                updateUi(mCategoryBeanList);
                            }

                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * Each of the types "1" to "5" supplies five comma-separated codes, and showImg reads position
     * indexes 0 to 4. The request is sent even when no case matched.
     */
    public void judgeData(NavigationType navigationBean) {
        switch (navigationBean.getType()) {
            case "1":

                imgs = "10129,10140,10141,10142,10143";
                break;
            case "2":
                imgs = "10130,10144,10145,10146,10147";
                break;
            case "3":
                imgs = "10131,10148,10149,10150,10151";
                break;

            case "4":
                imgs = "10132,10152,10153,10154,10155";
                break;


            case "5":
                imgs = "10133,10156,10157,10158,10159";
                break;


        }
        getAds(imgs);
    }

    /**
     * Loads the ad positions for the given codes. Unlike the category chain, it shows no progress
     * dialog, and it is disposed at DESTROY_VIEW through RxLifecycleCompact.
     */
    public void getAds(String code) {
        HttpHelper.instance().mApi.getAvdertising(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        })
                .compose(RxLifecycleCompact.bind(this).<BaseResponse<Adstmp>>disposeObservableWhen(LifecycleEvent.DESTROY_VIEW))
                .subscribe(new Consumer<BaseResponse<Adstmp>>() {
                    @Override
                    public void accept(BaseResponse<Adstmp> listBaseResponse) throws Exception {
                        if (listBaseResponse.isSuccess()) {
                            // Stored before showImg runs, so the banner click listener set up in
                            // initOperation can read the same positions.
                            mAdsPositionList =listBaseResponse.getData().getPosition();
                            showImg(listBaseResponse.getData().getPosition());
                        } else {
                            showMsg(listBaseResponse.getMsg());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg(getString(R.string.connection_failure));
                    }
                });
    }

    /**
     * Fills slot 0 into the banner and slots 1 to 4 into the four images, in order. A slot with a
     * null advertising list is skipped and keeps whatever it showed before. Each click listener
     * reads the adsPositionList passed in here, not the field.
     */
    public void showImg(final List<AdsPosition> adsPositionList) {

        if (adsPositionList.get(0).getAdvertisingList()!=null){
            imgUrl.clear();
            for (int i = 0; i < adsPositionList.get(0).getAdvertisingList().size(); i++) {
                // One banner image per ad, using the file_key of that ad's first material, or an
                // empty string when it has none.
                imgUrl.add(adsPositionList.get(0).getAdvertisingList().get(i).getMaterialList().size() > 0 ? adsPositionList.get(0).getAdvertisingList().get(i).getMaterialList().get(0).getFile_key() : "");
            }
            // For example, three ads where the second has no material give the list [key1, "",
            // key3], which keeps banner positions aligned with the ad indexes used in
            // OnBannerClick.
            mCategoryBanner.update(imgUrl);
        }
        if (adsPositionList.get(1).getAdvertisingList() != null) {
            // Uses an empty string when the first ad has no material. A click then does nothing.
            String s = adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            // If loading fails, for example with an empty key, the changad_default image is shown
            // instead.
            Glide.with(this).load(s).error(R.mipmap.changad_default).into(mActOne);
            mActOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().size() > 0 && !TextUtils.isEmpty(adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().get(0).getHref())){
                        ActWebviewActivity.startActWebviewActivity(FirstChannelActivity.this,adsPositionList.get(1).getAdvertisingList().get(0).getMaterialList().get(0).getHref());
                    }
                }
            });

        }
        // This block and the two after it repeat the slot 1 logic for slots 2, 3 and 4 with
        // mActTwo, mActThree and mActFour, each using only the first ad of its slot.
        if (adsPositionList.get(2).getAdvertisingList() != null) {
            String s = adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(this).load(s).error(R.mipmap.changad_default).into(mActTwo);
            mActTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().size() > 0 && !TextUtils.isEmpty(adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().get(0).getHref())){
                        ActWebviewActivity.startActWebviewActivity(FirstChannelActivity.this,adsPositionList.get(2).getAdvertisingList().get(0).getMaterialList().get(0).getHref());
                    }
                }
            });
        }
        if (adsPositionList.get(3).getAdvertisingList() != null) {
            String s = adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(this).load(s).error(R.mipmap.changad_default).into(mActThree);
            mActThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().size() > 0 && !TextUtils.isEmpty(adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().get(0).getHref())){
                        ActWebviewActivity.startActWebviewActivity(FirstChannelActivity.this,adsPositionList.get(3).getAdvertisingList().get(0).getMaterialList().get(0).getHref());
                    }
                }
            });
        }
        if (adsPositionList.get(4).getAdvertisingList() != null) {
            String s = adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().size() > 0 ? adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().get(0).getFile_key() : "";
            Glide.with(this).load(s).error(R.mipmap.changad_default).into(mActFour);
            mActFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().size() > 0 && !TextUtils.isEmpty(adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().get(0).getHref())){
                        ActWebviewActivity.startActWebviewActivity(FirstChannelActivity.this,adsPositionList.get(4).getAdvertisingList().get(0).getMaterialList().get(0).getHref());
                    }
                }
            });
        }
    }

}
