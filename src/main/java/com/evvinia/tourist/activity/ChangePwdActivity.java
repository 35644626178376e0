/*
 * Lets a logged-in user change the password. The old password and the new one, typed twice, are
 * checked on screen, then passed to ChangePwdPresenter, which reports back through
 * changePwdSuccess or changePwdError. On success the stored login flag is cleared and the login
 * screen replaces this one, so the user signs in again.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.ChangePwdPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IChangePwdView;

public class ChangePwdActivity extends BaseActivity<IChangePwdView, ChangePwdPresenter> implements IChangePwdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.new_password1_et)
    EditText newPassword1Et;
    @BindView(R.id.new_password2_et)
    EditText newPassword2Et;
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    @BindView(R.id.old_password_et)
    EditText oldPwdEt;

    /**
     * Set in createPresenter; onViewClicked sends the change request through it.
     */
    private ChangePwdPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        // The layout must exist before ButterKnife.bind looks up the annotated views.
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);

    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        mPresenter = new ChangePwdPresenter(this);
        return mPresenter;
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void changePwdSuccess(String msg) {
        CustomToast.makeText(ChangePwdActivity.this, msg, 1000).show();
        // Marks the user as logged out before opening C_LoginActivity; finish then removes this
        // screen from the back stack.
        UserUtil.setIsLogin(MyApplication.instance, false);
        this.startActivity(new Intent(ChangePwdActivity.this, C_LoginActivity.class));
        finish();
    }

    @Override
    public void changePwdError(String msg) {
        CustomToast.makeText(ChangePwdActivity.this, msg, 1000).show();
    }

    /**
     * Supplies the stored user id, as a string, to the presenter through IChangePwdView.
     */
    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }


    @OnClick({R.id.btn_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String password = oldPwdEt.getText().toString();
                String password1 = newPassword1Et.getText().toString();
                String password2 = newPassword2Et.getText().toString();
                // Checks run in order: empty old password, then either new field empty, then a
                // mismatch. Only the first failing check shows a toast. With new fields "abc1" and
                // "abc2", the mismatch message shows and nothing is sent.
                if (TextUtils.isEmpty(password)) {
                    CustomToast.makeText(ChangePwdActivity.this, "请输入旧密码", 1000).show();
                } else if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
                    CustomToast.makeText(ChangePwdActivity.this, "请输入新密码", 1000).show();
                } else if (!password1.equals(password2)) {
                    CustomToast.makeText(ChangePwdActivity.this, "两次输入的新密码不一致", 1000).show();
                    return;
                } else {
                    // Both new copies are passed, although they are equal at this point.
                    mPresenter.chengePwd(password, password1, password2);
                }
                break;
            case R.id.iv_back:
                this.onBackPressed();
                break;
        }
    }
}
