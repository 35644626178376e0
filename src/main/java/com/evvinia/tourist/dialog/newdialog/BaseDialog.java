/*
 * Dialog plus a fluent builder that keeps every setting in fields until the first show. On that
 * show, create builds one BaseDialog, replays the content view, the cancel flag, the listeners and
 * the window attributes into it, and keeps it for reuse. After that, each setter also applies its
 * value to the live dialog, so settings work both before and after showing. Subclass builders pass
 * their own type as B so chained calls keep the subclass type. The dialog fans the platform's
 * single show and dismiss callbacks out to any number of listeners.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.evvinia.tourist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by a BaseDialog.Builder. Its show and dismiss listeners get the dialog itself.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Listeners registered through addOnShowListener and addOnDismissListener; they are called in
     * the order they were added.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);
        // Takes the platform's single show-listener slot for the fan-out. BaseDialog does not
        // override setOnShowListener, so calling it on this dialog would replace the fan-out and
        // silence every listener in the list.
        super.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Iterates over a copy, so a listener that adds another listener during the
                // callback does not break the loop with a ConcurrentModificationException.
                for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
                    listener.onShow(BaseDialog.this);
                }
            }
        });
        // Same fan-out for dismiss. It uses the dismiss slot, which would also be lost if
        // setOnDismissListener were called on the dialog.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                    listener.onDismiss(BaseDialog.this);
                }
            }
        });
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Holds the content view and the window settings. The content is inflated by
     * setContentView, so subclass builders can look up their views right after it; the dialog
     * itself is created on the first show() and reused by later ones.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        /**
         * mDialog stays null until the first show(). Every setter checks it, both to decide
         * whether to push its value to a live dialog and so that applyWindow can return early.
         */
        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        /**
         * An mAnimStyle of 0 means no animation was chosen. applyWindow then leaves the window's
         * animations as they are.
         */
        private int mAnimStyle = 0;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCanceledOnTouchOutside = true;
        private boolean mBackgroundDimEnabled = true;

        /**
         * The builder's copies of the listeners, which create replays into a new dialog. A
         * listener added after the dialog exists goes into both lists, so create's replay never
         * adds it twice.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder(Activity activity) {
            this((Context) activity);
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching lets the layout's root
            // read its layout_width and layout_height. Passing null instead would drop them.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        public B setContentView(View view) {
            mContentView = view;
            if (mDialog != null) {
                // Once the dialog exists, a new content view replaces the shown one at once.
                // mContentView is also updated, so findViewById searches the new view.
                mDialog.setContentView(view);
            }
            // Unchecked cast: it is correct only when B is the concrete builder class, as in
            // MenuPopup-style subclasses that declare Builder<Their own type>.
            return (B) this;
        }

        /** A window animation style, e.g. AnimAction.IOS; 0 keeps the theme's. */
        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            applyWindow();
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            applyWindow();
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            applyWindow();
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            applyWindow();
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            applyWindow();
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnShowListener(listener);
            }
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            if (mDialog != null) {
                mDialog.addOnDismissListener(listener);
            }
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            // Needs setContentView to have run first, because mContentView is null before that.
            // The result is cast to whatever the caller assigns it to, so a wrong type fails at
            // the caller.
            return (V) mContentView.findViewById(id);
        }

        public Context getContext() {
            return mContext;
        }

        /** The activity behind the context, or null when there is none. */
        public Activity getActivity() {
            Context context = mContext;
            // Unwraps ContextWrapper layers one by one until an Activity is found. A plain
            // non-wrapper context, such as an application context's base, ends the loop with null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        /** The dialog, or null before the first show(). */
        public BaseDialog getDialog() {
            return mDialog;
        }

        private BaseDialog create() {
            // Runs only from show() while mDialog is null, so each builder makes a single dialog.
            // The content is set before applyWindow so the window attributes are applied to a
            // window that already holds the view.
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            for (OnShowListener listener : mShowListeners) {
                mDialog.addOnShowListener(listener);
            }
            for (OnDismissListener listener : mDismissListeners) {
                mDialog.addOnDismissListener(listener);
            }
            applyWindow();
            return mDialog;
        }

        public BaseDialog show() {
            // Later calls show the same dialog again, keeping any state its views hold.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        private void applyWindow() {
            // Before create there is no window, so the fields are only stored. create calls this
            // method again to apply them.
            if (mDialog == null) {
                return;
            }
            Window window = mDialog.getWindow();
            if (window == null) {
                return;
            }
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            // Width, height and gravity are written together through one setAttributes call. For
            // example, MATCH_PARENT width with Gravity.BOTTOM gives a full-width sheet at the
            // bottom of the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            window.setAttributes(params);
            // The flag is set or cleared each time, so turning dimming off on a live dialog
            // removes the dim instead of leaving it from an earlier call.
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
