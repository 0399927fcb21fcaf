package com.dorritra.hujumall.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import backend.BackendStandIn;
import backend.Phone;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.AfterSaleActivity;
import com.dorritra.hujumall.ui.activity.BargainDetail2Activity;
import com.dorritra.hujumall.ui.activity.CashierActivity;
import com.dorritra.hujumall.ui.activity.FillInReturnInfoActivity;
import com.dorritra.hujumall.ui.activity.LogisticsDetailActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.OrderDetailActivity;
import com.dorritra.hujumall.ui.activity.OrderListActivity;
import com.dorritra.hujumall.ui.activity.ReturnGoodsDetailActivity;
import com.dorritra.hujumall.ui.activity.ShoppingCartActivity;
import com.dorritra.hujumall.ui.activity.ViewEvaluation2Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders by status, an order's detail and logistics, and after-sale service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest {

    /**
     * The wait-pay entry opens the list on its wait-pay tab. The all tab is then checked row by
     * row: the buttons each order status gets, loading of the second page, a reused holder, and
     * what each button sends or opens.
     */
    @Test
    public void orderListsByStatusPageByPageWithEachOrdersActions() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.wait_pay_layout).performClick();
        OrderListActivity orders = (OrderListActivity) Phone.follow(main);
        // Position 1 is the wait-pay tab, so the entry must select it rather than the all tab at
        // position 0.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_content)).getCurrentItem());
        RecyclerView waitPay = list(orders, 1);
        // The whole wait-pay list is compared, so it holds exactly this one order and nothing
        // else.
        assertEquals(asList("虎居自营店", "待付款", "颜色:红色 尺码:XL ", "纯棉T恤", "x1", "¥79.00", "共1件商品", "合计：¥79.0", "取消订单", "去支付"),
                Phone.texts(waitPay));

        RecyclerView all = list(orders, 0);
        // buttons() keeps every text after a row's first two. Row 2 belongs to order 10101, as the
        // pay and cancel taps below show.
        assertEquals(asList("取消订单", "去支付"), buttons(all, 2));
        // subList(1, 3) takes the second and third texts: a paid group buy still two members
        // short.
        assertEquals(asList("付款成功", "还差2人拼成，"), Phone.texts(row(all, 3)).subList(1, 3));
        assertEquals(asList("取消订单", "邀请好友"), buttons(all, 5));
        assertTrue(Phone.texts(row(all, 7)).contains("砍价"));
        assertEquals(asList("再次购买", "确认收货"), buttons(all, 8));
        assertEquals(asList("再次购买", "删除订单", "评价"), buttons(all, 12));
        assertEquals(asList("再次购买", "删除订单"), buttons(all, 15));
        // Scrolling to the end asks for page 2, whose one order is the last.
        row(all, all.getAdapter().getItemCount() - 1);
        // Reaching the end loads more asynchronously, so the test waits up to ten seconds for the
        // count to reach 20.
        Phone.idleUntil(() -> all.getAdapter().getItemCount() == 20, 10_000);
        // current_page "2" shows the request asked for the next page instead of reloading the
        // first.
        assertEquals("2", Phone.backend().last("c/order/queryOrderList").fields.get("current_page"));
        assertEquals(asList("再次购买", "删除订单", "查看评价"), buttons(all, 18));
        // A row that showed 邀请好友, bound again to the cancelled order, hides it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) all.getAdapter();
        // A holder made outside the list, with the view type of position 5, can be bound twice in
        // a row, as a recycled row is.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(all, adapter.getItemViewType(5));
        adapter.bindViewHolder(reused, 5);
        // Binding position 15 over 5 must reset the invite button. Otherwise the VISIBLE state
        // left by the group-buy order would show on the cancelled one.
        adapter.bindViewHolder(reused, 15);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.btn_invite).getVisibility());

        // The wait-pay tab pays the chosen orders together.
        View payBar = page(orders, 1);
        // With no order ticked, paying all only toasts and starts nothing.
        tap(payBar, R.id.btn_all_pay);
        assertEquals("请选择支付订单", ShadowToast.getTextOfLatestToast());
        // Ticking the store check box selects the only wait-pay order.
        tap(row(waitPay, 0), R.id.chk_store_layout);
        tap(payBar, R.id.btn_all_pay);
        assertEquals(CashierActivity.class.getName(), next(orders).getComponent().getClassName());
        // ordm_ids carries the ticked order's id, 10101.
        assertEquals("10101", Phone.backend().last("c/order/findPayDetails").fields.get("ordm_ids"));

        // The single-order pay button leads to the same cashier with the same order id.
        tap(row(all, 2), R.id.btn_gopay);
        assertEquals(CashierActivity.class.getName(), next(orders).getComponent().getClassName());
        assertEquals("10101", Phone.backend().last("c/order/findPayDetails").fields.get("ordm_ids"));

        // Cancelling opens a reason dialog. Its list has no holders until it is laid out.
        tap(row(all, 2), R.id.btn_cancel);
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView reasonList = reasons.findViewById(R.id.rlv_reason);
        layOut(reasonList);
        reasonList.findViewHolderForAdapterPosition(1).itemView.performClick();
        reasons.findViewById(R.id.btn_confirm).performClick();
        // The cancel request is sent asynchronously, so the test waits until one is recorded.
        Phone.idleUntil(() -> Phone.backend().last("c/order/cancelOrder") != null, 10_000);
        // The reason at position 1 of the list is the cause sent.
        assertEquals("信息填写错误", Phone.backend().last("c/order/cancelOrder").fields.get("ordm_cancel_cause"));

        tap(row(all, 5), R.id.btn_invite);
        // The invite shares a link built from the group-buy id, 7001.
        assertEquals("https://m.mall.example/pindan/info?id=7001", OnekeyShare.getLastShared().get("url"));

        // Confirming receipt asks first. confirm() presses the dialog's positive button.
        tap(row(all, 8), R.id.btn_confirm_goods);
        confirm();
        Phone.idleUntil(() -> "收货成功！".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // Order 10103 is the one at row 8, whose buttons were checked above.
        assertEquals("10103", Phone.backend().last("c/order/confirmGoods").fields.get("ordm_id"));

        // Evaluating starts the evaluation screen with the order id as the ordm_id extra.
        tap(row(all, 12), R.id.btn_evaluate);
        Intent evaluate = next(orders);
        assertEquals(ViewEvaluation2Activity.class.getName(), evaluate.getComponent().getClassName());
        assertEquals("10104", evaluate.getStringExtra("ordm_id"));

        // Deleting also asks first. The request waits on the background answer before it is read.
        tap(row(all, 15), R.id.btn_delete);
        confirm();
        Phone.idleUntil(() -> Phone.backend().last("c/order/deleteOrderMer") != null, 10_000);
        assertEquals("10105", Phone.backend().last("c/order/deleteOrderMer").fields.get("ordm_ids"));

        // Buying again adds the order's sku to the cart and then opens the cart.
        tap(row(all, 15), R.id.btn_buy_again);
        assertEquals(ShoppingCartActivity.class.getName(), next(orders).getComponent().getClassName());
        // param is a JSON string, so only the sku pair is matched within it.
        assertTrue(Phone.backend().last("c/shopCart/addShopCart").fields.get("param").contains("\"shop_sku_id\":\"30006\""));
    }

    /**
     * Opens an order's detail from the all list, follows it to the bargain and logistics screens,
     * then reopens the detail for a group-buy order.
     */
    @Test
    public void anOrdersDetailAndItsLogistics() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.all_order_layout).performClick();
        OrderListActivity orders = (OrderListActivity) Phone.follow(main);
        // Row 7 is the bargain order whose texts include 砍价 above.
        row(list(orders, 0), 7).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) Phone.follow(orders);
        List<String> texts = Phone.texts(detail);
        // Each text is checked by contains, so other texts and their order do not matter.
        for (String text : asList("待收货", "您的订单已由顺丰快递发出，运单号SF1001", "收货人：张三", "收货地址：浙江省杭州市上城区解放路100号",
                "虎居砍价店", "蓝牙耳机", "订单编号：HJ201903010103", "支付方式：微信支付", "免单", "已砍价节省 ¥199.00", "再次购买", "确认收货")) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The bargain block only starts the bargain screen. The intent is checked and not
        // followed.
        detail.findViewById(R.id.bargain_act_layout).performClick();
        assertEquals(BargainDetail2Activity.class.getName(), next(detail).getComponent().getClassName());

        detail.findViewById(R.id.logistics_layout).performClick();
        Activity logistics = Phone.follow(detail);
        assertEquals(LogisticsDetailActivity.class, logistics.getClass());
        // Logistics events come newest first, each as message, time and source.
        assertEquals(asList("订单处理进度", "您的订单已由顺丰快递发出，运单号SF1001", "2019-03-10 09:00:00", "仓库",
                "您的订单已付款，等待商家发货", "2019-03-09 10:05:00", "系统"), Phone.texts(logistics));

        // A group buy's detail counts the places still open, as its list row does, and shares its price.
        row(list(orders, 0), 4).performClick();
        // assertSame shows the detail screen is reused for the second order instead of being
        // opened anew.
        assertSame(detail, Phone.follow(orders));
        assertTrue(Phone.texts(detail).contains("还差2人拼成，"));
        detail.findViewById(R.id.btn_invite).performClick();
        // The share title is built from the group size, the group price and the product name.
        assertEquals("【拼单】3人拼单仅需¥59.00,保温杯", OnekeyShare.getLastShared().get("title"));
    }

    /**
     * Applies for a return from the after-sale screen, checks the fields and picture it sends,
     * then follows the records and refunds tabs. It then cancels one application and ships the
     * goods back for an approved one.
     */
    @Test
    public void applyingForAfterSaleServiceFollowingItAndShippingTheReturn() throws Exception {
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.after_sale_layout).performClick();
        AfterSaleActivity afterSale = (AfterSaleActivity) Phone.follow(main);
        // The first tab lists bought items. Row 1 can still apply, while row 2 already has an
        // application and offers to view it.
        RecyclerView items = list(afterSale, 0);
        assertEquals(asList("运动鞋", "x1", "申请售后", "颜色:红色 尺码:XL "), Phone.texts(row(items, 1)));
        assertEquals("查看售后", Phone.texts(row(items, 2)).get(2));
        tap(row(items, 1), R.id.btn_after_sale);
        FillInReturnInfoActivity apply = (FillInReturnInfoActivity) Phone.follow(afterSale);
        // Returning goods is chosen from the start, so after_type is sent as 1 below.
        assertTrue(((RadioButton) apply.findViewById(R.id.return_goods)).isChecked());

        ((EditText) apply.findViewById(R.id.apply_number)).setText("1");
        apply.findViewById(R.id.return_way_layout).performClick();
        // pick(0) chooses the first option of the bottom dialog the tap opened.
        pick(0);
        apply.findViewById(R.id.apply_reason_layout).performClick();
        pick(0);
        apply.findViewById(R.id.apply_explication_layout).performClick();
        // The explanation is written on another screen. receiveResult hands back its "content"
        // extra as if typed there.
        shadowOf(apply).receiveResult(next(apply), Activity.RESULT_OK, new Intent().putExtra("content", "鞋码偏小"));
        ((EditText) apply.findViewById(R.id.contact)).setText("张三");
        ((EditText) apply.findViewById(R.id.contact_phone)).setText("13800138000");
        // pictures() supplies one generated JPEG through the album's result callback.
        pictures(apply, R.id.recyclerview);
        apply.findViewById(R.id.btn_submit).performClick();
        // The wait is longer here: after_imgs below names the uploaded file, so the upload
        // finishes before this request is built.
        Phone.idleUntil(() -> Phone.backend().last("c/aftersale/addOrderAfterSale") != null, 20_000);
        BackendStandIn.Request sent = Phone.backend().last("c/aftersale/addOrderAfterSale");
        // Fields in order: order, sku, type, count, reason, explanation, refund way, return way,
        // contact.
        assertEquals(asList("10104", "30004", "1", "1", "尺码不合适", "鞋码偏小", "原支付方式退回", "快递寄回", "张三"),
                asList(sent.fields.get("after_ordm_id"), sent.fields.get("after_sku_id"), sent.fields.get("after_type"),
                        sent.fields.get("after_count"), sent.fields.get("after_reason"), sent.fields.get("after_desc"),
                        sent.fields.get("after_return_money"), sent.fields.get("after_return"), sent.fields.get("after_user_name")));
        String key = sent.fields.get("after_imgs").replace("http://img.mall.example/", "");
        assertTrue(key, Files.size(Phone.backend().uploads().resolve(key)) > 0);
        // A successful submit closes the form.
        Phone.idleUntil(apply::isFinishing, 10_000);

        // The second tab lists applications, and the new one waits for the merchant's review.
        RecyclerView records = list(afterSale, 1);
        assertEquals(asList("SH9001", "运动鞋", "退货申请已提交，等待商家审核", "x1", "颜色:红色 尺码:XL ", "等待商家审核", "退货"),
                Phone.texts(row(records, 0)));
        // search() types into the tab's search box. The text change resends the list request with
        // the words as keywords.
        search(records, "HJ2019030010099");
        assertEquals("HJ2019030010099", Phone.backend().last("c/aftersale/getOrderAfterSaleList").fields.get("keywords"));
        // The search narrows the records to one.
        Phone.idleUntil(() -> records.getAdapter().getItemCount() == 1, 10_000);
        RecyclerView refunds = list(afterSale, 2);
        assertEquals(asList("运动鞋", "HJ2019030010088", "SH8001", "原支付方式返回", "退款金额：¥130.50", "颜色:红色 尺码:XL ", "已退款"),
                Phone.texts(row(refunds, 0)));
        search(refunds, "HJ2019030010088");
        assertEquals("HJ2019030010088", Phone.backend().last("c/aftersale/geOrderRefundList").fields.get("keyword"));

        // The finishing form also started the new application's detail, which is followed here.
        ReturnGoodsDetailActivity applied = (ReturnGoodsDetailActivity) Phone.follow(apply);
        List<String> texts = Phone.texts(applied);
        for (String text : asList("退货申请详情", "等待商家审核", "提交申请", "退货申请已提交，等待商家审核", "尺码不合适", "取消申请")) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // Cancelling asks first and then sends the application id, 9001.
        applied.findViewById(R.id.btn_cancle).performClick();
        confirm();
        Phone.idleUntil(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals("9001", Phone.backend().last("c/aftersale/cancleOrderAfterSale").fields.get("after_id"));

        // The one record left after the search is an approved return, 9002 in the waybill below.
        row(records, 0).performClick();
        ReturnGoodsDetailActivity approved = (ReturnGoodsDetailActivity) Phone.follow(afterSale);
        assertTrue(Phone.texts(approved).contains("商家同意退货，请寄回商品"));
        approved.findViewById(R.id.logistics_company_layout).performClick();
        // The first company in the list goes with company id 11 in the request.
        pick(0);
        ((EditText) approved.findViewById(R.id.logistics_number)).setText("SF2001");
        ((EditText) approved.findViewById(R.id.freight)).setText("12");
        pictures(approved, R.id.rlv_upload);
        approved.findViewById(R.id.btn_confirm).performClick();
        // The waybill picture is uploaded before the request, hence the longer wait.
        Phone.idleUntil(() -> "确认成功！".equals(ShadowToast.getTextOfLatestToast()), 20_000);
        BackendStandIn.Request waybill = Phone.backend().last("c/aftersale/addOrderAfterSaleExp");
        assertEquals(asList("9002", "11", "顺丰速运", "SF2001", "12"), asList(waybill.fields.get("exp_after_id"),
                waybill.fields.get("exp_mer_exp_id"), waybill.fields.get("exp_mer_exp_name"), waybill.fields.get("exp_no"),
                waybill.fields.get("exp_money")));
        assertTrue(Files.exists(Phone.backend().uploads().resolve(waybill.fields.get("exp_imgs").replace("http://img.mall.example/", ""))));
    }

    /**
     * Submits the form and the waybill with one field missing at a time and reads each toast. No
     * upload token is asked for and nothing is submitted.
     */
    @Test
    public void anApplicationOrAWaybillMissingWhatItNeedsIsRefused() throws Exception {
        MainActivity main = startLoggedIn();
        // Requests before this point are left out of the final check.
        int before = Phone.backend().requests().size();
        main.findViewById(R.id.after_sale_layout).performClick();
        AfterSaleActivity afterSale = (AfterSaleActivity) Phone.follow(main);
        tap(row(list(afterSale, 0), 1), R.id.btn_after_sale);
        FillInReturnInfoActivity apply = (FillInReturnInfoActivity) Phone.follow(afterSale);
        // Fields are checked in turn, so each toast names the first field still missing.
        assertEquals("请填写申请数量！", submit(apply, R.id.btn_submit));
        ((EditText) apply.findViewById(R.id.apply_number)).setText("2");
        // The item was bought once (x1), so a count of 2 is refused.
        assertEquals("申请数量大于购买数量，请重新填写！", submit(apply, R.id.btn_submit));
        ((EditText) apply.findViewById(R.id.apply_number)).setText("1");
        assertEquals("请选择退款方式！", submit(apply, R.id.btn_submit));
        apply.findViewById(R.id.return_way_layout).performClick();
        pick(1);
        apply.findViewById(R.id.apply_reason_layout).performClick();
        pick(1);
        apply.findViewById(R.id.apply_explication_layout).performClick();
        shadowOf(apply).receiveResult(next(apply), Activity.RESULT_OK, new Intent().putExtra("content", "开胶"));
        ((EditText) apply.findViewById(R.id.contact)).setText("张三");
        assertEquals("请填写联系人电话！", submit(apply, R.id.btn_submit));
        ((EditText) apply.findViewById(R.id.contact_phone)).setText("13800138000");
        assertEquals("请上传申请凭证！", submit(apply, R.id.btn_submit));
        // An exchange needs the address the new goods go to.
        ((RadioButton) apply.findViewById(R.id.exchange_goods)).setChecked(true);
        // After switching to exchange the form asks for a reason again, though one was picked
        // while returning.
        assertEquals("请选择申请原因！", submit(apply, R.id.btn_submit));

        // Finishing the form lets the next started screen be read from the after-sale screen.
        apply.finish();
        // Id 0 makes tap() click the row itself. Row 1 of the records tab is an approved return.
        tap(row(list(afterSale, 1), 1), 0);
        ReturnGoodsDetailActivity approved = (ReturnGoodsDetailActivity) Phone.follow(afterSale);
        assertEquals("请选择快递/物流公司", submit(approved, R.id.btn_confirm));
        approved.findViewById(R.id.logistics_company_layout).performClick();
        pick(1);
        assertEquals("请填写物流单号", submit(approved, R.id.btn_confirm));
        ((EditText) approved.findViewById(R.id.logistics_number)).setText("ZT3001");
        ((EditText) approved.findViewById(R.id.freight)).setText("8");
        assertEquals("请选择快递/物流凭证", submit(approved, R.id.btn_confirm));
        // contains also matches the waybill path, addOrderAfterSaleExp, so neither kind of submit
        // may appear among the new requests.
        for (BackendStandIn.Request request : Phone.backend().requests().subList(before, Phone.backend().requests().size())) {
            assertTrue(request.toString(), !request.path.startsWith("b/com/uptoken") && !request.path.contains("addOrderAfterSale"));
        }
    }

    /** Starts logged out: a test before this one leaves its login and subscribers in statics. */
    private static MainActivity startLoggedIn() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        return main;
    }

    /** The pager's page at this position. */
    private static View page(FragmentActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // getItem gives the page's fragment, and getView is its root. The root is null until the
        // fragment has made its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The list on the pager's page at this position. */
    private static RecyclerView list(FragmentActivity activity, int position) {
        RecyclerView list = page(activity, position).findViewById(R.id.recyclerview);
        // Pages load their data asynchronously, so the list is only returned once its adapter
        // holds data, waiting up to ten seconds.
        Phone.idleUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 10_000);
        return list;
    }

    /** The row at this adapter position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone places no holder. The layout that follows binds the rows around the
        // position, and a missing holder fails the test.
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Measures and lays the list out at an exact 480 by 800 after running the looper. Without it,
     * findViewHolderForAdapterPosition finds no holder for any position.
     */
    private static void layOut(RecyclerView list) {
        Phone.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static List<String> buttons(RecyclerView list, int position) {
        List<String> texts = Phone.texts(row(list, position));
        // The first two texts are dropped and the rest kept, so the result is empty for a row with
        // two texts.
        return texts.subList(2, texts.size());
    }

    private static void tap(View row, int id) {
        (id == 0 ? row : row.findViewById(id)).performClick();
        Phone.idle();
    }

    /** Taps the button and answers the toast it shows. */
    private static String submit(Activity screen, int button) {
        // Resetting toasts first makes a toast from an earlier step unreadable, so the result is
        // this tap's toast or null when none showed.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        Phone.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent next(Activity activity) {
        // peekNextStartedActivity leaves the intent in place while waiting. getNextStartedActivity
        // then takes it, so a second call gives the next one.
        Phone.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10_000);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Phone.idle();
    }

    /** Picks a row of the bottom dialog's list. */
    private static void pick(int position) {
        // Waits until the latest dialog is showing and holds the option list. The same list id
        // serves the cancel reasons, refund ways, application reasons and courier companies.
        Phone.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rlv_reason) != null, 10_000);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_reason);
        layOut(options);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        Phone.idle();
    }

    private static void search(RecyclerView list, String words) {
        ((EditText) ((View) list.getParent().getParent()).findViewById(R.id.edt_search)).setText(words);
        Phone.idle();
    }

    /** Picks a photo in the album, as its result callback hands it to the screen. */
    private static void pictures(Activity screen, int grid) throws IOException {
        RecyclerView pics = screen.findViewById(grid);
        layOut(pics);
        ((ViewGroup) pics.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        assertEquals(AlbumActivity.class.getName(), next(screen).getComponent().getClassName());
        // The album offers pictures, and leaves out GIFs.
        assertFalse(AlbumActivity.sMimeFilter.filter("image/jpeg"));
        assertTrue(AlbumActivity.sMimeFilter.filter("image/gif"));
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Seed 1 fills the pixels with the same noise on every run. A 200 by 200 image of noise
        // gives a JPEG of some size to upload.
        Random random = new Random(1);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        // A temporary file stands where a photo on the device would be.
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(image, "jpg", photo);
        AlbumFile file = new AlbumFile();
        file.setPath(photo.getPath());
        file.setMediaType(AlbumFile.TYPE_IMAGE);
        // The album's static result callback receives the list as if the user had picked the file.
        AlbumActivity.sResult.onAction(new ArrayList<>(asList(file)));
        Phone.idle();
    }
}
