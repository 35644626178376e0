/*
 * Shows the signed-in user's IM conversations: one row per other account with the latest locally
 * stored message, newest first. Rows come from the LitePal database through raw SQL and are built
 * into beans by reflection in cursorToList. The list loads in onCreate, again when an EventBus
 * message owned by this user arrives, and again when a chat opened from a row returns. A banner
 * mirrors the state of the MobileIMSDK local socket and is refreshed on start, on restart and on
 * each network-status event. EventBus registration lasts from onStart to onStop.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.event.IMNetStatusEvent;
import com.evvinia.tourist.holder.ImContactViewHolder;
import com.evvinia.tourist.im.IMUtils;
import com.evvinia.tourist.presenter.IMContactListPresenter;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IIMContactListView;

import io.netty.channel.Channel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.x52im.mobileimsdk.android.core.LocalSocketProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 联系人列表
 */
public class IMContactListActivity extends BaseActivity<IIMContactListView, IMContactListPresenter> implements IIMContactListView, View.OnClickListener {
  @BindView(R.id.imContactList_toolbar)
  CustomToolbar mToolbar;
  @BindView(R.id.imContactList_rv_contact)
  RecyclerView mRvContact;
  @BindView(R.id.imContactList_loading)
  LoadingLayout mLoading;
  @BindView(R.id.imContactList_tv_netStatus)
  TextView mTvNetStatus;
  
