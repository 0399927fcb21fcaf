/*
 * Robolectric UI tests that drive the store screens through Phone. Phone.start opens the app and
 * Phone.follow picks up the activity a screen has just started. Phone.idle and Phone.idleUntil let
 * the main looper and backend replies settle, and Phone.backend().last shows what a request sent.
 * Private helpers at the end find rows, tap views and read texts. Each step depends on the one
 * before: a screen must be followed before its views are read, and a list must hold data before
 * its rows are tapped.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import backend.Phone;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.StoreActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Both shop search and experience-store search post to this path, so the tests read its last
     * recorded fields to check the query each filter produced.
     */
    private static final String SHOPS = "c/commodity/queryMerchantMainPage";

    /**
     * Covers the experience store page (products, cart, share, location and navigation) and then
     * the all-stores map with its two bottom sheets.
     */
    @Test
    public void anExperienceStoreShowsItsPageSharesAndLocatesTheStoreAndTheMapShowsAllStores() {
        MainActivity main = Phone.start();
        // Moves MainActivity to tab index 2 and idles so that tab's screen is built before a store
        // is opened from it.
        main.changeTable(2);
        Phone.idle();
        // As the nearby tab's first store row opens it (StartTabsTest taps the row itself).
        ExperienceStoreActivity.startExperienceStoreActivity(main, "4001", "0.5", "3001");
        Activity store = Phone.follow(main);
        // The title joins the store name with its merchant name in brackets, and it appears only
        // after the store data is bound.
        waitFor(store, "虎居家居体验馆(虎居家居杭州店)");
        assertEquals("浙江省杭州市上城区解放路88号", text(store, R.id.address));
        RecyclerView products = store.findViewById(R.id.rlv_right);
        // size counts adapter data, not laid-out rows, so this waits for both products to arrive;
        // the next line checks that the list was asked for merchant 3001, the mer_id passed at
        // start.
        Phone.idleUntil(() -> size(products) == 2, 10_000);
        assertEquals("3001", Phone.backend().last("c/merchant/getMerchantGoodsList").fields.get("com_mer_id"));
        // Row 1 is the second product, and its price is shown with a currency sign and two
        // decimals.
        assertEquals("¥1899.00", text(row(products, 1), R.id.product_price));
        // A guest who adds a product to the cart is sent to log in first.
        tap(row(products, 1).findViewById(R.id.put_cart));
        assertTrue(Phone.follow(store) instanceof LoginActivity);

        // OnekeyShare.getLastShared returns the parameters of the latest share, and the url
        // checked below carries the store's exp_id 4001.
        tap(store.findViewById(R.id.btn_share));
        Map<String, Object> shared = OnekeyShare.getLastShared();
        assertEquals("虎居家居体验馆", shared.get("title"));
        assertEquals("https://m.store.example/experience-E4001.html", shared.get("url"));

        tap(store.findViewById(R.id.location_layout));
        Activity location = Phone.follow(store);
        BaiduMap map = ((MapView) location.findViewById(R.id.map_view)).getMap();
        // The location screen marks only this store, so exactly one marker is expected, with its
        // latitude compared to within 1e-6.
        Phone.idleUntil(() -> map.getMarkers().size() == 1, 10_000);
        assertEquals(30.2752, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        Phone.idle();
        // With no Baidu map app on the device, navigation shows an install prompt;
        // ShadowAlertDialog records the latest dialog shown so its message can be read.
        tap(location.findViewById(R.id.go_navigation));
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(install);
        assertEquals("您尚未安装百度地图app或app版本过低，点击确认安装？", shadowOf(install).getMessage().toString());

        // The all-stores button is on the main screen, which still shows tab 2; its map should
        // mark all four stores.
        tap(main.findViewById(R.id.all_store));
        Activity all = Phone.follow(main);
        BaiduMap allMap = ((MapView) all.findViewById(R.id.map_view)).getMap();
        Phone.idleUntil(() -> allMap.getMarkers().size() == 4, 10_000);
        // Collapsed, the list sheet shows its 更多门店 row alone and the store's sheet is hidden.
        View list = all.findViewById(R.id.bottom_sheet);
        View more = all.findViewById(R.id.show_more_layout);
        View sheet = all.findViewById(R.id.bottom_sheet2);
        // bottom is the height of the sheets' parent, and a sheet whose top equals it lies fully
        // off screen. For example, with a parent 1920 high and a more row 150 high, the collapsed
        // list's top is 1770.
        int bottom = ((View) list.getParent()).getHeight();
        // The 更多门店 row sits at the very top of the list sheet, so its top inside the sheet is 0.
        assertEquals(0, more.getTop());
        assertEquals(bottom - more.getHeight(), list.getTop());
        assertEquals(bottom, sheet.getTop());
        tap(more);
        // Expanded, the list's top is bottom minus its height, clamped at 0 when the list is
        // taller than its parent.
        Phone.idleUntil(() -> list.getTop() == Math.max(0, bottom - list.getHeight()), 10_000);
        // Picking the third store collapses the list again and raises the store sheet by its full
        // height, and both moves are awaited together.
        tap(row(all.findViewById(R.id.recyclerview), 2));
        Phone.idleUntil(() -> list.getTop() == bottom - more.getHeight() && sheet.getTop() == bottom - sheet.getHeight(), 10_000);
        assertEquals("安居建材体验店", text(sheet, R.id.store_name));
        tap(sheet.findViewById(R.id.btn_hide));
        Phone.idleUntil(() -> sheet.getTop() == bottom, 10_000);
        // A marker tap also fills the store sheet, here with the second marker's store.
        allMap.performMarkerClick(allMap.getMarkers().get(1));
        Phone.idle();
        assertEquals("林木实木家具馆", text(sheet, R.id.store_name));
        tap(sheet.findViewById(R.id.store_name));
        // getNextStartedActivity only inspects the Intent the store name started, which carries
        // that store's exp_id 4002; no activity is followed.
        assertEquals("4002", shadowOf(all).getNextStartedActivity().getStringExtra("exp_id"));
    }

    /**
     * Covers a merchant's list of experience stores, their map, and the keyword search for
     * experience stores from tab 2.
     */
    @Test
    public void theExperienceStoresListByMerchantOnTheirMapAndBySearch() {
        MainActivity main = Phone.start();
        Activity store = Phone.launch(new Intent(main, ExperienceStoreActivity.class)
                .putExtra("exp_id", "4001").putExtra("mer_id", "3001"));
        waitFor(store, "更多体验店");
        // The label and the store name are both awaited, so the tap below comes after the page's
        // data is shown.
        Phone.idleUntil(() -> Phone.texts(store).contains("虎居家居体验馆"), 10_000);
        tap(store.findViewById(R.id.right_textview));
        Activity more = Phone.follow(store);
        RecyclerView list = more.findViewById(R.id.recyclerview);
        Phone.idleUntil(() -> size(list) == 2, 10_000);
        // The title is the merchant name followed by a suffix for all of its stores.
        assertEquals("虎居家居杭州店-全部体验店", text(more, R.id.center_textview));
        assertEquals("虎居家居滨江体验馆(虎居家居杭州店)", text(row(list, 1), R.id.exp_store_name));
        tap(more.findViewById(R.id.right_imageview));
        Activity map = Phone.follow(more);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // The map gets one marker for each of the two listed stores.
        Phone.idleUntil(() -> baiduMap.getMarkers().size() == 2, 10_000);

        main.changeTable(2);
        Phone.idle();
        tap(main.findViewById(R.id.btn_search));
        Activity search = Phone.follow(main);
        ((EditText) search.findViewById(R.id.edt_search)).setText("实木");
        tap(search.findViewById(R.id.btn_search));
        Activity found = Phone.follow(search);
        RecyclerView rows = found.findViewById(R.id.recyclerview);
        Phone.idleUntil(() -> size(rows) == 1, 10_000);
        Map<String, String> sent = Phone.backend().last(SHOPS).fields;
        // Experience-store search sends the keyword as experience_keywords together with show_type
        // 2.
        assertEquals("实木", sent.get("experience_keywords"));
        assertEquals("2", sent.get("show_type"));
        tap(row(rows, 0));
        assertEquals("4002", shadowOf(found).getNextStartedActivity().getStringExtra("exp_id"));
    }

    /**
     * Covers shop results for a typed keyword, the sort and distance filters, and opening a shop
     * as a web page.
     */
    @Test
    public void theShopSearchResultsSortFilterByDistanceAndOpenTheShopAsAWebPage() throws Exception {
        MainActivity main = Phone.start();
        main.findViewById(R.id.search_edit).performClick();
        Activity search = Phone.follow(main);
        ((EditText) search.findViewById(R.id.edt_search)).setText("沙发");
        // Idles after typing so the suggestion rows appear; the parent of the store_name view is
        // the row that opens shop results.
        Phone.idle();
        tap((View) search.findViewById(R.id.store_name).getParent());
        Activity shops = Phone.follow(search);
        RecyclerView list = shops.findViewById(R.id.recyclerview);
        Phone.idleUntil(() -> size(list) == 2, 10_000);
        assertEquals("林木家具", text(row(list, 0), R.id.store_name));
        Map<String, String> sent = Phone.backend().last(SHOPS).fields;
        assertEquals("沙发", sent.get("keywords"));
        // The first query uses sort_type 1; the filters below change it.
        assertEquals("1", sent.get("sort_type"));

        tap(shops.findViewById(R.id.intelligence_layout));
        // The sort popup is a private PopupWindow field of the results screen, so it is read by
        // reflection after the tap that opens it; row 1 is 距离最近.
        tap(row(popup(shops, "intelligenceDialog", R.id.rlv_intelligence), 1));
        // The request is awaited first and the reordered first row second, because the list
        // changes only after the reply arrives.
        Phone.idleUntil(() -> "2".equals(Phone.backend().last(SHOPS).fields.get("sort_type")), 10_000);
        Phone.idleUntil(() -> "虎居家居杭州店".equals(text(row(list, 0), R.id.store_name)), 10_000);
        assertEquals("距离最近", text(shops, R.id.intelligence));
        assertEquals("4.5分", text(row(list, 0), R.id.pro_score));

        tap(shops.findViewById(R.id.distance_layout));
        // The distance popup has two lists: left row 1 sets distance_type 1, and right row 2 sets
        // distance_value 1000, shown as 1km.
        tap(row(popup(shops, "distanceDialog", R.id.rlv_left), 1));
        tap(row(popup(shops, "distanceDialog", R.id.rlv_right), 2));
        Phone.idleUntil(() -> size(list) == 1, 10_000);
        sent = Phone.backend().last(SHOPS).fields;
        assertEquals("1", sent.get("distance_type"));
        assertEquals("1000", sent.get("distance_value"));
        // Changing the distance keeps the sort chosen before, so sort_type stays 2.
        assertEquals("2", sent.get("sort_type"));
        assertEquals("1km", text(shops, R.id.distance));

        tap(row(list, 0));
        Activity web = Phone.follow(shops);
        // Only the URL prefix is checked, because query parameters follow the question mark.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("https://m.mall.example/shop-M3001?"));
    }

    /**
     * Covers a shop page's header, unfollowing it, searching its products with paging, and the
     * guest cart rule.
     */
    @Test
    public void aShopPageShowsItsHeaderFollowsAndSearchesItsProductsPageByPage() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        // Nothing in the app starts StoreActivity: it is launched as its own start method does.
        Activity store = Phone.launch(new Intent(main, StoreActivity.class).putExtra("mer_id", "3001"));
        waitFor(store, "商品 4.5");
        assertEquals("虎居家居杭州店", text(store, R.id.title));
        waitFor(store, "已售出 128");
        assertEquals("物流 5.0", text(store, R.id.logistics_score));
        assertEquals("已关注", text(store, R.id.concern_text));
        assertEquals("虎居家居体验馆", text(store, R.id.exp_store_name));
        ExpandableListView menu = store.findViewById(R.id.expandable_list);
        // The category menu is ready once the adapter reports three groups.
        Phone.idleUntil(() -> menu.getExpandableListAdapter().getGroupCount() == 3, 10_000);

        tap(store.findViewById(R.id.concern_layout));
        // The shop starts as followed (已关注), so one tap unfollows it; the label flipping to 关注
        // shows the reply was handled.
        Phone.idleUntil(() -> "关注".equals(text(store, R.id.concern_text)), 10_000);
        assertEquals("3001", Phone.backend().last("c/merchant/deleteMerchantFollows").fields.get("mer_id"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());

        tap(store.findViewById(R.id.search_row));
        Activity search = Phone.follow(store);
        ((EditText) search.findViewById(R.id.edt_search)).setText("沙发");
        tap(search.findViewById(R.id.btn_search));
        Activity products = Phone.follow(search);
        RecyclerView list = products.findViewById(R.id.recyclerview);
        // The first page fills ten rows.
        Phone.idleUntil(() -> size(list) == 10, 10_000);
        // Scrolling to the last row triggers loading the next page; growing from 10 to 12 means
        // page 2 held two items.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Phone.idleUntil(() -> size(list) == 12, 10_000);
        Map<String, String> sent = Phone.backend().last("c/merchant/getMerchantGoodsList").fields;
        assertEquals("2", sent.get("current_page"));
        assertEquals("沙发", sent.get("com_name"));
        assertEquals("3001", sent.get("com_mer_id"));

        // Logged out, adding a product to the cart sends the guest to log in first.
        UserPreferenceUtil.clearUserInfo();
        tap(row(list, 0).findViewById(R.id.put_cart));
        assertTrue(Phone.follow(products) instanceof LoginActivity);
    }

    /**
     * Covers the three follow pages (products, shops and experience stores) and unfollowing
     * several shops in edit mode.
     */
    @Test
    public void myFollowsListProductsShopsAndExperienceStoresAndEditingUnfollowsTheChosen() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        // Tab index 4 holds the my_concern_layout entry.
        main.changeTable(4);
        Phone.idle();
        tap(main.findViewById(R.id.my_concern_layout));
        Activity follows = Phone.follow(main);
        ViewPager pager = follows.findViewById(R.id.vp_content);
        RecyclerView products = list(pager, 0);
        Phone.idleUntil(() -> size(products) == 2, 10_000);
        assertEquals("乳胶床垫", text(row(products, 1), R.id.product_name));
        tap(row(products, 1));
        // A followed product opens by its sku_id, here 2005 for row 1.
        assertEquals("2005", shadowOf(follows).getNextStartedActivity().getStringExtra("sku_id"));

        pager.setCurrentItem(1);
        RecyclerView shops = list(pager, 1);
        Phone.idleUntil(() -> size(shops) == 2, 10_000);
        assertEquals("4.5分", text(row(shops, 0), R.id.pro_score));
        tap(follows.findViewById(R.id.right_textview));
        // The right button toggles edit mode, and its label turns from 编辑 to 完成.
        assertEquals("完成", text(follows, R.id.right_textview));
        tap(row(shops, 0).findViewById(R.id.store_chk_layout));
        tap(row(shops, 1).findViewById(R.id.store_chk_layout));
        // The list's grandparent is the page layout that holds the selection count and the delete
        // button.
        View page = (View) shops.getParent().getParent();
        assertEquals("已选择2项", text(page, R.id.tv_choosed));
        tap(page.findViewById(R.id.btn_delete));
        Phone.idleUntil(() -> "已选择0项".equals(text(page, R.id.tv_choosed)), 10_000);
        // Both chosen follows are sent in one request, their foll_id values joined by a comma in
        // row order.
        assertEquals("7101,7102", Phone.backend().last("c/follows/cancleFollows").fields.get("foll_id"));
        assertEquals("取消关注成功！", ShadowToast.getTextOfLatestToast());

        pager.setCurrentItem(2);
        // Switching pages resets the button to 编辑.
        assertEquals("编辑", text(follows, R.id.right_textview));
        RecyclerView stores = list(pager, 2);
        Phone.idleUntil(() -> size(stores) == 2, 10_000);
        tap(row(stores, 1));
        assertEquals("4002", shadowOf(follows).getNextStartedActivity().getStringExtra("exp_id"));
    }

    /** The list on a pager's page. */
    private static RecyclerView list(ViewPager pager, int page) {
        // Idles first so the pager's fragments exist. The adapter's item is cast to Fragment, so
        // it must hand out fragments whose view is already created.
        Phone.idle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView().findViewById(R.id.recyclerview);
    }

    /** A list in the screen's popup window held in this field. */
    private static RecyclerView popup(Activity screen, String field, int id) throws ReflectiveOperationException {
        // getDeclaredField looks only at the activity's own class, and setAccessible lets a
        // private field be read. The field must already hold the window, so the tap that opens the
        // popup comes first.
        Field popup = screen.getClass().getDeclaredField(field);
        popup.setAccessible(true);
        return ((PopupWindow) popup.get(screen)).getContentView().findViewById(id);
    }

    /**
     * Waits up to 10 s for find to locate a shown, non-empty list with this id under root, then
     * searches again and returns that result.
     */
    private static RecyclerView visible(View root, int id) {
        Phone.idleUntil(() -> find(root, id) != null, 10_000);
        return (RecyclerView) find(root, id);
    }

    /**
     * Searches depth-first and returns the first match found.
     */
    private static View find(View root, int id) {
        // A shown view with the id is cast to RecyclerView, so the id must name a list. A hidden
        // or empty match is passed over and its children are still searched.
        if (root.getId() == id && root.isShown() && ((RecyclerView) root).getChildCount() > 0) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int size(RecyclerView list) {
        // Reads the adapter's data list, so items not yet laid out are counted too; the adapter
        // must be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView has view holders only for laid-out positions, so the list scrolls to the
        // row and then waits until that row's holder exists.
        list.scrollToPosition(position);
        Phone.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        // performClick runs the listener at once, and idling the main looper then runs the work it
        // posted, such as starting an activity, before the next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads inside one view subtree, such as a row or a sheet, so equal ids in other rows don't
     * match; the id must name a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole activity's views.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity screen, String text) {
        // If the wait ends without the text, the assertion fails with that text as its message.
        Phone.idleUntil(() -> Phone.texts(screen).contains(text), 10_000);
        assertTrue(text, Phone.texts(screen).contains(text));
    }
}
