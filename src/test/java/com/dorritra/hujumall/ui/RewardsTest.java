/*
 * These Robolectric tests drive the app from MainActivity through coupons, red bags, points,
 * sign-in, draws and tasks. They click real views and check both what the screens show and which
 * requests reached the backend log returned by Phone.backend(). Each test chains screens with open
 * or Phone.follow, which picks up the activity the last click started. Screens load
 * asynchronously, so the tests wait with Phone.idleUntil, which polls a condition for up to 10 000
 * ms, rather than reading right after a click. The helpers at the end find lists inside pager
 * fragments, scroll rows into existence before reading them, and count logged requests by path.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Phone;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.CouponProductListActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.PersonalSettingsActivity;
import com.dorritra.hujumall.ui.activity.RedBagDetailActivity;
import com.dorritra.hujumall.ui.activity.RedBagProductListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Coupons, red bags, points, sign-in, prize draws and tasks, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /** The stored user outlives a test (it is kept in a static): each test starts and ends logged out. */
    @Test
    public void theCouponCentreShowsCategoriesAsTabsAndClaimsCoupons() throws Exception {
        // The coupon centre is reached through the home tab's module grid, so the test first
        // selects tab 0 and waits for that grid to fill.
        MainActivity main = loggedIn();
        main.changeTable(0);
        RecyclerView nav = main.findViewById(R.id.rlv_module);
        Phone.idleUntil(() -> nav.getChildCount() > 0, 10_000);
        // Every row labelled 领券中心 is clicked, because the loop does not break; if no row carries
        // that label, nothing is clicked.
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (text(nav.getChildAt(i), R.id.module_name).equals("领券中心")) {
                nav.getChildAt(i).performClick();
            }
        }
        Activity centre = Phone.follow(main);
        waitFor(centre, "虎居家具旗舰店店内部分商品可用");
        TabLayout tabs = centre.findViewById(R.id.tab_layout);
        // The three tabs are the coupon categories from the backend, and index 2 is the third one,
        // 家电.
        assertEquals(3, tabs.getTabCount());
        assertEquals("家电", tabs.getTabAt(2).getText());

        ViewPager pager = centre.findViewById(R.id.view_pager);
        // Page 0 of the pager is the first category; list() reaches its RecyclerView through the
        // page's fragment.
        RecyclerView coupons = list(pager, 0, R.id.recycler);
        tap(coupons, 0, R.id.use_coupon);
        Phone.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The claim request carries the id of the coupon in row 0, which links that row to coupon
        // 101.
        assertEquals("101", Phone.backend().last("c/order/buyCouponFree").fields.get("coupon_id"));
        TextView claimed = row(coupons, 0).findViewById(R.id.use_coupon);
        assertEquals("已领取", claimed.getText().toString());
        // A claimed coupon's button changes its text and is disabled, so it cannot be claimed
        // twice.
        assertFalse(claimed.isEnabled());
        // The server refuses the second one: its message shows and the coupon stays claimable.
        tap(coupons, 1, R.id.use_coupon);
        Phone.idleUntil(() -> "该优惠券已领完".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // On a refusal only the server's message appears as a toast; the button keeps its enabled
        // state.
        assertTrue(row(coupons, 1).findViewById(R.id.use_coupon).isEnabled());

        // The drop-down grid picks a category directly; the current one is marked.
        centre.findViewById(R.id.more_item).performClick();
        // The category grid lives in a PopupWindow held in the activity's private popupWindow
        // field; a popup's content is not part of the activity's view tree, so findViewById on the
        // activity would not reach it.
        Field field = centre.getClass().getDeclaredField("popupWindow");
        field.setAccessible(true);
        RecyclerView grid = ((PopupWindow) field.get(centre)).getContentView().findViewById(R.id.recycler);
        // One grid cell per category, matching the three tabs.
        Phone.idleUntil(() -> grid.getChildCount() == 3, 10_000);
        assertTrue(row(grid, 0).findViewById(R.id.text).isSelected());
        // Position 2 with id 0 taps the whole cell of the third category.
        tap(grid, 2, 0);
        Phone.idle();
        // Choosing from the grid moves both the pager and the tab strip to the same index.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        waitFor(centre, "暂无数据");
        // Selecting index 2 reloads coupons with category id "3", and that category's list is
        // empty.
        assertEquals("3", Phone.backend().last("c/homepage/getHomePageCouponList").fields.get("cate_first_id"));
    }

    @Test
    public void myCouponsByStateAndACouponsProductsGoToTheCartWithARunningTotal() throws IOException {
        // Requires a logged-in user, because the coupon entry sits on the Me screen's coupon
        // layout.
        MainActivity main = loggedIn();
        Activity mine = open(main, R.id.coupon_layout);
        CommonTabLayout tabs = mine.findViewById(R.id.common_tablayout);
        // The test waits only on the expired count; the other two titles are read without polling,
        // so they must be set by the same time.
        Phone.idleUntil(() -> tabs.getTitleView(2).getText().toString().equals("已过期(1)"), 10_000);
        assertEquals("未使用(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("已使用(1)", tabs.getTitleView(1).getText().toString());
        // 使用说明: the coupon rules, a page among the app's assets.
        Activity rules = open(mine, R.id.right_textview);
        // Robolectric's WebView shadow records the last URL it was told to load; nothing is
        // actually rendered.
        Uri address = Uri.parse(shadowOf((WebView) rules.findViewById(R.id.webview)).getLastLoadedUrl());
        // clearQuery drops any query parameters, so only the scheme and asset path are compared.
        assertEquals("file:///android_asset/CouponExplain.html", address.buildUpon().clearQuery().toString());
        // Removing the "/android_asset/" prefix from the path gives the name AssetManager.open
        // expects, here "CouponExplain.html".
        try (InputStream page = rules.getAssets().open(address.getPath().replace("/android_asset/", ""))) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("满N元可用"));
        }
        ViewPager pager = mine.findViewById(R.id.vp_content);
        waitFor(mine, "虎居布艺店");
        // Two rows on the unused page match the "未使用(2)" count in the first tab title.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list(pager, 0, R.id.recyclerview).getAdapter()).getData().size());
        View used = row(list(pager, 1, R.id.recyclerview), 0);
        assertEquals("虎居灯饰店", text(used, R.id.coupon_store));
        // A used coupon hides its use button and shows the overdue marker in its place.
        assertEquals(View.GONE, used.findViewById(R.id.use_coupon).getVisibility());
        assertEquals(View.VISIBLE, used.findViewById(R.id.overdue).getVisibility());

        tap(list(pager, 0, R.id.recyclerview), 0, R.id.use_coupon);
        Activity products = Phone.follow(mine);
        assertTrue(products instanceof CouponProductListActivity);
        waitFor(products, "北欧实木餐桌");
        assertEquals("满500元优惠50元", text(products, R.id.coupon_name));
        // The products screen asks for goods with the coupon's id, the same 101 claimed in the
        // coupon centre test.
        assertEquals("101", Phone.backend().last("c/order/getGoodsList").fields.get("coupon_id"));
        RecyclerView goods = products.findViewById(R.id.recyclerview);
        // This baseline is taken before any cart tap, so the final check counts only this test's
        // additions.
        long before = count("c/shopCart/addShopCart");
        tap(goods, 0, R.id.put_cart);
        // The total starts from the first product: 1299.00.
        Phone.idleUntil(() -> text(products, R.id.total_price).equals("¥1299.00"), 10_000);
        // A product with a plum price goes to the cart, and into the total, at that price.
        tap(goods, 1, R.id.put_cart);
        // The second product adds its plum price: 1299.00 + 2399.00 = 3698.00.
        Phone.idleUntil(() -> text(products, R.id.total_price).equals("¥3698.00"), 10_000);
        // The cart request sends the SKU as JSON in the single "param" field; the check also pins
        // the field order.
        assertTrue(Phone.backend().last("c/shopCart/addShopCart").fields.get("param")
                .contains("\"shop_sku_id\":\"5002\",\"shop_mer_id\":\"m1\",\"shop_sku_number\":\"1\",\"shop_sku_oldprice\":\"2399.0\""));
        // One out of stock is refused before any request.
        tap(goods, 2, R.id.put_cart);
        Phone.idle();
        assertEquals("商品库存不足！", ShadowToast.getTextOfLatestToast());
        // Only two add-to-cart requests were logged, so the out-of-stock tap sent nothing.
        assertEquals(before + 2, count("c/shopCart/addShopCart"));
        assertEquals("¥3698.00", text(products, R.id.total_price));
    }

    @Test
    public void myRedBagsByStateWithCountsTheirDetailAndTheProductsToSpendThemOn() {
        MainActivity main = loggedIn();
        Activity bags = open(main, R.id.red_bags_layout);
        CommonTabLayout tabs = bags.findViewById(R.id.common_tablayout);
        // Each count is polled separately because the three titles may fill at different times.
        Phone.idleUntil(() -> tabs.getTitleView(2).getText().toString().equals("已过期(1)"), 10_000);
        Phone.idleUntil(() -> tabs.getTitleView(0).getText().toString().equals("未使用(2)"), 10_000);
        Phone.idleUntil(() -> tabs.getTitleView(1).getText().toString().equals("已使用(1)"), 10_000);
        ViewPager pager = bags.findViewById(R.id.vp_content);
        RecyclerView unused = list(pager, 0, R.id.recyclerview);
        // Row 1 is a category-limited bag; its conditions are listed in the row's use_describe
        // text.
        assertEquals("限指定类目使用,订单商品满300元使用", text(row(unused, 1), R.id.use_describe));

        tap(unused, 1, R.id.btn_show);
        Activity products = Phone.follow(bags);
        assertTrue(products instanceof RedBagProductListActivity);
        waitFor(products, "岩板餐桌");
        assertEquals("50元红包，限指定品类使用,订单商品满300元使用", text(products, R.id.store_name));
        // The category-limited bag asks for products of its category set, here the single id c1.
        assertEquals("c1", Phone.backend().last("c/bonus/queryCommodityListByBonus").fields.get("cate_id_set"));
        tap(products.findViewById(R.id.recyclerview), 0, R.id.put_cart);
        Phone.idleUntil(() -> "加入购物车成功!".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(Phone.backend().last("c/shopCart/addShopCart").fields.get("param").contains("\"shop_sku_id\":\"6001\""));

        // Page 1 holds the used bags; its first row opens a detail screen rather than a product
        // list.
        RecyclerView spent = list(pager, 1, R.id.recyclerview);
        tap(spent, 0, R.id.btn_show);
        Activity detail = Phone.follow(bags);
        assertTrue(detail instanceof RedBagDetailActivity);
        waitFor(detail, "10元");
        assertEquals("不限", text(detail, R.id.limit_amount));
        assertEquals("限店铺使用", text(detail, R.id.limit_kind));
        // The use record lists the order numbers cut short with a trailing "...".
        assertEquals("订单：DD20250101001,DD2...", text(detail, R.id.use_record));
    }

    @Test
    public void aRedBagForTheWholeMallSendsTheUserBackToTheHomeTab() {
        MainActivity main = loggedIn();
        Activity bags = open(main, R.id.red_bags_layout);
        RecyclerView unused = list(bags.findViewById(R.id.vp_content), 0, R.id.recyclerview);
        Phone.idleUntil(() -> unused.getChildCount() > 0, 10_000);
        // Row 0 is the bag usable across the whole mall, which has no product list of its own.
        assertEquals("全场通用", text(row(unused, 0), R.id.use_describe));
        tap(unused, 0, R.id.btn_show);
        Phone.idle();
        // Tapping it closes the red bag screen instead of starting another one.
        assertTrue(bags.isFinishing());
        // Back on the main screen, the home tab is selected and the Me tab is not.
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        assertFalse(main.findViewById(R.id.tab_mine).isSelected());
    }

    @Test
    public void pointsShowTheBalanceDetailsRulesAndThePrizeDrawPage() {
        Activity points = open(loggedIn(), R.id.integral_layout);
        // Waiting on the balance first; the shopping score may arrive in a later answer, so it is
        // polled as well.
        Phone.idleUntil(() -> text(points, R.id.jifen_num).equals("1280"), 10_000);
        Phone.idleUntil(() -> text(points, R.id.shopping_score).equals("最高可得50积分"), 10_000);
        assertEquals("+5积分/天", text(points, R.id.sign_score));
        assertEquals("+10积分", text(points, R.id.evaluate_score));
        assertEquals("+20积分", text(points, R.id.show_pic_score));

        Activity details = open(points, R.id.jifen_num);
        waitFor(details, "订单抵扣");
        // The details list shows both earning (+5) and spending (-100) records with their times.
        assertTrue(Phone.texts(details).containsAll(Arrays.asList("每日签到", "+5", "2025-03-02 09:00", "-100")));
        // Page 2 is past the 3 records: it answers empty and the list ends without repeating them.
        Phone.idleUntil(() -> "2".equals(Phone.backend().last("c/myWallet/findIntegralRecordList").fields.get("current_page")), 10_000);
        // Lets the empty page-2 answer be processed before the size is checked.
        Phone.idle();
        // Three records stay three: the empty page adds nothing and repeats nothing.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) ((RecyclerView) details.findViewById(R.id.recyclerview)).getAdapter()).getData().size());

        Activity problems = open(points, R.id.right_textview);
        assertEquals("积分常见问题", text(problems, R.id.center_textview));
        assertTrue(String.join("", Phone.texts(problems)).contains("问：积分怎么获得？"));

        Activity promotion = open(points, R.id.do_promotion_layout);
        assertEquals("推广送积分说明", text(promotion, R.id.center_textview));

        // The prize draw is a web page: the WebView (Robolectric's stand-in) is handed its address.
        Activity draw = open(points, R.id.choujiang_layout);
        WebView web = draw.findViewById(R.id.webview);
        // Only the start of the address is compared, so whatever follows lng= is not checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.mall.example/integral/draw?lng="));
    }

    @Test
    public void theDailySignInShowsTheStreakAndTheGridAndSignsTodayIn() {
        Activity points = open(loggedIn(), R.id.integral_layout);
        // The sign-in entry sits on the points screen, which is loaded before it is opened.
        Phone.idleUntil(() -> text(points, R.id.jifen_num).equals("1280"), 10_000);
        Activity signIn = open(points, R.id.day_sign_layout);
        Phone.idleUntil(() -> text(signIn, R.id.sign_days).equals("已连续签到2天"), 10_000);
        assertEquals("每日签到送5积分，连续签到7天，额外赠送20积分", text(signIn, R.id.sign_tips));
        assertEquals("点击签到", text(signIn, R.id.btn_sign_in));
        RecyclerView grid = signIn.findViewById(R.id.rlv_sign_in);
        // The grid holds six day entries.
        assertEquals(6, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        // Row 1 shows its per-day score marker and row 2 hides it.
        assertEquals(View.VISIBLE, row(grid, 1).findViewById(R.id.day_one_score).getVisibility());
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.day_one_score).getVisibility());

        // Baseline for the balance request, so the check below detects a reload of the screen
        // underneath.
        long before = count("c/myWallet/findIntegralMycountDetails");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        Phone.idleUntil(() -> "签到成功！".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // Signing in sends the id of today's entry, s3.
        assertEquals("s3", Phone.backend().last("c/myWallet/operSignInList").fields.get("sign_id"));
        // The points screen underneath reloads its balance.
        Phone.idleUntil(() -> count("c/myWallet/findIntegralMycountDetails") > before, 10_000);
    }

    @Test
    public void myLuckyDrawsAndTreasureHuntsLoadPageByPage() {
        MainActivity main = loggedIn();
        Activity draws = open(main, R.id.my_luck_draw_layout);
        // 12 draws: page 1 brings 10, page 2 the other 2.
        pageThrough(draws, "c/lotto/myMarketingLottoList", 12);
        assertTrue(Phone.texts(draws).contains("进行中"));
        assertTrue(Phone.texts(draws).contains("已结束"));

        Activity hunts = open(main, R.id.my_treasure_hunt_layout);
        // 13 hunts: page 1 brings 10, page 2 the other 3.
        pageThrough(hunts, "c/treasureHunt/myTreasureHuntList", 13);
        assertTrue(Phone.texts(hunts).contains("2025-03-01~2025-03-31"));
    }

    @Test
    public void myTasksUnfinishedAndFinished() {
        Activity points = open(loggedIn(), R.id.integral_layout);
        Activity tasks = open(points, R.id.do_task_layout);
        waitFor(tasks, "首次登录");
        ViewPager pager = tasks.findViewById(R.id.vp_content);
        RecyclerView open = list(pager, 0, R.id.recyclerview);
        assertEquals("奖励10积分", text(row(open, 0), R.id.task_reward));
        assertEquals("已完成", text(row(list(pager, 1, R.id.recyclerview), 0), R.id.btn_deal));
        tap(open, 0, R.id.btn_deal);
        // Only the Intent is checked; the settings screen is never started.
        assertEquals(PersonalSettingsActivity.class.getName(),
                shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    /** Page 1 fills the list; scrolling to its end asks for page 2, a short one that ends it. */
    private static void pageThrough(Activity screen, String path, int total) {
        // Expects a list with id recyclerview whose adapter is a BaseQuickAdapter.
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Page 1 holds 10 items, so every caller's total must be above 10 for a page 2 to be
        // requested.
        Phone.idleUntil(() -> adapter.getData().size() == 10, 10_000);
        // Scrolling to the last item triggers the adapter's load-more, which requests page 2.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Phone.idleUntil(() -> adapter.getData().size() == total, 10_000);
        assertEquals("2", Phone.backend().last(path).fields.get("current_page"));
        // The request count after page 2; the second scroll must not raise it.
        long pages = count(path);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The end-of-list footer appears once the short page has arrived.
        waitFor(screen, "没有更多数据了");
        assertEquals(pages, count(path));
    }

    private static MainActivity loggedIn() {
        // Phone.start launches MainActivity and Phone.logIn stores a user on it; the same instance
        // is returned.
        MainActivity main = Phone.start();
        Phone.logIn(main);
        return main;
    }

    /** Taps a view and launches the screen it starts. */
    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return Phone.follow(from);
    }

    /** The list with this id on a pager's page. */
    private static RecyclerView list(ViewPager pager, int page, int id) {
        // instantiateItem returns the fragment already added for that page, so the page's view
        // must already exist or getView() is null.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds only the rows it lays out, so the row is scrolled to first and then
        // polled until its holder exists.
        list.scrollToPosition(position);
        Phone.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view with this id in a row (0: the row itself). */
    private static void tap(RecyclerView list, int position, int id) {
        // An id of 0 makes the row itself the tap target.
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Runs what the click posted before the caller checks the result.
        Phone.idle();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity screen, String text) {
        // Phone.texts collects the screen's texts, and the match must be exact.
        Phone.idleUntil(() -> Phone.texts(screen).contains(text), 10_000);
    }

    private static long count(String path) {
        // The log covers every request since the backend was created, not only this test's, so
        // callers compare before and after rather than read it as an absolute number.
        return Phone.backend().requests().stream().filter(r -> r.path.equals(path)).count();
    }
}
