/*
 * Takes the typed text and asks MessageReplyPresenter to send it, giving the current user id as
 * sender. Success shows the returned message and closes the screen; failure shows the message and
 * keeps the typed text.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.presenter.MessageReplyPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IMessageReplyView;

/**
 * Reply screen: the text in etReply goes as a letter to the sender of the letter replied to.
 */
public class MessageReplyActivity extends BaseActivity<IMessageReplyView, MessageReplyPresenter> implements IMessageReplyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.iv_send_message)
    ImageView ivSendMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    /**
     * Set only in createPresenter and used by the send click.
     */
    MessageReplyPresenter messageReplyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_reply);
        ButterKnife.bind(this);
    }


    @Override
    protected MessageReplyPresenter createPresenter() {
        messageReplyPresenter = new MessageReplyPresenter();
        return messageReplyPresenter;
    }

    /**
     * Sends the text as a letter to the user under "key_message_target_id" (the key of the
     * message screens); an empty text is not sent.
     */
    @OnClick(R.id.iv_send_message)
    public void onViewClicked() {
        String content = etReply.getText().toString().trim();
        // After trimming, whitespace-only input also counts as empty and is rejected with a toast.
        if (content.isEmpty()) {
            CustomToast.makeText(this, "请输入内容", 1000).show();
            return;
        }
        // Argument order is sender id, recipient id, text; a missing recipient extra is passed on
        // as null.
        messageReplyPresenter.reply(UserUtil.getUserIdStr(MyApplication.instance),
                getIntent().getStringExtra("key_message_target_id"), content);
    }

    @Override
    public void onReplySuccess(String msg) {
        CustomToast.makeText(this, msg, 1000).show();
        // The field is cleared before finish closes the screen.
        etReply.setText("");
        finish();
    }

    @Override
    public void onReplyFaild(String msg) {
        // The typed text is left in place so the user can send again.
        CustomToast.makeText(this, msg, 1000).show();
    }
}
