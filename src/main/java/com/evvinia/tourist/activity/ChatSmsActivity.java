/*
 * Shows a one-to-one chat with the recipient whose id, name and avatar come from the intent, loads
 * history through ChatSmsPresenter, and sends text messages. History arrives in pages. The first
 * load replaces the list and scrolls to the newest row, and each pull-to-refresh prepends an older
 * page until the loaded count reaches the total the server reported. A sent message appears at
 * once under a random uuid, and the presenter's success or failure callback finds its row by that
 * uuid to set the error mark.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ChatSmsAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.bean.Message;
import com.evvinia.tourist.bean.MsgSendStatus;
import com.evvinia.tourist.bean.MsgType;
import com.evvinia.tourist.bean.TextMsgBody;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.ChatSmsPresenter;
import com.evvinia.tourist.untils.ChatSmsUiHelper;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IChatSmsView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ChatSmsActivity extends BaseActivity<IChatSmsView, ChatSmsPresenter> implements IChatSmsView, SwipeRefreshLayout.OnRefreshListener {

    CustomToolbar titleBar;

    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.btn_send)
    ImageView mBtnSend;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;

    private String mUserId;//发送者 ID
    private String mRecipientId; //接收者 ID
    private String mTargetIcon;//对方头像
    /**
     * The total message count from the first load, compared with loadDataTotal to decide whether
     * older pages remain.
     */
    private int serviceDataTotal = 0;//数据总共
    /**
     * Rows received so far: reset by the first load and increased by each older page.
     */
    private int loadDataTotal = 0;//已加载

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_sms);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusTextColor(true, this);
        mRecipientId = getIntent().getStringExtra("key_message_target_id");
        mUserId = UserUtil.getUserIdStr(MyApplication.instance);
        mTargetIcon = getIntent().getStringExtra("key_message_target_icon");
        initToolbar();
        initContent();
        // Assumes createPresenter has already set chatSmsPresenter by this point.
        chatSmsPresenter.getMsgList();
    }

    protected void initContent() {
        mAdapter = new ChatSmsAdapter();
        // The user's own avatar is used for sent rows and the target's avatar for received rows.
        mAdapter.setSendHeadUrl(UserUtil.getUserIcon(MyApplication.instance));
        mAdapter.setToUserHeadUrl(mTargetIcon);
        mRvChat.setLayoutManager(new LinearLayoutManager(this));
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
    }

    private ChatSmsAdapter mAdapter;

    /** The chat list's row for a message. */
    private IMSendMsgBean toBean(Message message) {
        IMSendMsgBean bean = new IMSendMsgBean();
        bean.setMsgTag(message.getUuid());
        bean.setFromUserId(message.getSenderId());
        bean.setToUserId(message.getTargetId());
        bean.setMsgContent(message.getBody().getMessage());
        bean.setSendTime(message.getSentTime());
        bean.setIsError(message.getSentStatus() == MsgSendStatus.FAILED);
        return bean;
    }

    private List<IMSendMsgBean> toBeans(List<Message> list) {
        List<IMSendMsgBean> beans = new ArrayList<>();
        // Keeps the order of the input list, so a page's internal order is preserved.
        for (Message message : list) {
            beans.add(toBean(message));
        }
        return beans;
    }

    ChatSmsPresenter chatSmsPresenter;

    @Override
    protected ChatSmsPresenter createPresenter() {
        chatSmsPresenter = new ChatSmsPresenter(this);
        return chatSmsPresenter;
    }

    private void initToolbar() {
        titleBar = findViewById(R.id.titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titleBar.setCenterTitle(getIntent().getStringExtra("key_message_target_name"));//设置中间标题
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatSmsActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onRefresh() {
        // For example, with 45 total and 20 loaded, another page is requested; once 45 are loaded,
        // the spinner is simply stopped.
        if (loadDataTotal<serviceDataTotal) {
            chatSmsPresenter.getMsgMoreList();
        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    private void initChatView() {
        ChatSmsUiHelper mUiHelper = ChatSmsUiHelper.init(ChatSmsActivity.this);
         mUiHelper.bindContentLayout(mLlContent).bindttToSendButton(mBtnSend).bindEditText(mEtContent);
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //当键盘弹出隐藏的时候会 调用此方法。
                if (bottom < oldBottom) {
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        });
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mUiHelper.hideSoftInput();
                mEtContent.clearFocus();
                return false;
            }
        });
    }

    @OnClick({R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Steps run in order: build the message, attach the text, add the row, scroll,
                // send, then clear the field. The text is read before the field is emptied.
                Message message = getBaseSendMessage(MsgType.TEXT);
                sendTextMsg(message, mEtContent.getText().toString());
                mAdapter.addData(toBean(message));
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                // The row is added before the request so it shows right away; its error mark is
                // updated later, found by uuid.
                chatSmsPresenter.senMsg(message);
                mEtContent.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void sendTextMsg(Message message, String content) {
        TextMsgBody textMsgBody = new TextMsgBody();
        textMsgBody.setMessage(content);
        message.setBody(textMsgBody);
    }


    private Message getBaseSendMessage(MsgType msgType) {
        Message message = new Message();
        // A random UUID keeps each sent message's tag distinct, so a send result updates only its
        // own row.
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(mUserId);
        message.setTargetId(mRecipientId);
        message.setSentTime(System.currentTimeMillis());
        // Starts as SENDING, so the new row shows no error until sendSmsError marks it.
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setIcon(UserUtil.getUserIcon(MyApplication.instance));
        message.setMsgType(msgType);
        return message;
    }

    @Override
    public void getChatListSuccess(List<Message> list, int serviceDataTotal) {
        this.serviceDataTotal = serviceDataTotal;
        // The first page resets the loaded count to its own size, for example 20 of 45.
        loadDataTotal = list.size();
        mAdapter.setNewData(toBeans(list));
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        // When everything fits in the first page, pull-to-refresh is switched off and stays off.
        if (loadDataTotal>=this.serviceDataTotal){
            mSwipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void getChatListError(String msg) {

    }

    @Override
    public void getChatMoreListSuccess(List<Message> list) {
        // Continuing the example: 20 + 20 = 40 of 45 keeps refresh on; a further 5 reaches 45 and
        // disables it below.
        loadDataTotal +=list.size();
        // Older messages go at index 0, before those already shown. The list is changed directly,
        // so notifyDataSetChanged is needed to redraw it.
        mAdapter.getData().addAll(0, toBeans(list));
        mAdapter.notifyDataSetChanged();
        mSwipeRefresh.setRefreshing(false);
        if (loadDataTotal>=this.serviceDataTotal){
            mSwipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void getChatMoreListError(String msg) {
        // Stops the spinner so the user can pull again to retry.
        mSwipeRefresh.setRefreshing(false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void sendSmsSuccess(Message message) {
        updateMsgSuccess(message);
    }

    @Override
    public void sendSmsError(Message message) {
        updateMsgFailed(message);
    }

    @Override
    public void showProgress() {
        showWaitingDialog(getDialogTip());
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getSendId() {
        return mUserId;
    }

    @Override
    public String getTargetId() {
        return mRecipientId;
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString();
    }

    @Override
    public String getTargetIcon() {
        return mTargetIcon;
    }

    private void updateMsgFailed(Message message) {
        setMsgError(message, true);
    }

    private void updateMsgSuccess(Message message) {
        setMsgError(message, false);
    }

    /** Marks the sent message's row (found by its uuid) as failed or not. */
    private void setMsgError(Message message, boolean error) {
        // Scans every row; since uuids are random, normally one row matches, and notifyItemChanged
        // redraws only that position.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (message.getUuid().equals(mAdapter.getItem(i).getMsgTag())) {
                mAdapter.getItem(i).setIsError(error);
                mAdapter.notifyItemChanged(i);
            }
        }
    }


}
