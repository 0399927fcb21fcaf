package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.BargainDetail2Activity;
import com.dorritra.hujumall.ui.activity.BargainDetailActivity;
import com.dorritra.hujumall.ui.activity.BargainListActivity;
import com.dorritra.hujumall.ui.activity.ComfirmOrderActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.PindanDetailActivity;
import com.dorritra.hujumall.ui.activity.SecKillActivity;
import com.dorritra.hujumall.ui.activity.SecKillActivity2;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The class holds no fields. Each test starts from Phone.start and reaches its screen by taps.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    /**
     * Opens the flash sales from the home word, checks the running and the coming session pages,
     * switches tabs, then pulls to refresh and checks the tabs are rebuilt.
     */
    @Test
    public void flashSalesShowEachSessionAsATabCountingDownAndARefreshRebuildsTheTabs() {
        MainActivity main = Phone.start();
        Activity sales = tapWord(main, "秒杀");
        assertEquals(SecKillActivity.class, sales.getClass());
        ViewGroup tabs = sales.findViewById(R.id.tablayout);
        // Each session tab shows its time and its state, two texts per tab.
        assertEquals(Arrays.asList("10:00", "正在秒杀", "20:00", "即将开始"), Phone.texts(tabs));

        List<String> running = Phone.texts(page(sales, 0));
        assertEquals(Arrays.asList("秒杀中 先下单先得", "距结束"), running.subList(0, 2));
        // The third text of the running page is the hours left until the session ends.
        assertHours("2099-12-31 22:00:00", running.get(2));
        assertTrue(running.containsAll(Arrays.asList("实木圆角茶几", "¥899", "¥1299", "立即抢购")));
        List<String> coming = Phone.texts(page(sales, 1));
        assertEquals(Arrays.asList("秒杀即将开始 先下单先得", "距开始"), coming.subList(0, 2));
        // The coming page counts the hours until its session starts.
        assertHours("2099-06-01 20:00:00", coming.get(2));
        assertTrue(coming.containsAll(Arrays.asList("智能马桶盖", "¥899", "¥1599", "即将开始")));

        // Clicking a tab moves the pager to that page.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) sales.findViewById(R.id.vp_content)).getCurrentItem());

        View before = tabs.getChildAt(0);
        int since = Phone.backend().requests().size();
        // A pull is a drag of 390 pixels from the top of the refresh layout.
        pull(sales.findViewById(R.id.refreshLayout));
        // One refresh sends exactly one request for the session list.
        assertEquals(1, count("c/commodity/getSeckillEventList", since));
        assertEquals(2, tabs.getChildCount());
        // A new first tab view shows the tabs were rebuilt. The count of 2 shows they were
        // replaced, not appended.
        assertTrue(before != tabs.getChildAt(0));
        assertEquals(Arrays.asList("10:00", "正在秒杀", "20:00", "即将开始"), Phone.texts(tabs));
    }

    /**
     * The home screen's flash-sale slot opens the second flash-sale screen. Its running page
     * offers buying, and its coming page offers no countdown.
     */
    @Test
    public void theHomeFlashSaleSlotOpensTheRunningSaleAndTheComingOnes() {
        MainActivity main = Phone.start();
        RecyclerView slot = main.findViewById(R.id.rlv_seckill);
        // The first holder of the home slot is the running sale.
        Activity sales = open(main, slot.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(SecKillActivity2.class, sales.getClass());

        List<String> now = Phone.texts(page(sales, 0));
        assertEquals(Arrays.asList("10:00 正在秒杀", "距结束"), now.subList(0, 2));
        assertTrue(now.containsAll(Arrays.asList("真皮电竞椅", "¥599", "立即抢购", "满减", "多买")));
        // The coming sessions show their start, without a countdown, and can't be bought yet.
        List<String> coming = Phone.texts(page(sales, 1));
        // The coming page is compared whole, so it holds one product and no countdown text.
        assertEquals(Arrays.asList("06-01日20:00 开始", "¥899", "¥1599", "智能马桶盖", "即将开始"), coming);
    }

    /**
     * Starts a bargain from the offer page: the confirm dialog shows the sku and address, and
     * confirming sends the check and the start. The offer is then replaced by the bargain page,
     * whose invite shares the link.
     */
    @Test
    public void startingABargainFromItsOfferOpensItsPageWhichFriendsAreInvitedTo() {
        Activity offer = offer();
        assertEquals(BargainDetailActivity.class, offer.getClass());
        assertEquals(Arrays.asList("砍价详情", "实木书桌", "¥199", "¥899.0", "浙江省杭州市上城区解放路100号", "胡桃色", "发起砍价"),
                Phone.texts(offer).subList(0, 7));
        // Remaining time reads as days followed by hh:mm:ss, and only the days are compared.
        Matcher left = Pattern.compile("(\\d+)天\\d\\d:\\d\\d:\\d\\d").matcher(text(offer, R.id.remain_time));
        assertTrue(left.matches());
        // Whole hours over 24 give whole days: 1000 hours left gives 41, and 41 or 42 passes.
        assertNear(hoursTo("2099-12-31 23:59:59") / 24, Long.parseLong(left.group(1)));

        int since = Phone.backend().requests().size();
        tap(offer.findViewById(R.id.btn_cut));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("胡桃色", ((TextView) confirm.findViewById(R.id.style_kind)).getText().toString());
        assertEquals("浙江省杭州市上城区解放路100号", ((TextView) confirm.findViewById(R.id.address)).getText().toString());
        // Opening the dialog sends no check yet. The check goes out only on confirm.
        assertEquals(0, count("c/commodity/checkMarketingBargain", since));
        tap(confirm.findViewById(R.id.btn_confirm));
        assertEquals("B71", Phone.backend().last("c/commodity/checkMarketingBargain").fields.get("log_sha_id"));
        // The start request carries sku, product, share id, type, address id and follow flag.
        assertEquals("{log_sku_id=7101, log_com_id=710, log_sha_id=B71, type=1, log_adr_id=501, is_follow=0}",
                Phone.backend().last("c/commodity/addShareLogByCut").fields.toString());
        // The offer closes itself once the bargain starts.
        assertTrue(offer.isFinishing());

        Activity page = Phone.follow(offer);
        assertEquals(BargainDetail2Activity.class, page.getClass());
        // The bargain page loads the new bargain's log id, BL1.
        assertEquals("BL1", Phone.backend().last("c/commodity/findGoodsCutDetails").fields.get("log_id"));
        List<String> shown = Phone.texts(page);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("我的砍价", "邀请好友帮我砍价", "当前价购买（剩余5件）",
                "已有3位好友助力砍价", "35元", "20.5元", "10元", "已有1人砍价购买成功！", "刚刚以 ¥199购买")));
        // A bargain still running shows no reached-price message.
        assertFalse(shown.contains("成功砍至"));
        tap(page.findViewById(R.id.btn_invite));
        Map<String, Object> shared = OnekeyShare.getLastShared();
        assertEquals("发现一件好货,砍价最低¥199购,请帮我砍一刀！", shared.get("title"));
        // The shared link carries the bargain's log id.
        assertEquals("https://m.mall.example/kanjia/bang-kan?id=BL1", shared.get("url"));
    }

    /**
     * Picks the other sku on the offer page and starts a bargain for it. The server answers that
     * the user has already joined, so nothing more is sent and the offer stays open.
     */
    @Test
    public void anotherSpecOfTheOfferIsBargainedForAndTheServersRefusalStopsIt() {
        Activity offer = offer();

        tap(offer.findViewById(R.id.style_kind_layout));
        Dialog specs = ShadowDialog.getLatestDialog();
        // Tapping a value asks for the sku matching it by value id.
        tap(find(specs.getWindow().getDecorView(), "原木色"));
        assertEquals("712", Phone.backend().last("c/commodity/queryCommoditySkuByValue").fields.get("values"));
        tap(specs.findViewById(R.id.confirm_layout));
        assertEquals("原木色", text(offer, R.id.style_kind));
        // For this sku the free price shows in place of the lowest price.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.free_price).getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.min_price).getVisibility());

        int since = Phone.backend().requests().size();
        tap(offer.findViewById(R.id.btn_cut));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("B73", Phone.backend().last("c/commodity/checkMarketingBargain").fields.get("log_sha_id"));
        // A refused check stops the flow before any start request.
        assertEquals(0, count("c/commodity/addShareLogByCut", since));
        assertEquals("您已参与过该砍价活动", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isFinishing());
    }

    /**
     * Lists my bargains by tab, then opens a failed one. Its button leads to the bargain list
     * instead of inviting friends.
     */
    @Test
    public void myBargainsAreListedByStateAndAFailedOneLeadsToOtherGoods() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        Activity mine = open(main, main.findViewById(R.id.my_bargain_layout));
        assertEquals(Arrays.asList("全部", "砍价中", "成功", "失败", "已下单"), Phone.texts(mine.findViewById(R.id.common_tablayout)));
        View all = page(mine, 0);
        // The all tab holds a running and a failed bargain, five texts per row.
        assertEquals(Arrays.asList("¥833.5", "实木书桌", "砍价详情", "颜色:胡桃色 ", "进行中", "¥620", "实木书桌", "砍价详情", "颜色:胡桃色 ", "失败"),
                Phone.texts(all).subList(0, 10));
        // The success tab has no rows, so its page shows no text.
        assertTrue(Phone.texts(page(mine, 2)).isEmpty());
        View failed = page(mine, 3);
        // Opening the failed tab sends a list request with log_status 3.
        assertEquals("3", last("c/commodity/findMyGoodsCutList", "log_status", "3").get("log_status"));

        RecyclerView rows = failed.findViewById(R.id.recyclerview);
        // The detail link of the failed tab's first row opens bargain BL2.
        Activity page = open(mine, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bargain_detail));
        assertEquals("BL2", Phone.backend().last("c/commodity/findGoodsCutDetails").fields.get("log_id"));
        List<String> shown = Phone.texts(page);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("砍价失败", "活动已过期", "已结束", "去砍其他好货")));
        assertFalse(shown.contains("当前价购买（剩余5件）"));
        // On a failed bargain the invite button leads to other goods.
        Activity others = open(page, page.findViewById(R.id.btn_invite));
        assertEquals(BargainListActivity.class, others.getClass());
    }

    /**
     * Group-buy categories fail on first load and show a retry. After the retry the pages are
     * titled by category, and each category page sends its category id.
     */
    @Test
    public void groupBuysAreShownByCategory() {
        MainActivity main = Phone.start();
        // The categories can't be read at first: the screen offers a retry, which shows them.
        Activity groups;
        // The overlay answers with an error while the screen opens. The finally block removes it
        // even if the wait fails, so later requests get normal answers.
        Phone.backend().overlay(Paths.get("src/test/resources/gateway-error"));
        try {
            groups = tapWord(main, "拼单");
            Phone.idleUntil(() -> Phone.texts(groups).contains("重新加载"), 10_000);
        } finally {
            Phone.backend().overlay(null);
        }
        ArrayList<View> retry = new ArrayList<>();
        // The retry is found by its text, since its id is not used here.
        groups.getWindow().getDecorView().findViewsWithText(retry, "重新加载", View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        Phone.idle();
        assertEquals("拼单", text(groups, R.id.center_textview));
        ViewPager pages = groups.findViewById(R.id.vp_content);
        // Page titles come from the pager adapter: all, then one page per category.
        assertEquals(Arrays.asList("全部", "家具", "家电"), Arrays.asList(title(pages, 0), title(pages, 1), title(pages, 2)));
        assertEquals(Arrays.asList("布艺沙发", "¥1299", "2人拼单", "已拼单36件", "双门冰箱", "¥1899", "2人拼单", "已拼单12件"),
                Phone.texts(page(groups, 0)).subList(0, 8));
        // The third page lists only the goods of its category.
        assertEquals(Arrays.asList("双门冰箱", "¥1899", "2人拼单", "已拼单12件"), Phone.texts(page(groups, 2)).subList(0, 4));
        assertEquals("82", last("c/commodity/getGoodsShareList", "com_cate_id", "82").get("com_cate_id"));
    }

    /**
     * Opens a running group from my group buys, checks its countdown and seats, and buys into it
     * through the spec dialog, which adds to the cart and opens the order. A successful group then
     * shows its result block.
     */
    @Test
    public void buyingIntoAGroupInProgressLeadsToTheOrderAndADoneGroupShowsItsResult() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        Activity mine = open(main, main.findViewById(R.id.my_pindan_layout));
        assertEquals(Arrays.asList("全部", "进行中", "成功", "失败"), Phone.texts(mine.findViewById(R.id.common_tablayout)));
        View going = page(mine, 1);
        // The running tab's first row is a three-person group still in progress.
        assertEquals(Arrays.asList("¥1299", "布艺沙发", "3人拼单", "拼单详情", "订单详情", "颜色:灰色 ", "拼团中"), Phone.texts(going).subList(0, 7));
        RecyclerView rows = going.findViewById(R.id.recyclerview);
        Activity group = open(mine, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pindan_detail));
        assertEquals(PindanDetailActivity.class, group.getClass());

        assertEquals(View.GONE, group.findViewById(R.id.success_layout).getVisibility());
        // One member is still missing, as the seats below show.
        assertEquals("还差1人拼成，", text(group, R.id.need_count));
        // The countdown shows hours then minutes left, and only the hours are compared.
        Matcher left = Pattern.compile("剩余(\\d+)时\\d+分结束").matcher(text(group, R.id.remain_time));
        assertTrue(left.matches());
        assertNear(hoursTo("2099-12-31 23:59:59"), Long.parseLong(left.group(1)));
        // Three seats: the leader, a member who hasn't paid yet (hidden) and one still free.
        RecyclerView seats = group.findViewById(R.id.rlv_member);
        // Three seats exist, while only the leader's label shows text.
        assertEquals(3, seats.getAdapter().getItemCount());
        assertEquals(Arrays.asList("团长"), Phone.texts(seats));

        tap(group.findViewById(R.id.btn_join));
        // Tapping join leaves the button text unchanged and opens the spec dialog.
        assertEquals("我要参团", text(group, R.id.btn_join));
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(buy.getWindow().getDecorView()).containsAll(Arrays.asList("¥ 1299", "¥ 1999.00", "3人拼单", "商品库存5件", "已选：\"灰色\"")));
        tap(buy.findViewById(R.id.confirm_layout));
        // The cart entry links the group's log and share ids, with source type 3.
        assertEquals("[{\"shop_sku_id\":\"7201\",\"shop_mer_id\":\"530\",\"shop_sku_number\":\"1\",\"shop_sku_oldprice\":\"1999.0\","
                + "\"shop_is_selected\":\"1\",\"shop_source_type\":\"3\",\"share_log_id\":\"PL1\",\"sha_id\":\"S72\",\"shop_share_log_id\":\"PL1\"}]",
                Phone.backend().last("c/shopCart/addShopCart").fields.get("param"));
        Intent order = shadowOf(group).getNextStartedActivity();
        assertEquals(ComfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets the group's log id, share id and source type.
        assertEquals("Bundle[{log_id=PL1, sha_id=S72, source_type=3}]", order.getExtras().toString());

        View done = page(mine, 2);
        rows = done.findViewById(R.id.recyclerview);
        Activity result = open(mine, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pindan_detail));
        // A successful group hides the running block and lists all three members.
        assertEquals(View.GONE, result.findViewById(R.id.going_layout).getVisibility());
        assertEquals(Arrays.asList("恭喜您拼单成功", "团长", "查看订单"), Phone.texts(result.findViewById(R.id.success_layout)));
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.rlv_member2)).getAdapter().getItemCount());
    }

    /**
     * The spec dialog caps the count at 2 per group buy. A sold-out sku drops the count to 0 and
     * refuses confirmation without a cart request.
     */
    @Test
    public void theGroupBuyDialogKeepsToTheLimitAndTheStock() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        Activity mine = open(main, main.findViewById(R.id.my_pindan_layout));
        RecyclerView rows = page(mine, 1).findViewById(R.id.recyclerview);
        Activity group = open(mine, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_pindan_detail));
        tap(group.findViewById(R.id.btn_join));
        Dialog buy = ShadowDialog.getLatestDialog();
        // One tap on plus raises the count from 1 to 2.
        tap(buy.findViewById(R.id.btn_plus));
        assertEquals("2", ((TextView) buy.findViewById(R.id.product_num)).getText().toString());
        tap(buy.findViewById(R.id.btn_plus));
        // A third tap is refused with a toast, and the count stays at 2.
        assertEquals("一次只能拼2件", ShadowToast.getTextOfLatestToast());
        assertEquals("2", ((TextView) buy.findViewById(R.id.product_num)).getText().toString());

        // The other colour is sold out: the count drops to its stock, and confirming is refused.
        tap(find(buy.getWindow().getDecorView(), "米白"));
        // Choosing the sold-out colour sets the count to its stock, 0.
        assertEquals("0", ((TextView) buy.findViewById(R.id.product_num)).getText().toString());
        assertEquals("商品库存0件", ((TextView) buy.findViewById(R.id.sku_stock)).getText().toString());
        int since = Phone.backend().requests().size();
        tap(buy.findViewById(R.id.confirm_layout));
        assertEquals("商品库存不足！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("c/shopCart/addShopCart", since));
        // The refusal leaves the dialog open.
        assertTrue(buy.isShowing());
    }

    /**
     * From the main screen's tab at index 3, the 再逛逛 link opens a promotion's products. Adding one
     * sends the promotion id and updates the total.
     */
    @Test
    public void aPromotionsProductsAreAddedToTheCartWithTheRunningTotal() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        main.changeTable(3);
        // The tab's content loads after the switch, so the test waits for the link to appear.
        Phone.idleUntil(() -> find(main.getWindow().getDecorView(), "再逛逛") != null, 10_000);
        Activity list = tapWord(main, "再逛逛");
        // The products are asked for by the promotion id, 3001.
        assertEquals("3001", Phone.backend().last("c/shopCart/findCommoditySkuListByPromId").fields.get("plum_prom_id"));
        assertEquals(Arrays.asList("虎居家居旗舰店", "满减促销", "满200减20"), Arrays.asList(text(list, R.id.store_name),
                text(list, R.id.lab_promotion), text(list, R.id.promotion_content)));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.put_cart));
        // The regex keeps the first number after shop_prom_ids in the cart param.
        assertEquals("3001", Phone.backend().last("c/shopCart/addShopCart").fields.get("param").replaceAll(".*shop_prom_ids\\W+(\\d+).*", "$1"));
        assertEquals("加入购物车成功!", ShadowToast.getTextOfLatestToast());
        // The total shows the added product's price.
        assertEquals("¥89.00", text(list, R.id.total_price));
    }

    // ---- how a user moves through the app ----

    /**
     * The bargain offer of the list's first product: the home tab's bargain entry lists the
     * products, the product's page offers its bargain, whose sku is confirmed in its dialog.
     */
    private static Activity offer() {
        // Logs in and selects the home tab at index 0 before the bargain word can be tapped.
        MainActivity main = Phone.start();
        Phone.logIn(main);
        main.changeTable(0);
        Phone.idle();
        Activity list = tapWord(main, "砍价");
        assertTrue(Phone.texts(list.findViewById(R.id.recyclerview)).containsAll(Arrays.asList("实木书桌", "¥199", "¥899", "护眼台灯", "免单")));
        // The first row of the bargain list is the desk, opened as its product page.
        Activity product = open(list, ((RecyclerView) list.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(0).itemView);
        tap(product.findViewById(R.id.cut_price_layout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_layout));
        // Confirming the sku dialog starts the offer page, which is returned.
        return Phone.follow(product);
    }

    /** Taps the view and lets the app answer. */
    private static void tap(View view) {
        // The looper runs after the click, so requests, toasts and dialogs the click caused are in
        // place when read.
        view.performClick();
        Phone.idle();
    }

    /** Taps the view and launches the screen it starts. */
    private static Activity open(Activity from, View view) {
        tap(view);
        // Phone.follow takes the screen the tap started from the given activity.
        return Phone.follow(from);
    }

    /** Taps the entry that shows the word (or its clickable parent) and launches the screen it starts. */
    private static Activity tapWord(Activity from, String word) {
        View view = find(from.getWindow().getDecorView(), word);
        // The word is often a label inside a clickable row, so the loop climbs parents until it
        // reaches one that takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return open(from, view);
    }

    /** Pulls the layout's content down, as a user does to refresh. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
        Phone.idle();
    }

    // ---- what a screen shows ----

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View find(View root, String word) {
        // Texts must match in full. Matching starts with the root and then goes depth-first
        // through the children in order, returning the first match, or null.
        if (root instanceof TextView && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The fragment on the screen's pager page at the position. */
    private static Fragment tab(Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.vp_content);
        // getItem gives the fragment the pager adapter holds for that position.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
    }

    private static View page(Activity screen, int position) {
        // getView is null until the fragment has made its view, so only pages the pager has
        // created can be read.
        return tab(screen, position).getView();
    }

    private static String title(ViewPager pager, int position) {
        // Titles come from the adapter, not the tab views.
        return pager.getAdapter().getPageTitle(position).toString();
    }

    // ---- what the app sent ----

    /** How many requests to the path the app sent after the first `since` ones. */
    private static int count(String path, int since) {
        int n = 0;
        // Only requests after the first since ones are counted. since is taken from the size
        // before the action.
        for (BackendStandIn.Request r : Phone.backend().requests().subList(since, Phone.backend().requests().size())) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    private static Map<String, String> last(String path, String field, String value) {
        List<BackendStandIn.Request> all = Phone.backend().requests();
        // Searches from the newest request back. The first match on both path and field value is
        // returned, and no match fails the test.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path) && value.equals(all.get(i).fields.get(field))) {
                return all.get(i).fields;
            }
        }
        throw new AssertionError("no " + path + " with " + field + "=" + value);
    }

    // ---- countdowns: the data's times are far ahead, so the hours left are read against the clock ----

    private static long hoursTo(String time) {
        // The end time is parsed in the default zone. Integer division drops part-hours: 50 hours
        // 59 minutes gives 50.
        DateTime end = DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        return new Duration(new DateTime(), end).getMillis() / (60 * 60 * 1000);
    }

    private static void assertHours(String time, String shown) {
        assertNear(hoursTo(time), Long.parseLong(shown));
    }

    /** Shown a moment earlier, the count may be one more than the clock gives now. */
    private static void assertNear(long expected, long shown) {
        // A value drawn a moment before may be an hour higher: for 50 expected, 50 or 51 passes.
        assertTrue(shown + " for " + expected, shown == expected || shown == expected + 1);
    }
}
