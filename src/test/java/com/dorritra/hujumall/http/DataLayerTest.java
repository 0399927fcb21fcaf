/*
 * Tests the app's data layer under Robolectric against the BackendStandIn from Phone.backend(),
 * whose request log the tests read to count calls and inspect headers. Each test drives one piece
 * directly: HttpHelper's service, the stored login in UserPreferenceUtil, SystemUtil's device
 * code, the DAO session from DataUtil, the OkHttp client's timeouts, CookiesManager, and the area
 * tree. Assertions check either what a call returns or what reached the backend. The @Before hook
 * fetches the backend before every test. The cache test compares request counts taken before and
 * after a call, because earlier calls may already be in the log.
 */
package com.dorritra.hujumall.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

import backend.BackendStandIn;
import backend.Phone;

import com.dorritra.hujumall.data.been.AddressBean;
import com.dorritra.hujumall.data.been.AreaBean;
import com.dorritra.hujumall.data.been.BaseResponse;
import com.dorritra.hujumall.data.been.DaoSession;
import com.dorritra.hujumall.data.been.NativeCartProduct;
import com.dorritra.hujumall.data.been.UserInfo;
import com.dorritra.hujumall.data.param.AddCartParam;
import com.dorritra.hujumall.http.cookie.CookiesManager;
import com.dorritra.hujumall.utils.DataUtil;
import com.dorritra.hujumall.utils.SystemUtil;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Reassigned before each test. count and the header assertions read its request log through
     * requests() and last(path).
     */
    private BackendStandIn backend;

    @Before
    public void pointAtTheStandIn() {
        backend = Phone.backend();
    }

    /**
     * Counts logged requests whose path equals the argument exactly. For example, three logged
     * calls to querySelectedCateAll give 3; a path with any extra prefix or suffix counts 0.
     */
    private int count(String path) {
        int n = 0;
        for (BackendStandIn.Request request : backend.requests()) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void repliesSayWhetherTheCallSucceeded() {
        // The pair 13800138000/123456 is accepted, and the reply's data is the user with that
        // phone.
        BaseResponse<UserInfo> ok = HttpHelper.service().messageLogin("13800138000", "123456").blockingFirst();
        assertTrue(ok.isSuccess());
        assertEquals("13800138000", ok.getData().getPhone());
        // Any other pair is refused: isSuccess is false, the message is the wrong-code text and
        // data is null. Callers must therefore check isSuccess before reading getData.
        BaseResponse<UserInfo> refused = HttpHelper.service().messageLogin("13900000000", "000000").blockingFirst();
        assertFalse(refused.isSuccess());
        assertEquals("验证码错误", refused.getMsg());
        assertNull(refused.getData());
    }

    @Test
    public void requestsCarryTheStoredUsersTokenOnlyWhenThereIsOne() {
        // Clearing first makes the no-token case independent of anything an earlier test stored.
        UserPreferenceUtil.clearUserInfo();
        HttpHelper.service().getCategoryAll().blockingFirst();
        // With no stored user the X-AUTHTOKEN header is left off entirely rather than sent empty,
        // so getFirst returns null.
        assertNull(backend.last("c/commodity/queryCommodityCategoryAll").headers.getFirst("X-AUTHTOKEN"));

        UserInfo user = HttpHelper.service().messageLogin("13800138000", "123456").blockingFirst().getData();
        // Both the user and the login flag are stored, as a real login does, before the next
        // request is expected to carry the token.
        UserPreferenceUtil.putUserInfo(user);
        UserPreferenceUtil.putLoginState(true);
        HttpHelper.service().getCategoryAll().blockingFirst();
        assertEquals(user.getToken(), backend.last("c/commodity/queryCommodityCategoryAll").headers.getFirst("X-AUTHTOKEN"));

        // The stored login also backs isLogin, the user id (10001 for this phone) and the cached
        // user object. clearUserInfo resets all three, so getUserInfo then returns null.
        assertTrue(UserPreferenceUtil.isLogin());
        assertEquals("10001", UserPreferenceUtil.getUserId());
        assertEquals(user.getNickname(), UserPreferenceUtil.getUserInfo().getNickname());
        UserPreferenceUtil.clearUserInfo();
        assertFalse(UserPreferenceUtil.isLogin());
        assertNull(UserPreferenceUtil.getUserInfo());
    }

    @Test
    public void noPasswordIsKeptOnTheDeviceOnlyThatAPayPasswordIsSet() {
        UserInfo user = HttpHelper.service().messageLogin("13800138000", "123456").blockingFirst().getData();
        user.setPasswd("login-secret-1");
        user.setPay_password("246810");
        UserPreferenceUtil.putUserInfo(user);
        UserInfo stored = UserPreferenceUtil.getUserInfo();
        // Joining all four getters makes the check fail if either secret survives in any of them.
        // A null getter adds the text null, which contains neither secret.
        String kept = UserPreferenceUtil.getPassword() + UserPreferenceUtil.getPaymentPassword() + stored.getPasswd() + stored.getPay_password();
        assertFalse(kept, kept.contains("login-secret-1") || kept.contains("246810"));
        // The payment-password getter still returns something non-empty: it marks that a pay
        // password exists without holding it.
        assertFalse(TextUtils.isEmpty(UserPreferenceUtil.getPaymentPassword()));
    }

    @Test
    public void twoHandsetsOfOneModelHaveTwoDeviceCodes() {
        // Robolectric lets the test write ANDROID_ID through Settings.Secure, so one emulated
        // model can appear as two handsets.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "8f1c2a9e0b7d3c41");
        String one = SystemUtil.getUniquePsuedoID();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "27d94be1c05a6f38");
        // Two ANDROID_ID values on the same model must give two different codes, so the code has
        // to depend on that id and not on build fields alone.
        assertNotEquals(one, SystemUtil.getUniquePsuedoID());
    }

    @Test
    public void cartRowsStoredWithoutAnIdEachGetTheirOwn() {
        DaoSession session = DataUtil.getInstance().getDaoSession();
        session.getNativeCartProductDao().insert(new NativeCartProduct());
        session.getNativeCartProductDao().insert(new NativeCartProduct());
        // The set collapses equal ids, so a size of 2 proves that the two rows inserted without an
        // id were given different keys.
        Set<Long> ids = new HashSet<>();
        for (NativeCartProduct product : DataUtil.getLocalProduct()) {
            ids.add(product.getId());
        }
        assertEquals(2, ids.size());
        // AddCartParam rows are checked by count only: two inserts without ids must leave two
        // rows, not one row replacing the other.
        session.getAddCartParamDao().insert(new AddCartParam());
        session.getAddCartParamDao().insert(new AddCartParam());
        assertEquals(2, session.getAddCartParamDao().count());
    }

    @Test
    public void onlyCallsMarkedWithACacheHeaderAreAnsweredFromTheCache() {
        // The first getCategory call may reach the backend. The count is read after it, so the
        // second call is compared against that figure.
        HttpHelper.service().getCategory().blockingFirst();
        int marked = count("c/commodity/querySelectedCateAll");
        HttpHelper.service().getCategory().blockingFirst();
        // An unchanged count means the second getCategory reply was served from the cache.
        assertEquals(marked, count("c/commodity/querySelectedCateAll"));

        // getCategoryAll has no cache mark, so each call must add one logged request. Starting
        // from 1, for example, the count must end at 3.
        int unmarked = count("c/commodity/queryCommodityCategoryAll");
        HttpHelper.service().getCategoryAll().blockingFirst();
        HttpHelper.service().getCategoryAll().blockingFirst();
        assertEquals(unmarked + 2, count("c/commodity/queryCommodityCategoryAll"));
    }

    @Test
    public void aServerThatStallsIsGivenUpOnWithinSeconds() {
        // okHttpClient is read straight from HttpHelper's instance. This pins the configured
        // timeouts: 10 s to connect, and 15 s each to read and write.
        OkHttpClient client = HttpHelper.instance().okHttpClient;
        assertEquals(Arrays.asList(10_000, 15_000, 15_000),
                Arrays.asList(client.connectTimeoutMillis(), client.readTimeoutMillis(), client.writeTimeoutMillis()));
    }

    @Test
    public void cookiesAreKeptPerHostReplacedAndExpired() {
        HttpUrl mall = HttpUrl.get("http://127.0.0.1/c/custom/login");
        HttpUrl other = HttpUrl.get("http://example.org/");
        new CookiesManager(RuntimeEnvironment.getApplication()).saveFromResponse(mall, Arrays.asList(
                Cookie.parse(mall, "SESSION=a; Max-Age=3600"), Cookie.parse(mall, "LANG=zh; Max-Age=3600")));
        // A second CookiesManager on the same application sees what the first one saved, so the
        // storage outlives one manager object.
        CookiesManager later = new CookiesManager(RuntimeEnvironment.getApplication());
        // Saving SESSION again replaces the earlier SESSION instead of adding a second one. That
        // leaves two cookies: SESSION=b and LANG=zh.
        later.saveFromResponse(mall, Collections.singletonList(Cookie.parse(mall, "SESSION=b; Max-Age=3600")));
        List<Cookie> sent = later.loadForRequest(mall);
        assertEquals(2, sent.size());
        assertTrue(sent.toString(), sent.toString().contains("SESSION=b") && !sent.toString().contains("SESSION=a"));
        assertTrue(later.loadForRequest(other).isEmpty());

        // Max-Age=0 expires LANG, so only SESSION is still sent.
        later.saveFromResponse(mall, Collections.singletonList(Cookie.parse(mall, "LANG=zh; Max-Age=0")));
        assertEquals(1, later.loadForRequest(mall).size());
    }

    @Test
    public void theAreaTreeNestsDistrictsInCitiesInProvinces() {
        // The nesting asserted below shows the third argument is the parent's code. The city
        // points at 330000, both districts point at 330100, and both provinces point at 100000.
        DataUtil.insertAreaData2(Arrays.asList(
                new AreaBean(1L, "330000", "100000", "浙江省", "province", "Z", "zhejiang"),
                new AreaBean(2L, "330100", "330000", "杭州市", "city", "H", "hangzhou"),
                new AreaBean(3L, "330102", "330100", "上城区", "district", "S", "shangcheng"),
                new AreaBean(4L, "330106", "330100", "西湖区", "district", "X", "xihu"),
                new AreaBean(5L, "320000", "100000", "江苏省", "province", "J", "jiangsu")));
        List<AddressBean> provinces = DataUtil.getAreaData();
        assertEquals(2, provinces.size());
        // The test does not rely on the order of provinces, so it picks Zhejiang by name.
        AddressBean zhejiang = provinces.get(0).getName().equals("浙江省") ? provinces.get(0) : provinces.get(1);
        assertEquals("杭州市", zhejiang.getChild().get(0).getName());
        // Hangzhou holds both districts. Jiangsu has no city rows, so its child list is empty
        // rather than null.
        assertEquals(2, zhejiang.getChild().get(0).getChild().size());
        AddressBean jiangsu = provinces.get(0) == zhejiang ? provinces.get(1) : provinces.get(0);
        assertTrue(jiangsu.getChild().isEmpty());
    }
}
