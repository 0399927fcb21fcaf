package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.OrderInfo;
import com.dorritra.hujumall.ui.activity.CashierActivity;
import com.dorritra.hujumall.ui.activity.ExtendOrderActivity;
import com.dorritra.hujumall.ui.activity.ExtendRecordActivity;
import com.dorritra.hujumall.ui.activity.ExtendRecordDetailActivity;
import com.dorritra.hujumall.ui.activity.ExtendmemberActivity;
import com.dorritra.hujumall.ui.activity.ExtendmemberDetailActivity;
import com.dorritra.hujumall.ui.activity.ExtensionIntroduceActivity;
import com.dorritra.hujumall.ui.activity.FCodeActivity;
import com.dorritra.hujumall.ui.activity.FCodeBuyActivity;
import com.dorritra.hujumall.ui.activity.FCodeIntroduceActivity;
import com.dorritra.hujumall.ui.activity.FCodeProductListActivity;
import com.dorritra.hujumall.ui.activity.FCodeRightsActivity;
import com.dorritra.hujumall.ui.activity.FCodeTaskActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.MyExtensionActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    /** The stand-in user has bought no membership; a test may make it a member (paid) by this data. */
    private static final String MEMBER = "src/test/resources/member";

    @After
    public void unpaidAgain() {
        // Clears the member overlay so that the next test starts as a non-member, even if this one
        // failed.
        Phone.backend().overlay(null);
    }

    @Test
    public void memberPageAndBuyingMembershipOpensTheCashierUnpaid() {
        MainActivity main = loggedIn(false);
        // A non-member's main screen has no promotion entry; myPromotion checks the opposite for a
        // member.
        assertEquals(View.GONE, main.findViewById(R.id.extension_layout).getVisibility());
        Activity page = superMembership(main);
        List<String> texts = Phone.texts(page);
        assertTrue(texts.toString(), texts.contains("还不是Super会员") && texts.contains("138****8000"));
        assertEquals(View.GONE, page.findViewById(R.id.btn_give).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_extension).getVisibility());
        // Three tasks and four products come; the page shows two tasks.
        assertEquals(2, adapter(page, R.id.rlv_task).getItemCount());
        assertTrue(texts.contains("奖励200积分") && !texts.contains("邀请好友开通Super会员"));
        assertEquals(4, adapter(page, R.id.rlv_product).getItemCount());
        assertTrue(texts.contains("【F码】新疆红枣") && texts.contains("¥120.0"));
        // The member page asks for a first page of 4 products, while the product list screen asks
        // for 10.
        assertEquals("4", Phone.backend().last("c/fCodeMember/queryFCodeCommodityMainPage").fields.get("per_page"));

        Activity buy = tap(page, R.id.btn_buy);
        assertEquals(FCodeBuyActivity.class, buy.getClass());
        assertTrue(Phone.texts(buy).containsAll(Arrays.asList("¥199.00", "付费模式：按年购买", "立即购买")));
        assertEquals(View.GONE, buy.findViewById(R.id.btn_give).getVisibility());
        assertTrue(web(buy).contains("开通Super会员，一年内购物享专属价格。"));

        // Nothing is paid here; cashier only checks and returns the order that the cashier was
        // opened with.
        OrderInfo order = cashier(buy, buy.findViewById(R.id.btn_buy));
        // Shop type 1 orders for oneself; the gift in aMemberRenewsOrGivesMembership sends 2.
        assertEquals("1", Phone.backend().last("c/fCodeMember/findPayDetails").fields.get("fmeo_shop_type"));
        assertEquals("APP", Phone.backend().last("c/fCodeMember/findPayDetails").fields.get("fmeo_sourcename"));
        assertEquals("199.00", order.getWait_pay_money());
        assertEquals("P201803100001", order.getPay_serial_number());
        // Nothing is paid: the buying screen stays, and the member page still offers buying.
        assertFalse(buy.isFinishing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void rightsTasksProductsPageByPageAndTheExplanation() {
        Activity page = superMembership(loggedIn(false));
        RecyclerView interests = page.findViewById(R.id.rlv_interest);
        // The fourth right in the list opens the rights screen.
        Activity rights = tap(interests.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(FCodeRightsActivity.class, rights.getClass());
        assertTrue(String.join("\n", Phone.texts(rights)).contains("积分加倍：购物返双倍积分"));

        Activity tasks = tap(page, R.id.task_layout);
        assertEquals(FCodeTaskActivity.class, tasks.getClass());
        assertEquals(3, adapter(tasks, R.id.recyclerview).getItemCount());
        // Counts the task-list requests made so far, so that the pull must add exactly one.
        int asked = count("c/fCodeMember/findIntegralTaskList");
        pull(tasks.findViewById(R.id.refreshLayout));
        assertEquals(asked + 1, count("c/fCodeMember/findIntegralTaskList"));
        assertTrue(Phone.texts(tasks).containsAll(Arrays.asList("邀请好友开通Super会员", "已完成", "去做任务")));

        Activity products = tap(page, R.id.product_layout);
        assertEquals(FCodeProductListActivity.class, products.getClass());
        // The first page fills the adapter with 10 rows.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) adapter(products, R.id.recyclerview)).getData().size());
        assertEquals("10", Phone.backend().last("c/fCodeMember/queryFCodeCommodityMainPage").fields.get("per_page"));
        // The second page brings 3 rows, so 13 are held in all.
        nextPage(products, 13);
        assertEquals("2", Phone.backend().last("c/fCodeMember/queryFCodeCommodityMainPage").fields.get("current_page"));
        // The list shows its end text once the second page has come.
        assertTrue(Phone.texts(products).contains("没有更多数据了"));
        // Position 12 is the 13th row, the last one the second page brought.
        row(products, R.id.recyclerview, 12).performClick();
        Intent detail = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("K313", detail.getStringExtra("sku_id"));

        Activity explanation = tap(page, R.id.right_textview);
        assertEquals(FCodeIntroduceActivity.class, explanation.getClass());
        String html = web(explanation);
        // The explanation's HTML must contain the text and the width and height attributes that
        // this check looks for.
        assertTrue(html, html.contains("Super会员可享专属价格") && html.contains("width=\"100%\" height=\"auto\""));
    }

    @Test
    public void aMemberRenewsOrGivesMembership() {
        Activity page = superMembership(loggedIn(true));
        List<String> texts = Phone.texts(page);
        // A member's page shows the expiry and the figures from the member data.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2019-03-10 到期", "120", "200", "56")));
        assertEquals(View.GONE, page.findViewById(R.id.btn_buy).getVisibility());

        // For a member the buy button is gone, and btn_give opens the buying screen that offers
        // renewing and giving.
        Activity buy = tap(page, R.id.btn_give);
        assertTrue(Phone.texts(buy).containsAll(Arrays.asList("立即续费", "赠送好友")));
        // Opens the gift dialog rather than a screen, so its result is not used.
        tap(buy, R.id.btn_give);
        Dialog give = ShadowDialog.getLatestDialog();
        // The dialog's controls are looked up from its root view.
        View dialog = give.findViewById(R.id.btn_confirm).getRootView();
        int mark = Phone.backend().requests().size();
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请填写朋友账号/手机号！", ShadowToast.getTextOfLatestToast());
        // An empty account is refused before any request is sent, so the count stays at the mark.
        assertEquals(mark, Phone.backend().requests().size());
        // The server refuses a gift to an unknown phone: its word is shown and no cashier opens.
        ((EditText) dialog.findViewById(R.id.friend_account)).setText("13900000000");
        // null means no screen started: the server's refusal stops the way to the cashier.
        assertNull(tap(dialog.findViewById(R.id.btn_confirm)));
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(give.isShowing());
        ((EditText) dialog.findViewById(R.id.friend_account)).setText(" 13900010001 ");
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("生日快乐");
        // A gift gets its own pay serial number, which differs from the one a renewal gets.
        assertEquals("P201803100002", cashier(buy, dialog.findViewById(R.id.btn_confirm)).getPay_serial_number());
        BackendStandIn.Request gift = Phone.backend().last("c/fCodeMember/findPayDetails");
        assertEquals("2", gift.fields.get("fmeo_shop_type"));
        assertEquals("13900010001", gift.fields.get("fmeo_friend_phone"));
        assertEquals("生日快乐", gift.fields.get("fmeo_friend_leave"));
        // The dialog closes once the gift order goes through.
        assertFalse(give.isShowing());

        // Renewing after a gift orders for oneself again.
        assertEquals("P201803100001", cashier(buy, buy.findViewById(R.id.btn_buy)).getPay_serial_number());
        assertEquals("1", Phone.backend().last("c/fCodeMember/findPayDetails").fields.get("fmeo_shop_type"));
    }

    @Test
    public void onlyMembersDoTheMembersTasks() {
        Activity page = superMembership(loggedIn(false));
        // The first task row's button, tapped as a non-member, shows the refusal toast and starts
        // no screen.
        tap(row(page, R.id.rlv_task, 0).findViewById(R.id.btn_task));
        assertEquals("您还不是Super会员,请先购买会员！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        Activity tasks = tap(page, R.id.task_layout);
        tap(row(tasks, R.id.recyclerview, 2).findViewById(R.id.btn_task));
        assertEquals("您还不是Super会员,请先购买会员！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tasks).getNextStartedActivity());

        // The same taps as a member, with a fresh app start under the member overlay, open the
        // promotion screen.
        page = superMembership(loggedIn(true));
        assertEquals(MyExtensionActivity.class, tap(row(page, R.id.rlv_task, 0).findViewById(R.id.btn_task)).getClass());
        tasks = tap(page, R.id.task_layout);
        assertEquals(MyExtensionActivity.class, tap(row(tasks, R.id.recyclerview, 2).findViewById(R.id.btn_task)).getClass());
    }

    @Test
    public void myPromotionStatisticsQrCodeShareLinksAndIntroduction() throws Exception {
        Activity mine = myPromotion();
        List<String> texts = Phone.texts(mine);
        // The statistics, the amount pairs and the register link, as the member data gives them.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("12", "9", "3", "¥86.50/120", "¥23.00/40",
                "http://www.shop.example/register?gen_code=HJ10001")));
        assertTrue(String.join("|", texts).contains("推广编码：HJ10001"));
        // The QR code's picture is checked by what Glide was asked to load, not by its pixels.
        assertEquals("qr/HJ10001.png", glideModel(mine.findViewById(R.id.qr_code)));

        tap(mine, R.id.copy_app);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts the register link on the clipboard, checked against this exact address.
        assertEquals("http://m.shop.example/register?gen_code=HJ10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(mine, R.id.btn_share);
        // getLastShared holds the fields of the last share, keyed by name.
        assertEquals("qr/HJ10001.png", OnekeyShare.getLastShared().get("imageUrl"));
        assertEquals(mine.getString(R.string.app_name), OnekeyShare.getLastShared().get("site"));

        Activity introduction = tap(mine, R.id.btn_explain);
        assertEquals(ExtensionIntroduceActivity.class, introduction.getClass());
        assertTrue(web(introduction).contains("好友通过您的推广编码注册并购物"));
    }

    @Test
    public void promotionOrdersSettlementsAndMembersPageByPage() {
        Activity mine = myPromotion();
        Activity orders = tap(mine, R.id.member_register_layout);
        assertEquals(ExtendOrderActivity.class, orders.getClass());
        // Orders are listed with type 1, and the second page keeps that type.
        assertEquals("1", Phone.backend().last("c/fCodeGeneralize/findFCodeGenOrderList").fields.get("type"));
        nextPage(orders, 12);
        assertEquals("1", Phone.backend().last("c/fCodeGeneralize/findFCodeGenOrderList").fields.get("type"));
        assertTrue(Phone.texts(orders).containsAll(Arrays.asList("订单编号：D20180310012", "提佣金额：¥6.20",
                "付款状态：待支付", "未结算")));

        Activity records = tap(mine, R.id.commission_get_layout);
        assertEquals(ExtendRecordActivity.class, records.getClass());
        nextPage(records, 12);
        assertTrue(Phone.texts(records).containsAll(Arrays.asList("结算编号：JS20180320012", "¥15.65", "21积分")));
        // The first settlement row opens its detail, which shows the amounts, numbers and payment
        // way.
        Activity record = tap(row(records, R.id.recyclerview, 0));
        assertEquals(ExtendRecordDetailActivity.class, record.getClass());
        assertTrue(Phone.texts(record).containsAll(Arrays.asList("+¥5.65", "结算金额", "JS20180320001",
                "D20180310001", "¥120.0", "¥113.0", "微信支付")));

        Activity members = tap(mine, R.id.member_all_layout);
        assertEquals(ExtendmemberActivity.class, members.getClass());
        nextPage(members, 12);
        assertTrue(Phone.texts(members).contains("139****0011"));
        Activity member = tap(row(members, R.id.recyclerview, 0));
        assertEquals(ExtendmemberDetailActivity.class, member.getClass());
        // Opening a member's detail asks for that member's orders by user_id.
        assertEquals("10002", Phone.backend().last("c/fCodeGeneralize/findFCodeGenOrderList").fields.get("user_id"));
        assertTrue(Phone.texts(member).containsAll(Arrays.asList("139****0000", "首次购买：-", "2个", "订单编号：D20180310001", "提佣积分：10")));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) adapter(member, R.id.recyclerview)).getData().size());
        // The count of members this member promoted opens a list of them, titled with the masked
        // phone.
        Activity lower = tap(member, R.id.member_count_layout);
        assertEquals("139****0000的下级会员", ((TextView) lower.findViewById(R.id.center_textview)).getText().toString());
        BackendStandIn.Request asked = Phone.backend().last("c/fCodeGeneralize/findFCodeGenUserList");
        assertEquals("10002", asked.fields.get("grade_user_id"));
        assertEquals("HJ10002", asked.fields.get("gen_code"));
        // A member who promotes no one has no count to open.
        Activity plain = tap(row(members, R.id.recyclerview, 1));
        assertEquals(View.GONE, plain.findViewById(R.id.member_count_layout).getVisibility());
    }

    // ---- from the app's start ----

    private static MainActivity loggedIn(boolean member) {
        // The overlay must be set before the app starts, so that logging in already sees member or
        // non-member data.
        Phone.backend().overlay(member ? Paths.get(MEMBER) : null);
        MainActivity main = Phone.start();
        Phone.logIn(main);
        return main;
    }

    private static Activity superMembership(MainActivity main) {
        Activity page = tap(main, R.id.f_code_layout);
        assertEquals(FCodeActivity.class, page.getClass());
        return page;
    }

    private static Activity myPromotion() {
        MainActivity main = loggedIn(true);
        // Only a member's main screen shows the promotion entry.
        assertEquals(View.VISIBLE, main.findViewById(R.id.extension_layout).getVisibility());
        Activity mine = tap(main, R.id.extension_layout);
        assertEquals(MyExtensionActivity.class, mine.getClass());
        return mine;
    }

    // ---- taps ----

    /** Taps a view; returns the screen it opened, or null. */
    private static Activity tap(View view) {
        // Found before the click, so a view in a dialog still leads back to the screen that owns
        // it.
        Activity from = activity(view.getContext());
        view.performClick();
        Phone.idle();
        // peek leaves the intent queued, so that follow can open the screen; with no intent
        // queued, null is returned.
        return shadowOf(from).peekNextStartedActivity() == null ? null : Phone.follow(from);
    }

    private static Activity tap(Activity screen, int id) {
        return tap(screen.findViewById(id));
    }

    private static Activity activity(Context context) {
        // Unwraps ContextWrapper layers, such as a dialog's or a theme's, until it reaches the
        // Activity.
        while (!(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Orders membership by a tap; returns the order that the cashier opens with. */
    private static OrderInfo cashier(Activity buy, View button) {
        button.performClick();
        // Waits, up to the given limit, for any screen to be started, since the order request has
        // to come back first.
        Phone.idleUntil(() -> shadowOf(buy).peekNextStartedActivity() != null, 10_000);
        // Takes the intent off the queue, so a later cashier call on the same screen waits for a
        // new one.
        Intent intent = shadowOf(buy).getNextStartedActivity();
        assertEquals(CashierActivity.class.getName(), intent.getComponent().getClassName());
        // from is 1 for a membership order; 0 is only the default when the extra is absent.
        assertEquals(1, intent.getIntExtra("from", 0));
        return (OrderInfo) intent.getSerializableExtra("order_info");
    }

    /** Pulls a refresh layout's content down, as a finger does. */
    private static void pull(View layout) {
        // A drag from y 10 to y 400 over 150 ms, with every event given the same down time, so the
        // layout reads it as one gesture.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 400, 0));
        Phone.idle();
    }

    /** Scrolls a list to its end, which loads the next page; waits until it holds rows rows. */
    private static void nextPage(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Precondition: the first page of 10 rows has come, and the last recorded request asked
        // for page 1.
        assertEquals(10, adapter.getData().size());
        assertEquals("1", Phone.backend().requests().get(Phone.backend().requests().size() - 1).fields.get("current_page"));
        // Scrolling to the last item is what makes the adapter load the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // rows is the total after the load, for example 10 and then 3 more makes 13.
        Phone.idleUntil(() -> adapter.getData().size() == rows, 10_000);
        // Scrolls again, to the end of the longer list, so that the list's end row gets laid out.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Phone.idle();
    }

    private static RecyclerView.Adapter<?> adapter(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rlv = screen.findViewById(list);
        // The holder exists only for a laid-out row, so the list scrolls there and idles before
        // the lookup.
        rlv.scrollToPosition(position);
        Phone.idle();
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(String path) {
        int n = 0;
        // Counts every recorded request whose path equals the given one exactly.
        for (BackendStandIn.Request r : Phone.backend().requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The page that the screen's WebView was given. */
    private static String web(Activity screen) {
        // Robolectric's WebView shadow keeps the data of the last loadDataWithBaseURL call.
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    /** What Glide was asked to load into an image view (its request keeps it as the view's tag). */
    private static Object glideModel(View image) throws ReflectiveOperationException {
        Object request = image.getTag();
        // The model is read from the request's private model field by reflection.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
