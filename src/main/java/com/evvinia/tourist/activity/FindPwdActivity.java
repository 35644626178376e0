/*
 * Password-recovery screen where the user enters a phone number, requests an SMS code, types the
 * code and a new password twice, then confirms. Two text watchers keep the buttons in step: the
 * code button turns on only for a number accepted by isMobileNumber, and the confirm button only
 * when that number is valid and the SMS field is non-empty. Button clicks go to the presenter,
 * which reads the entered values back through the getter methods and answers through the progress,
 * success and failure callbacks. A successful SMS request starts the countdown helper, and
 * onDestroy cancels it.
 */
package com.evvinia.tourist.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.presenter.FindPwdPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyCountUtil;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.view.IFindPwdView;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity<IFindPwdView,FindPwdPresenter> implements IFindPwdView {
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.new_pwd_et1)
    EditText newPwdEt1;
    @BindView(R.id.new_pwd_et2)
    EditText newPwdEt2;
    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;
    @BindView(R.id.sms_et)
    EditText smsEt;
    @BindView(R.id.code_btn)
    StateButton codeBtn;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;

    /**
     * Created in initView with a 60000 ms total, a 1000 ms step and the code button; started only
     * after an SMS request succeeds.
     */
    private MyCountUtil myCountUtil;
    /**
     * Kept from createPresenter so the click handler can call the presenter directly.
     */
    private FindPwdPresenter findPwdPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true,this);
        setContentView(R.layout.activity_find_pwd);
        // Binding has to follow setContentView so the annotated fields find their views, and
        // initView uses those fields right after.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown helper that onGetSmsSuccess may have started.
        myCountUtil.cancel();
    }

    private void initToolbar(){
        setSupportActionBar(titleBar);
        // The built-in title is hidden because the toolbar shows its own centred title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("找回密码");
        titleBar.setCenterTitleColor(Color.BLACK);
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView(){
        myCountUtil = new MyCountUtil(60*1000,1000,codeBtn);
        // Both buttons start disabled, and only the watchers below enable them, so nothing turns
        // on until a field is edited.
        codeBtn.setEnabled(false);
        confirmBtn.setEnabled(false);
        phoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the new text s, because this is the phone field; a number accepted by
                // isMobileNumber with an empty SMS field still leaves confirm disabled.
                if (submitJudge(s.toString())){
                    confirmBtn.setEnabled(true);
                }else{
                    confirmBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the phone number gates the code button; the SMS and password fields play no
                // part here.
                if (StringUtil.isMobileNumber(s.toString())){
                    codeBtn.setEnabled(true);
                }else{
                    codeBtn.setEnabled(false);
                }
            }
        });
        smsEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The SMS field changed, so the phone number is read from its own field and the
                // same check runs again.
                if (submitJudge(phoneNumberEt.getText().toString())){
                    confirmBtn.setEnabled(true);
                }else{
                    confirmBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected FindPwdPresenter createPresenter() {
        findPwdPresenter = new FindPwdPresenter(this);
        return findPwdPresenter;
    }

    @OnClick({R.id.code_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                findPwdPresenter.getSmsCode();
                break;
            case R.id.confirm_btn:
                findPwdPresenter.findPwd();
                break;
        }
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
    public void onFindPwdSuccess(String info) {
        CustomToast.makeText(FindPwdActivity.this,info,1000l).show();
        // The screen closes only on success; on failure it stays open so the user can correct the
        // input.
        finish();
    }

    @Override
    public void onFindPwdFaild(String info) {
        CustomToast.makeText(FindPwdActivity.this,info,1000l).show();
    }

    @Override
    public void onGetSmsSuccess(String info) {
        // The countdown starts only after the presenter reports that the code was sent, not when
        // the button is clicked.
        myCountUtil.start();
        CustomToast.makeText(FindPwdActivity.this,info,1500l).show();
    }

    @Override
    public void onGetSmsFaild(String info) {
        CustomToast.makeText(FindPwdActivity.this,info,1500l).show();
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumberEt.getText().toString();
    }

    @Override
    public String getSmsCode() {
        return smsEt.getText().toString();
    }

    @Override
    public String getPwd1() {
        return newPwdEt1.getText().toString();
    }

    @Override
    public String getPwd2() {
        return newPwdEt2.getText().toString();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    /**
     * True only when phone passes isMobileNumber and the SMS field has at least one character; the
     * two password fields are not part of this check.
     */
    private boolean submitJudge(String phone) {
        return StringUtil.isMobileNumber(phone) && smsEt.getText().toString().length() != 0;
    }

}
