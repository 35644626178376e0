/*
 * Checks the refusing side of the account tasks: a wrong password, a wrong or replaced SMS code,
 * an empty, taken or unknown mobile, and a failed phone bind. Each test drives the screens through
 * AccountScreens against the local TouristServer and waits for the expected message to become the
 * latest toast. It then checks that no screen was started, that no user is signed in, or that the
 * Store was left unchanged.
 */
package com.evvinia.tourist.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.FindPwdActivity;
import com.evvinia.tourist.activity.PhoneBindActivity;
import com.evvinia.tourist.activity.RegisterActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.fragment.PwdLoginFragment;
import com.evvinia.tourist.fragment.SmsLoginFragment;
import com.evvinia.tourist.untils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: the server's refusals reach the screen and nobody is signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AccountScreens {

    /**
     * Runs the looper until the latest toast has this text or ten seconds pass, and returns
     * whether the text was seen, so a timeout fails the assertTrue.
     */
    private static boolean toastShown(String text) throws InterruptedException {
        return AppHost.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStaysSignedOut() throws Exception {
        C_LoginActivity login = openLogin();
        View root = page(login, PwdLoginFragment.class).getView();
        type(root, R.id.et_user_phone, "13800000001");
        type(root, R.id.et_user_pwd, "wrong-pwd");
        click(root, R.id.login_submit);

        // The toast shows the server's message as it was sent.
        assertTrue(toastShown("密码错误"));
        // null means the login screen started no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserUtil.getIsLogin(MyApplication.instance));
    }

    @Test
    public void wrongOrStaleSmsCodeIsRefusedAndStaysSignedOut() throws Exception {
        C_LoginActivity login = openLogin();
        View root = page(login, SmsLoginFragment.class).getView();
        // Two codes are sent in a row, and only the second stays current, as the last check of
        // this test requires; the first is the stale one.
        String stale = server.store().sendSmsCode("13800000002", 2);
        String current = server.store().sendSmsCode("13800000002", 2);
        type(root, R.id.phone_et, "13800000002");
        // If both sends gave the same code, a made-up value is typed instead, so the typed code is
        // always wrong.
        type(root, R.id.sms_et, stale.equals(current) ? "000000x" : stale);
        click(root, R.id.login_submit_btn);

        assertTrue(toastShown("验证码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserUtil.getIsLogin(MyApplication.instance));
        // A refused code leaves the current code in place.
        assertEquals(current, server.store().smsCodes.get("13800000002"));
    }

    @Test
    public void emptyMobileIsRefusedOnTheScreenBeforeAnyRequest() throws Exception {
        C_LoginActivity login = openLogin();
        // With nothing typed, the login screen shows the account hint itself.
        click(page(login, PwdLoginFragment.class).getView(), R.id.login_submit);
        assertEquals(login.getString(R.string.hint_account), ShadowToast.getTextOfLatestToast());
        RegisterActivity register = open(RegisterActivity.class, null);
        // The register code button behaves the same way when no mobile is typed.
        click(register.getWindow().getDecorView(), R.id.code_btn);
        AppHost.idleFor(300);

        assertEquals(login.getString(R.string.hint_phone_number), ShadowToast.getTextOfLatestToast());
        // Only these two toasts were shown, and the empty smsCodes map shows that no code request
        // reached the server.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(server.store().smsCodes.isEmpty());
    }

    @Test
    public void takenMobileCannotRegisterAndUnknownMobileCannotFindItsPassword() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        // This mobile already belongs to a user, so asking for a registration code is refused.
        type(register.getWindow().getDecorView(), R.id.phone_et, "13800000001");
        type(register.getWindow().getDecorView(), R.id.pwd_et, "travel2024");
        click(register.getWindow().getDecorView(), R.id.code_btn);
        assertTrue(toastShown("该手机号已注册"));

        FindPwdActivity find = open(FindPwdActivity.class, null);
        // No user has this mobile, so asking for a find-password code is refused.
        type(find.getWindow().getDecorView(), R.id.phone_number_et, "13900000077");
        click(find.getWindow().getDecorView(), R.id.code_btn);
        assertTrue(toastShown("该手机号未注册"));
        // Neither refusal stored a code.
        assertTrue(server.store().smsCodes.isEmpty());
    }

    @Test
    public void phoneBindWithAWrongCodeIsRefusedAndBindsNothing() throws Exception {
        // The bind screen is opened directly with the extras a QQ sign-in would pass.
        Intent intent = new Intent(MyApplication.instance, PhoneBindActivity.class)
                .putExtra("key_unionid", "qq-open-5").putExtra("key_way_login", "key_tencent");
        PhoneBindActivity bind = open(PhoneBindActivity.class, intent);
        View root = bind.getWindow().getDecorView();
        type(root, R.id.phone_et, "13800000001");
        click(root, R.id.code_btn);
        String code = smsCode("13800000001");
        // Types whichever of 111111 and 222222 differs from the real code, so the code is always
        // wrong.
        type(root, R.id.sms_et, code.equals("111111") ? "222222" : "111111");
        AppHost.idleFor(100);
        click(root, R.id.bind_submit_btn);

        assertTrue(toastShown("验证码错误"));
        // The screen stays open, and user 1 gets no QQ openid.
        assertFalse(bind.isFinishing());
        assertNull(server.store().user("1").qqOpenid);
        assertFalse(UserUtil.getIsLogin(MyApplication.instance));
    }
}
