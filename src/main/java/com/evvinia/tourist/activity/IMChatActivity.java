/*
 * Chat screen for one conversation between the logged-in user, read from stored user data, and a
 * peer whose id, name and avatar come from intent extras. History is paged in by the presenter and
 * added to the top of the list. Live messages arrive as EventBus events and are kept only if they
 * belong to this pair. Sending turns a message bean into JSON, passes it to the IM SDK
 * asynchronously, and after a success code saves it with LitePal and adds it to the list. The
 * socket's state sets isNetLink, which blocks sending and retrying while offline, and upMsgTime
 * enforces a minimum gap between sends.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ChatSmsAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.customview.BaseEditText;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.event.IMMsgErrorEvent;
import com.evvinia.tourist.event.IMNetStatusEvent;
import com.evvinia.tourist.im.IMUtils;
import com.evvinia.tourist.presenter.IMChatPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IIMChatView;

import io.netty.channel.Channel;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.x52im.mobileimsdk.android.core.LocalDataSender;
import net.x52im.mobileimsdk.android.core.LocalSocketProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;
import org.litepal.crud.callback.SaveCallback;

/**
 * IM 聊天页面。
 */


public class IMChatActivity extends BaseActivity<IIMChatView, IMChatPresenter> implements IIMChatView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.imChat_toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.imChat_tv_netStatus)
    TextView mTvNetStatus;
    @BindView(R.id.imChat_swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.imChat_rv_msg)
    RecyclerView mRvMsg;
    @BindView(R.id.imChat_et_editMsg)
    BaseEditText mEtEditMsg;
    @BindView(R.id.imChat_tv_sendMsg)
    TextView mTvSendMsg;

    private IMChatPresenter mPresenter;
    //页面需要显示的用户的用户信息
    private String mFromUserId, mFromUserName, mFromUserHeadUrl;
    private String mToUserId, mToUserName, mToUserHeadUrl;
    private ChatSmsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts as true and is updated by netStatusShow; when it is false, both the send button and
     * the retry icon show a toast instead of sending.
     */
    private boolean isNetLink = true;
    /**
     * Time in milliseconds of the last send attempt, used for the 700 ms throttle in
     * onViewClicked.
     */
    private long upMsgTime = 0;
    private int num = 0;
    /**
     * Keys for the extras that initData reads; callers must at least supply a non-empty peer id.
     */
    public final static String IM_CHAT_TO_USER_ID = "imChatToUserId", IM_CHAT_TO_USER_NAME = "imChatToUserName", IM_CHAT_TO_USER_HEAD = "imChatToUserHead";

    @Override
    protected IMChatPresenter createPresenter() {
        mPresenter = new IMChatPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        ButterKnife.bind(this);

        // initAdapter has to run before initData, because initData calls reListUserInfo and
        // onRefresh, and both use mAdapter.
        initView();
        initAdapter();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription exists only between onStart and onStop, so a message event posted while
        // the screen is stopped does not reach receiveMsg.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    //  接收新消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(IMSendMsgBean msg) {
        // Keeps a message only if it is stored for the current user and was sent by this peer, so
        // messages from other chats or the user's own echoes are ignored.
        if (msg.getMsgOwnAccount().equals(mFromUserId) && msg.getFromUserId().equals(mToUserId)) {  //排除不是当前聊天界面的消息。
            addNewMsg(msg);
            if (!msg.getFromUserHeadUrl().equals(mToUserHeadUrl) || !msg.getFromUserName().equals(mToUserName)) {  //异常，更新好友信息
                // The values in the message take priority over the intent extras, and
                // reListUserInfo applies them to the title and the adapter.
                mToUserHeadUrl = msg.getFromUserHeadUrl();
                mToUserName = msg.getFromUserName();
                reListUserInfo();
            }
            IMUtils.clearToUserBadgeNum(msg.getMsgOtherAccount());  //清空对方消息的未读数。
        }
    }

    //Socket网络状态变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketNet(IMNetStatusEvent imNetEvent) {
        netStatusShow();
    }

    //消息发送错误事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgSendError(IMMsgErrorEvent event) {
        // Without an adapter there are no rows to update.
        if (mAdapter == null) {
            return;
        }
        // Looks up the stored record by its tag asynchronously. If the record belongs to this
        // conversation, the matching row is replaced with it so the row shows the stored state;
        // only the first row with that tag is updated.
        LitePal.where("msgTag = ?", event.getMsgTag()).findAsync(IMSendMsgBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                if (t.size() > 0) {
                    IMSendMsgBean bean = (IMSendMsgBean) t.get(0);
                    if (bean.getMsgOwnAccount().equals(getMyUserId()) && bean.getMsgOtherAccount().equals(getToUserId())) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getItem(i).getMsgTag().equals(event.getMsgTag())) {
                                mAdapter.setData(i, bean);
                                mAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    private void initView() {
        //状态栏
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.setTitleBar(this, mToolbar);

        // Links the send button to the input field through the helper.
        InputTextHelper.with(this).setMain(mTvSendMsg).addView(mEtEditMsg).build();
        mToolbar.setCenterTitle(getTitle());
        mToolbar.setCenterSize(17);
        mToolbar.setNavigationIcon(R.drawable.icon_back_black);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSwipe.setOnRefreshListener(this);
        mRvMsg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom edge moves up when the layout shrinks, for example when the
                // keyboard opens, so the newest message is kept in view.
                if (bottom < oldBottom) {
                    rvScrollTobottom();
                }
            }
        });
        mRvMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                mEtEditMsg.clearFocus();
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ChatSmsAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the failure icon in a row starts a retry; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.chat_item_fail) {
                    if (!isNetLink) {
                        ToastUtils.show("当前无网络连接，无法发送。");
                        return;
                    }
                    // A retry sends the content again under a new tag and, once the resend succeeds,
                    // deletes the failed record and row, so the retried message appears once, at the end.
                    sendMsg(mAdapter.getItem(position).getMsgContent(), mAdapter.getItem(position).getMsgTag());
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        mRvMsg.setLayoutManager(mLayoutManager);
        mRvMsg.setAdapter(mAdapter);
    }

    private void initData() {
       /* 获取先要显示好友本人信息 */
        mFromUserId = UserUtil.getUserIdStr(MyApplication.instance);
        mFromUserName = UserUtil.getNickName(MyApplication.instance);
        mFromUserHeadUrl = UserUtil.getUserIcon(MyApplication.instance);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras become empty strings, and the empty-id check below catches that.
            mToUserId = getIntent().getExtras().getString(IM_CHAT_TO_USER_ID, "");
            mToUserName = getIntent().getExtras().getString(IM_CHAT_TO_USER_NAME, "");
            mToUserHeadUrl = getIntent().getExtras().getString(IM_CHAT_TO_USER_HEAD, "");
            reListUserInfo();
        }
        // Without a peer id there is no conversation to show, so the screen is closed.
        if (mToUserId.isEmpty()) {
            finish();
        }
        // The first load passes an item count of 0, so it fetches the newest page.
        onRefresh();
        // Opening the chat marks this peer's messages as read by clearing the badge.
        IMUtils.clearToUserBadgeNum(mToUserId);
        netStatusShow();
    }

    //swipe刷新加载数据。
    @Override
    public void onRefresh() {
        // The presenter gets the number of messages already shown, so each pull asks for the page
        // after them.
        mPresenter.loadMsgData(mAdapter.getItemCount());
    }

    @OnClick(R.id.imChat_tv_sendMsg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imChat_tv_sendMsg:
                if (getEditMsg().trim().isEmpty()) {
                    ToastUtils.show("不能发送空白消息");
                } else if (!isNetLink) {
                    ToastUtils.show("当前无网络连接，无法发送。");
                } else if (TimeUntils.getNowMills() - upMsgTime > 700) {   //不能低于0.7秒发送一条信息
                    sendMsg(getEditMsg());
                } else {
                    ToastUtils.show("发送过快，请休息一下。");

                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, which is reported as user interaction; the rest follows the
        // standard Activity dispatch, with the window first and onTouchEvent as the fallback.
        if (ev.getAction() == 0) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    //发送消息
    private void sendMsg(String msg) {
        sendMsg(msg, null);
    }

    /**
     * retryTag is null for a new message; for a retry it is the tag of the failed row that should
     * be removed after the send succeeds.
     */
    private void sendMsg(String msg, final String retryTag) {
        final IMSendMsgBean sendMsgBean = new IMSendMsgBean();
        sendMsgBean.setMsgContent(msg);
        sendMsgBean.setSendTime(TimeUntils.getNowMills());
        sendMsgBean.setFromUserId(mFromUserId);
        sendMsgBean.setFromUserName(mFromUserName);
        sendMsgBean.setFromUserHeadUrl(mFromUserHeadUrl);

        sendMsgBean.setToUserId(mToUserId);
        sendMsgBean.setToUserName(mToUserName);
        sendMsgBean.setToUserHeadUrl(mToUserHeadUrl);
        // The tag is the send time, a dash, and a random non-negative int, for example "5000-42";
        // rows and stored records are matched by this value.
        sendMsgBean.setMsgTag(sendMsgBean.getSendTime() + "-" + random());   //消息唯一标志
        // The time is recorded when the send is attempted, not when it succeeds, so even a failed
        // attempt starts the 700 ms gap.
        upMsgTime = sendMsgBean.getSendTime();

        // The whole bean is sent as JSON to the peer id, and onPostExecute receives the SDK's
        // result code.
        new LocalDataSender.SendCommonDataAsync(new Gson().toJson(sendMsgBean), getToUserId()) {
            @Override
            protected void onPostExecute(Integer code) {
                // Any non-zero code is only logged; the message is not saved, not added to the
                // list, and the input text is kept.
                if (code == 0) {   //发送成功
                    mEtEditMsg.setText("");
                    if (retryTag != null) {
                        LitePal.deleteAll(IMSendMsgBean.class, "msgTag = ?", retryTag);
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (retryTag.equals(mAdapter.getItem(i).getMsgTag())) {
                                mAdapter.remove(i);
                                break;
                            }
                        }
                    }
                    // Owner and peer accounts are set only now, and receiveMsg and msgSendError
                    // filter on these fields.
                    sendMsgBean.setMsgOwnAccount(mFromUserId);
                    sendMsgBean.setMsgOtherAccount(mToUserId);
                    sendMsgBean.setIsRead(true);   //本人消息默认已读
                    // The message is added to the list in the save callback whether or not the
                    // save succeeded.
                    sendMsgBean.saveAsync().listen(new SaveCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            addNewMsg(sendMsgBean);
                        }
                    });

                } else {
                    Logger.d("数据发送失败。错误码是：" + code + "！");
                }
            }
        }.execute();
    }

    @Override
    public String getMyUserId() {
        return mFromUserId;
    }

    @Override
    public String getToUserId() {
        return mToUserId;
    }

    @Override
    public String getEditMsg() {
        return mEtEditMsg.getText().toString();
    }

    //添加消息显示
    @Override
    public void addNewMsg(IMSendMsgBean msg) {
        mAdapter.addData(msg);
        // addData has already raised the count, so auto-scroll happens only when the user is near
        // the end. With 30 items, a last visible position of 25 scrolls and 24 does not.
        if (mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 5) {
            rvScrollTobottom();
        }
    }


    @Override
    public void loadMsgDataSuccess(List<IMSendMsgBean> list) {
        mSwipe.setRefreshing(false);
        // The list scrolls to the bottom only on the first load, while the list is still empty;
        // later pages keep the user's position.
        boolean scTobottom = mAdapter.getItemCount() == 0;
        for (IMSendMsgBean msg : list) {
            // Each item is inserted at index 0, so a list [a, b, c] ends up shown as c, b, a above
            // the existing rows. The presenter's list must therefore be newest first for the rows
            // to read from oldest to newest.
            mAdapter.addData(0, msg);
        }
        if (scTobottom) {
            mRvMsg.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void loadMsgDataError(String errorMsg) {
        mSwipe.setRefreshing(false);
        // When the list is empty, a load error shows no toast.
        if (mAdapter.getItemCount() > 0) {  //有页面数据时，才提示是否获取旧消息错误
            CustomToast.makeText(IMChatActivity.this, errorMsg, 1000l).show();
        }
    }

    //刷新用户信息
    private void reListUserInfo() {
        mToolbar.setCenterTitle(mToUserName);
        // The adapter gets both avatars, the user's for sent rows and the peer's for received
        // rows.
        mAdapter.setSendHeadUrl(mFromUserHeadUrl);
        mAdapter.setToUserHeadUrl(mToUserHeadUrl);
    }

    //网络状态显示
    private void netStatusShow() {
        Channel localSocket = LocalSocketProvider.getInstance().getLocalSocket();
        // The link counts as up only when the SDK's Netty channel exists and is active.
        if (localSocket != null && localSocket.isActive()) {
            isNetLink = true;
            // The green "connected" state appears only when the banner is already showing after an
            // outage; after 1500 ms the banner is hidden and cleared.
            if (mTvNetStatus.getVisibility() == View.VISIBLE) {
                mTvNetStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.tab_green));
                mTvNetStatus.setText(getString(R.string.socket_net_ing));
                new RxTimerUtils().timer(1500, new RxTimerUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        mTvNetStatus.setVisibility(View.GONE);
                        mTvNetStatus.setText("");
                    }
                });
            }
        } else {
            // Going offline shows the red banner and sets isNetLink to false, which blocks sending
            // until a later status event brings it back.
            isNetLink = false;
            mTvNetStatus.setVisibility(View.VISIBLE);
            mTvNetStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F13D20));
            mTvNetStatus.setText(getString(R.string.socket_net_error));
        }
    }

    //recyclerview滑动至最底部
    private void rvScrollTobottom() {
        if (mRvMsg == null) {
            return;
        }
        // Posting delays the scroll until the list has laid out the new items, so the last
        // position is valid.
        mRvMsg.post(new Runnable() {
            @Override
            public void run() {
                if (mAdapter.getItemCount() > 0) {
                    mRvMsg.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
    }

    private static int random() {
        // Returns a value from 0 up to but not including Integer.MAX_VALUE; together with the
        // millisecond time it makes tag collisions unlikely.
        return ThreadLocalRandom.current().nextInt(0, Integer.MAX_VALUE);
    }
}
