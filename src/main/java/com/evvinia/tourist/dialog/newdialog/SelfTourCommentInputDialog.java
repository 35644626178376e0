/*
 * Shows a bottom input box for writing one reply and hands its text to the caller when the
 * keyboard's send action fires. After showing, it focuses the field, sets a hint naming the user
 * from setToUserName, and raises the keyboard. Every dismissal is reported to the listener. The
 * dialog keeps no list or network state, so the listener decides what happens to the text.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.CommonUtil;

public class SelfTourCommentInputDialog {

    /**
     * onDismiss fires on every dismissal, including the one caused by sending.
     */
    public interface OnListener {
        // empty implementation by default.
        default void onDismiss(BaseDialog dialog){

        }

        void onSendComment(BaseDialog dialog, String comment);
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private EditText mEtInput;

        private OnListener mListener;

        /**
         * Read only when the dialog is shown, so it can be set at any time before show.
         */
        private String mToUserName = "";

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_selftour_comment_input);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            // The screen behind is not dimmed, so the content under the input stays fully visible.
            setBackgroundDimEnabled(false);
            mEtInput = (EditText) findViewById(R.id.dialog_selftourCommentInput_et_input);
            mEtInput.setMaxLines(3);//设置最大行数
            mEtInput.setHorizontallyScrolling(false);//禁止水平滚动
            mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // With a listener, sending dismisses the dialog and passes the raw text, which
                    // may be blank. Without one, the send is consumed and the dialog stays open.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (mListener != null){
                            dismiss();
                            mListener.onSendComment(getDialog(), mEtInput.getText().toString());
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    // Posted so that focus, hint and keyboard are applied after the shown view has
                    // been laid out.
                    mEtInput.post(new Runnable() {
                        @Override
                        public void run() {
                            mEtInput.setFocusable(true);
                            mEtInput.setFocusableInTouchMode(true);
                            mEtInput.requestFocus();
                            mEtInput.setHint("回复：" + mToUserName);
                            CommonUtil.showSoftInput(mEtInput.getContext(), mEtInput);
                        }
                    });
                }
            });

            addOnDismissListener(new BaseDialog.OnDismissListener() {
                @Override
                public void onDismiss(BaseDialog dialog) {
                    if (mListener != null){
                        mListener.onDismiss(getDialog());
                    }
                }
            });

        }

        public Builder setToUserName(String toUserName) {
            mToUserName = toUserName;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }
}