  /**
   * Set in createPresenter and returned to the base class there.
   */
  private IMContactListPresenter mPresenter;
  private BaseQuickAdapter mAdapter;
  /**
   * Account whose conversations are listed; set in initData before the first load and bound to the
   * SQL placeholder in onloadData.
   */
  private String mUserId;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_im_contact_list);
    ButterKnife.bind(this);
    initView();
    initAdapter();
    initData();
  }
  
  @Override
  protected void onStart() {
    super.onStart();
    // Paired with the unregister in onStop, so events are received only between onStart and
    // onStop.
    EventBus.getDefault().register(this);
    netStatusShow();
  }
  
  @Override
  protected void onRestart() {
    super.onRestart();
    netStatusShow();
  }
  
  @Override
  protected void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }
  
  @Override
  protected IMContactListPresenter createPresenter() {
    mPresenter = new IMContactListPresenter(this);
    return mPresenter;
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveMsg(IMSendMsgBean msgBean) {
    // Messages stored under another account are ignored; getMsgOwnAccount() must not be null here.
    if (msgBean.getMsgOwnAccount().equals(mUserId)) {
      onloadData();
    }
  }
  
  /**
   * socket链接状态--event接收事件
   *
   * @param netStatusEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void socketNet(IMNetStatusEvent netStatusEvent) {
    netStatusShow();
  }
  
  
  //初始化布局
  private void initView() {
    ImmersionBar.setTitleBar(this, mToolbar);
    mToolbar.setCenterTitle(getTitle());
    mToolbar.setNavigationIcon(R.drawable.icon_back_black);
    mToolbar.setCenterSize(17);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // The loading state stays until onloadData switches to content or empty; retry clicks go to
    // this activity's onClick.
    mLoading.showLoading();
    mLoading.setRetryListener(this);
  }
  
  //初始化适配器
  private void initAdapter() {
    mAdapter = new BaseQuickAdapter<IMSendMsgBean, ImContactViewHolder>(R.layout.item_im_contact_list) {
      @Override
      protected void convert(ImContactViewHolder holder, IMSendMsgBean item) {
        // The row shows the other party: if the sender is the other account, the sender's head and
        // name are used, otherwise the recipient's. For example, fromUserId "B" with
        // msgOtherAccount "B" shows B's head and name.
        Glide.with(mContext)
                .load(item.getFromUserId().equals(item.getMsgOtherAccount()) ? item.getFromUserHeadUrl() : item.getToUserHeadUrl())
                .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivHead);
        holder.setText(R.id.item_imContactList_tv_name, item.getFromUserId().equals(item.getMsgOtherAccount()) ? item.getFromUserName() : item.getToUserName());
        holder.setText(R.id.item_imContactList_tv_time, TimeUntils.getIMFriendlyTimeSpanByNow(item.getSendTime(), false));
        holder.setText(R.id.item_imContactList_tv_content, item.getMsgContent());
        // Unread count is looked up by the other account; zero or less hides the badge instead of
        // showing 0.
        int msgCount = IMUtils.searchToUserBadgeNum(item.getMsgOtherAccount());
        if (msgCount <= 0) {
          holder.mBadge.hide(false);
        } else {
          holder.mBadge.setBadgeNumber(msgCount);
        }
      }
    };
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(IMContactListActivity.this, IMChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imChatToUserId", ((IMSendMsgBean) mAdapter.getItem(position)).getMsgOtherAccount());
        // Same sender-or-recipient choice as in convert, so the chat screen gets the other party's
        // name and head.
        if (((IMSendMsgBean) mAdapter.getItem(position)).getMsgOtherAccount().equals(((IMSendMsgBean) mAdapter.getItem(position)).getFromUserId())) {
          bundle.putString("imChatToUserName", ((IMSendMsgBean) mAdapter.getItem(position)).getFromUserName());
          bundle.putString("imChatToUserHead", ((IMSendMsgBean) mAdapter.getItem(position)).getFromUserHeadUrl());
        } else {
          bundle.putString("imChatToUserName", ((IMSendMsgBean) mAdapter.getItem(position)).getToUserName());
          bundle.putString("imChatToUserHead", ((IMSendMsgBean) mAdapter.getItem(position)).getToUserHeadUrl());
        }
        intent.putExtras(bundle);
        // Reloads on return from the chat so the latest message and badge count of each row are
        // current.
        startActivityForResult(intent, new OnActivityCallback() {
          @Override
          public void onActivityResult(int requestCode, Intent data) {
            onloadData();
          }
        });
      }
    });
    mRvContact.setLayoutManager(new LinearLayoutManager(this));
    mRvContact.setAdapter(mAdapter);
  }
  
  //初始化数据
  private void initData() {
    // Must run before onloadData, which binds this id to the query.
    mUserId = UserUtil.getUserIdStr(MyApplication.instance);
    onloadData();
  }
  
  /**
   * 加载数据--》每个对方账号取最新的一条消息，按发送时间倒序
   * 表t字段:msgOtherAccount-对方ID  sendTime-发送时间  msgOwnAccount-自己的账号
   * select * from t where (msgOtherAccount,sendTime)
   * in( select msgOtherAccount,max(sendTime)
   * from t where msgOwnAccount = ？ group by msgOtherAccount)
   * group by msgOtherAccount order by sendTime desc
   */
  public void onloadData() {
    // The inner query takes, for each other account, the newest sendTime among this user's rows;
    // the outer query keeps rows matching those pairs. The outer group by leaves one row per
    // account even when two messages share that newest time, and the result is ordered newest
    // first.
    String sql = "select * from IMSendMsgBean where (msgOtherAccount,sendTime) in( select msgOtherAccount,max(sendTime) from IMSendMsgBean where msgOwnAccount = ? group by msgOtherAccount) group by msgOtherAccount order by sendTime desc";
    Cursor cursor = LitePal.findBySQL(sql, mUserId);
    List<IMSendMsgBean> contactList = cursorToList(cursor, IMSendMsgBean.class);
    // Closed right after conversion; cursorToList catches its own per-row errors, so it returns
    // normally.
    cursor.close();
    // An empty result shows the empty state but leaves the adapter's earlier rows in place.
    if (contactList.size() > 0) {
      mLoading.showContent();
      mAdapter.setNewData(contactList);
      mAdapter.notifyDataSetChanged();
    } else {
      mLoading.showEmpty();
    }
  }
  
  private void netStatusShow() {
    // A missing or inactive channel both count as disconnected and show the red error banner.
    Channel localSocket = LocalSocketProvider.getInstance().getLocalSocket();
    if (localSocket == null || !localSocket.isActive()) {
      mTvNetStatus.setVisibility(View.VISIBLE);
      mTvNetStatus.setBackgroundColor(ContextCompat.getColor(IMContactListActivity.this, R.color.color_F13D20));
      mTvNetStatus.setText(getString(R.string.socket_net_error));
    } else {
      // Only a banner that is already visible, which means it last showed the error, switches to
      // the green connecting text and is hidden after the 1500 timer; when it is hidden, nothing
      // changes.
      if (mTvNetStatus.getVisibility() == View.VISIBLE) {
        mTvNetStatus.setBackgroundColor(ContextCompat.getColor(IMContactListActivity.this, R.color.tab_green));
        mTvNetStatus.setText(getString(R.string.socket_net_ing));
        new RxTimerUtils().timer(1500, new RxTimerUtils.IRxNext() {
          @Override
          public void doNext(long number) {
            mTvNetStatus.setVisibility(View.GONE);
            mTvNetStatus.setText("");
          }
        });
      }
    }
  }
  
  //将Cursor转成List
  public static ArrayList cursorToList(Cursor cursor, Class c) {
    // Builds one object per cursor row through the class's no-argument constructor, filling every
    // declared field from the column of the same name in lower case. For example, the field
    // sendTime is read from the column "sendtime".
    ArrayList list = new ArrayList();
    //通过类对象的类声明数组对象
    Field[] fields = c.getDeclaredFields();
    //判断游标位置
    while (cursor.moveToNext()) {
      try {
        //反射一个类的对象
        Object o = c.newInstance();
        for (Field field : fields) {
          Object value = null; //需要设置到类里面的数据
          field.setAccessible(true); //设置可修改属性
          String columnName = field.getName().toLowerCase();//sqlite表字段都是小写的，所以需要转小写，才能找到对应的字段值
          Class<?> type = field.getType();//获取类中变量的类型
          int index = cursor.getColumnIndex(columnName);
          
          String name = type.getSimpleName();
          // Only String, long, int and boolean are read; any other field type leaves value null,
          // and setting null on a primitive field such as a double throws.
          switch (name) {   //判断属性的类型（这里是针对数据库里的类型来的，你可以依据自己的增加，和下面赋值的时候增加就是了）
            case "String":
              value = cursor.getString(index);
              break;
            case "long":
              value = cursor.getLong(index);
              break;
            case "int":
              value = cursor.getInt(index);
              break;
            case "boolean":
              int v = cursor.getInt(index);
              // A boolean is stored as an integer: 0 gives false and any other value gives true.
              value = (v == 0) ? false : true;
              break;
          }
          field.set(o, value);
        }
        list.add(o);
      } catch (Exception e) {
        Logger.d("出错了++++++++" + e);
        e.printStackTrace();
      }
    }
    return list;
  }
  
  @Override
  public void onClick(View view) {
  }
}
