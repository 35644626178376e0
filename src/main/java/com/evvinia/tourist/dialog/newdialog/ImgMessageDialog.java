/*
 * Builds a centered message dialog with a close area and a confirm button, both handled by the
 * builder's onClick. Tapping outside does not cancel it. Close only dismisses, while confirm
 * dismisses and then calls OnListener.onConfirm if a listener is set.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvinia.tourist.R;

/**
 * desc   : 带关闭ICON消息对话框
 */
public class ImgMessageDialog {

    /**
     * Only confirmation is reported; closing through the close area triggers no callback.
     */
    public interface OnListener {

        /**
         * 点击确定
         */
        void onConfirm(BaseDialog dialog);

    }

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private FrameLayout mLayoutClose;
        private TextView mTvConfirm;

        private OnListener mListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_img_message);
            setAnimStyle(AnimAction.IOS);
            setGravity(Gravity.CENTER);

            setCanceledOnTouchOutside(false);

            mLayoutClose=findViewById(R.id.dialog_imgMessage_layout_close);
            mTvConfirm=findViewById(R.id.dialog_imgMessage_btn_confirm);

            mLayoutClose.setOnClickListener(this);
            mTvConfirm.setOnClickListener(this);

        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_imgMessage_btn_confirm:
                    // Dismiss is requested before the callback runs, and the dialog closes even
                    // when no listener is set.
                    dismiss();
                    if (mListener != null) {
                        mListener.onConfirm(getDialog());
                    }
                    break;
                case R.id.dialog_imgMessage_layout_close:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }
}
