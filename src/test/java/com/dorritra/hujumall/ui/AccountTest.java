/*
 * Drives the account screens end to end under Robolectric. Tests start MainActivity through Phone,
 * type into fields, tap views while the main looper runs, and use Phone.follow to reach each newly
 * started screen. Assertions read toasts, view text, the stored login in UserPreferenceUtil, and
 * the form fields, headers and method that the backend logged for a path, so every flow is checked
 * both on screen and on the wire. A finished screen's result reaches its starter only when back
 * delivers it; flows that return through a chooser screen need this step. The
 * stub.sharesdk.unionid property selects the third-party identity, and it is cleared after every
 * test.
 */
package com.dorritra.hujumall.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import backend.BackendStandIn;
import backend.Phone;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorritra.hujumall.R;
import com.dorritra.hujumall.data.been.IBaseData;
import com.dorritra.hujumall.ui.activity.AgreementActivity;
import com.dorritra.hujumall.ui.activity.LoginActivity;
import com.dorritra.hujumall.ui.activity.MainActivity;
import com.dorritra.hujumall.ui.activity.PaymentPasswordManagerActivity;
import com.dorritra.hujumall.ui.activity.RegisterActivity;
import com.dorritra.hujumall.ui.activity.ThirdMessageLoginActivity;
import com.dorritra.hujumall.utils.UserPreferenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Screens of an earlier test that showed a picture through Glide fail to close at Phone.start,
     * and would stay subscribed to the app's events.
     */
    @After
    public void forgetTheIdentitySetting() {
        // Clearing after every test stops union20002, set by the known-identity test, from
        // reaching later tests, which expect union10001 to be sent.
        System.clearProperty("stub.sharesdk.unionid");
    }

    /**
     * Idling after each click lets handlers that post work or start requests settle before the
     * test asserts.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Phone.idle();
    }

    /**
     * Sets the text without idling the looper. Only effects that run synchronously, such as the
     * get_code enabled state, are visible straight away.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns only the latest toast, so an assertion made after several toasts sees just the last
     * one.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the form fields of the most recent request to path, or null if none was logged. A
     * null result lets a test assert that a request was never sent.
     */
    private static Map<String, String> sent(String path) {
        BackendStandIn.Request request = Phone.backend().last(path);
        return request == null ? null : request.fields;
    }

    /** Hands the result that the finished screen set back to the screen that started it. */
    private static void back(Activity from, Activity finished) {
        // Checks that the screen called finish before its result code and intent are read.
        assertTrue(finished.isFinishing());
        // Delivers the result as if returning from finished to from, with the intent that started
        // finished used as the request.
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        Phone.idle();
    }

    /** Binds the third-party identity to the phone by its SMS code. */
    private static void bindByPhone(Activity bind) {
        // Uses the accepted code 123456 and waits up to 10 s for the bind screen to finish after
        // the reply.
        type(bind, R.id.et_username, "13800138000");
        type(bind, R.id.et_verification_code, "123456");
        tap(bind, R.id.btn_login);
        Phone.idleUntil(bind::isFinishing, 10_000);
        // A final idle lets the screens underneath handle the login result.
        Phone.idle();
    }

    /** Logs in by SMS and opens the settings screen from the me tab. */
    private static Activity settings() {
        MainActivity main = Phone.start();
        // Phone.logIn performs the SMS login on main before the setup tap opens settings.
        Phone.logIn(main);
        tap(main, R.id.setup);
        return Phone.follow(main);
    }

    /** The login screen, opened from the me tab's avatar while logged out. */
    private static Activity loginScreen(MainActivity main) {
        // Index 4 is the tab that holds the avatar and setup views the helpers tap.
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

        // Validation runs in order: an empty phone is refused before the format check. A rejected
        // phone leaves the label unchanged, so no countdown starts.
        tap(register, R.id.get_code);
        assertEquals("请输入手机号！", toast());
        type(register, R.id.et_username, "1380013");
        tap(register, R.id.get_code);
        assertEquals("手机号格式不正确", toast());
        assertEquals("获取验证码", text(register, R.id.get_code));

        type(register, R.id.et_username, "13800138000");
        // A valid 11-digit phone starts a countdown label and makes the button unclickable.
        tap(register, R.id.get_code);
        assertEquals("验证码发送成功,请注意查收", toast());
        assertTrue(text(register, R.id.get_code).endsWith("s后重新获取"));
        assertFalse(register.findViewById(R.id.get_code).isClickable());
        // Advancing the main looper 61 s runs out the countdown, which restores the label and
        // clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(register, R.id.get_code));
        assertTrue(register.findViewById(R.id.get_code).isClickable());

        // Register checks the code first and the agreement box next. With the box unchecked no reg
        // request goes out, so sent returns null.
        tap(register, R.id.btn_register);
        assertEquals("请输入验证码！", toast());
        type(register, R.id.message_code, "123456");
        type(register, R.id.et_password, "abc123");
        tap(register, R.id.btn_register);
        assertEquals("请先同意注册协议！", toast());
        assertEquals(null, sent("c/custom/reg"));

        ((android.widget.CheckBox) register.findViewById(R.id.chk_agreement)).setChecked(true);
        // The form is sent only after the box is checked, and the test waits up to 10 s for the
        // screen to finish.
        tap(register, R.id.btn_register);
        Phone.idleUntil(register::isFinishing, 10_000);
        assertEquals("注册成功，请登录！", toast());
        assertEquals("13800138000", sent("c/custom/reg").get("phone"));
        assertEquals("abc123", sent("c/custom/reg").get("passwd"));
        assertEquals("123456", sent("c/custom/reg").get("code"));
        // The registered phone is handed back to the starter as the result extra phone.
        assertEquals("13800138000", shadowOf(register).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void logsInWithAPasswordAndTheMeTabShowsTheUser() {
        MainActivity main = Phone.start();
        Activity login = loginScreen(main);
        // btn_code_login opens the password login screen from the SMS one.
        tap(login, R.id.btn_code_login);
        Activity password = Phone.follow(login);
        type(password, R.id.et_username, "13800138000");
        tap(password, R.id.btn_login);
        // An empty password is refused before any request is sent.
        assertEquals("请输入密码！", toast());
        type(password, R.id.et_password, "abc123");
        tap(password, R.id.btn_login);
        // A successful login finishes both the password screen and the SMS screen beneath it.
        Phone.idleUntil(() -> password.isFinishing() && login.isFinishing(), 10_000);
        Phone.idle();
        assertEquals("abc123", sent("c/custom/loginAccount").get("password"));
        assertTrue(UserPreferenceUtil.isLogin());
        // The backend's token for user 10001 is stored, and the me tab then shows that user's
        // nickname and phone.
        assertEquals("token-10001", UserPreferenceUtil.getToken());
        assertEquals("虎居用户", text(main, R.id.nick_name));
        assertEquals("13800138000", text(main, R.id.phone));
    }

    @Test
    public void anSmsLoginsTokenGoesWithLaterRequestsUntilLoggingOut() {
        MainActivity main = Phone.start();
        Phone.logIn(main);
        assertEquals("token-10001", UserPreferenceUtil.getToken());
        // The getUserInfo request made after login already carries the new token.
        assertEquals("token-10001", Phone.backend().last("c/custom/getUserInfo").headers.getFirst("X-AUTHTOKEN"));
        assertEquals("虎居用户", text(main, R.id.nick_name));

        tap(main, R.id.setup);
        Activity settings = Phone.follow(main);
        assertEquals("13800138000", text(settings, R.id.phone));
        tap(settings, R.id.btn_login_out);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Clicking the dialog's positive button sends logout, and the test waits until the stored
        // login is gone.
        Phone.idleUntil(() -> !UserPreferenceUtil.isLogin(), 10_000);
        // The logout request still carries the token, so the token is cleared only after that
        // request is built.
        assertEquals("token-10001", Phone.backend().last("c/custom/logout").headers.getFirst("X-AUTHTOKEN"));
        assertEquals(null, UserPreferenceUtil.getToken());
        assertEquals("退出登录成功!", toast());
        // Both settings and the me tab fall back to their logged-out labels.
        assertEquals("登录/注册", text(settings, R.id.nick_name));
        assertEquals("未登录", text(main, R.id.nick_name));
    }

    @Test
    public void aNewThirdPartyIdentityBindsAPhoneByAnSmsCodeAndIsLoggedIn() {
        MainActivity main = Phone.start();
        Activity login = loginScreen(main);
        tap(login, R.id.wechat_login);
        // WeChat sign-in first calls checkJoinRegister with the unionid as code and type 3. An
        // unknown identity leads to the bind screen.
        assertEquals("union10001", sent("c/user/checkJoinRegister").get("code"));
        assertEquals("3", sent("c/user/checkJoinRegister").get("type"));
        Activity bind = Phone.follow(login);
        assertTrue(bind instanceof ThirdMessageLoginActivity);
        type(bind, R.id.et_username, "13800138000");
        tap(bind, R.id.get_code);
        assertTrue(text(bind, R.id.get_code).endsWith("s后重新获取"));
        // The bind screen fetches its code by GET, with 5 and the phone as path segments.
        assertEquals("GET", Phone.backend().last("c/custom/code/login/5/13800138000").method);
        tap(bind, R.id.btn_login);
        assertEquals("请输入验证码！", toast());
        type(bind, R.id.et_verification_code, "123456");
        tap(bind, R.id.btn_login);
        Phone.idleUntil(() -> bind.isFinishing() && login.isFinishing(), 10_000);
        Phone.idle();
        // addCustom sends the third-party fields (unionid as admin_code, openid, name, sex)
        // together with the SMS code. Its reply logs the user in, as the stored token shows.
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
    public void aNewQqIdentityFromTheSmsLoginScreenBindsAPhoneWithItsUnionid() {
        Activity login = loginScreen(Phone.start());
        tap(login, R.id.qq_login);
        // QQ sign-in first asks oauth2.0/me with the access token, so the test waits until the
        // later checkJoinRegister request is logged.
        Phone.idleUntil(() -> sent("c/user/checkJoinRegister") != null, 10_000);
        assertEquals("token10001", sent("oauth2.0/me").get("access_token"));
        assertEquals("1", sent("c/user/checkJoinRegister").get("type"));
        bindByPhone(Phone.follow(login));
        // For QQ from this screen, admin_code is the unionid qqunion10001, not the openid.
        assertEquals("qqunion10001", sent("c/custom/addCustom").get("admin_code"));
    }

    @Test
    public void aKnownIdentityLogsInAtOnceAndQqSignsInFromThePasswordScreen() {
        // union20002 is an identity the backend already knows, so checkJoinRegister logs in
        // straight away.
        System.setProperty("stub.sharesdk.unionid", "union20002");
        MainActivity main = Phone.start();
        Activity login = loginScreen(main);
        tap(login, R.id.wechat_login);
        Phone.idleUntil(login::isFinishing, 10_000);
        assertEquals("登录成功!", toast());
        // No bind screen is started in that case.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // Waiting for a getUserInfo request carrying token-20002 shows the new token is in use.
        Phone.idleUntil(() -> {
            BackendStandIn.Request user = Phone.backend().last("c/custom/getUserInfo");
            return user != null && "token-20002".equals(user.headers.getFirst("X-AUTHTOKEN"));
        }, 10_000);

        // Clearing the stored user returns to the logged-out state, so the avatar opens the login
        // screen again.
        UserPreferenceUtil.clearUserInfo();
        login = loginScreen(main);
        tap(login, R.id.btn_code_login);
        Activity password = Phone.follow(login);
        tap(password, R.id.qq_login);
        assertEquals("1", sent("c/user/checkJoinRegister").get("type"));
        // Here QQ sends code 10001, whereas the bind flow from the SMS screen sent qqunion10001 as
        // admin_code.
        assertEquals("10001", sent("c/user/checkJoinRegister").get("code"));
        assertTrue(Phone.follow(password) instanceof ThirdMessageLoginActivity);
    }

    @Test
    public void findsAndSetsAForgottenPassword() {
        Activity login = loginScreen(Phone.start());
        tap(login, R.id.btn_code_login);
        Activity password = Phone.follow(login);
        tap(password, R.id.btn_find);
        Activity find = Phone.follow(password);
        type(find, R.id.et_phone, "13800138000");
        tap(find, R.id.get_code);
        // The forgot-password flow uses 4 both in the code path and later as the check's state
        // field.
        assertNotNull(Phone.backend().last("c/custom/code/login/4/13800138000"));
        tap(find, R.id.btn_next);
        assertEquals("请输入验证码！", toast());
        type(find, R.id.et_message_code, "123456");
        tap(find, R.id.btn_next);
        assertEquals("4", sent("c/code/checks").get("state"));
        // The new-password screen opens only after the code check succeeds.
        Activity set = Phone.follow(find);
        tap(set, R.id.confirm);
        assertEquals("请输入新密码！", toast());
        type(set, R.id.et_password, "new123");
        tap(set, R.id.confirm);
        Phone.idleUntil(set::isFinishing, 10_000);
        assertEquals("设置成功,请重新登录！", toast());
        // The reset request sends the SMS code again along with the new password.
        assertEquals("new123", sent("c/custom/find").get("password"));
        assertEquals("123456", sent("c/custom/find").get("code"));
        // After the reset the user is sent to the login screen.
        assertTrue(Phone.follow(set) instanceof LoginActivity);
    }

    @Test
    public void changesThePasswordWithTheOldOneOrAfterAnSmsCheck() {
        Activity settings = settings();
        tap(settings, R.id.modify_password_layout);
        Activity select = Phone.follow(settings);
        tap(select, R.id.item1);
        Activity change = Phone.follow(select);
        tap(change, R.id.action_positive);
        // Errors appear inline in error_tipe rather than as toasts, and an empty old password is
        // reported first.
        assertEquals("旧密码不能为空", text(change, R.id.error_tipe));
        type(change, R.id.old_password, "abc123");
        type(change, R.id.new_password, "new123");
        type(change, R.id.new_password2, "new124");
        tap(change, R.id.action_positive);
        // A mismatch between the two new passwords is caught before any request is sent.
        assertEquals("两次输入的密码不一致", text(change, R.id.error_tipe));
        type(change, R.id.new_password2, "new123");
        tap(change, R.id.action_positive);
        Phone.idleUntil(change::isFinishing, 10_000);
        assertEquals("密码修改成功", toast());
        // The old-password route sends type 1 together with old_pass.
        assertEquals("1", sent("c/set/updateUserCPassword").get("type"));
        assertEquals("abc123", sent("c/set/updateUserCPassword").get("old_pass"));

        tap(select, R.id.item2);
        Activity verify = Phone.follow(select);
        // The tip shows only the last four digits of the stored phone: 8000 for 13800138000.
        assertEquals("请输入手机尾号8000接收到的短信验证码", text(verify, R.id.tips));
        tap(verify, R.id.get_code);
        assertNotNull(Phone.backend().last("c/custom/code/login/2/13800138000"));
        // The resend label starts at 60s; it is read before the looper advances any further.
        assertEquals("重新发送（60s）", text(verify, R.id.get_code));
        type(verify, R.id.code, "1234");
        tap(verify, R.id.action_positive);
        Phone.idleUntil(verify::isFinishing, 10_000);
        // This verification sends state 2 to the check endpoint.
        assertEquals("2", sent("c/code/checks").get("state"));
        // The verify result must reach select before select opens the password form without the
        // old-password field.
        back(select, verify);
        Activity byPhone = Phone.follow(select);
        // In this mode the old-password row's container is GONE, and the request sends type 2 with
        // no old_pass key.
        assertEquals(View.GONE, ((View) byPhone.findViewById(R.id.old_password).getParent()).getVisibility());
        type(byPhone, R.id.new_password, "new456");
        type(byPhone, R.id.new_password2, "new456");
        tap(byPhone, R.id.action_positive);
        Phone.idleUntil(byPhone::isFinishing, 10_000);
        assertEquals("2", sent("c/set/updateUserCPassword").get("type"));
        assertFalse(sent("c/set/updateUserCPassword").containsKey("old_pass"));
        back(select, byPhone);
        // Delivering the successful result finishes the chooser as well.
        assertTrue(select.isFinishing());
    }

    @Test
    public void verifiesTheOldPhoneAndChangesToANewOne() {
        Activity settings = settings();
        tap(settings, R.id.phone_setting_layout);
        Activity manager = Phone.follow(settings);
        // The bound phone is shown masked, with the first three and last four digits kept.
        assertEquals("已绑定 138****8000 手机", text(manager, R.id.text));
        tap(manager, R.id.action);
        Activity select = Phone.follow(manager);
        assertEquals("通过验证原手机短信验证码修改", text(select, R.id.title1));
        tap(select, R.id.item1);
        Activity verify = Phone.follow(select);
        type(verify, R.id.code, "1234");
        tap(verify, R.id.action_positive);
        Phone.idleUntil(verify::isFinishing, 10_000);
        // Verifying the old phone sends state 7 to the check.
        assertEquals("7", sent("c/code/checks").get("state"));
        back(select, verify);
        Activity newPhone = Phone.follow(select);
        type(newPhone, R.id.phone, "1390013900");
        // A 10-digit number keeps get_code disabled, and the 11-digit one set next enables it.
        assertFalse(newPhone.findViewById(R.id.get_code).isEnabled());
        type(newPhone, R.id.phone, "13900139000");
        tap(newPhone, R.id.get_code);
        assertNotNull(Phone.backend().last("c/custom/code/login/7/13900139000"));
        type(newPhone, R.id.code, "5678");
        tap(newPhone, R.id.action_positive);
        Phone.idleUntil(newPhone::isFinishing, 10_000);
        assertEquals("13900139000", sent("c/set/updateUserCPhone").get("phone"));
        assertEquals("5678", sent("c/set/updateUserCPhone").get("code"));
        // Results are passed back twice, from the new-phone screen to the chooser and from the
        // chooser to the manager. The manager then shows the masked new number, and the stored
        // phone is updated.
        back(select, newPhone);
        back(manager, select);
        assertEquals("已绑定 139****9000 手机", text(manager, R.id.text));
        assertEquals("13900139000", UserPreferenceUtil.getPhone());
    }

    @Test
    public void unbindsAndBindsThirdPartyAccounts() {
        Activity settings = settings();
        tap(settings, R.id.bind_account_layout);
        Activity binding = Phone.follow(settings);
        // The row labels show the state: QQ starts bound and offers to unbind, and WeChat starts
        // unbound.
        assertEquals("解除绑定", text(binding, R.id.qq_unbind));
        assertEquals("未绑定", text(binding, R.id.weixin_unbind));
        tap(binding, R.id.qq_unbind);
        // The confirm dialog's continue button sends relieveBinding with type 1 for QQ.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        Phone.idleUntil(() -> "未绑定".equals(text(binding, R.id.qq_unbind)), 10_000);
        assertEquals("1", sent("c/user/relieveBinding").get("type"));
        // Once unbound, the same row starts the bind flow, which ends with addCustom sending
        // admin_code 10001 and type 1.
        tap(binding, R.id.qq_unbind);
        bindByPhone(Phone.follow(binding));
        assertEquals("10001", sent("c/custom/addCustom").get("admin_code"));
        assertEquals("1", sent("c/custom/addCustom").get("type"));

        // WeChat binds with its unionid and type 3, after which its row offers to unbind again.
        tap(binding, R.id.weixin_unbind);
        bindByPhone(Phone.follow(binding));
        assertEquals("union10001", sent("c/custom/addCustom").get("admin_code"));
        assertEquals("3", sent("c/custom/addCustom").get("type"));
        assertEquals("解除绑定", text(binding, R.id.weixin_unbind));
    }

    @Test
    public void editsTheProfileThroughTheStandInAndShowsItAgain() throws IOException {
        Activity settings = settings();
        tap(settings, R.id.person_layout);
        Activity profile = Phone.follow(settings);
        assertEquals("虎居用户", text(profile, R.id.nick_name));
        assertEquals("男", text(profile, R.id.sex));

        tap(profile, R.id.nick_name_layout);
        Activity nick = Phone.follow(profile);
        assertEquals("虎居用户", text(nick, R.id.editText));
        type(nick, R.id.editText, "小虎");
        // right_textview saves through updateUserC. The profile shows the new name only after back
        // delivers the result.
        tap(nick, R.id.right_textview);
        Phone.idleUntil(nick::isFinishing, 10_000);
        assertEquals("小虎", sent("c/custom/updateUserC").get("nickname"));
        back(profile, nick);
        assertEquals("小虎", text(profile, R.id.nick_name));

        tap(profile, R.id.sex_layout);
        // Picking female sends sex 0 and updates the label to the female text.
        ShadowDialog.getLatestDialog().findViewById(R.id.female).performClick();
        Phone.idleUntil(() -> "女".equals(text(profile, R.id.sex)), 10_000);
        assertEquals("0", sent("c/custom/updateUserC").get("sex"));

        FragmentManager fragments = ((FragmentActivity) profile).getSupportFragmentManager();
        // The tap is repeated until the fragment tagged area exists, with a 10 s limit.
        Phone.idleUntil(() -> {
            tap(profile, R.id.address_layout);
            return fragments.findFragmentByTag("area") != null;
        }, 10_000);
        Fragment area = fragments.findFragmentByTag("area");
        // Levels are picked in order. The last pick sends the three adcodes joined by commas and
        // shows the names joined by hyphens.
        pickArea(area, 0, "浙江省");
        pickArea(area, 1, "杭州市");
        pickArea(area, 2, "西湖区");
        Phone.idleUntil(() -> "浙江省-杭州市-西湖区".equals(text(profile, R.id.address)), 10_000);
        assertEquals("330000,330100,330106", sent("c/custom/updateUserC").get("adcode"));

        tap(profile, R.id.avatar_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_Photo).performClick();
        Phone.idle();
        // The gallery choice starts ACTION_PICK, and the returned URI becomes the data of the crop
        // request.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(profile.getCacheDir(), "picked.png");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), crop.getData());
        cropAndUpload(profile, crop);

        // The camera writes its photo through the app's FileProvider, and the photo is cropped.
        profile.findViewById(R.id.avatar_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
        Phone.idle();
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.dorritra.hujumall.fileProvider", photo.getAuthority());
        // Writing through the content resolver plays the camera's part. Reading the crop request's
        // data back shows the crop reads that same file.
        try (OutputStream out = profile.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The camera result carries no intent, so the app has to use the URI it passed earlier.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        crop = shadowOf(profile).getNextStartedActivity();
        assertEquals(photo, crop.getData());
        try (InputStream in = profile.getContentResolver().openInputStream(crop.getData())) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        cropAndUpload(profile, crop);
    }

    /** The cropper writes its square where the crop request says; the app uploads it as the avatar. */
    private static void cropAndUpload(Activity profile, Intent crop) throws IOException {
        // The crop request's EXTRA_OUTPUT is a URI whose path is a local file, and the test writes
        // the crop result there.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 64 by 64 red bitmap gives a real PNG to upload.
        Bitmap square = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);
        // The expected avatar URL is the upload host prefix followed by the cropped file's name.
        String avatar = "http://img.mall.example/" + cropped.getName();
        // The 20 s limit covers both the upload and the following updateUserC.
        Phone.idleUntil(() -> avatar.equals(sent("c/custom/updateUserC").get("avatar")), 20_000);
        // The bytes the backend received must equal the cropped file, so the image is sent
        // unaltered.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()),
                Files.readAllBytes(Phone.backend().uploads().resolve(cropped.getName())));
    }

    /** Taps the named row of the area picker's page for that level. */
    private static void pickArea(Fragment area, int level, String name) {
        // Child fragment order matches the level: 0 is province, 1 is city, 2 is district.
        Fragment page = area.getChildFragmentManager().getFragments().get(level);
        RecyclerView list = page.getView().findViewById(R.id.lv_popu);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int row = 0;
        // The scan stops at the first matching name. A name that is absent runs past the list and
        // throws IndexOutOfBoundsException.
        while (!name.equals(((IBaseData) rows.get(row)).getItemText())) {
            row++;
        }
        // Measuring and laying out the list at 1080 by 1920 makes RecyclerView create view
        // holders; without that, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Phone.idle();
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndTheLoginFirstWhenLoggedOut() {
        MainActivity main = Phone.start();
        main.changeTable(4);
        Phone.idle();
        tap(main, R.id.setup);
        Activity settings = Phone.follow(main);
        // When logged out, settings shows the login prompt, and rows that need an account open
        // LoginActivity instead.
        assertEquals("登录/注册", text(settings, R.id.nick_name));
        tap(settings, R.id.person_layout);
        assertTrue(Phone.follow(settings) instanceof LoginActivity);
        tap(settings, R.id.bind_account_layout);
        assertTrue(Phone.follow(settings) instanceof LoginActivity);
        tap(settings, R.id.about_layout);
        // The about screen opens without a login and shows version v1.5.1.
        assertEquals("版本号：v1.5.1", text(Phone.follow(settings), R.id.version));

        // Logging in on main also refreshes the settings screen that is already open.
        Phone.logIn(main);
        assertEquals("虎居用户", text(settings, R.id.nick_name));
        tap(settings, R.id.pay_password_layout);
        assertTrue(Phone.follow(settings) instanceof PaymentPasswordManagerActivity);
    }

    @Test
    public void anInactiveAccountIsActivatedByAnSmsCodeBeforeLoggingIn() {
        Activity login = loginScreen(Phone.start());
        tap(login, R.id.btn_code_login);
        Activity password = Phone.follow(login);
        // 13900139001 is an inactive account: a password login opens an activation dialog instead
        // of logging in.
        type(password, R.id.et_username, "13900139001");
        type(password, R.id.et_password, "abc123");
        tap(password, R.id.btn_login);
        assertFalse(UserPreferenceUtil.isLogin());
        Dialog activate = ShadowDialog.getLatestDialog();
        // The dialog shows the number masked, with the first three and last four digits kept.
        assertEquals("已绑定手机号139****9001", ((TextView) activate.findViewById(R.id.phone)).getText().toString());
        activate.findViewById(R.id.get_code).performClick();
        Phone.idle();
        // The activation code request uses 5 in its path, as the bind screen does.
        assertNotNull(Phone.backend().last("c/custom/code/login/5/13900139001"));
        ((TextView) activate.findViewById(R.id.code)).setText("123456");
        activate.findViewById(R.id.dialog_btn_sure).performClick();
        Phone.idleUntil(password::isFinishing, 10_000);
        assertEquals("激活成功!", toast());
        // Confirming sends updateUserCRegister with the code, and the login then completes.
        assertEquals("123456", sent("c/user/updateUserCRegister").get("code"));
        assertTrue(UserPreferenceUtil.isLogin());
    }
}
