/*
 * Builds a centered dialog with a title, a clearable text field, and cancel and confirm buttons,
 * all wired in the constructor. The keyboard's done action is routed to the confirm button, and
 * the soft keyboard is toggled each time the dialog shows. InputTextHelper ties the confirm button
 * to the length check in onInputChange. Both buttons dismiss first and then report to OnListener,
 * confirm with the current text.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.ClearEditText;
import com.evvinia.tourist.untils.InputTextHelper;

public final class InputDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private TextView mTvTitle;
        private ClearEditText mEtInput;
        private TextView mBtnCancel;
        private TextView mBtnConfirm;

        /**
         * Minimum text length, read on each input change; 0 only requires non-empty text.
         */
        private int mMinLenght = 0;

        private OnListener mListener;

        /**
         * The context must be an Activity, because it is cast for InputTextHelper below.
         */
        public Builder(final Context context) {
            super(context);

            setContentView(R.layout.dialog_input);
            setAnimStyle(AnimAction.IOS);
            setGravity(Gravity.CENTER);

            mTvTitle = findViewById(R.id.dialog_input_tv_title);
            mEtInput = findViewById(R.id.dialog_input_et_input);
            mBtnCancel = findViewById(R.id.dialog_input_btn_cancel);
            mBtnConfirm = findViewById(R.id.dialog_input_btn_confirm);

            mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    // Done is forwarded as a confirm click so both paths share onClick; other
                    // actions return false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        mBtnConfirm.performClick();
                        return true;
                    }
                    return false;
                }
            });

            mBtnCancel.setOnClickListener(this);
            mBtnConfirm.setOnClickListener(this);

            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard on every show of this dialog.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });

            // 根据输入内容的长度控制确定按钮是否可点击
            InputTextHelper.with((Activity) context)
                    .addView(mEtInput)
                    .setMain(mBtnConfirm)
                    .setListener(new InputTextHelper.OnInputTextListener() {
                        @Override
                        public boolean onInputChange(InputTextHelper helper) {
                            // With mMinLenght 3, "ab" has length 2 and returns false, while "abc"
                            // returns true; empty text is rejected even when the minimum is 0.
                            int strLenght = mEtInput.getText().toString().length();
                            if (strLenght == 0 || strLenght < mMinLenght) {
                                return false;
                            }
                            return true;
                        }
                    }).build();
        }

        public Builder setTitle(int id) {
            return setTitle(getContext().getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTvTitle.setText(text);
            return this;
        }

        public Builder setContent(int id) {
            return setContent(getContext().getString(id));
        }

        public Builder setContent(CharSequence text) {
            mEtInput.setText(text);
            // The cursor moves to the end of the new text; text must not be null because of the
            // toString() call.
            mEtInput.setSelection(text.toString().length());
            return this;
        }

        public Builder setMaxLength(int maxLength) {
            // The upper limit is delegated to the edit text, while the lower limit stays with
            // onInputChange.
            mEtInput.setMaxLength(maxLength);
            return this;
        }

        public Builder setMinLength(int minLength) {
            // Takes effect on the next input change, since onInputChange reads the field each
            // time.
            mMinLenght = minLength;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_input_btn_confirm:
                    // The text is passed as typed, with no trimming.
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirm(getDialog(), mEtInput.getText().toString());
                    }
                    break;
                case R.id.dialog_input_btn_cancel:
                    dismiss();
                    if (mListener != null) {
                        mListener.onCancel(getDialog());
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * onCancel has an empty default, so implementers need only onConfirm.
         */
        public interface OnListener {

            /**
             * 点击确定
             */
            void onConfirm(BaseDialog dialog, String content);

            /**
             * 点击取消
             */
            default void onCancel(BaseDialog dialog) {}
        }
    }
}
