/*
 * Fills ChatSmsActivity's view fields by looking up each required id under a source view, and
 * routes taps on the send button to onViewClicked through a debouncing listener. The binding keeps
 * the target and the send button so that unbind can undo both. unbind works only once per binding:
 * it clears the fields and the listener and then drops the target.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;

/**
 * Binds the views of ChatSmsActivity; the send button goes to onViewClicked(View). unbind() clears
 * them again.
 */
public class ChatSmsActivity_ViewBinding implements Unbinder {
    private ChatSmsActivity target;

    /**
     * Kept only so that unbind can detach the click listener it set.
     */
    private View viewBtnSend;

    /**
     * Uses the window's decor view as the root, so the activity must already have set its content
     * view for the ids to be found.
     */
    public ChatSmsActivity_ViewBinding(ChatSmsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatSmsActivity_ViewBinding(final ChatSmsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // is of another type.
        target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
        target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
        // btn_send supplies both a field and a click handler, so it is first fetched as a plain
        // View, cast separately and kept in viewBtnSend.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", ImageView.class);
        viewBtnSend = view;
        // The debouncing listener ignores extra taps that come in quick succession, so a double
        // tap on send reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ChatSmsActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvChat = null;
        target.mIvEmo = null;
        target.mEtContent = null;
        target.mLlContent = null;
        target.mBtnSend = null;
        target.mSwipeRefresh = null;

        // Listeners hold the target, so they are removed to let it be collected after unbind.
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
    }
}
