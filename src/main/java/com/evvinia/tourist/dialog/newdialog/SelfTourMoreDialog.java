/*
 * Builds a full-width bottom sheet of actions for a self-tour item: four share targets, edit,
 * delete, inform, customer service, quit and cancel. The constructor inflates the layout, removes
 * share targets based on app checks, and registers the Builder as click handler for every row.
 * Callers then toggle rows, set the title and quit label, and supply the card title, content,
 * cover and share URLs, which the share calls read at tap time. Every tap dismisses the sheet
 * first. Share taps pass the card data to ShareUtils, other rows forward to an OnListener, and
 * nothing else happens when no listener is set.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.untils.ShareUtils;

public class SelfTourMoreDialog {

    /**
     * Serves as the click listener for all ten clickable rows, dispatching by view id.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private TextView mTvTitle;
        private LinearLayout mShareWx;
        private LinearLayout mShareFriend;
        private LinearLayout mShareQQ;
        private LinearLayout mShareWeibo;
        /**
         * These are spacer views paired with the share entries. When an entry is removed, its
         * spacer becomes INVISIBLE rather than GONE, so it still occupies its layout space.
         */
        private View mShareViewWx;
        private View mShareViewFriend;
        private View mShareViewQQ;
        private View mShareViewWeibo;
        private LinearLayout mLlEdit;
        private LinearLayout mLlDelete;
        private LinearLayout mLlInform;
        private TextView mBtnCancel;
        private OnListener mListener;
        private LinearLayout mLlService;
        private LinearLayout mLlQuit;
        /**
         * Two rows with no click handler; callers toggle them only through setEmptyAShow and
         * setEmptyBShow.
         */
        private LinearLayout mLlEmptyA;
        private LinearLayout mLlEmptyB;
        private TextView mTvQuit;

        /**
         * Each show setter switches one row between VISIBLE and GONE, so a hidden row takes no
         * space in the sheet.
         */
        public Builder setEditShow(boolean show) {
            mLlEdit.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setDeleteShow(boolean show) {
            mLlDelete.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setInformShow(boolean show) {
            mLlInform.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setServiceShow(boolean show) {
            mLlService.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setQuitShow(boolean show) {
            mLlQuit.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Resolves the string resource through the Builder's context, then delegates to the
         * CharSequence overload.
         */
        public Builder setQuitTitle(int id) {
            return setQuitTitle(getContext().getString(id));
        }

        public Builder setQuitTitle(CharSequence title) {
            mTvQuit.setText(title);
            return this;
        }

        public Builder setEmptyAShow(boolean show) {
            mLlEmptyA.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setEmptyBShow(boolean show) {
            mLlEmptyB.setVisibility(show ? View.VISIBLE : View.GONE);
            return this;
        }


        /**
         * The card fields start as empty strings, so the share calls never receive null unless a
         * setter is given null.
         */
        private String cardTitle = "";
        private String cardContent = "";
        private String cardCoverUrl = "";
        private String cardShareUrl = "";

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_selftour_more);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            // MATCH_PARENT width together with bottom gravity makes the sheet span the full width
            // along the bottom edge.
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);

            mTvTitle = findViewById(R.id.dialog_selftourMore_tv_title);
            mShareWx = findViewById(R.id.dialog_selftourMore_share_wx);
            mShareFriend = findViewById(R.id.dialog_selftourMore_share_friend);
            mShareQQ = findViewById(R.id.dialog_selftourMore_share_qq);
            mShareWeibo = findViewById(R.id.dialog_selftourMore_share_weibo);
            mShareViewWx = findViewById(R.id.dialog_selftourMore_share_viewWx);
            mShareViewFriend = findViewById(R.id.dialog_selftourMore_share_viewFriend);
            mShareViewQQ = findViewById(R.id.dialog_selftourMore_share_viewQQ);
            mShareViewWeibo = findViewById(R.id.dialog_selftourMore_share_viewWeibo);
            mLlEdit = findViewById(R.id.dialog_selftourMore_ll_edit);
            mLlDelete = findViewById(R.id.dialog_selftourMore_ll_delete);
            mLlInform = findViewById(R.id.dialog_selftourMore_ll_inform);
            mBtnCancel = findViewById(R.id.dialog_selftourMore_btn_cancel);
            mLlService = findViewById(R.id.dialog_selftourMore_ll_customerService);
            mLlQuit = findViewById(R.id.dialog_selftourMore_ll_quit);
            mLlEmptyA = findViewById(R.id.dialog_selftourMore_ll_empytA);
            mLlEmptyB = findViewById(R.id.dialog_selftourMore_ll_empytB);
            mTvQuit = findViewById(R.id.dialog_selftourMore_tv_quit);

            // Hide share entries for apps that are not installed
            if (!MyApplication.getWxapi().isWXAppInstalled()) {
                mShareWx.setVisibility(View.GONE);
                mShareFriend.setVisibility(View.GONE);

                mShareViewWx.setVisibility(View.INVISIBLE);
                mShareViewFriend.setVisibility(View.INVISIBLE);
            }

            // The same pattern applies to the other two targets. When ShareUtils.uninstallSoftware
            // returns false for the package name, the entry is removed and its spacer blanked.
            if (!ShareUtils.uninstallSoftware(context, "com.tencent.mobileqq")){
                mShareQQ.setVisibility(View.GONE);
                mShareViewQQ.setVisibility(View.INVISIBLE);
            }
            if (!ShareUtils.uninstallSoftware(context, "com.sina.weibo")){
                mShareWeibo.setVisibility(View.GONE);
                mShareViewWeibo.setVisibility(View.INVISIBLE);
            }

            // Listeners are attached to removed share entries as well, but a GONE view receives no
            // taps.
            mShareWx.setOnClickListener(this);
            mShareFriend.setOnClickListener(this);
            mShareQQ.setOnClickListener(this);
            mShareWeibo.setOnClickListener(this);
            mLlEdit.setOnClickListener(this);
            mLlDelete.setOnClickListener(this);
            mLlInform.setOnClickListener(this);
            mLlService.setOnClickListener(this);
            mLlQuit.setOnClickListener(this);
            mBtnCancel.setOnClickListener(this);
        }

        public Builder setTitle(int id) {
            return setTitle(getContext().getString(id));
        }

        public Builder setTitle(CharSequence title) {
            mTvTitle.setText(title);
            return this;
        }

        /**
         * Card values are read only when a share row is tapped, so they may be set in any order
         * relative to the other setters.
         */
        public Builder setCardTitle(String title) {
            cardTitle = title;
            return this;
        }

        public Builder setCardContent(String content) {
            cardContent = content;
            return this;
        }

        public Builder setCardCoverUrl(String url) {
            cardCoverUrl = url;
            return this;
        }

        public Builder setCardShareUrl(String url) {
            cardShareUrl = url;
            return this;
        }

        /**
         * With no listener, every tap only dismisses the sheet, including shares, service dialing
         * and cancel.
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Every branch dismisses before acting. Cancel only reports through onCancel.
            if (viewId == R.id.dialog_selftourMore_btn_cancel) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
            } else if (viewId == R.id.dialog_selftourMore_share_wx) {
                dismiss();
                if (mListener != null) {
                    // The share branches require a listener even though they never call it. The
                    // int argument selects the mode for ShareUtils.shareWx (0 here, 1 for the
                    // friend entry), and the success callback is empty.
                    ShareUtils.shareWx(getContext(), 0, cardTitle, cardContent, cardShareUrl, cardCoverUrl, new ShareUtils.OnListener() {
                        @Override
                        public void onShareSuccess() {
                        }
                    });
                }
            } else if (viewId == R.id.dialog_selftourMore_share_friend) {
                dismiss();
                if (mListener != null) {
                    ShareUtils.shareWx(getContext(), 1, cardTitle, cardContent, cardShareUrl, cardCoverUrl, new ShareUtils.OnListener() {
                        @Override
                        public void onShareSuccess() {
                        }
                    });
                }
            } else if (viewId == R.id.dialog_selftourMore_share_qq) {
                dismiss();
                if (mListener != null) {
                    // These two share calls take the hosting activity from getActivity() rather
                    // than the plain context.
                    ShareUtils.shareQQ(getActivity(), cardTitle, cardContent, cardShareUrl, cardCoverUrl, new ShareUtils.OnListener() {
                        @Override
                        public void onShareSuccess() {
                        }
                    });
                }
            } else if (viewId == R.id.dialog_selftourMore_share_weibo) {
                dismiss();
                if (mListener != null) {
                    ShareUtils.shareWeibo(getActivity(), cardTitle, cardContent, cardShareUrl, cardCoverUrl, new ShareUtils.OnListener() {
                        @Override
                        public void onShareSuccess() {
                        }
                    });
                }
            } else if (viewId == R.id.dialog_selftourMore_ll_edit) {
                dismiss();
                if (mListener != null) {
                    mListener.onEditClick(getDialog());
                }
            } else if (viewId == R.id.dialog_selftourMore_ll_delete) {
                dismiss();
                if (mListener != null) {
                    mListener.onDeleteClick(getDialog());
                }
            } else if (viewId == R.id.dialog_selftourMore_ll_inform) {
                dismiss();
                if (mListener != null) {
                    mListener.onInformClick(getDialog());
                }
            } else if (viewId == R.id.dialog_selftourMore_ll_customerService) {
                dismiss();
                if (mListener != null) {
                    // The listener hears about the tap before the dialer intent starts.
                    // ACTION_DIAL opens the dialer with the tel: number filled in and does not
                    // place the call.
                    mListener.onServiceClick(getDialog());
                    Intent  intent = new Intent();
                    intent.setAction("android.intent.action.DIAL");
                    Uri data = Uri.parse("tel:01234567890");
                    intent.setData(data);
                    getContext().startActivity(intent);
                }
            } else if (viewId == R.id.dialog_selftourMore_ll_quit) {
                dismiss();
                if (mListener != null) {
                    mListener.onQuitClick(getDialog());
                }
            }


        }
    }
    /**
     * onEditClick is the one method without a default body. Every other callback is optional for
     * implementers.
     */
    public interface OnListener {
        default void onCancel(BaseDialog dialog) {

        }

        void onEditClick(BaseDialog dialog);
        default void onDeleteClick(BaseDialog dialog) {

        }

        default void onInformClick(BaseDialog dialog) {}

        default void onServiceClick(BaseDialog dialog) {}

        default void onQuitClick(BaseDialog dialog) {}


    }

}
