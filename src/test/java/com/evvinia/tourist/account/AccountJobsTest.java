/*
 * Drives each account task through the app's real screens against the TouristServer that
 * AccountScreens starts, then checks both the server's Store and what UserUtil saved for
 * MyApplication. Tests type into fields, click buttons, wait on the main looper for the network,
 * and read the intent of the screen that was started next. SMS codes are read from the Store once
 * a code request has reached the server. QQ, WeChat and Weibo sign-ins are scripted through test
 * answers set on their SDK classes, and these answers are set back to null after every test.
 */
package com.evvinia.tourist.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.FindPwdActivity;
import com.evvinia.tourist.activity.PhoneBindActivity;
import com.evvinia.tourist.activity.RegisterActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.fragment.HomePageVideoFragment;
import com.evvinia.tourist.fragment.MeFragment;
import com.evvinia.tourist.fragment.PwdLoginFragment;
import com.evvinia.tourist.fragment.SmsLoginFragment;
import com.evvinia.tourist.server.Store;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from its screen through the presenter, model and OkGo to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountScreens {

    /**
     * JUnit runs this before the inherited stopServer, so a sign-in answer set in one test does
     * not carry over into the next.
     */
    @After
    public void refuseThirdParties() {
        Tencent.setTestAnswer(null, null);
        WXAPIFactory.setTestAnswer(null);
        SsoHandler.setTestAnswer(null);
    }

    @Test
    public void registerStoresTheUserLogsInAndOpensMain() throws Exception {
        // A null intent lets Robolectric build a default intent for the class.
        RegisterActivity register = open(RegisterActivity.class, null);
        View root = register.getWindow().getDecorView();
        type(root, R.id.phone_et, "13900000009");
        type(root, R.id.pwd_et, "travel2024");
        click(root, R.id.code_btn);
        // smsCode waits until the server has stored a code for this mobile, so the code request
        // from the click above must arrive first.
        type(root, R.id.sms_et, smsCode("13900000009"));
        // A short run of the looper before submitting, so the reply to the code request is handled
        // first.
        AppHost.idleFor(100);
        click(root, R.id.register_submit_btn);

        // nextStarted waits until the register reply has made the screen start MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        // The server must have saved the new user with the typed password, and the app must have
        // stored that same user's id and token.
        Store.User user = server.store().userByMobile("13900000009");
        assertEquals("travel2024", user.passWord);
        assertEquals(user.id, UserUtil.getUserIdStr(MyApplication.instance));
        assertEquals(user.accessToken, UserUtil.getAccessToken(MyApplication.instance));
    }

    @Test
    public void smsCodeIsSentAndTheButtonCountsDown() throws Exception {
        // The SMS page is found among the login screen's fragments, and its code button sends the
        // request.
        SmsLoginFragment sms = page(openLogin(), SmsLoginFragment.class);
        type(sms.getView(), R.id.phone_et, "13800000002");
        click(sms.getView(), R.id.code_btn);

        assertNotNull(smsCode("13800000002"));
        // The button is checked only after the sent-code toast shows that the reply has reached
        // the screen.
        AppHost.idleUntil(() -> "短信验证码已下发至您的手机，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        View codeBtn = sms.getView().findViewById(R.id.code_btn);
        assertFalse(codeBtn.isClickable());
        // Only the suffix is compared, because the number of seconds left depends on timing.
        assertTrue(((android.widget.TextView) codeBtn).getText().toString().endsWith("s后重新获取"));
    }

    @Test
    public void passwordLoginSavesTheUserAndOpensMain() throws Exception {
        C_LoginActivity login = openLogin();
        View root = page(login, PwdLoginFragment.class).getView();
        // This mobile and password belong to a user the server already knows, user 1, whose
        // nickname and token are expected below.
        type(root, R.id.et_user_phone, "13800000001");
        type(root, R.id.et_user_pwd, "123456");
        click(root, R.id.login_submit);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(UserUtil.getIsLogin(MyApplication.instance));
        assertEquals("小游", UserUtil.getNickName(MyApplication.instance));
        assertEquals(server.store().user("1").accessToken, UserUtil.getAccessToken(MyApplication.instance));
    }

    @Test
    public void smsLoginWithTheSentCodeOpensMain() throws Exception {
        C_LoginActivity login = openLogin();
        View root = page(login, SmsLoginFragment.class).getView();
        // The code is created in the Store directly, without using the code button.
        String code = server.store().sendSmsCode("13800000002", 2);
        type(root, R.id.phone_et, "13800000002");
        type(root, R.id.sms_et, code);
        click(root, R.id.login_submit_btn);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("2", UserUtil.getUserIdStr(MyApplication.instance));
        // Once the login succeeds, the Store no longer keeps a code for this mobile.
        assertFalse(server.store().smsCodes.containsKey("13800000002"));
    }

    @Test
    public void qqSignInOfABoundAccountOpensMain() throws Exception {
        // Giving user 1 this QQ openid before sign-in makes the scripted answer's openid match an
        // existing account.
        server.store().user("1").qqOpenid = "qq-open-1";
        // The first JSON is the login answer carrying the openid, and the second is the user info;
        // the click reads both through the SDK class.
        Tencent.setTestAnswer(new JSONObject("{\"ret\":0,\"openid\":\"qq-open-1\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}"),
                new JSONObject("{\"nickname\":\"QQ旅人\",\"figureurl_2\":\"\",\"gender\":\"男\"}"));
        C_LoginActivity login = openLogin();
        click(page(login, PwdLoginFragment.class).getView(), R.id.ll_tencent);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("1", UserUtil.getUserIdStr(MyApplication.instance));
        assertTrue(UserUtil.getIsBindTencent(MyApplication.instance));
    }

    @Test
    public void wechatSignInOfANewAccountAsksToBindAPhone() throws Exception {
        // The WeChat answer carries only an auth code; the test expects the server to turn it into
        // union id wx-union-1 and to find no account for it.
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-code-1";
        WXAPIFactory.setTestAnswer(answer);
        C_LoginActivity login = openLogin();
        click(page(login, PwdLoginFragment.class).getView(), R.id.ll_wechat);
        open(WXEntryActivity.class, null); // WeChat opens the app's callback screen with its answer

        Intent bind = nextStarted(login);
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen receives the third-party id and a key naming the sign-in method.
        assertEquals("wx-union-1", bind.getStringExtra("key_unionid"));
        assertEquals("key_wechat", bind.getStringExtra("key_way_login"));
    }

    @Test
    public void weiboSignInOfANewAccountAsksToBindAPhone() throws Exception {
        // The test expects the first value, 5001, to reach the bind screen as key_unionid.
        SsoHandler.setTestAnswer(new Oauth2AccessToken("5001", "wb-token-1"));
        C_LoginActivity login = openLogin();
        click(page(login, PwdLoginFragment.class).getView(), R.id.ll_blog);

        Intent bind = nextStarted(login);
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("5001", bind.getStringExtra("key_unionid"));
        assertEquals("key_mirblog", bind.getStringExtra("key_way_login"));
    }

    @Test
    public void phoneBindAfterQqSignInMakesTheUserAndLogsIn() throws Exception {
        // No user holds openid qq-open-9, so the sign-in leads to the bind screen instead of
        // MainActivity.
        Tencent.setTestAnswer(new JSONObject("{\"ret\":0,\"openid\":\"qq-open-9\",\"access_token\":\"qq-token\",\"expires_in\":\"7776000\"}"),
                new JSONObject("{\"nickname\":\"QQ旅人\",\"figureurl_2\":\"\",\"gender\":\"男\"}"));
        C_LoginActivity login = openLogin();
        click(page(login, PwdLoginFragment.class).getView(), R.id.ll_tencent);
        // Robolectric does not start the next activity by itself, so the recorded intent is opened
        // here.
        PhoneBindActivity bind = open(PhoneBindActivity.class, nextStarted(login));
        View root = bind.getWindow().getDecorView();
        type(root, R.id.phone_et, "13900000010");
        click(root, R.id.code_btn);
        type(root, R.id.sms_et, smsCode("13900000010"));
        AppHost.idleFor(100);
        click(root, R.id.bind_submit_btn);

        // The bind ends by finishing the screen, and the result code is read only after the screen
        // is finishing.
        AppHost.idleUntil(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The server must have created a user for the new mobile, holding the QQ openid and the
        // nickname from the user-info answer.
        Store.User user = server.store().userByMobile("13900000010");
        assertEquals("qq-open-9", user.qqOpenid);
        assertEquals("QQ旅人", user.nickName);
        assertEquals(user.id, UserUtil.getUserIdStr(MyApplication.instance));
    }

    @Test
    public void findPasswordSetsTheNewPassword() throws Exception {
        FindPwdActivity find = open(FindPwdActivity.class, null);
        View root = find.getWindow().getDecorView();
        type(root, R.id.phone_number_et, "13800000001");
        type(root, R.id.new_pwd_et1, "newpass88");
        type(root, R.id.new_pwd_et2, "newpass88");
        click(root, R.id.code_btn);
        type(root, R.id.sms_et, smsCode("13800000001"));
        AppHost.idleFor(100);
        click(root, R.id.confirm_btn);

        // The screen finishes after the change, so by then the latest toast is the success text.
        AppHost.idleUntil(find::isFinishing);
        assertEquals("更改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass88", server.store().user("1").passWord);
    }

    @Test
    public void mainScreenHostsItsTabs() throws Exception {
        // MainActivity opens with the home fragment shown; fragments are looked up using their
        // class names as tags.
        MainActivity main = open(MainActivity.class, null);
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HomePageVideoFragment.class.getName()).isVisible());

        android.view.ViewGroup tabs = main.findViewById(R.id.main_tab_layout);
        // The fourth tab, at index 3, must show MeFragment and hide the home fragment.
        tabs.getChildAt(3).performClick();
        AppHost.idleFor(300);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MeFragment.class.getName()).isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomePageVideoFragment.class.getName()).isVisible());
    }
}
