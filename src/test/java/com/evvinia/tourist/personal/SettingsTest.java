/*
 * Drives the settings screen and the screens it opens against a local server, checking both what
 * the server's store holds and what the UI shows. Each test signs a user in, builds the activity,
 * types into fields and clicks. It then waits with AppHost.idleUntil until an async answer changes
 * a label, finishes the screen or shows a toast. Child screens are built from the intent the
 * settings screen started, and their result code is handed back with receiveResult so the settings
 * screen's own reaction can be checked. The QQ and Weibo SDKs get canned answers through
 * setTestAnswer, which tearDown clears along with stopping the server.
 */
package com.evvinia.tourist.personal;

import static com.evvinia.tourist.personal.PersonalPageTest.click;
import static com.evvinia.tourist.personal.PersonalPageTest.pickedPicture;
import static com.evvinia.tourist.personal.PersonalPageTest.signIn;
import static com.evvinia.tourist.personal.PersonalPageTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ChangePhoneActivity;
import com.evvinia.tourist.activity.ChangePwdActivity;
import com.evvinia.tourist.activity.IntroductionActivity;
import com.evvinia.tourist.activity.MyWebviewActivity;
import com.evvinia.tourist.activity.ReportActivity;
import com.evvinia.tourist.activity.UserVerifiedActivity;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.correcting.C_SettingActivity;
import com.evvinia.tourist.server.Store;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.UserUtil;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Settings and the screens it opens: password, phone, account cancel, bindings, update, verification, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        // The canned SDK answers are set through static calls, so they are reset here to keep one
        // test's answer from reaching the next.
        Tencent.setTestAnswer(null, null);
        SsoHandler.setTestAnswer(null);
        server.stop();
    }

    /**
     * Sets a field's text directly, which fires the field's text watchers as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The new password goes into both new-password fields identically, so only the old password
     * decides whether the server accepts the change.
     */
    private void changePassword(String oldPw, String newPw, ChangePwdActivity activity) {
        type(activity, R.id.old_password_et, oldPw);
        type(activity, R.id.new_password1_et, newPw);
        type(activity, R.id.new_password2_et, newPw);
        click(activity.findViewById(R.id.btn_submit));
    }

    @Test
    public void changedPasswordIsStoredAndLeadsToLogin() throws Exception {
        // signIn returns the store's user record, so the test can read back the password the
        // server saved.
        Store.User user = signIn(server, "1");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        changePassword("123456", "abcdef", activity);
        // On success the screen finishes, the stored password is the new one, the login screen is
        // started and the local login flag is cleared, so the user must sign in again.
        assertTrue(AppHost.idleUntil(activity::isFinishing));
        assertEquals("abcdef", user.passWord);
        assertEquals(C_LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserUtil.getIsLogin(MyApplication.instance));
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        Store.User user = signIn(server, "1");
        ChangePwdActivity activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        changePassword("000000", "abcdef", activity);
        // A wrong old password leaves the stored one at 123456, shows the server's message as a
        // toast and keeps the screen open.
        assertTrue(AppHost.idleUntil(() -> "原密码错误".equals(toast())));
        assertEquals("123456", user.passWord);
        assertFalse(activity.isFinishing());
    }

    /** Sends the SMS code to the number in the phone field and types it as the stand-in's log shows it. */
    private void verifyNumber(ChangePhoneActivity activity, String mobile) throws Exception {
        type(activity, R.id.phone_et, mobile);
        click(activity.findViewById(R.id.code_btn));
        // The code appears in the store's smsCodes only once the request has reached the server,
        // so the test waits for it before reading and typing it.
        assertTrue(AppHost.idleUntil(() -> server.store().smsCodes.containsKey(mobile)));
        type(activity, R.id.sms_et, server.store().smsCodes.get(mobile));
        click(activity.findViewById(R.id.submit_btn));
    }

    @Test
    public void phoneIsChangedAfterVerifyingOldAndNewNumber() throws Exception {
        Store.User user = signIn(server, "1");
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.rl_phone));
        // The phone row starts ChangePhoneActivity for a result; the same intent builds that
        // screen and later carries its result back.
        Intent open = shadowOf(setting).getNextStartedActivityForResult().intent;
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class, open).setup().get();
        // The first pass verifies the current number; on success the same screen switches its
        // title to the bind-new-number step instead of finishing.
        verifyNumber(activity, "13800000001");
        TextView title = activity.findViewById(R.id.title_tv);
        assertTrue(AppHost.idleUntil(() -> "绑定新手机号".contentEquals(title.getText())));
        // The second pass verifies the new number, which the server stores as the user's mobile
        // before the screen finishes.
        verifyNumber(activity, "13911112222");
        assertTrue(AppHost.idleUntil(activity::isFinishing));
        assertEquals("13911112222", user.mobile);
        // Passing the child's result code back makes the settings screen show the new number
        // masked, keeping the first three and last four digits: 13911112222 becomes 139 **** 2222.
        shadowOf(setting).receiveResult(open, shadowOf(activity).getResultCode(), null);
        assertEquals("139 **** 2222", ((TextView) setting.findViewById(R.id.tv_phone_number)).getText().toString());
    }

    @Test
    public void cancelledAccountIsGoneAndCanNoLongerSignIn() throws Exception {
        signIn(server, "1");
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.rl_cancel_acconut));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn_cancel)); // labelled "confirm"
        Intent open = shadowOf(setting).getNextStartedActivityForResult().intent;
        // Confirming opens the same verification screen, with validate_type 1 selecting the
        // account-cancel flow rather than the phone change.
        assertEquals(1, open.getIntExtra("validate_type", -1));
        ChangePhoneActivity activity = Robolectric.buildActivity(ChangePhoneActivity.class, open).setup().get();
        verifyNumber(activity, "13800000001");
        assertTrue(AppHost.idleUntil(activity::isFinishing));
        // After verification the user can no longer be found by mobile in the store, and the local
        // login flag is off.
        assertNull(server.store().userByMobile("13800000001"));
        assertFalse(UserUtil.getIsLogin(MyApplication.instance));
        // Handing the result back makes the settings screen set result code 5 and finish.
        shadowOf(setting).receiveResult(open, shadowOf(activity).getResultCode(), null);
        assertEquals(5, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void qqAndWeiboAreBoundAndWechatUnbound() throws Exception {
        Store.User user = signIn(server, "1");
        // The user starts with a WeChat union id and the local WeChat-bound flag, so the WeChat
        // label reads unbind while QQ and Weibo still offer binding.
        user.unionId = "wx-union-1";
        UserUtil.setIsBindWechat(MyApplication.instance, true);
        // The first canned answer is the QQ login and carries the openid the server should store;
        // the second answers the profile request.
        Tencent.setTestAnswer(new JSONObject().put("ret", 0).put("openid", "qq-open-1").put("access_token", "t").put("expires_in", "7776000"),
                new JSONObject().put("ret", 0).put("nickname", "小游").put("gender", "男"));
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        TextView qq = setting.findViewById(R.id.tv_bind_tencent);
        TextView wechat = setting.findViewById(R.id.tv_bind_wechat);
        assertEquals("解绑", wechat.getText().toString());
        // Binding QQ sends the openid to the server, which writes it to qqOpenid, and the label
        // turns to unbind.
        click(qq);
        assertTrue(AppHost.idleUntil(() -> "解绑".contentEquals(qq.getText())));
        assertEquals("qq-open-1", user.qqOpenid);

        // Unbinding WeChat first asks for confirmation in a dialog; only its confirm button sends
        // the request that clears unionId.
        click(wechat);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message_btn_confirm));
        assertTrue(AppHost.idleUntil(() -> "绑定".contentEquals(wechat.getText())));
        assertNull(user.unionId);

        // The Weibo SSO answer is a token whose uid the server stores as wbOpenid.
        SsoHandler.setTestAnswer(new Oauth2AccessToken("wb-uid-1", "t"));
        TextView weibo = setting.findViewById(R.id.tv_bind_weibo);
        click(weibo);
        assertTrue(AppHost.idleUntil(() -> "解绑".contentEquals(weibo.getText())));
        assertEquals("wb-uid-1", user.wbOpenid);
    }

    @Test
    public void qqAccountOfAnotherUserIsRefused() throws Exception {
        // User 2 already holds this QQ openid, so when user 1 binds the same one the server
        // refuses. The toast shows, user 1's qqOpenid stays null and the label still offers
        // binding.
        server.store().user("2").qqOpenid = "qq-open-1";
        Store.User user = signIn(server, "1");
        Tencent.setTestAnswer(new JSONObject().put("ret", 0).put("openid", "qq-open-1").put("access_token", "t").put("expires_in", "7776000"),
                new JSONObject().put("ret", 0).put("nickname", "小游").put("gender", "男"));
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.tv_bind_tencent));
        assertTrue(AppHost.idleUntil(() -> "该帐号已绑定其他手机号".equals(toast())));
        assertNull(user.qqOpenid);
        assertEquals("绑定", ((TextView) setting.findViewById(R.id.tv_bind_tencent)).getText().toString());
    }

    @Test
    public void updateCheckOffersTheNewerVersionOrSaysUpToDate() throws Exception {
        signIn(server, "1");
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        // The first check runs against the store's current version and reports up to date. After
        // setAppVersion sets 9.0 with release notes, the second check opens the update dialog
        // fragment instead.
        click(setting.findViewById(R.id.rl_checkUpload));
        assertTrue(AppHost.idleUntil(() -> "您已经是最新版本了！".equals(toast())));
        server.store().setAppVersion("9.0", "全新的行程页面");
        click(setting.findViewById(R.id.rl_checkUpload));
        assertTrue(AppHost.idleUntil(() -> setting.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null));
    }

    @Test
    public void guideVerificationIsSubmittedWithThreePictures() throws Exception {
        signIn(server, "1");
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.rl_user_verified));
        Intent open = shadowOf(setting).getNextStartedActivity();
        UserVerifiedActivity activity = Robolectric.buildActivity(UserVerifiedActivity.class, open).setup().get();
        // Each slot opens a picker for a result; answering it with a picked picture starts that
        // slot's upload, and the slot's URL is set once the upload returns.
        int[] slots = {R.id.userVerified_iv_guideCard, R.id.userVerified_iv_idCardA, R.id.userVerified_iv_idCardB};
        for (int slot : slots) {
            click(activity.findViewById(slot));
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickedPicture("card" + slot + ".png"));
        }
        // Submitting needs all three card URLs, so the test waits for every upload before filling
        // the text fields.
        assertTrue(AppHost.idleUntil(() -> activity.getIdBCardURL() != null && activity.getIdACardURL() != null && activity.getGuideCardURL() != null));
        type(activity, R.id.userVerified_et_name, "李游");
        type(activity, R.id.userVerified_et_idNum, "11010519491231002X");
        type(activity, R.id.userVerified_et_guideCard, "D-3301-000123");
        click(activity.findViewById(R.id.userVerified_btn_submit));
        TextView submit = activity.findViewById(R.id.userVerified_btn_submit);
        assertTrue(AppHost.idleUntil(() -> "审核中".contentEquals(submit.getText())));

        // A fresh screen loads the submitted record: the name comes back from the server, and the
        // field is disabled while the review is pending.
        UserVerifiedActivity again = Robolectric.buildActivity(UserVerifiedActivity.class).setup().get();
        EditText name = again.findViewById(R.id.userVerified_et_name);
        assertTrue(AppHost.idleUntil(() -> "李游".contentEquals(name.getText())));
        assertFalse(name.isEnabled());
    }

    @Test
    public void leavingVerificationWhileAPictureUploadsIsNoCrash() throws Exception {
        signIn(server, "1");
        ActivityController<UserVerifiedActivity> controller = Robolectric.buildActivity(UserVerifiedActivity.class).setup();
        UserVerifiedActivity activity = controller.get();
        // setup shows a loading dialog for the screen's first request; waiting until it hides lets
        // the next dialog be told apart as the upload's.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.idleUntil(() -> !loading.isShowing()));
        // The file count before the upload lets the test later see that the upload did reach the
        // store.
        int stored = server.store().files.size();
        synchronized (server.store()) { // the stand-in answers the upload only after the screen is gone
            click(activity.findViewById(R.id.userVerified_iv_guideCard));
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickedPicture("card.png"));
            assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != loading)); // uploading
            // The screen is paused, stopped and destroyed while still holding the store's lock, so
            // the upload cannot have been answered yet.
            controller.pause().stop().destroy();
        }
        // Once the lock is released the upload completes; idling further lets its callback run
        // against the destroyed screen, and the test passes if nothing throws.
        assertTrue(AppHost.idleUntil(() -> server.store().files.size() > stored));
        AppHost.idleFor(300);
    }

    @Test
    public void feedbackIsSentAndKept() throws Exception {
        signIn(server, "1");
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.rl_feedback));
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        type(activity, R.id.et_content, "行程页面打开较慢，希望优化一下。");
        type(activity, R.id.et_phone, "13800000001");
        // A long enough text with a phone number is sent; the screen finishes, and the thank-you
        // toast is read after it.
        click(activity.findViewById(R.id.bt_submit));
        assertTrue(AppHost.idleUntil(activity::isFinishing));
        assertEquals("感谢您的反馈", toast());
    }

    @Test
    public void shortFeedbackIsRefusedBeforeAnyRequest() {
        signIn(server, "1");
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // A two-character text is refused on the spot with a prompt toast, so no idling is needed
        // and the screen stays open.
        type(activity, R.id.et_content, "太慢");
        click(activity.findViewById(R.id.bt_submit));
        assertEquals("请再输入一些反馈内容", toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutOpensTheAgreements() {
        // No sign-in here: the about screen and its agreement links are checked without a user.
        C_SettingActivity setting = Robolectric.buildActivity(C_SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.rl_about));
        IntroductionActivity about = Robolectric.buildActivity(IntroductionActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // The service agreement opens the web view screen with HttpConstant.USER_AGERRMENT as
        // user_url; for the privacy link the test only checks that some URL is passed.
        click(about.findViewById(R.id.introduction_tv_fuwuxieyi));
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(MyWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(HttpConstant.USER_AGERRMENT, web.getStringExtra("user_url"));
        click(about.findViewById(R.id.introduction_tv_yinsixieyi));
        assertNotNull(shadowOf(about).getNextStartedActivity().getStringExtra("user_url"));
    }
}
