/*
 * Builds a centered two-button message dialog and reports which button the user pressed. The
 * Builder inflates the layout once in its constructor, caches the title, body and button views,
 * and sets itself as the click listener for both buttons, so each setter only changes view text or
 * state and returns the builder for chaining. onClick dismisses the dialog and then forwards it to
 * an optional OnListener; the cancel path dismisses only when the auto-dismiss flag is set.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evvinia.tourist.R;

public class MessageDialog {
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private TextView mTvTitle;
        private TextView mTvContext;

        private TextView mBtnCancel;
        private TextView mBtnConfirm;

        private OnListener mListener;
        /**
         * Affects only the cancel button, because confirm dismisses unconditionally in onClick; it
         * defaults to true.
         */
        private boolean isAutuDismiss = true;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_message);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);

            mTvTitle = (TextView) findViewById(R.id.dialog_message_tv_title);
            mTvContext = (TextView) findViewById(R.id.dialog_message_tv_context);
            mBtnCancel = (TextView) findViewById(R.id.dialog_message_btn_cancel);
            mBtnConfirm = (TextView) findViewById(R.id.dialog_message_btn_confirm);
            // Both buttons share this builder as their listener, and onClick tells them apart by
            // view id.
            mBtnCancel.setOnClickListener(this);
            mBtnConfirm.setOnClickListener(this);
        }

        public Builder setTitle(int id) {
            return setTitle(getContext().getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTvTitle.setText(text);

            return this;
        }

        public Builder setContext(int id) {
            return setContext(getContext().getString(id));
        }

        public Builder setContext(CharSequence text) {
            mTvContext.setText(text);

            // Only a SpannableString switches on LinkMovementMethod, which is what lets
            // ClickableSpans in the body respond to taps. Any other text leaves the movement
            // method untouched, so one set by an earlier call stays in place.
            if (text instanceof SpannableString) {
                mTvContext.setMovementMethod(LinkMovementMethod.getInstance());
            }

            return this;
        }

        public Builder setCancelStr(int id) {
            return setCancelStr(getContext().getString(id));
        }

        public Builder setCancelStr(CharSequence text) {
            mBtnCancel.setText(text);

            // Null or empty text hides the cancel button and leaves a single-button dialog.
            // Nothing here makes the button visible again, so a later non-empty call only changes
            // the text of a hidden button.
            if ((text == null) || text.toString().isEmpty()) {
                mBtnCancel.setVisibility(View.GONE);
            }

            return this;
        }

        public Builder setConfirmStr(int id) {
            return setConfirmStr(getContext().getString(id));
        }

        public Builder setConfirmStr(CharSequence text) {
            mBtnConfirm.setText(text);

            return this;
        }

        public Builder setAutuDismiss(boolean autuDismiss) {
            isAutuDismiss = autuDismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.mListener = listener;

            return this;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.dialog_message_btn_cancel:
                    // With auto-dismiss off, the dialog stays open and the listener's onCancel
                    // decides what happens to it.
                    if (isAutuDismiss) {
                        dismiss();
                    }

                    if (mListener != null) {
                        // onCancel has an empty default body, so a listener that implements only
                        // onConfirm still compiles and ignores cancel.
                        mListener.onCancel(getDialog());
                    }
                    break;

                case R.id.dialog_message_btn_confirm:
                    // dismiss() is called before the callback, so onConfirm receives a dialog that
                    // has already been told to close.
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirm(getDialog());
                    }
                    break;

                default:
                    break;
            }
        }

        /**
         * 对话框对输入监听接口
         */
        public interface OnListener {

            /**
             * 点击确定时
             *
             * @param dialog   对话框
             */
            void onConfirm(BaseDialog dialog);

            /**
             * 点击取消时
             * @param dialog
             */
            default void onCancel(BaseDialog dialog) {
            }
        }
    }
}
