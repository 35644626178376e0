/*
 * Builder-style helper for a chat input area, tied to one activity, with its content layout, send
 * button and edit text bound through chained calls. The send button's enabled state is recomputed
 * when the button is bound, when the edit text is bound and after every text change, so the order
 * of the two bind calls does not matter. The keyboard is shown and hidden through an
 * InputMethodManager fetched once in the constructor.
 */
package com.evvinia.tourist.untils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 聊天页输入区的界面辅助：绑定内容区、发送按钮和输入框；输入框为空时发送按钮不可点，点输入框弹出软键盘，点内容区收起软键盘。
 */
public class ChatSmsUiHelper {

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private LinearLayout mContentLayout;
    private View mSendButton;
    private EditText mEditText;

    private ChatSmsUiHelper(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatSmsUiHelper init(Activity activity) {
        return new ChatSmsUiHelper(activity);
    }

    /**
     * 绑定消息内容区：点到内容区时收起软键盘
     */
    public ChatSmsUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        mContentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_DOWN, once per touch. Returning false leaves the event to
                // the layout's other touch handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideSoftInput();
                }
                return false;
            }
        });
        return this;
    }

    /**
     * 绑定发送按钮，按当前输入内容决定是否可点
     */
    public ChatSmsUiHelper bindttToSendButton(View sendButton) {
        mSendButton = sendButton;
        updateSendButton();
        return this;
    }

    /**
     * 绑定输入框：点击时获得焦点并弹出键盘，内容变化时刷新发送按钮
     */
    public ChatSmsUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // Focus is requested at bind time, but the keyboard opens only when the field is clicked.
        mEditText.requestFocus();
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoftInput();
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        // Runs once now so the button matches any text already in the field.
        updateSendButton();
        return this;
    }

    private void updateSendButton() {
        if (mSendButton != null) {
            // Before an edit text is bound, the button stays enabled. After that it is enabled
            // only when the trimmed text is not empty, so spaces alone keep it disabled.
            mSendButton.setEnabled(mEditText == null || !TextUtils.isEmpty(mEditText.getText().toString().trim()));
        }
    }

    public void showSoftInput() {
        if (mEditText == null) {
            return;
        }
        mEditText.requestFocus();
        // Posted to the view's queue so that it runs after the focus request has been handled.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    public void hideSoftInput() {
        // Before an edit text is bound, the decor view's window token is used instead.
        View view = mEditText != null ? mEditText : mActivity.getWindow().getDecorView();
        mInputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
