package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.presenter.MessageReplyPresenter;
import com.evvinia.tourist.view.IMessageReplyView;

/**
 * Reply screen with a send button whose handler does nothing and leaves etReply unread.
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
    MessageReplyPresenter messageReplyPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_reply);
        ButterKnife.bind(this);
    }


    @Override
    protected MessageReplyPresenter createPresenter() {
        // This presenter is built with no view argument, unlike the other screens.
        messageReplyPresenter = new MessageReplyPresenter();
        return messageReplyPresenter;
    }

    @OnClick(R.id.iv_send_message)
    public void onViewClicked() {
    }
}
