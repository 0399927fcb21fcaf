/*
 * These Robolectric tests drive the shopping cart, order confirmation, cashier, payment reply and
 * payment password screens with clicks and typed text. They check the texts shown, and the fields
 * of the requests the app sent to the backend that Phone shares across tests. The helpers cart,
 * confirmation and cashier chain into one another to reach a starting screen: cart logs in and
 * opens the cart tab, confirmation checks out, and cashier submits the order and opens payment.
 * Every click idles the looper so replies land before the asserts run. The static earlier count
 * lets sent see only the current test's requests.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;
import backend.Phone;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.CashierActivity;
import com.dorritra.hujumall.ui.activity.ComfirmOrderActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.ShoppingCartActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;
import com.dorritra.hujumall.widget.LoadingDialog;
import com.dorritra.hujumall.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets each RecyclerView lay out more rows at once, so all() finds rows that a
 * normal height would leave unbound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutTest {

    /** Requests that earlier tests sent to the shared backend. */
    private static int earlier;

    /** The user preferences are static and outlive each test's application: start and end logged out. */
    @Before
    public void countFromHere() {
        // The backend's request list is shared and grows across tests. Storing its size here is
        // what lets sent() stop searching at this index, so a request made by an earlier test
        // never satisfies, or spoils, a null check in this one.
        earlier = Phone.backend().requests().size();
    }

    @Test
    public void theCartShowsSelectsChangesAndSettles() {
        // The cart opens with the first store's discount already met and six items ticked in the
        // checkout button.
        MainActivity main = cart();
        assertTrue(Phone.texts(main).containsAll(Arrays.asList("虎居家居旗舰店", "满减", "已购满200元,已减20元", "北欧实木餐桌",
                "虎居灯饰专营店", "铁艺落地灯", "无货", "北欧床头灯+暖光灯泡套装", "¥299.0", "¥868.00", "¥20.00", "去结算(6)")));

        // Unticking the first item sends oper_type 0 for its shop id alone, and its store falls
        // below the threshold, so the promotion prompt appears.
        click(all(main, R.id.product_chk_layout).get(0));
        assertEquals(Map.of("shop_ids", "5001", "oper_type", "0"), sent("c/shopCart/saveShopCartSelectedSku"));
        assertTrue(Phone.texts(main).containsAll(Arrays.asList("满200减20", "去凑单")));
        // Ticking the store ticks every item in it, and all three of its shop ids go out in one
        // comma-joined field with oper_type 1.
        click(all(main, R.id.chk_store_layout).get(0));
        assertEquals(Map.of("shop_ids", "5001,5002,5004", "oper_type", "1"), sent("c/shopCart/saveShopCartSelectedSku"));
        assertTrue(Phone.texts(main).contains("已购满200元,已减20元"));
        // Select-all sends every cart shop id, in the order the rows appear.
        click(main.findViewById(R.id.all_chk_one_layout));
        assertEquals(Map.of("shop_ids", "5001,5002,5004,5003,5007,5008,5009", "oper_type", "1"), sent("c/shopCart/saveShopCartSelectedSku"));

        // Plus on the first item sends the new number, 2, so it had stood at 1.
        click(all(main, R.id.btn_plus).get(0));
        assertEquals(Map.of("shop_id", "5001", "shop_sku_number", "2"), sent("c/shopCart/updateSkuNumber"));

        // With an out-of-stock item still ticked, checkout is refused with a toast and starts no
        // screen.
        click(main.findViewById(R.id.go_pay_layout));
        assertEquals("部分商品库存不足,请重新选择!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // After the fifth row is unticked, the same button starts the order confirmation screen.
        click(all(main, R.id.product_chk_layout).get(4));
        click(main.findViewById(R.id.go_pay_layout));
        assertEquals(ComfirmOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCartScreenWorksAsTheTab() {
        // The standalone cart screen is started from the main tab and must behave like the tab.
        MainActivity main = cart();
        ShoppingCartActivity.startShoppingCartActivity(main);
        Activity screen = Phone.follow(main);
        assertTrue(Phone.texts(screen).containsAll(Arrays.asList("虎居家居旗舰店", "已购满200元,已减20元", "LED吸顶灯", "¥868.00", "去结算(6)")));
        click(all(screen, R.id.chk_store_layout).get(0));
        // Here the first store starts ticked, so this click unticks it and sends oper_type 0 for
        // its three ids.
        assertEquals(Map.of("shop_ids", "5001,5002,5004", "oper_type", "0"), sent("c/shopCart/saveShopCartSelectedSku"));
        assertTrue(Phone.texts(screen).contains("满200减20"));
        click(screen.findViewById(R.id.go_pay_layout));
        assertEquals(ComfirmOrderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNumberStaysWithinItsStockAndAbove1() {
        MainActivity main = cart();
        // The second item already sits at its stock, so plus only toasts.
        click(all(main, R.id.btn_plus).get(1));
        assertEquals("超出库存数量!", ShadowToast.getTextOfLatestToast());
        // At 1, minus sends no update at all, and the null from sent proves it.
        click(all(main, R.id.btn_minus).get(0));
        assertEquals(null, sent("c/shopCart/updateSkuNumber"));

        // Tapping the number opens an entry dialog, and typing over the stock toasts at once.
        click(all(main, R.id.product_num).get(0));
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.product_num)).setText("12");
        assertEquals("超出库存数量!", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.btn_confirm));
        // Typing 12 and confirming sends 10, so the entry is held at the stock.
        assertEquals(Map.of("shop_id", "5001", "shop_sku_number", "10"), sent("c/shopCart/updateSkuNumber"));
    }

    @Test
    public void aSuiteCountGoesToAllItsItems() {
        MainActivity main = cart();
        // A suite's count is set in one dialog and applies to each item in it.
        click(all(main, R.id.suite_product_num).get(0));
        Dialog count = dialog();
        click(count.findViewById(R.id.btn_plus));
        click(count.findViewById(R.id.btn_confirm));
        // Plus then confirm sends both items' shop ids joined by a comma with count 2. The price
        // becomes 2 × 299.0 = 598.0.
        assertEquals(Map.of("shop_id", "5008,5009", "shop_sku_number", "2"), sent("c/shopCart/updateSkuNumber"));
        assertTrue(Phone.texts(main).contains("¥598.0"));
    }

    @Test
    public void anItemChangesItsPromotionAndAStoreGivesItsGiftAndCoupons() {
        MainActivity main = cart();
        // The first item's promotion picker lists each promotion open to it.
        click(all(main, R.id.btn_xiugai).get(0));
        Dialog promotions = dialog();
        assertTrue(texts(promotions).containsAll(Arrays.asList("满减", "满200减20", "多买", "满2件9折")));
        // The chosen row is clicked, not its checkbox, and picking the second promotion saves
        // prom_id 3003 for that item.
        click(row(all(promotions, R.id.chk_choose).get(1)));
        assertEquals(Map.of("shop_id", "5001", "prom_id", "3003"), sent("c/shopCart/saveSkuProm"));
        assertEquals("修改促销成功", ShadowToast.getTextOfLatestToast());

        // The gift action asks for the gift list with the promotion id and the sum of its items'
        // prices.
        click(all(main, R.id.act_action).get(1));
        assertEquals(Map.of("prom_id", "3002", "sku_price_sum", "120.0"), sent("c/shopCart/queryComplimentaryList"));
        Dialog gifts = dialog();
        // Picking a gift row updates the count line. Confirm then sends one JSON param that names
        // the promotion, the merchant and the chosen sku.
        click(row(all(gifts, R.id.gift_name).get(0)));
        assertTrue(texts(gifts).contains("活动赠品，可领取1件，已选取1件"));
        click(gifts.findViewById(R.id.btn_confirm));
        assertEquals("{\"pres_prom_id\":\"3002\",\"pres_mer_id\":\"2001\",\"pres_sku_id\":\"1101\"}",
                sent("c/shopCart/saveComplimentarySku").get("param"));

        // The store action asks for the merchant's coupons, and claiming one sends its id and
        // marks it claimed in the same dialog.
        click(all(main, R.id.store_action).get(0));
        assertEquals(Map.of("coupon_mer_id", "2001"), sent("c/order/getCouponList"));
        Dialog coupons = dialog();
        assertTrue(texts(coupons).containsAll(Arrays.asList("店铺券", "¥30", "满300元可用")));
        click(coupons.findViewById(R.id.get_coupon));
        assertEquals(Map.of("coupon_id", "7001"), sent("c/order/buyCouponFree"));
        assertTrue(texts(coupons).contains("已领取"));
    }

    @Test
    public void editingDeletesAndFollowsOnlyTheTickedItems() {
        MainActivity main = cart();
        // The title's right label switches the cart into edit mode and reads as done while
        // editing.
        click(main.findViewById(R.id.right_textview));
        assertEquals("完成", ((TextView) main.findViewById(R.id.right_textview)).getText().toString());
        // Delete with nothing ticked only toasts.
        click(main.findViewById(R.id.delete_product));
        assertEquals("暂未选中任何商品!", ShadowToast.getTextOfLatestToast());

        // Ticking the second store and unticking the first item leaves five items ticked. Moving
        // them to follow sends their sku ids and shop ids as two parallel comma-joined lists.
        click(all(main, R.id.chk_store_layout).get(1));
        click(all(main, R.id.product_chk_layout).get(0));
        click(main.findViewById(R.id.concern));
        confirm();
        assertEquals(Map.of("sku_com_id", "1001,1003,1007,1008,1009", "shop_id", "5001,5003,5007,5008,5009"), sent("c/shopCart/my/operMoveFollowSku"));
        assertEquals("已移入关注", ShadowToast.getTextOfLatestToast());

        // Deleting after ticking the second row sends only its shop id.
        click(all(main, R.id.product_chk_layout).get(1));
        click(main.findViewById(R.id.delete_product));
        confirm();
        assertEquals(Map.of("shop_id", "5002"), sent("c/shopCart/delShopCartSku"));
        // No selection save appears in the whole test, so ticks made in edit mode stay on the
        // phone.
        assertNull(sent("c/shopCart/saveShopCartSelectedSku"));
    }

    @Test
    public void anOrderIsConfirmedWithItsAddressInvoiceCouponAndRedBag() {
        Activity order = confirmation();
        // The confirmation opens with the default address and the settled cart's total.
        assertTrue(Phone.texts(order).containsAll(Arrays.asList("收货人：张三", "浙江省杭州市上城区解放路100号", "虎居家居旗舰店", "北欧实木餐桌", "¥868.00")));

        // The address list is started for a result. Picking the second address and handing the
        // result back switches the consignee.
        Activity addresses = result(order, R.id.default_address_layout);
        click(row(all(addresses, R.id.consignee).get(1)));
        back(order, addresses);
        assertTrue(Phone.texts(order).containsAll(Arrays.asList("收货人：李四", "江苏省南京市玄武区中山路8号")));
        // That change triggers a new calculation, which carries the new address's three area
        // codes.
        assertEquals("320000,320100,320102", sent("c/shopCart/getShopCartCalculate").get("area_code"));

        // Ticking need-invoice unlocks the invoice type, content and title pickers. Type and
        // content take the first choice in their dialogs, and the title comes from a list screen.
        click(all(order, R.id.need_invoice).get(0));
        click(all(order, R.id.invoice_type_layout).get(0));
        click(row(all(dialog(), R.id.chk_choice).get(0)));
        click(all(order, R.id.invoice_content_layout).get(0));
        click(row(all(dialog(), R.id.chk_choice).get(0)));
        Activity invoices = result(order, R.id.invoice_title_layout);
        click(row(all(invoices, R.id.invoice_title_name).get(1)));
        back(order, invoices);
        assertTrue(Phone.texts(order).containsAll(Arrays.asList("普通发票", "商品明细", "杭州虎居科技有限公司")));

        // Choosing the first coupon recalculates with the coupon id prefixed by its merchant id
        // and an underscore.
        Activity coupons = result(order, R.id.coupon_layout);
        click(row(all(coupons, R.id.chk_choose).get(0)));
        click(all(coupons, R.id.btn_confirm).get(0));
        back(order, coupons);
        assertEquals("2001_7002", sent("c/shopCart/getShopCartCalculate").get("ordm_coupon_id"));
        // The first red bag is sent as log_id.
        Activity redBags = result(order, R.id.red_bags_layout);
        click(row(all(redBags, R.id.chk_choose).get(0)));
        click(all(redBags, R.id.btn_confirm).get(0));
        back(order, redBags);
        assertEquals("8001", sent("c/shopCart/getShopCartCalculate").get("log_id"));
        // The total shown is 868.00 − 30.00 coupon − 15.0 red bag = 823.00.
        assertTrue(Phone.texts(order).containsAll(Arrays.asList("已选1张", "-¥30.00", "-¥15.0", "¥823.00")));

        ((EditText) all(order, R.id.et_remark).get(0)).setText("请周末送货");
        // Submitting sends one JSON param, parsed here. Its first orderMerList entry holds the
        // per-store choices.
        click(order.findViewById(R.id.btn_confirm));
        JsonObject param = JsonParser.parseString(sent("c/shopCart/submitOrder").get("param")).getAsJsonObject();
        JsonObject store = param.getAsJsonArray("orderMerList").get(0).getAsJsonObject();
        // The submitted total, 823.0, matches the discounted total shown above.
        assertEquals(Arrays.asList("502", "823.0", "8001"), Arrays.asList(param.get("ord_adr_id").getAsString(),
                param.get("ord_total_money").getAsString(), param.get("log_id").getAsString()));
        // The store entry carries the coupon, the invoice title id, type and content, and the
        // typed remark.
        assertEquals(Arrays.asList("7002", "702", "1", "1", "请周末送货"), Arrays.asList(store.get("ordm_coupon_id").getAsString(),
                store.get("ordm_invoice_id").getAsString(), store.get("ordm_invoice_type").getAsString(),
                store.get("ordm_invoice_content").getAsString(), store.get("ordm_remark").getAsString()));

        // Submission opens the success screen with the order number and a payment deadline. Pay
        // now starts the cashier.
        Activity success = Phone.follow(order);
        assertTrue(Phone.texts(success).containsAll(Arrays.asList("P201803090002", "请在24小时内完成订单支付,以免系统取消订单！")));
        click(success.findViewById(R.id.pay_now));
        assertEquals(CashierActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInvoiceNeedsItsTypeAndPointsNeedThePaymentPassword() {
        Activity order = confirmation();
        click(all(order, R.id.need_invoice).get(0));
        // A ticked invoice with no type blocks submission with a toast, and the second click
        // unticks it again.
        click(order.findViewById(R.id.btn_confirm));
        assertEquals("请选择发票类型！", ShadowToast.getTextOfLatestToast());
        click(all(order, R.id.need_invoice).get(0));

        // The points screen shows the balance and the rate. Choosing the first option in its
        // dialog and confirming turns points on for the recalculation.
        Activity points = result(order, R.id.integral_layout);
        assertTrue(Phone.texts(points).containsAll(Arrays.asList("当前共5000积分,可用积分1000,选择使用积分", "每100积分可抵扣1元")));
        click(points.findViewById(R.id.integral_info));
        click(dialog().findViewById(R.id.option_one));
        click(points.findViewById(R.id.btn_confirm));
        back(order, points);
        assertEquals("1", sent("c/shopCart/getShopCartCalculate").get("integral_is_use"));
        // Using points without a payment password on record is refused with a toast.
        click(order.findViewById(R.id.btn_confirm));
        assertEquals("使用虚拟资产(积分等)必须设置支付密码，请前去个人账户设置中设置！", ShadowToast.getTextOfLatestToast());

        // With a non-empty password stored in the user preferences, confirm asks for the password
        // in a dialog instead.
        UserPreferenceUtil.setPayPassword("set");
        click(order.findViewById(R.id.btn_confirm));
        Dialog password = dialog();
        ((EditText) password.findViewById(R.id.password)).setText("111111");
        // Idling lets the typed six digits be checked. A wrong password shows the error line and
        // submits nothing.
        Phone.idle();
        assertEquals("支付密码错误", ((TextView) password.findViewById(R.id.error_tipe)).getText().toString());
        assertNull(sent("c/shopCart/submitOrder"));
        ((EditText) password.findViewById(R.id.password)).setText("123456");
        // The right password submits the order with points still in use.
        Phone.idle();
        assertEquals("1", sent("c/shopCart/submitOrder").get("integral_is_use"));
    }

    @Test
    public void theCashierPaysByAlipayWhichAnswersUnpaidAndByWeChatWhichIsNotHere() {
        // The cashier shows the amount, the serial number, and only the WeChat and Alipay methods.
        Activity cashier = cashier();
        assertTrue(Phone.texts(cashier).containsAll(Arrays.asList("¥868.00", "P201803090001", "微信支付", "支付宝支付")));
        assertFalse(Phone.texts(cashier).contains("银联支付"));
        click(cashier.findViewById(R.id.zhifubao_layout));
        assertTrue(((CheckBox) cashier.findViewById(R.id.chk_zhifubao)).isChecked());
        // Waiting up to 10 seconds for a started screen covers the Alipay call. Its default answer
        // is unpaid, so a failure toast and the failure screen follow.
        click(cashier.findViewById(R.id.btn_pay));
        Phone.idleUntil(() -> shadowOf(cashier).peekNextStartedActivity() != null, 10_000);
        assertEquals(Map.of("pay_serial_number", "P201803090001", "source_type", "1"), sent("c/pay/alipay_app"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Activity result = Phone.follow(cashier);
        assertTrue(Phone.texts(result).containsAll(Arrays.asList("订单支付失败！", "支付宝支付", "¥868.00", "重新选择支付方式", "简约布艺床头柜")));
        // Choosing another method finishes the result screen, which returns to the cashier.
        click(result.findViewById(R.id.choose_pay));
        assertTrue(result.isFinishing());

        click(cashier.findViewById(R.id.weixin_layout));
        click(cashier.findViewById(R.id.btn_pay));
        // WeChat payment starts no screen here. The wait ends once the WeChat SDK logs an error
        // under its tag, after the pay request has gone out.
        Phone.idleUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.type == Log.ERROR), 10_000);
        assertEquals("P201803090001", sent("c/pay/wx_app_pay").get("pay_serial_number"));
        assertNull(shadowOf(cashier).getNextStartedActivity());
        // Sending WeChat's OK reply by hand opens the paid screen and finishes the cashier.
        Activity paid = reply(cashier, BaseResp.ErrCode.ERR_OK);
        assertTrue(Phone.texts(paid).containsAll(Arrays.asList("订单支付成功！", "微信支付", "¥868.00", "查看订单", "简约布艺床头柜")));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void aPaidAnswerShowsTheSuccessAndClosesTheCashier() {
        Activity cashier = cashier();
        // PayTask.cashier is a static hook shared by every test. It is swapped for one that
        // answers status 9000 and is restored in finally, so later tests keep the unpaid answer
        // even if the wait fails.
        PayTask.Cashier unpaid = PayTask.cashier;
        PayTask.cashier = orderInfo -> Map.of("resultStatus", "9000", "result", orderInfo, "memo", "");
        try {
            click(cashier.findViewById(R.id.zhifubao_layout));
            click(cashier.findViewById(R.id.btn_pay));
            Phone.idleUntil(() -> shadowOf(cashier).peekNextStartedActivity() != null, 10_000);
        } finally {
            PayTask.cashier = unpaid;
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
        Activity result = Phone.follow(cashier);
        assertTrue(Phone.texts(result).containsAll(Arrays.asList("订单支付成功！", "查看订单", "简约布艺床头柜")));
        // The paid screen asks whether the order's lottery is open, with lot_type 2.
        assertEquals(Map.of("lot_type", "2"), sent("c/lotto/getOrderSetIsOpen"));
    }

    @Test
    public void aCancelledWeChatReplyOffersAnotherWay() {
        // The reply needs no cashier behind it: the entry screen is reached straight from the main
        // tab.
        MainActivity main = Phone.start();
        // A cancelled reply shows the cancel screen and toast, and choosing another method
        // finishes it.
        Activity cancelled = reply(main, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(Phone.texts(cancelled).containsAll(Arrays.asList("取消支付！", "重新选择支付方式")));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        click(cancelled.findViewById(R.id.choose_pay));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void thePaymentPasswordIsSetThroughThePhoneAndTwoEqualEntries() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        // Settings, then the payment password entry, open the manager, which shows no password
        // set.
        click(main.findViewById(R.id.setup));
        Activity settings = Phone.follow(main);
        click(settings.findViewById(R.id.pay_password_layout));
        Activity manager = Phone.follow(settings);
        assertTrue(Phone.texts(manager).containsAll(Arrays.asList("未设置支付密码", "立即设置")));

        // Set now starts phone verification for a result. A code is requested, then checked with
        // the phone, the typed code and state 6.
        Activity verify = result(manager, R.id.action_positive);
        click(verify.findViewById(R.id.get_code));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.code)).setText("1234");
        click(verify.findViewById(R.id.action_positive));
        assertEquals(Map.of("phone", "13800138000", "code", "1234", "state", "6"), sent("c/code/checks"));
        back(manager, verify);

        // After verification the manager starts the first entry screen.
        Activity first = Phone.follow(manager);
        assertTrue(Phone.texts(first).contains("请输入新的6位支付密码！"));
        ((EditText) first.findViewById(R.id.password)).setText("123456");
        Phone.idle();
        // Six digits finish the first entry and start the second.
        assertTrue(first.isFinishing());
        Activity second = Phone.follow(first);
        ((EditText) second.findViewById(R.id.password)).setText("654321");
        Phone.idle();
        // A second entry that differs shows the mismatch error and sends nothing.
        assertEquals("两次输入的密码不一致", ((TextView) second.findViewById(R.id.error_tipe)).getText().toString());
        assertNull(sent("c/set/updateUserCPayPassword"));
        ((EditText) second.findViewById(R.id.password)).setText("123456");
        // Matching entries send both passwords, and the wait allows for the reply.
        Phone.idleUntil(() -> sent("c/set/updateUserCPayPassword") != null, 10_000);
        assertEquals(Map.of("pay_password1", "123456", "pay_password2", "123456"), sent("c/set/updateUserCPayPassword"));
        // The manager is started again from above: the one below is brought back with the new state.
        Phone.idleUntil(() -> shadowOf(second).peekNextStartedActivity() != null, 10_000);
        // The started manager is the same instance as before, and it now shows a password set and
        // offers to change it.
        assertSame(manager, Phone.follow(second));
        assertTrue(second.isFinishing());
        assertTrue(Phone.texts(manager).containsAll(Arrays.asList("已设置支付密码！", "修改支付密码")));
    }

    /**
     * changeTable(3) switches the main screen to the cart tab. The wait for a known product name
     * shows that the cart request has answered and the list is bound.
     */
    private static MainActivity cart() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        main.changeTable(3);
        Phone.idleUntil(() -> Phone.texts(main).contains("北欧实木餐桌"), 10_000);
        return main;
    }

    /**
     * Checks out the cart as it loads, then waits for the confirmation to fill with the same
     * product.
     */
    private static Activity confirmation() {
        MainActivity main = cart();
        click(main.findViewById(R.id.go_pay_layout));
        Activity order = Phone.follow(main);
        Phone.idleUntil(() -> Phone.texts(order).contains("北欧实木餐桌"), 10_000);
        return order;
    }

    /**
     * Submits the confirmation unchanged and follows pay now to the cashier, which shows the
     * 868.00 total.
     */
    private static Activity cashier() {
        Activity order = confirmation();
        click(order.findViewById(R.id.btn_confirm));
        Activity success = Phone.follow(order);
        click(success.findViewById(R.id.pay_now));
        return Phone.follow(success);
    }

    /** WeChat's reply to a payment, sent to the app's entry screen as WeChat sends it. */
    private static Activity reply(Activity from, int errCode) {
        // The errCode decides which outcome the entry screen shows. The other fields are only what
        // a reply carries.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx09100000000000000000000001";
        // The args aim the bundle at WXPayEntryActivity in this app's own package, and
        // resp.toBundle adds the reply's fields to it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        // send returns whether the target screen was started, and Phone.follow then opens that
        // screen.
        assertTrue(MMessageActV2.send(from, args));
        return Phone.follow(from);
    }

    /** Opens the screen that the view starts for a result. */
    private static Activity result(Activity from, int id) {
        // The view must start a screen, and Phone.follow returns it.
        click(from.findViewById(id));
        return Phone.follow(from);
    }

    /** Hands the finished screen's result back to the one that started it. */
    private static void back(Activity to, Activity finished) {
        // A screen has its result only once it has finished, so this assert catches a screen that
        // stayed open.
        assertTrue(finished.isFinishing());
        // Delivers the finished screen's result code and data to the starter's result handling.
        // The idle then lets any recalculation it sends run.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Phone.idle();
    }

    /** The fields of this test's last request to the path, or null. */
    private static Map<String, String> sent(String path) {
        // Scans from the newest request down to index earlier, so the most recent match of this
        // test wins. Null means the test sent nothing to that path.
        List<BackendStandIn.Request> requests = Phone.backend().requests();
        for (int i = requests.size() - 1; i >= earlier; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i).fields;
            }
        }
        return null;
    }

    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view that ignores clicks
        // fails the test here rather than later.
        assertTrue(view.performClick());
        Phone.idle();
    }

    private static void confirm() {
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Phone.idle();
    }

    /** The dialog on top, not counting the loading spinner. */
    private static Dialog dialog() {
        // Shown dialogs are kept in show order. Scanning from the end finds the newest still
        // showing, and the loading spinner is skipped because it may sit above the dialog during a
        // request.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog.isShowing() && !(dialog instanceof LoadingDialog)) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog");
    }

    private static List<String> texts(Dialog dialog) {
        List<String> found = new ArrayList<>();
        // Id 0 makes all() return every shown view. Empty texts are dropped so the list holds only
        // readable labels.
        for (View view : all(dialog.getWindow().getDecorView(), 0)) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs until the parent is a RecyclerView, which makes the child its list row. A view
        // outside any list has no such parent, and the climb then fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<View> all(Activity activity, int id) {
        return all(activity.getWindow().getDecorView(), id);
    }

    private static List<View> all(Dialog dialog, int id) {
        return all(dialog.getWindow().getDecorView(), id);
    }

    /** The shown views with the id under root, in view order; id 0 gives every shown view. */
    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A hidden or gone view is skipped with its whole subtree, so rows inside a hidden layout
        // are never counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Id 0 matches any view, which is how texts() gathers them all.
        if (view.getId() == id || id == 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, which keeps the list in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }
}
