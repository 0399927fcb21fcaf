package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import backend.BackendStandIn;
import backend.Phone;

import com.dorritra.hujumall.R;
import com.dorritra.hujumall.ui.activity.AgreementActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.RegisterActivity;
import com.dorritra.hujumall.ui.activity.ThirdMessageLoginActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** The user, the settings and the screens' event subscriptions outlive a test's sandbox. */
    @After
    public void forgetTheUser() throws ReflectiveOperationException {
        UserPreferenceUtil.clearUserInfo();
        System.clearProperty("stub.sharesdk.unionid");
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((Map<?, ?>) subscribers.get(EventBus.getDefault())).clear();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Phone.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Map<String, String> sent(String path) {
        BackendStandIn.Request request = Phone.backend().last(path);
        return request == null ? null : request.fields;
    }

    /** The login screen, opened from the me tab's avatar while logged out. */
    private static Activity loginScreen(MainActivity main) {
        main.changeTable(4);
        Phone.idle();
        main.findViewById(R.id.avatar).performClick();
        return Phone.follow(main);
    }

    @Test
    public void registersWithPhoneCodeAndPasswordAfterTheAgreement() {
        Activity login = loginScreen(Phone.start());
        tap(login, R.id.right_textview);
        Activity register = Phone.follow(login);
        assertTrue(register instanceof RegisterActivity);
        tap(register, R.id.agreement);
        Activity agreement = Phone.follow(register);
        assertEquals("注册协议", text(agreement, R.id.center_textview));

        tap(register, R.id.get_code);
        assertEquals("请输入手机号！", toast());
        type(register, R.id.et_username, "1380013");
        tap(register, R.id.get_code);
        assertEquals("手机号格式不正确", toast());
        assertEquals("获取验证码", text(register, R.id.get_code));

        type(register, R.id.et_username, "13800138000");
        tap(register, R.id.get_code);
        assertEquals("验证码发送成功,请注意查收", toast());
        assertTrue(text(register, R.id.get_code).endsWith("s后重新获取"));
        assertFalse(register.findViewById(R.id.get_code).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(register, R.id.get_code));
        assertTrue(register.findViewById(R.id.get_code).isClickable());

        tap(register, R.id.btn_register);
        assertEquals("请输入验证码！", toast());
        type(register, R.id.message_code, "123456");
        type(register, R.id.et_password, "abc123");
        tap(register, R.id.btn_register);
        assertEquals("请先同意注册协议！", toast());
        assertEquals(null, sent("c/custom/reg"));

        ((android.widget.CheckBox) register.findViewById(R.id.chk_agreement)).setChecked(true);
        tap(register, R.id.btn_register);
        Phone.idleUntil(register::isFinishing, 10_000);
        assertEquals("注册成功，请登录！", toast());
        assertEquals("13800138000", sent("c/custom/reg").get("phone"));
        assertEquals("abc123", sent("c/custom/reg").get("passwd"));
        assertEquals("123456", sent("c/custom/reg").get("code"));
        assertEquals("13800138000", shadowOf(register).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void logsInWithAPasswordAndTheMeTabShowsTheUser() {
        MainActivity main = Phone.start();
        Activity login = loginScreen(main);
        tap(login, R.id.btn_code_login);
        Activity password = Phone.follow(login);
        type(password, R.id.et_username, "13800138000");
        tap(password, R.id.btn_login);
        assertEquals("请输入密码！", toast());
        type(password, R.id.et_password, "abc123");
        tap(password, R.id.btn_login);
        Phone.idleUntil(() -> password.isFinishing() && login.isFinishing(), 10_000);
        Phone.idle();
        assertEquals("abc123", sent("c/custom/loginAccount").get("password"));
        assertTrue(UserPreferenceUtil.isLogin());
        assertEquals("token-10001", UserPreferenceUtil.getToken());
        assertEquals("虎居用户", text(main, R.id.nick_name));
        assertEquals("13800138000", text(main, R.id.phone));
    }

    @Test
    public void anSmsLoginsTokenGoesWithLaterRequestsUntilLoggingOut() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        assertEquals("token-10001", UserPreferenceUtil.getToken());
        assertEquals("token-10001", Phone.backend().last("c/custom/getUserInfo").headers.get("X-AUTHTOKEN"));
        assertEquals("虎居用户", text(main, R.id.nick_name));

        tap(main, R.id.setup);
        Activity settings = Phone.follow(main);
        assertEquals("13800138000", text(settings, R.id.phone));
        tap(settings, R.id.btn_login_out);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Phone.idleUntil(() -> !UserPreferenceUtil.isLogin(), 10_000);
        assertEquals("token-10001", Phone.backend().last("c/custom/logout").headers.get("X-AUTHTOKEN"));
        assertEquals(null, UserPreferenceUtil.getToken());
        assertEquals("退出登录成功!", toast());
        assertEquals("登录/注册", text(settings, R.id.nick_name));
        assertEquals("未登录", text(main, R.id.nick_name));
    }

    @Test
    public void aNewThirdPartyIdentityBindsAPhoneByAnSmsCodeAndIsLoggedIn() {
        MainActivity main = Phone.start();
        Activity login = loginScreen(main);
        tap(login, R.id.wechat_login);
        assertEquals("union10001", sent("c/user/checkJoinRegister").get("code"));
        assertEquals("3", sent("c/user/checkJoinRegister").get("type"));
        Activity bind = Phone.follow(login);
        assertTrue(bind instanceof ThirdMessageLoginActivity);
        type(bind, R.id.et_username, "13800138000");
        tap(bind, R.id.get_code);
        assertTrue(text(bind, R.id.get_code).endsWith("s后重新获取"));
        assertEquals("GET", Phone.backend().last("c/custom/code/login/5/13800138000").method);
        tap(bind, R.id.btn_login);
        assertEquals("请输入验证码！", toast());
        type(bind, R.id.et_verification_code, "123456");
        tap(bind, R.id.btn_login);
        Phone.idleUntil(() -> bind.isFinishing() && login.isFinishing(), 10_000);
        Phone.idle();
        Map<String, String> added = sent("c/custom/addCustom");
        assertEquals("union10001", added.get("admin_code"));
        assertEquals("10001", added.get("wx_openid"));
        assertEquals("user10001", added.get("join_user_name"));
        assertEquals("1", added.get("join_user_sex"));
        assertEquals("123456", added.get("code"));
        assertEquals("token-10001", UserPreferenceUtil.getToken());
        assertEquals("虎居用户", text(main, R.id.nick_name));
    }

    @Test
    public void aKnownIdentityLogsInAtOnceAndQqSignsInFromThePasswordScreen() {
        System.setProperty("stub.sharesdk.unionid", "union20002");
        MainActivity main = Phone.start();
        Activity login = loginScreen(main);
        tap(login, R.id.wechat_login);
        Phone.idleUntil(login::isFinishing, 10_000);
        assertEquals("登录成功!", toast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        Phone.idleUntil(() -> {
            BackendStandIn.Request user = Phone.backend().last("c/custom/getUserInfo");
            return user != null && "token-20002".equals(user.headers.get("X-AUTHTOKEN"));
        }, 10_000);

        UserPreferenceUtil.clearUserInfo();
        login = loginScreen(main);
        tap(login, R.id.btn_code_login);
        Activity password = Phone.follow(login);
        tap(password, R.id.qq_login);
        assertEquals("1", sent("c/user/checkJoinRegister").get("type"));
        assertEquals("10001", sent("c/user/checkJoinRegister").get("code"));
        assertTrue(Phone.follow(password) instanceof ThirdMessageLoginActivity);
    }
}
