package com.evvinia.tourist.untils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties a button's enabled state to input fields: after every edit the button is enabled when the
 * listener answers true, or, without a listener, when no field is empty. The watchers are removed
 * when the activity is destroyed.
 */
public final class InputTextHelper implements TextWatcher {

    private final Activity mActivity;
    private final View mMainView;
    private final List<TextView> mViews;
    private final OnInputTextListener mListener;
    private Application.ActivityLifecycleCallbacks mLifecycle;

    private InputTextHelper(Builder builder) {
        mActivity = builder.mActivity;
        mMainView = builder.mMainView;
        // The helper keeps the builder's own list, so the clear in removeViews empties the
        // builder's list too.
        mViews = builder.mViews;
        mListener = builder.mListener;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Checks the fields again and sets the button's state, e.g. after a value outside them changed. */
    public void notifyChanged() {
        // With no main view there is nothing to update, but the watchers keep calling this method.
        if (mMainView == null) {
            return;
        }
        boolean enabled;
        if (mListener != null) {
            // When a listener is set, it decides alone and the fields are not checked.
            enabled = mListener.onInputChange(this);
        } else {
            enabled = true;
            for (TextView view : mViews) {
                // Only a fully empty field disables the button; whitespace counts as content.
                if (view.getText().toString().isEmpty()) {
                    enabled = false;
                    break;
                }
            }
        }
        mMainView.setEnabled(enabled);
    }

    /** Stops watching the fields. */
    public void removeViews() {
        for (TextView view : mViews) {
            view.removeTextChangedListener(this);
        }
        // Once the list is cleared, notifyChanged without a listener finds no fields and enables
        // the main view.
        mViews.clear();
        if (mLifecycle != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(mLifecycle);
            mLifecycle = null;
        }
    }

    private void attach() {
        for (TextView view : mViews) {
            view.addTextChangedListener(this);
        }
        // Only onActivityDestroyed is used; the other callbacks are required by the interface.
        mLifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Callbacks arrive for every activity in the app, so only the activity this helper
                // was built with ends it.
                if (activity == mActivity) {
                    removeViews();
                }
            }
        };
        // This is registered on the Application, which outlives the activity. removeViews
        // unregisters it so the helper and its activity are not kept alive after destroy.
        mActivity.getApplication().registerActivityLifecycleCallbacks(mLifecycle);
        // The state is set once at build time, before any typing.
        notifyChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }

    public static final class Builder {

        private final Activity mActivity;
        private View mMainView;
        private final List<TextView> mViews = new ArrayList<>();
        private OnInputTextListener mListener;

        private Builder(Activity activity) {
            mActivity = activity;
        }

        /** A field to watch. */
        public Builder addView(TextView view) {
            mViews.add(view);
            return this;
        }

        /** The view whose enabled state follows the fields. */
        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            mListener = listener;
            return this;
        }

        /** Starts watching and sets the button's state at once. */
        public InputTextHelper build() {
            // Each call builds a new helper that watches the same fields and registers another
            // callback, so call build only once per builder.
            InputTextHelper helper = new InputTextHelper(this);
            helper.attach();
            return helper;
        }
    }

    /**
     * This is called once at build time and again after every edit of a watched field.
     */
    public interface OnInputTextListener {

        /** @return whether the main view should be enabled */
        boolean onInputChange(InputTextHelper helper);
    }
}
