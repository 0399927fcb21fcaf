/*
 * Drives the app's news, express-news, help-centre, message-centre and in-app web screens under
 * Robolectric, and checks what they show, which backend requests they send and which intents they
 * start. Tests start from Phone.start() and move between screens through two helpers. open clicks
 * a view, waits for a started activity and follows it. next takes the started Intent off the queue
 * without launching it. Lists are read through row and page, which lay a RecyclerView out at a
 * fixed 480 by 400 size so that rows bind and can be looked up by adapter position. Refreshes and
 * load-more are driven by pull, which feeds synthetic touch events to the list's parent refresh
 * layout.
 */
package com.dorritra.hujumall.ui;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Phone;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.ActWebviewActivity;
import com.dorritra.hujumall.ui.activity.AfterSaleActivity;
import com.dorritra.hujumall.ui.activity.ConsultActivity;
import com.dorritra.hujumall.ui.activity.ExperienceStoreActivity;
import com.dorritra.hujumall.ui.activity.ExpressNewsActivity;
import com.dorritra.hujumall.ui.activity.GetCouponActivity;
import com.dorritra.hujumall.ui.activity.HelpCenterActivity;
import com.dorritra.hujumall.ui.activity.HelpDetailActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.MessageCenterActivity;
import com.dorritra.hujumall.ui.activity.MyCoupon2Activity;
import com.dorritra.hujumall.ui.activity.MyIntegralActivity;
import com.dorritra.hujumall.ui.activity.MyRedBags2Activity;
import com.dorritra.hujumall.ui.activity.NewsDetailActivity;
import com.dorritra.hujumall.ui.activity.OrderListActivity;
import com.dorritra.hujumall.ui.activity.ProductDetailActivity;
import com.dorritra.hujumall.ui.activity.SettingActivity;
import com.dorritra.hujumall.ui.activity.ShoppingCartActivity;
import com.dorritra.hujumall.ui.activity.SystemMessageActivity;
import com.dorritra.hujumall.ui.activity.ZixunNewsActivity;
import com.dorritra.hujumall.ui.activity.ZixunNewsDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** News, express news, the help centre, messages and the in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class NewsWebTest {

    @Test
    public void newsCategoriesPageByPageAndAnArticleWithItsProductsAndRelatedReading() {
        MainActivity main = Phone.start();
        RecyclerView modules = main.findViewById(R.id.rlv_module);
        // The home modules arrive asynchronously, so the news entry can only be looked up once the
        // module list has rows.
        Phone.idleUntil(() -> modules.getAdapter().getItemCount() > 0, 10_000);
        // The news entry is found by its label rather than by index, so a change in module order
        // doesn't break the test.
        ZixunNewsActivity news = (ZixunNewsActivity) open(main, rowWith(modules, "资讯"));
        assertEquals(asList("推荐", "装修攻略", "家居百科"), Phone.texts(news.findViewById(R.id.common_tablayout)));
        RecyclerView hot = page(news, 0);
        assertEquals(asList("小户型客厅收纳的十个妙招", "120人浏览"), Phone.texts(row(hot, 0)));
        // Bringing row 9 into view near the end of the first page makes the list ask for the next
        // page. The request's current_page of 2 confirms this.
        row(hot, 9);
        // The count reaches 13 after the second page: index 11 holds the one extra article and
        // index 12 holds the end-of-list row.
        Phone.idleUntil(() -> hot.getAdapter().getItemCount() == 13, 10_000);
        assertEquals("2", Phone.backend().last("c/home/getContentListByHome").fields.get("current_page"));
        assertEquals(asList("餐边柜的收纳智慧", "没有更多数据了"), asList(Phone.texts(row(hot, 11)).get(0), Phone.texts(row(hot, 12)).get(0)));
        // Pulling the list down starts again at page 1.
        pull(hot, false);
        // A count back at 11 shows the list was replaced by page 1 rather than appended to.
        Phone.idleUntil(() -> hot.getAdapter().getItemCount() == 11, 10_000);
        // The recommended tab asks with is_hot 1.
        assertEquals(asList("1", "1"), asList(Phone.backend().last("c/home/getContentListByHome").fields.get("current_page"),
                Phone.backend().last("c/home/getContentListByHome").fields.get("is_hot")));
        // The second category's page holds two articles. The third category's page is empty and
        // shows only the empty-state text.
        assertEquals(asList("厨房瓷砖选购指南", "122人浏览", "卫生间防水怎么做", "127人浏览"), Phone.texts(page(news, 1)));
        assertEquals(asList("暂无相关新闻！"), Phone.texts(page(news, 2)));

        ZixunNewsDetailActivity article = (ZixunNewsDetailActivity) open(news, row(hot, 0));
        // Opening an article requests its detail by con_id, taken from the tapped row.
        assertEquals("Z101", Phone.backend().last("c/home/queryNewsByIdDetail").fields.get("con_id"));
        assertEquals(asList("资讯详情", "小户型客厅收纳的十个妙招", "120人浏览", "2019.03.01", "关注", "收纳", "小户型",
                "导读：巧用墙面和角落，小客厅也能宽敞", "相关商品", "北欧布艺沙发", "¥2999.00", "推荐阅读", "北欧风卧室怎么搭", "121人浏览"),
                Phone.texts(article));
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML the article handed over. Its pictures are sized to the view's full width.
        String body = shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("<p>墙面置物架能放下不少东西。</p><img src=\"z101-1.png\" width=\"100%\" height=\"auto\">"));

        // The share button passes the article's title, summary and page address to the share
        // dialog.
        article.findViewById(R.id.right_imageview).performClick();
        assertEquals(asList("小户型客厅收纳的十个妙招", "十个小妙招，让小户型客厅清爽起来", "https://m.store.example/zixun/Z101.html"),
                asList(OnekeyShare.getLastShared().get("title"), OnekeyShare.getLastShared().get("text"), OnekeyShare.getLastShared().get("url")));
        // The product row's intent is only inspected, not launched; the product id travels in its
        // extras.
        Intent product = next(article, row(article.findViewById(R.id.rlv_product), 0));
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertTrue(product.getExtras().toString(), product.getExtras().toString().contains("100101"));
        // Related reading opens another detail screen of the same class, keyed by the related
        // article's con_id.
        Intent related = next(article, row(article.findViewById(R.id.rlv_news), 0));
        assertEquals(ZixunNewsDetailActivity.class.getName(), related.getComponent().getClassName());
        assertEquals("Z102", related.getStringExtra("con_id"));
    }

    @Test
    public void expressNewsTabsListsAndAnItemsDetail() {
        MainActivity main = Phone.start();
        // The express news list is reached from the home screen's more link on the hot section.
        ExpressNewsActivity express = (ExpressNewsActivity) open(main, main.findViewById(R.id.hot_more));
        assertEquals(asList("推荐", "行业动态", "商城公告"), Phone.texts(express.findViewById(R.id.common_tablayout)));
        RecyclerView hot = page(express, 0);
        assertEquals(asList("虎居商城春季家装节开幕", "100人浏览", "实木家具保养的五个小窍门", "101人浏览", "杭州体验店周末特惠", "102人浏览"), Phone.texts(hot));
        assertEquals(asList("家居建材市场春季行情回暖", "210人浏览", "定制家具订单同比增长两成", "180人浏览"), Phone.texts(page(express, 1)));
        // At this point the last list request carries groom_type 0.
        assertEquals("0", Phone.backend().last("c/content/queryHelpContentList").fields.get("groom_type"));
        assertEquals(asList("暂无相关新闻！"), Phone.texts(page(express, 2)));

        // Express news items open NewsDetailActivity, not the article screen used for news.
        NewsDetailActivity detail = (NewsDetailActivity) open(express, row(hot, 0));
        assertEquals(asList("资讯详情", "虎居商城春季家装节开幕", "100人浏览", "2018.03.01"), Phone.texts(detail));
        String body = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("<p>春季家装节三月一日开幕，全场满2000减200。</p><img src=\"601-1.png\" width=\"100%\" height=\"auto\">"));
    }

    @Test
    public void theHelpCentresArticlesAndOneWithItsPictures() {
        MainActivity main = Phone.start();
        // Switches the main screen to the tab at index 4, where the help entry lives; the idle
        // lets the tab's views settle before the click.
        main.changeTable(4);
        Phone.idle();
        HelpCenterActivity help = (HelpCenterActivity) open(main, main.findViewById(R.id.help_layout));
        RecyclerView articles = help.findViewById(R.id.rlv_help);
        assertEquals(asList("如何注册会员", "如何申请退货", "配送范围和运费"), Phone.texts(articles));
        HelpDetailActivity detail = (HelpDetailActivity) open(help, row(articles, 0));
        assertEquals("如何注册会员", ((TextView) detail.findViewById(R.id.center_textview)).getText().toString());
        TextView content = detail.findViewById(R.id.content);
        // Only the start of the text is checked, because the rest depends on the pictures drawn
        // into it.
        assertTrue(content.getText().toString().startsWith("在“我的”页点击头像，输入手机号和验证码即可注册。"));
        // Each picture is fetched off the main thread and the text drawn again with it; a picture
        // that can't be had shows the default one.
        Phone.idleUntil(() -> pictures(content).size() == 2 && pictures(content).stream().allMatch(p -> p.getDrawable().getBounds().width() > 0
                && shadowOf(p.getDrawable()).getCreatedFromResId() == R.mipmap.pic_default_sm), 10_000);
        // The spans keep the order and source names of the img tags in the help content.
        assertEquals(asList("help-1.png", "help-2.png"), asList(pictures(content).get(0).getSource(), pictures(content).get(1).getSource()));
    }

    @Test
    public void theMessageCentresSummariesAndEachCategoryPageByPage() {
        MessageCenterActivity center = messageCenter();
        // The message centre shows one summary row per category, three in all.
        RecyclerView summaries = rows(center, 3);
        assertEquals(asList("春季家装节满2000减200，点击查看详情。", "优惠促销", "2019-03-01", "您的订单HJ201903010101已提交", "系统消息", "2019-03-20",
                "五一期间照常配送。", "平台通知", "2019-04-25"), Phone.texts(summaries));
        // Only the system messages carry a count, shown as a dot.
        assertEquals(asList(View.GONE, View.VISIBLE, View.GONE), asList(dot(summaries, 0), dot(summaries, 1), dot(summaries, 2)));
        // Pulled down, the summary loads again and the refresh ends.
        int asked = Phone.backend().requests().size();
        pull(summaries, false);
        // pull dispatched its gesture to this same parent, and the wait ends when the refresh
        // animation finishes.
        SmartRefreshLayout refresh = (SmartRefreshLayout) summaries.getParent();
        Phone.idleUntil(() -> !refresh.isRefreshing(), 10_000);
        assertTrue(Phone.backend().requests().subList(asked, Phone.backend().requests().size()).stream()
                .anyMatch(request -> request.path.equals("c/message/getFirstMessages")));

        MessageCenterActivity promotions = (MessageCenterActivity) open(center, row(summaries, 0));
        // The promotions category opens a new MessageCenterActivity whose list holds 10 messages
        // on its first page.
        RecyclerView promoted = rows(promotions, 10);
        assertEquals(asList("春季家装节满2000减200，点击查看详情。", "春季家装节满2000减200", "2019-03-01"), Phone.texts(row(promoted, 0)));
        // Pulling up past the end loads the next page. The count going from 10 to 12 shows two
        // more promotions appended.
        pull(promoted, true);
        Phone.idleUntil(() -> promoted.getAdapter().getItemCount() == 12, 10_000);
        // The promotions category asks the message list with type 1.
        assertEquals("1", Phone.backend().last("c/message/getMessagesList").fields.get("type"));
        assertEquals("拼单满3人再减50", Phone.texts(row(promoted, 11)).get(1));
        // A single message opens in HelpDetailActivity, with its title in the bar and its text as
        // the content.
        HelpDetailActivity message = (HelpDetailActivity) open(promotions, row(promoted, 11));
        assertEquals("拼单满3人再减50", ((TextView) message.findViewById(R.id.center_textview)).getText().toString());
        assertEquals("拼单满3人再减50，活动详情见首页。", ((TextView) message.findViewById(R.id.content)).getText().toString().trim());

        MessageCenterActivity notices = (MessageCenterActivity) open(center, row(summaries, 2));
        // Waiting for the two notices is enough, and the screen's texts are then read as a whole.
        rows(notices, 2);
        assertEquals(asList("平台通知", "五一期间照常配送。", "五一配送安排", "2019-04-25", "我们更新了隐私政策。", "隐私政策更新", "2019-04-01"),
                Phone.texts(notices).subList(1, 8));

        // The system messages category opens SystemMessageActivity, not another
        // MessageCenterActivity.
        SystemMessageActivity system = (SystemMessageActivity) open(center, row(summaries, 1));
        RecyclerView logs = rows(system, 10);
        assertEquals(asList("2019-03-20 08:00:00", "订单提交提醒", "您的订单HJ201903010101已提交"), Phone.texts(row(logs, 0)));
        // One more log row arrives on the second page, taking the count from 10 to 11.
        pull(logs, true);
        Phone.idleUntil(() -> logs.getAdapter().getItemCount() == 11, 10_000);
        assertEquals("订单取消提醒", Phone.texts(row(logs, 10)).get(1));
    }

    @Test
    public void aSummaryThatCannotBeReadOffersARetry() {
        // Backend answers are taken from the error resource directory until the overlay is
        // cleared, so the summary request fails.
        Phone.backend().overlay(Paths.get("src/test/resources/gateway-error"));
        try {
            MessageCenterActivity center = messageCenter();
            Phone.idleUntil(() -> Phone.texts(center).contains("重新加载"), 10_000);
            // The overlay is cleared before the retry so that the reload can succeed.
            Phone.backend().overlay(null);
            ArrayList<View> retry = new ArrayList<>();
            // The retry button is found by its text across the whole window, since it isn't part
            // of the list.
            center.getWindow().getDecorView().findViewsWithText(retry, "重新加载", View.FIND_VIEWS_WITH_TEXT);
            retry.get(0).performClick();
            Phone.idle();
            // Three summary rows after the retry show that the reload used the normal answers.
            rows(center, 3);
        } finally {
            // Runs even when an assertion fails, so the error answers are not left in place for
            // later requests.
            Phone.backend().overlay(null);
        }
    }

    @Test
    public void aSystemMessageOpensTheScreenItsTypeNames() {
        MessageCenterActivity center = messageCenter();
        RecyclerView summaries = rows(center, 3);
        SystemMessageActivity system = (SystemMessageActivity) open(center, row(summaries, 1));
        RecyclerView logs = rows(system, 10);
        // The first seven log rows each name a different type, and this array lists the screens
        // they should open, in row order.
        Class<?>[] screens = {OrderListActivity.class, ShoppingCartActivity.class, MyIntegralActivity.class, MyRedBags2Activity.class,
                MyCoupon2Activity.class, SettingActivity.class, AfterSaleActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each intent is consumed by next, so each iteration sees only the screen started by
            // its own row.
            assertEquals(screens[i].getName(), next(system, row(logs, i)).getComponent().getClassName());
        }
    }

    @Test
    public void theInAppWebPageKeepsItsLinksInsideDialsAndHandsOffToTheApp() {
        MainActivity main = Phone.start();
        ZixunNewsDetailActivity article = article(main);
        // The article's banner image opens the in-app web page.
        ActWebviewActivity page = (ActWebviewActivity) open(article, article.findViewById(R.id.band_img));
        WebView web = page.findViewById(R.id.webview);
        // From here on each page the view loads starts as on a device.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        // The loaded address has the longitude, latitude and city appended to the activity page's
        // address.
        assertEquals("http://mall.example/activity/spring.html?lng=120.15507&lat=30.274085&city=杭州市", shadowOf(web).getLastLoadedUrl());
        // A device code cookie is set for the web shop's host before or while the page loads.
        assertTrue(CookieManager.getInstance().getCookie("https://m.webshop.example/").startsWith("device_code="));

        // A true result means the client handled the link itself, and here it loads the link in
        // the same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mall.example/activity/rules.html"));
        assertEquals("http://mall.example/activity/rules.html", shadowOf(web).getLastLoadedUrl());
        // Each pair is a mall link and the native screen it should hand off to instead of loading.
        String[][] handOffs = {{"http://mall.example/goods-100101.html", ProductDetailActivity.class.getName()},
                {"http://mall.example/cart.html", ShoppingCartActivity.class.getName()},
                {"http://mall.example/app/login", LoginActivity.class.getName()},
                {"http://mall.example/coupon/receive", GetCouponActivity.class.getName()},
                {"http://mall.example/experience-4001.html", ExperienceStoreActivity.class.getName()}};
        for (String[] handOff : handOffs) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, handOff[0]);
            // The link is given as the assertion message, so a failing pair names itself.
            assertEquals(handOff[0], handOff[1], next(page).getComponent().getClassName());
        }
        // The hand-offs did not load anything, so the rules page is still the last loaded address.
        assertEquals("http://mall.example/activity/rules.html", shadowOf(web).getLastLoadedUrl());
        // An experience page that names no store stays inside.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://mall.example/experience/list.html");
        assertEquals("http://mall.example/experience/list.html", shadowOf(web).getLastLoadedUrl());
        // The page's script calls the bridge the app names "app".
        Phone.idle();
        ActWebviewActivity.JsBridge app = (ActWebviewActivity.JsBridge) shadowOf(web).getJavascriptInterface("app");
        app.callPhone("4008001234");
        Intent dial = next(page);
        assertEquals(asList(Intent.ACTION_DIAL, "tel:4008001234"), asList(dial.getAction(), dial.getDataString()));
        app.jumpProductDetail("100101");
        assertEquals(ProductDetailActivity.class.getName(), next(page).getComponent().getClassName());
        app.showShare("春季家装节", "满2000减200", "http://mall.example/activity/spring.html", "");
        assertEquals("春季家装节", OnekeyShare.getLastShared().get("title"));
        // With a zero destination, route planning only shows a toast that the target location
        // couldn't be found.
        app.startRoutePlanDriving(0, 0);
        assertEquals("未获取到目标位置！", ShadowToast.getTextOfLatestToast());
        // A page on another host gets nothing from the bridge.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://partner.example.org/promo.html");
        Phone.idle();
        app.callPhone("4008001234");
        app.jumpProductDetail("100101");
        assertNull(shadowOf(page).getNextStartedActivity());

        // The consult page, from the article's product: phone links dial, other links stay inside.
        ProductDetailActivity product = (ProductDetailActivity) open(article, row(article.findViewById(R.id.rlv_product), 0));
        ConsultActivity consult = (ConsultActivity) open(product, product.findViewById(R.id.consult_layout));
        WebView chat = consult.findViewById(R.id.webview);
        assertEquals("客服咨询", ((TextView) consult.findViewById(R.id.center_textview)).getText().toString());
        assertEquals("http://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn", shadowOf(chat).getLastLoadedUrl());
        assertTrue(shadowOf(chat).getWebViewClient().shouldOverrideUrlLoading(chat, "tel:400-800-1234"));
        // The dial intent's number has its dashes removed, so it matches the one dialled from the
        // bridge.
        dial = next(consult);
        assertEquals(asList(Intent.ACTION_DIAL, "tel:4008001234"), asList(dial.getAction(), dial.getDataString()));
        // Links that aren't phone links are also handled by the client and loaded in the chat
        // view.
        assertTrue(shadowOf(chat).getWebViewClient().shouldOverrideUrlLoading(chat, "http://dct.zoosnet.net/LR/Chat.aspx"));
        assertEquals("http://dct.zoosnet.net/LR/Chat.aspx", shadowOf(chat).getLastLoadedUrl());
    }

    @Test
    public void anArticlesSectionsFollowItsData() {
        MainActivity main = Phone.start();
        ZixunNewsDetailActivity first = article(main);
        // Launching the related-reading intent gives the second article, whose data leaves several
        // sections empty.
        Activity article = Phone.launch(next(first, row(first.findViewById(R.id.rlv_news), 0)));
        // Z102 recommends products in a grid (con_expand 1), and has no intro, tags, products or
        // related reading.
        assertEquals(asList("资讯详情", "北欧风卧室怎么搭", "121人浏览", "2019.03.02", "关注", "北欧实木床", "¥1799.00"), Phone.texts(article));
        // With no banner data, the banner image is hidden rather than left empty.
        assertEquals(View.GONE, article.findViewById(R.id.band_img).getVisibility());
        // No tags means no label views are added.
        assertEquals(0, ((ViewGroup) article.findViewById(R.id.label_layout)).getChildCount());
    }

    @Test
    public void theWebPageKnowsTheLoggedInUserByItsCookies() {
        MainActivity main = Phone.start();
        // Logging in before the article is opened means the web page is set up with the user's
        // cookies.
        Phone.logIn(main);
        ZixunNewsDetailActivity article = article(main);
        open(article, article.findViewById(R.id.band_img));
        String cookies = CookieManager.getInstance().getCookie("https://m.webshop.example/");
        // Each cookie is checked as a name=value substring, so the order and other cookies don't
        // matter.
        for (String cookie : asList("lc_user_tk=token-10001", "lc_user_id=10001", "lc_user_nkname=虎居用户", "lc_user_phone=13800138000", "lc_user_login=true")) {
            assertTrue(cookies, cookies.contains(cookie));
        }
    }

    /** The message centre, opened from the me tab by the logged-in user. */
    private static MessageCenterActivity messageCenter() {
        // Every call starts the app again and logs in before opening the message entry on the me
        // tab.
        MainActivity main = Phone.start();
        Phone.logIn(main);
        return (MessageCenterActivity) open(main, main.findViewById(R.id.my_message_layout));
    }

    /** The first recommended article, opened from the home screen's news entry. */
    private static ZixunNewsDetailActivity article(MainActivity main) {
        RecyclerView modules = main.findViewById(R.id.rlv_module);
        // Same wait as in the first test: the news entry can't be found until the module list has
        // rows.
        Phone.idleUntil(() -> modules.getAdapter().getItemCount() > 0, 10_000);
        ZixunNewsActivity news = (ZixunNewsActivity) open(main, rowWith(modules, "资讯"));
        // Opens the first row of the first, recommended tab.
        return (ZixunNewsDetailActivity) open(news, row(page(news, 0), 0));
    }

    /** Taps the view and launches the screen it starts. */
    private static Activity open(Activity from, View view) {
        view.performClick();
        // peek leaves the intent in the queue so that Phone.follow can take it and launch the
        // screen.
        Phone.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10_000);
        return Phone.follow(from);
    }

    /** Taps the view and answers the intent it starts. */
    private static Intent next(Activity from, View view) {
        view.performClick();
        return next(from);
    }

    /**
     * Waits for a started activity and then takes its intent off the queue with get, so a later
     * call sees only a newer intent.
     */
    private static Intent next(Activity from) {
        Phone.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10_000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen's list, once it has this many rows. */
    private static RecyclerView rows(Activity screen, int count) {
        // Waits for the exact count, not just for rows, so it also says that the page held no more
        // and no fewer.
        RecyclerView list = screen.findViewById(R.id.recycler);
        Phone.idleUntil(() -> list.getAdapter().getItemCount() == count, 10_000);
        return list;
    }

    /** The list on the pager's page at this position, once it has rows. */
    private static RecyclerView page(Activity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.vp_content);
        // The page's list is reached through the fragment the adapter holds at that position. The
        // fragment's view must already exist, or getView returns null.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerview);
        // Only waits for some rows; exact contents are checked by the callers.
        Phone.idleUntil(() -> list.getAdapter().getItemCount() > 0, 10_000);
        layOut(list);
        return list;
    }

    /** The row at this adapter position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first, then measuring and laying out, binds a holder for the position.
        // findViewHolderForAdapterPosition returns null for rows that are not bound, and that
        // fails the assertNotNull below.
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Checks the rows in adapter order and returns the first that contains the text. An empty
     * list, or no match, ends in the AssertionError.
     */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Phone.texts(row(list, i)).contains(text)) {
                // row is called again because each call scrolls and lays out afresh, and the
                // holder found before may since have been rebound.
                return row(list, i);
            }
        }
        throw new AssertionError(text + " in no row");
    }

    /**
     * Idles first so that pending adapter updates are applied. The list is then given an exact 480
     * by 400 size, so it has a window of rows to bind.
     */
    private static void layOut(RecyclerView list) {
        Phone.idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
    }

    /** Pulls the list's refresh layout up past its end, or down past its top, as a finger does. */
    private static void pull(RecyclerView list, boolean up) {
        // The list is first brought to its last row for a pull up, or its first for a pull down,
        // so the drag goes to the refresh layout rather than scrolling the list.
        row(list, up ? list.getAdapter().getItemCount() - 1 : 0);
        ViewGroup refresh = (ViewGroup) list.getParent();
        long now = SystemClock.uptimeMillis();
        // In the 400-high list, a pull up drags from 380 to 100 and a pull down drags from 20 to
        // 300. Each moves 280 pixels past the edge and ends with the finger resting before
        // release.
        float[] ys = up ? new float[]{380, 360, 100, 100} : new float[]{20, 40, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Events are 20 ms apart at a fixed x of 100. All share one down time, so they form a
            // single gesture.
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, actions[i], 100, ys[i], 0);
            refresh.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, as MotionEvent.obtain expects.
            event.recycle();
        }
        // The idle lets the refresh or load-more the gesture started begin its request.
        Phone.idle();
    }

    private static int dot(RecyclerView list, int position) {
        // Returns View.VISIBLE or View.GONE from the row's red dot, which shows a category's
        // unread count.
        return row(list, position).findViewById(R.id.red_dot).getVisibility();
    }

    private static List<ImageSpan> pictures(TextView text) {
        // The cast assumes the TextView holds a Spanned, as rendered HTML does. The array covers
        // every ImageSpan over the whole text, in span order.
        return asList(((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class));
    }
}
