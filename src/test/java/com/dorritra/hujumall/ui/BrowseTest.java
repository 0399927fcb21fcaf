/*
 * Exercises search, product lists, code scanning and the product page, each starting from a
 * freshly started app, and asserts on what the screens show and on the requests recorded by
 * Phone.backend(). Helpers at the end tap views by their visible text, return the dialog or popup
 * currently shown, and read the first list request made after a mark. A test stores
 * requests().size() as that mark before an action, then reads what followed it. Scan tests write a
 * generated code image to a temporary PNG and set the stub.camera.picture property to its path,
 * and the @After method clears that property again.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.NavigationType;
import com.dorritra.hujumall.data.been.ProductBean;
import com.dorritra.hujumall.ui.activity.CaptureProductActivity;
import com.dorritra.hujumall.ui.activity.ComfirmOrderActivity;
import com.dorritra.hujumall.ui.activity.ConsultActivity;
import com.dorritra.hujumall.ui.activity.FirstChannelActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.PcComfirmLoginActivity;
import com.dorritra.hujumall.ui.activity.PhotoPreviewActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.ProductListActivity;
import com.dorritra.hujumall.ui.activity.SearchActivity;
import com.dorritra.hujumall.ui.fragment.DetailFragment;
import com.dorritra.hujumall.widget.ProductSkuDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browsing: search, product lists, scanning and the product page, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** ButterKnife ignores clicks until a post on the main looper, which a new test's looper drops. */
    @After
    public void noPicture() {
        // Clearing the property lets a later test start with no picture set, as the
        // scan-without-picture test expects.
        System.clearProperty("stub.camera.picture");
    }

    // ---- search ----

    @Test
    public void aKeywordOpensItsProductListWithHotWordsSuggestionsAndHistory() {
        MainActivity main = Phone.start();
        Activity search = openSearch(main);
        // The hot words show as soon as search opens; typing sends the keyword to
        // c/commodity/statistics and shows the suggestion "沙发 布艺".
        assertTrue(Phone.texts(search).containsAll(List.of("沙发", "床垫", "餐桌")));
        type(search, "沙发");
        assertEquals("沙发", field(Phone.backend().last("c/commodity/statistics"), "keywords"));
        assertTrue(Phone.texts(search).contains("沙发 布艺"));
        click(search.findViewById(R.id.btn_search));
        Activity list = Phone.follow(search);
        assertTrue(list instanceof ProductListActivity);
        assertEquals("沙发", field(Phone.backend().last("c/commodity/queryCommodityMainPage"), "keywords"));
        assertTrue(Phone.texts(list).contains("北欧布艺沙发"));
        // A second search screen is opened; tapping the suggestion starts the list with it as the
        // key extra.
        Activity again = openSearch(main);
        type(again, "沙发");
        tap(again, "沙发 布艺");
        assertEquals("沙发 布艺", shadowOf(again).getNextStartedActivity().getStringExtra("key"));
        // History lists the newest first: the suggestion tapped last comes before the keyword
        // searched first.
        assertEquals(List.of("沙发 布艺", "沙发"), history(openSearch(main)));
    }

    @Test
    public void historyKeepsTheNewestTenAndClearsAndABlankKeywordIsRefused() {
        MainActivity main = Phone.start();
        Activity search = openSearch(main);
        // Eleven searches leave a history capped at ten, newest first, so the first keyword
        // searched is the one dropped.
        for (int i = 1; i <= 11; i++) {
            type(search, "词" + i);
            click(search.findViewById(R.id.btn_search));
        }
        Activity again = openSearch(main);
        List<String> history = history(again);
        assertEquals(10, history.size());
        assertEquals("词11", history.get(0));
        assertFalse(history.contains("词1"));
        // A keyword of spaces only is refused with a toast, and no screen is started.
        type(again, "   ");
        click(again.findViewById(R.id.btn_search));
        assertEquals("请输入搜索关键字！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        click(again.findViewById(R.id.btn_clean));
        // Clearing asks through an AlertDialog; after confirming, the history is empty both here
        // and on a newly opened search screen.
        shown(android.support.v7.app.AlertDialog.class).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle();
        assertTrue(history(again).isEmpty());
        assertTrue(history(openSearch(main)).isEmpty());
    }

    // ---- product lists ----

    @Test
    public void aListOpensInACityThatTheAreaTableLacks() {
        // The list reads its city from this property; the finally clause clears it even if an
        // assertion fails, so later tests are unaffected.
        System.setProperty("stub.location.city", "北京市");
        try {
            Activity list = searchFor("沙发");
            assertEquals("沙发", field(Phone.backend().last("c/commodity/queryCommodityMainPage"), "keywords"));
            click(list.findViewById(R.id.distance_layout));
            tap(popup(), "全城");
            // In that city the district list holds only the single "全部" entry.
            assertEquals(List.of("全部"), Phone.texts(popup().getContentView().findViewById(R.id.rlv_right)));
        } finally {
            System.clearProperty("stub.location.city");
        }
    }

    @Test
    public void aSearchListPagesSortsNarrowsByDistanceAndCategoryAndOpensAProduct() {
        Activity list = searchFor("沙发");
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Reaching the end loads page 2, after which the adapter holds 12 rows.
        scrollToEnd(rows);
        assertEquals("2", field(Phone.backend().last("c/commodity/queryCommodityMainPage"), "current_page"));
        assertEquals(12, rows(rows));

        // Every choice in a popup reloads from page 1; sorting by lowest price sends sort_type 4.
        Map<String, String> sent = choose(list, R.id.intelligence_layout, "价格最低");
        assertEquals("4", sent.get("sort_type"));
        assertEquals("1", sent.get("current_page"));
        // Nearby at 1km sends distance_type 1 with distance_value 1000, and whole-city with a
        // district sends distance_type 2 with that district's city_code.
        sent = choose(list, R.id.distance_layout, "附近", "1km");
        assertEquals(List.of("1", "1000", "1"), List.of(sent.get("distance_type"), sent.get("distance_value"), sent.get("current_page")));
        sent = choose(list, R.id.distance_layout, "全城", "西湖区");
        assertEquals(List.of("2", "330106"), List.of(sent.get("distance_type"), sent.get("city_code")));
        // A three-level category pick sends only the last level's id, 112, and the tab label shows
        // that last name.
        sent = choose(list, R.id.sort_layout, "家具", "客厅家具", "茶几");
        assertEquals(List.of("112", "1"), List.of(sent.get("com_cate_id"), sent.get("current_page")));
        assertEquals("茶几", ((TextView) list.findViewById(R.id.sort)).getText().toString());

        // Scrolling back lays out the first row again, so tapping it by its text can find it.
        rows.scrollToPosition(0);
        Phone.idle();
        tap(list, "北欧布艺沙发");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100101", detail.getStringExtra("sku_id"));
    }

    @Test
    public void aCategoryListFiltersByFeaturesAndPrice() {
        Phone.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("cate_id", "111").putExtra("key", "沙发").putExtra("which", 0);
        Activity list = Phone.launch(intent);
        assertEquals("111", field(Phone.backend().last("c/commodity/queryCommodityMainPage"), "com_cate_id"));
        click(list.findViewById(R.id.screen_layout));
        PopupWindow screen = popup();
        tap(screen, "北欧");
        ((EditText) screen.getContentView().findViewById(R.id.low_price)).setText("3000");
        ((EditText) screen.getContentView().findViewById(R.id.high_price)).setText("1000");
        // The minimum typed is above the maximum; the request asserted below carries lowest 1000
        // and highest 3000, the smaller value first.
        int mark = Phone.backend().requests().size();
        click(screen.getContentView().findViewById(R.id.btn_complete));
        Map<String, String> sent = listAfter(mark);
        assertEquals(List.of("301", "1000", "3000", "1"),
                List.of(sent.get("values"), sent.get("lowest_price"), sent.get("highest_price"), sent.get("current_page")));
        assertEquals(1, rows(list.findViewById(R.id.recyclerview)));
        // The row then shows a product that has no sku: nothing of the one before stays.
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        View row = holder.itemView;
        assertTrue(((TextView) row.findViewById(R.id.product_price)).getText().length() > 0);
        ProductBean product = (ProductBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0);
        product.setCommoditySkua(null);
        product.setCom_conmment_num(0);
        ((RecyclerView.Adapter) rows.getAdapter()).bindViewHolder(holder, 0);
        assertEquals(List.of("", "0条评价", 0), List.of(((TextView) row.findViewById(R.id.product_price)).getText().toString(),
                ((TextView) row.findViewById(R.id.comment)).getText().toString(), ((ViewGroup) row.findViewById(R.id.prom_layout)).getChildCount()));

        // 重置 drops the features and the price range from the reload.
        click(list.findViewById(R.id.screen_layout));
        mark = Phone.backend().requests().size();
        // Reset reloads from page 1 with the feature values and both prices left out of the
        // request.
        click(popup().getContentView().findViewById(R.id.btn_reset));
        sent = listAfter(mark);
        assertEquals(Arrays.asList(null, null, null, "1"),
                Arrays.asList(sent.get("values"), sent.get("lowest_price"), sent.get("highest_price"), sent.get("current_page")));
    }

    @Test
    public void aChannelShowsItsCategoriesProductsPageByPage() {
        Phone.start();
        NavigationType type = new NavigationType();
        type.setAlias("jiaju");
        type.setType("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstChannelActivity.class);
        intent.putExtra("navigation", type).putExtra("title", "家具");
        Activity channel = Phone.launch(intent);
        // The channel looks up its categories by the alias given as cate_code, then lists the
        // products of its first category.
        assertEquals("jiaju", field(Phone.backend().last("c/public/findCateIdByCode"), "cate_code"));
        assertTrue(Phone.texts(channel).containsAll(List.of("客厅家具", "卧室家具", "北欧布艺沙发")));
        // Several pages may each hold a recyclerview; only the one currently shown is taken.
        RecyclerView rows = visibleList(channel);
        scrollToEnd(rows);
        BackendStandIn.Request page2 = Phone.backend().last("c/commodity/queryCommodityMainPage");
        assertEquals("2", page2.fields.get("current_page"));
        assertEquals("11", page2.fields.get("com_cate_id"));
        rows.scrollToPosition(0);
        Phone.idle();
        tap(rows, "北欧布艺沙发");
        assertEquals("100101", shadowOf(channel).getNextStartedActivity().getStringExtra("sku_id"));
    }

    // ---- scan ----

    @Test
    public void aProductCodeOpensTheProductsThatCarryIt() throws Exception {
        MainActivity main = Phone.start();
        // Sets up an EAN-13 picture; the capture screen finishes itself and opens
        // CaptureProductActivity, which searches by sku_barcode.
        picture(BarcodeFormat.EAN_13, "6901234567892");
        click(main.findViewById(R.id.message));
        Activity capture = Phone.follow(main);
        assertTrue(capture.isFinishing());
        Activity products = Phone.follow(capture);
        assertTrue(products instanceof CaptureProductActivity);
        assertEquals("6901234567892", field(Phone.backend().last("c/commodity/queryCommodityMainPage"), "sku_barcode"));
        assertTrue(Phone.texts(products).contains("北欧布艺沙发"));
    }

    @Test
    public void aPcLoginCodeOpensTheConfirmationWhoseButtonSendsIt() throws Exception {
        MainActivity main = Phone.start();
        picture(BarcodeFormat.QR_CODE, "pc-login-7f3a");
        click(main.findViewById(R.id.message));
        // A QR code is followed through two screens: capture, then the confirmation, whose button
        // sends the code as login_token.
        Activity confirm = Phone.follow(Phone.follow(main));
        assertTrue(confirm instanceof PcComfirmLoginActivity);
        click(confirm.findViewById(R.id.btn_login));
        Phone.idleUntil(confirm::isFinishing, 10_000);
        assertEquals("pc-login-7f3a", field(Phone.backend().last("c/custom/operLoginQR"), "login_token"));
    }

    @Test
    public void aScanWithoutAPictureOrCodeKeepsTheScannerOpen() throws Exception {
        MainActivity main = Phone.start();
        // With no picture set, the camera toast shows; a plain 200 by 200 image holds no code, so
        // scanning it shows the not-recognised toast and capture stays open.
        click(main.findViewById(R.id.message));
        Activity capture = Phone.follow(main);
        assertEquals("无法获取相机画面", ShadowToast.getTextOfLatestToast());
        File blank = File.createTempFile("blank", ".png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", blank);
        System.setProperty("stub.camera.picture", blank.getPath());
        click(capture.findViewById(R.id.btn_scan));
        assertEquals("未识别到二维码或条形码", ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());
    }

    // ---- the product page ----

    @Test
    public void theProductPageShowsTheProductItsDetailsAndItsReviews() {
        ProductDetailActivity page = openProduct(false);
        List<String> texts = Phone.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("北欧布艺沙发", "满减", "满2000减200", "满1000减100", "9折")));
        assertTrue(page.findViewById(R.id.product_suite_layout).getVisibility() == View.VISIBLE);
        // The banner's second picture opens the preview at position 1 with both banner images.
        click(((ViewGroup) ((ViewGroup) page.findViewById(R.id.product_banner)).getChildAt(0)).getChildAt(1));
        Intent pictures = shadowOf(page).getNextStartedActivity();
        assertEquals(1, pictures.getIntExtra("current_position", -1));
        assertEquals(List.of("a.png", "b.png"), pictures.getStringArrayListExtra("image_list"));

        // The tab strip and the pager are both switched, so the tab and its page match.
        page.mTablayout.setCurrentTab(1);
        page.vpContent.setCurrentItem(1);
        Phone.idle();
        View details = null;
        // After this loop, details holds the view of the last DetailFragment in the fragment list.
        for (android.support.v4.app.Fragment tab : page.getSupportFragmentManager().getFragments()) {
            details = tab instanceof DetailFragment ? tab.getView() : details;
        }
        android.webkit.WebView introduce = (android.webkit.WebView) findVisible(details, R.id.webview);
        assertTrue(shadowOf(introduce).getLastLoadDataWithBaseURL().data.contains("可拆洗"));

        page.mTablayout.setCurrentTab(2);
        page.vpContent.setCurrentItem(2);
        Phone.idle();
        assertTrue(Phone.texts(page).containsAll(List.of("全部 3", "有图 1", "坐感很舒服")));
        RecyclerView comments = (RecyclerView) visibleList(page);
        assertEquals(3, rows(comments));
        // The filter with pictures sends shop_type 2 and leaves one review; its second photo opens
        // a preview of that review's two photos.
        tap(page, "有图 1");
        assertEquals("2", field(Phone.backend().last("c/comment/findSkuComentList"), "shop_type"));
        assertEquals(1, rows(comments));
        RecyclerView photos = comments.getChildAt(0).findViewById(R.id.rlv_commentimg);
        click(photos.getChildAt(1).findViewById(R.id.pic));
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(List.of("p1.png", "p2.png"), preview.getStringArrayListExtra("image_list"));
    }

    @Test
    public void theSkuDialogPicksSpecsAndNumberAndPutsThemInTheCart() {
        ProductDetailActivity page = openProduct(true);
        // A logged-in user sees a cart count of 3.
        assertEquals("3", ((TextView) page.findViewById(R.id.cart_number)).getText().toString());
        click(page.findViewById(R.id.put_cart_layout));
        Dialog sku = skuDialog();
        // Tapping a spec value asks for the sku matching it, 100103.
        tap(sku.getWindow().getDecorView(), "米白");
        assertEquals("100103", field(Phone.backend().last("c/commodity/queryCommoditySkuByValue"), "sku_id"));
        // That sku has no pictures, so its picture opens no preview.
        click(sku.findViewById(R.id.sku_image));
        assertNull(shadowOf(page).getNextStartedActivity());
        // One plus click raises the number from 1 to 2, so the cart request carries number 2 for
        // sku 100103.
        click(sku.findViewById(R.id.btn_plus));
        click(sku.findViewById(R.id.join_car_layout));
        Phone.idle();
        String param = field(Phone.backend().last("c/shopCart/addShopCart"), "param");
        assertTrue(param, param.contains("\"shop_sku_id\":\"100103\"") && param.contains("\"shop_sku_number\":\"2\""));
        assertEquals("加入购物车成功!", ShadowToast.getTextOfLatestToast());
        // After the add, the last request is the one that reloads the cart count.
        assertTrue(Phone.backend().requests().get(Phone.backend().requests().size() - 1).path.equals("c/shopCart/getShopCartCount"));
    }

    @Test
    public void buyingNowOpensTheOrderConfirmationWithThatSku() {
        ProductDetailActivity page = openProduct(true);
        click(page.findViewById(R.id.put_cart_layout));
        // Buying now adds the current sku to the cart with shop_source_type 1 and opens order
        // confirmation with source_type 1.
        click(skuDialog().findViewById(R.id.buy_now_layout));
        Phone.idle();
        String param = field(Phone.backend().last("c/shopCart/addShopCart"), "param");
        assertTrue(param, param.contains("\"shop_sku_id\":\"100101\"") && param.contains("\"shop_source_type\":\"1\""));
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(ComfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("source_type"));
    }

    @Test
    public void followingSharingCouponsSuitesAndConsulting() {
        ProductDetailActivity page = openProduct(true);
        // The first click follows, sending sku_com_id and selecting the label; the second click
        // cancels, sending sku_id and deselecting it.
        click(page.findViewById(R.id.concern_layout));
        Phone.idle();
        assertEquals("1001", field(Phone.backend().last("c/shopCart/my/operFollowSku"), "sku_com_id"));
        assertTrue(page.findViewById(R.id.concern_text).isSelected());
        click(page.findViewById(R.id.concern_layout));
        Phone.idle();
        assertEquals("1001", field(Phone.backend().last("c/shopCart/my/operCancelFollowSku"), "sku_id"));
        assertFalse(page.findViewById(R.id.concern_text).isSelected());

        // Sharing passes the title and product URL to OnekeyShare and reports the share through
        // c/commodity/operShareComTask.
        click(page.findViewById(R.id.right_imageview));
        Phone.idle();
        assertEquals("北欧布艺沙发", OnekeyShare.getLastShared().get("title"));
        assertEquals("https://m.mall.example/goods-HJ100101.html", OnekeyShare.getLastShared().get("url"));
        assertEquals("100101", field(Phone.backend().last("c/commodity/operShareComTask"), "sku_id"));

        click(page.findViewById(R.id.coupon_layout));
        // The coupon dialog is taken before idling, so its content can load before get_coupon is
        // clicked.
        Dialog coupons = ShadowDialog.getLatestDialog();
        Phone.idle();
        click(coupons.findViewById(R.id.get_coupon));
        Phone.idle();
        assertEquals("901", field(Phone.backend().last("c/order/buyCouponFree"), "coupon_id"));

        click(page.findViewById(R.id.product_suite_layout));
        Phone.idle();
        Dialog suite = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(page).toString(), suite.isShowing());
        // Adding the coffee table to the suite updates the total; the cart request carries both
        // skus and the promotion id 801.
        tap(suite.getWindow().getDecorView(), "实木茶几");
        assertEquals("¥3498.0", ((TextView) suite.findViewById(R.id.total_price)).getText().toString());
        click(suite.findViewById(R.id.btn_put_car));
        Phone.idle();
        String param = field(Phone.backend().last("c/shopCart/addShopCart"), "param");
        assertTrue(param, param.contains("100101") && param.contains("100301") && param.contains("\"shop_prom_ids\":\"801\""));

        click(page.findViewById(R.id.consult_layout));
        Activity consult = Phone.follow(page);
        assertTrue(consult instanceof ConsultActivity);
        assertTrue(Phone.texts(consult).contains("客服咨询"));
    }

    @Test
    public void aGuestIsSentToLoginAndTheStockBoundsTheNumber() {
        ProductDetailActivity page = openProduct(false);
        click(page.findViewById(R.id.put_cart_layout));
        // A guest's add to cart opens login instead, but the style row still opens the sku dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.style_kind_layout));
        Dialog sku = skuDialog();
        // Starting from 1, the first four clicks bring the number up to 5 and the fifth is refused
        // with the stock toast, leaving 5.
        for (int i = 0; i < 5; i++) {
            click(sku.findViewById(R.id.btn_plus));
        }
        assertEquals("超出库存数量!", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) sku.findViewById(R.id.product_num)).getText().toString());
        // The option 双人位 is disabled because, as the assertion message says, that grey two-seater
        // is sold out.
        assertFalse("灰色 双人位 is sold out", find(sku.getWindow().getDecorView(), "双人位").isEnabled());
    }

    @Test
    public void anotherListedProductOpensItsPageAndOneTheStandInDoesNotHoldIsNotFound() {
        Activity list = searchFor("沙发");
        ((RecyclerView) list.findViewById(R.id.recyclerview)).scrollToPosition(1);
        Phone.idle();
        tap(list, "真皮转角沙发");
        Activity page = Phone.follow(list);
        assertEquals("100201", field(Phone.backend().last("c/commodity/queryCommodityById"), "sku_id"));
        List<String> texts = Phone.texts(page);
        assertTrue(texts.toString(), texts.containsAll(List.of("真皮转角沙发", "¥ 2899.00", "已选：棕色", "虎居家具旗舰店")));

        // An sku id that the backend does not hold shows an AlertDialog, and its positive button
        // finishes the page.
        ProductDetailActivity.startProductDetailActivity(page, "999999");
        Activity missing = Phone.follow(page);
        android.app.AlertDialog notFound = shown(android.app.AlertDialog.class);
        assertTrue(Phone.texts(missing).toString(), notFound.isShowing());
        click(notFound.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(missing.isFinishing());
    }

    // ---- helpers ----

    private static Activity openSearch(MainActivity main) {
        Phone.idle();
        // Empties the queue of every screen started earlier, so the only intent left is the one
        // the search_edit click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started before, by any screen
        }
        click(main.findViewById(R.id.search_edit));
        Activity search = Phone.follow(main);
        assertTrue(search.toString(), search instanceof SearchActivity);
        return search;
    }

    private static Activity searchFor(String keyword) {
        // Starts a new app on every call.
        Activity search = openSearch(Phone.start());
        type(search, keyword);
        click(search.findViewById(R.id.btn_search));
        return Phone.follow(search);
    }

    private static ProductDetailActivity openProduct(boolean logIn) {
        MainActivity main = Phone.start();
        if (logIn) {
            Phone.logIn(main);
        }
        Activity search = openSearch(main);
        type(search, "沙发");
        click(search.findViewById(R.id.btn_search));
        Activity list = Phone.follow(search);
        tap(list, "北欧布艺沙发");
        return (ProductDetailActivity) Phone.follow(list);
    }

    private static Dialog skuDialog() {
        return shown(ProductSkuDialog.class);
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first dialog of that type that is still showing, in the order they were
        // shown, or fails the test if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Taps a view and lets the app answer. */
    private static void click(View view) {
        view.performClick();
        Phone.idle();
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.edt_search)).setText(text);
        Phone.idle();
    }

    private static List<String> history(Activity search) {
        List<String> labels = new java.util.ArrayList<>();
        // Reads each child of label_history in order, and each one must be a TextView.
        ViewGroup group = search.findViewById(R.id.label_history);
        for (int i = 0; i < group.getChildCount(); i++) {
            labels.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    /** Opens a list's popup, taps the choices, and gives the list request that follows. */
    private static Map<String, String> choose(Activity list, int tab, String... choices) {
        // The mark is taken before the tab is clicked, so any list request that the tab or the
        // choices send is counted after it.
        int mark = Phone.backend().requests().size();
        click(list.findViewById(tab));
        for (String choice : choices) {
            tap(popup(), choice);
        }
        return listAfter(mark);
    }

    /** The fields of the first request to the product list after the given number of requests. */
    private static Map<String, String> listAfter(int mark) {
        List<BackendStandIn.Request> requests = Phone.backend().requests();
        // Returns the earliest matching request after the mark, not the newest.
        for (BackendStandIn.Request request : requests.subList(mark, requests.size())) {
            if (request.path.equals("c/commodity/queryCommodityMainPage")) {
                return request.fields;
            }
        }
        throw new AssertionError("no list request");
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, so rows not laid out on screen are counted too.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String field(BackendStandIn.Request request, String name) {
        return request == null ? null : request.fields.get(name);
    }

    private static PopupWindow popup() {
        // Idles first, so a popup opened by work the last click queued is the latest one.
        Phone.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void scrollToEnd(RecyclerView rows) {
        // Scrolls to the adapter's last item, then idles twice.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Phone.idle();
        Phone.idle();
    }

    private static RecyclerView visibleList(Activity activity) {
        return (RecyclerView) findVisible(activity.getWindow().getDecorView(), R.id.recyclerview);
    }

    private static View findVisible(View view, int id) {
        // isShown is false when this view or any of its ancestors is hidden, so whole hidden pages
        // are skipped; the first shown match found depth-first is returned.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void picture(BarcodeFormat format, String text) throws Exception {
        // The writer draws the code at about 400 by 300; every set module becomes a black pixel
        // (0) and every other pixel becomes white (0xFFFFFF).
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 400, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", file);
        // The scan tests then expect the scanner to find this code in the picture.
        System.setProperty("stub.camera.picture", file.getPath());
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void tap(PopupWindow popup, String text) {
        tap(popup.getContentView(), text);
    }

    /** Taps the shown text, as a finger does: the nearest clickable view that holds it. */
    private static void tap(View root, String text) {
        // Takes the first visible view whose text matches exactly, then climbs to the nearest
        // clickable ancestor; if that ancestor is an AdapterView, the row is clicked through
        // performItemClick at its position instead.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
                Phone.idle();
                return;
            }
            view = (View) view.getParent();
        }
        // If no ancestor is clickable, the top view reached is clicked.
        view.performClick();
        Phone.idle();
    }

    private static View find(View view, String text) {
        // Only the view's own visibility is checked, unlike findVisible, which also looks at its
        // ancestors; the whole text must match, so a label such as "有图 1" needs its count
        // included.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
