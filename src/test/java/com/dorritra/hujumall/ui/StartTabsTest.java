/*
 * These Robolectric tests check the first launch and the five tabs of MainActivity: home,
 * category, nearby, cart and Me. They start the app with Phone.start and look for texts in the
 * view tree with find and texts. Started screens are not launched: the Intents the activity's
 * shadow recorded are read and checked for target class and extras. The backend log outlives a
 * single test, so counts are taken from a mark index with sent(), and every tap drains the main
 * looper before the next step.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorritra.hujumall.data.been.StoreBean;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.AllStoreLocationActivity;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.ProductListActivity;
import com.dorritra.hujumall.ui.activity.SecKillActivity;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTabsTest {

    /**
     * The path of the first-launch report.
     */
    private static final String REPORT = "c/public/addDownloadAppRecord";
    /**
     * The nearby-stores path; the nearby test reads its mer_cate_id, lng and lat fields.
     */
    private static final String STORES = "c/experience/findMearbyMerchantExpLists";

    @Test
    public void theSplashReportsTheFirstLaunchOnceStoresTheAreasAndOpensTheMainScreen() {
        // Only requests logged after this index count as this test's.
        int mark = Phone.backend().requests().size();
        // Clearing hasData makes this launch load the area data again, so the wait below sees a
        // fresh load.
        DataUtil.getInstance().hasData = false;
        MainActivity main = Phone.start();
        // One launch sends exactly one report.
        assertEquals(1, sent(mark, REPORT).size());
        assertTrue(Phone.backend().last(REPORT).fields.get("param").contains("\"dapp_source_typename\":\"平台下载\""));
        // The version the about screen states.
        assertTrue(Phone.backend().last(REPORT).fields.get("param").contains("\"dapp_versions\":\"1.5.1\""));

        // The area tree loads asynchronously, and the test waits for both the flag and a non-empty
        // list.
        Phone.idleUntil(() -> DataUtil.getInstance().hasData && !DataUtil.getAreaData().isEmpty(), 10_000);
        AddressBean zhejiang = null;
        for (AddressBean province : DataUtil.getAreaData()) {
            if (province.getName().equals("浙江省")) zhejiang = province;
        }
        assertNotNull(zhejiang);
        AddressBean.ChildBean hangzhou = zhejiang.getChild().get(0);
        assertEquals("杭州市", hangzhou.getName());
        // The first district under the first city of 浙江省 carries adcode 330102.
        assertEquals("330102", hangzhou.getChild().get(0).getAdcode());
        assertEquals("上城区", hangzhou.getChild().get(0).getName());
        // searchLocalCity finds the city from the short name without 市.
        assertEquals("杭州市", DataUtil.getInstance().searchLocalCity("杭州").getName());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        // The second launch reuses the recorded first launch, so the report count since mark stays
        // at 1.
        Phone.start();
        assertEquals("the second launch is not reported", 1, sent(mark, REPORT).size());
    }

    @Test
    public void theHomeTabShowsTheStandInsPartsAndItsEntriesOpenTheirScreens() {
        MainActivity main = Phone.start();
        RecyclerView products = main.findViewById(R.id.rlv_delicate);
        // The delicate-products list fills with six rows.
        Phone.idleUntil(() -> products.getChildCount() == 6, 10_000);
        List<String> texts = Phone.texts(main);
        // Each text is also the failure message, which names the one that was missing.
        for (String shown : new String[]{"杭州市", "●○○", "虎居商城春季家装节开幕", "秒杀", "会员中心", "限时秒杀", "北欧布艺沙发", "¥2999.0", "销量 128"}) {
            assertTrue(shown, texts.contains(shown));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.special_offer_layout).getVisibility());

        // Module position 2 is the seckill entry; next() fails if no screen was started.
        tap(((RecyclerView) main.findViewById(R.id.rlv_module)).findViewHolderForAdapterPosition(2).itemView);
        assertEquals(SecKillActivity.class.getName(), next(main).getComponent().getClassName());

        // A slot's link: a goods page opens the product, an experience page the store, others the web view.
        tap(main.findViewById(R.id.advertisement));
        // The ad slot links a goods page and passes its SKU as sku_id.
        assertEquals("2001", opened(main, ProductDetailActivity.class).getStringExtra("sku_id"));
        tap(main.findViewById(R.id.delicate_four));
        assertEquals("4001", opened(main, ExperienceStoreActivity.class).getStringExtra("exp_id"));
        tap(main.findViewById(R.id.delicate_three));
        assertEquals("http://mall.example/activity/spring.html", opened(main, ActWebviewActivity.class).getStringExtra("url"));

        // Product row 2 opens SKU 2004.
        tap(products.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("2004", opened(main, ProductDetailActivity.class).getStringExtra("sku_id"));
    }

    @Test
    public void theCategoryTabShowsTheCategoriesAndTheirSonsAndOpensAProductList() {
        MainActivity main = Phone.start();
        tap(main.findViewById(R.id.tab_category));
        Phone.idle();
        RecyclerView left = main.findViewById(R.id.rv_sort_left);
        RecyclerView right = main.findViewById(R.id.rv_sort_right);
        // Waits for all three left categories and at least one son on the right.
        Phone.idleUntil(() -> left.getChildCount() == 3 && right.getChildCount() > 0, 10_000);
        assertEquals(Arrays.asList("家具", "建材", "家电"), texts(left));
        assertTrue(texts(right).containsAll(Arrays.asList("沙发", "茶几", "电视柜", "床", "衣柜")));

        // 建材 comes after the two sons of 家具: the right list moves to its third row.
        tap(left.findViewHolderForAdapterPosition(1).itemView);
        Phone.idle();
        assertTrue(left.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_name).isSelected());
        assertEquals(2, ((LinearLayoutManager) right.getLayoutManager()).findFirstVisibleItemPosition());

        // Sons are found by their text, and the tap goes to the label's parent row, which carries
        // the click.
        tap((View) find(right, "冰箱").getParent());
        Intent list = opened(main, ProductListActivity.class);
        // The row passes the son's id as cate_id and its name as key.
        assertEquals("311", list.getStringExtra("cate_id"));
        assertEquals("冰箱", list.getStringExtra("key"));
    }

    @Test
    public void theNearbyTabShowsTheFirstPointTheStoreCategoriesAndTheirStores() {
        int mark = Phone.backend().requests().size();
        MainActivity main = Phone.start();
        // Tab index 2 is the nearby tab.
        main.changeTable(2);
        Phone.idleUntil(() -> find(main.findViewById(R.id.vp_content), "虎居家居体验馆") != null, 10_000);
        assertEquals("浙江省杭州市上城区解放路", ((TextView) main.findViewById(R.id.address)).getText().toString());
        assertEquals(Arrays.asList("家具", "建材", "家电", "全部"), texts(main.findViewById(R.id.common_tablayout)));
        // The first store request uses category 11 and the coordinates of the first point shown in
        // the address.
        assertTrue(sent(mark, STORES).stream().anyMatch(r -> "11".equals(r.fields.get("mer_cate_id"))
                && "120.15507".equals(r.fields.get("lng")) && "30.274085".equals(r.fields.get("lat"))));

        // The second son of 家具 as the label: its own stores replace the first one's.
        // The nearby tab may rebuild its pages once more after its first answers (the location
        // fix); the label is tapped on the page that is there when the tab has settled.
        Phone.idle();
        // The page is resolved after idling, so it is the page that exists once the tab has
        // settled.
        View page = page(find(main.findViewById(R.id.vp_content), "卧室家具"));
        // From here on, only requests caused by the label tap count.
        int tapped = Phone.backend().requests().size();
        tap(find(page, "卧室家具"));
        RecyclerView list = page.findViewById(R.id.rlv_store);
        // first() reads the adapter's data, which changes before the rows are redrawn.
        Phone.idleUntil(() -> "林木实木家具馆".equals(first(list)), 10_000);
        // Measuring and laying out the list at its current size makes its rows show the new data,
        // so the view searches below see it.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertTrue(sent(tapped, STORES).stream().anyMatch(r -> "12".equals(r.fields.get("mer_cate_id"))));
        assertNotNull(find(page, "林木实木家具馆"));
        // The first category's store has left the page.
        assertNull(find(page, "虎居家居体验馆"));

        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent store = opened(main, ExperienceStoreActivity.class);
        // The store Intent carries both the experience id and the merchant id.
        assertEquals("4002", store.getStringExtra("exp_id"));
        assertEquals("3002", store.getStringExtra("mer_id"));

        tap(main.findViewById(R.id.all_store));
        opened(main, AllStoreLocationActivity.class);
    }

    @Test
    public void theCartAndMeTabsOpenFromTheTabBarAndTheHomeEntriesAndTheBadgeShowsTheCount() {
        UserPreferenceUtil.clearUserInfo(); // an earlier test's login stays in the singleton's preferences
        MainActivity main = Phone.start();
        tap(main.findViewById(R.id.tab_cart));
        Phone.idle();
        // Tab fragments are tagged "tab" plus their index; 3 is the cart.
        assertTrue(shown(main, 3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_login).getVisibility());
        // Logged out, the cart badge stays hidden and a login button shows instead.
        assertEquals(View.GONE, main.findViewById(R.id.cart_count).getVisibility());
        tap(main.findViewById(R.id.btn_login));
        opened(main, LoginActivity.class);

        tap(main.findViewById(R.id.tab_mine));
        Phone.idle();
        assertTrue(shown(main, 4));
        assertEquals("未登录", ((TextView) main.findViewById(R.id.nick_name)).getText().toString());
        tap(main.findViewById(R.id.avatar));
        opened(main, LoginActivity.class);

        // The home screen's entries 购物车, 会员中心 and 全部分类 switch tabs.
        main.changeTable(0);
        RecyclerView modules = main.findViewById(R.id.rlv_module);
        Phone.idleUntil(() -> modules.getChildCount() == 11, 10_000);
        // Each pair is {module row, tab index}: row 7 opens the cart (3), row 8 Me (4), row 9 the
        // category tab (1).
        int[][] entries = {{7, 3}, {8, 4}, {9, 1}};
        for (int[] entry : entries) {
            tap(modules.findViewHolderForAdapterPosition(entry[0]).itemView);
            Phone.idle();
            assertTrue("tab " + entry[1], shown(main, entry[1]) && !shown(main, 0));
            // The array lists the tab-bar views in tab-index order, so entry[1] selects the
            // matching one.
            assertTrue(main.findViewById(new int[]{R.id.tab_home, R.id.tab_category, R.id.tab_nearby, R.id.tab_cart, R.id.tab_mine}[entry[1]]).isSelected());
            // Each entry is tapped from the home tab, so the test returns there every time.
            main.changeTable(0);
            Phone.idle();
        }

        Phone.logIn(main);
        main.changeTable(3);
        TextView badge = main.findViewById(R.id.cart_count);
        // After login the cart tab shows its badge with the cart's item count, 3.
        Phone.idleUntil(() -> badge.getVisibility() == View.VISIBLE, 10_000);
        assertEquals("3", badge.getText().toString());
        main.changeTable(4);
        Phone.idleUntil(() -> "虎居用户".equals(((TextView) main.findViewById(R.id.nick_name)).getText().toString()), 10_000);
        // The Me tab also shows one order waiting for payment.
        assertEquals("1", ((TextView) main.findViewById(R.id.wait_pay_num)).getText().toString());
    }

    /** A user's tap: ButterKnife takes no second tap until the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        // Draining the main looper runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The requests to this path since the backend had logged mark requests. */
    private static List<BackendStandIn.Request> sent(int mark, String path) {
        List<BackendStandIn.Request> requests = Phone.backend().requests();
        List<BackendStandIn.Request> sent = new ArrayList<>();
        // subList assumes mark is no larger than the log's current size; requests are kept in log
        // order.
        for (BackendStandIn.Request request : requests.subList(mark, requests.size())) {
            if (request.path.equals(path)) sent.add(request);
        }
        return sent;
    }

    private static Intent next(Activity activity) {
        // Robolectric hands out each started Intent once, so successive calls return successive
        // screens.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        return intent;
    }

    private static Intent opened(Activity activity, Class<? extends Activity> screen) {
        Intent intent = next(activity);
        // Only the class name is compared; the caller reads the extras from the returned Intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean shown(MainActivity main, int tab) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + tab);
        // A fragment counts as shown only if it exists, is added and is not hidden.
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** The fragment page of the view pager that holds this view. */
    /** The name of the first experience store that the list holds. */
    private static String first(RecyclerView list) {
        // Returns null for an empty list, and expects every item to be a StoreBean.
        List<?> stores = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return stores.isEmpty() ? null : ((StoreBean) stores.get(0)).getMerchantExperience().getExp_name();
    }

    /**
     * Climbs parents until the next one is the ViewPager, returning the page's root view; the
     * start view must lie inside a ViewPager.
     */
    private static View page(View view) {
        while (!(view.getParent() instanceof android.support.v4.view.ViewPager)) view = (View) view.getParent();
        return view;
    }

    private static TextView find(View root, String text) {
        // Depth-first in child order, so the first match wins; contentEquals compares the text's
        // characters even when it is not a String.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Collects non-empty texts depth-first, in on-screen child order, which the equality
        // checks on lists depend on.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
