/*
 * Binds rows of the message list. Messages of type 3 are shown as private messages with a read
 * icon and create_time, while all other types are shown as system messages with send_time. Tapping
 * a row marks it read locally and refreshes it. It lowers the cached unread count if the message
 * was unread, tells the presenter about type 3 messages, and opens MessageContentActivity with the
 * message fields as extras. A long press offers deletion only for type 3, with the deletion itself
 * done through the presenter.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MessageContentActivity;
import com.evvinia.tourist.bean.MessageListData;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.presenter.MessagePresenter;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListData.RowsBean, BaseViewHolder> {
	/**
	 * context
	 **/
	private Context mContext;
	private MessagePresenter messagePresenter;
	public MessageAdapter(Context mContext, List<MessageListData.RowsBean> mData,MessagePresenter messagePresenter) {
		super(R.layout.activity_message_items, mData);
		this.mContext = mContext;
		this.messagePresenter=messagePresenter;
	}
	@Override
	protected void convert(BaseViewHolder helper, MessageListData.RowsBean item) {
		//是否已读
		helper.setImageResource(R.id.iv_haveRead, item.getRead_status()==0?R.drawable.icon_haveread_no:R.drawable.icon_haveread_yes);
		//获取整体的布局，设置长按监听事件
		ConstraintLayout rl_message=helper.getView(R.id.rl_message);
		// Type 3 is the only type that shows the read icon and a target-specific sentence built
		// from target_type.
		if (item.getMessage_type()==3){
			helper.setText(R.id.tv_time, TimeUntils.getFriendlyTimeSpanByNow(item.getCreate_time()));
			//是否已读
			helper.setVisible(R.id.iv_haveRead, true);
			helper.setText(R.id.tv_name,mContext.getString(R.string.msgType_private));
			//0点赞 1回复评论 2评论伴游
			switch (item.getTarget_type()){
				case 1:
					helper.setText(R.id.tv_content, "有人回复了你的评论：" + item.getContent() + "，快去看看吧");
					break;
				case 2:
					helper.setText(R.id.tv_content, "有人评论了你发起的伴游：" + item.getContent() + "，快去看看吧");
					break;
				case 0:
					helper.setText(R.id.tv_content, "有人点赞了你的评论：" + item.getContent() + "，快去看看吧");
					break;
				// An unknown target_type falls back to the raw content with no surrounding
				// sentence.
				default:
					helper.setText(R.id.tv_content, item.getContent());
					break;
			}

		}else {
			//系统消息列表是用的"send_time"
			helper.setText(R.id.tv_time, TimeUntils.getFriendlyTimeSpanByNow(item.getSend_time()));
			//是否已读隐藏
			helper.setVisible(R.id.iv_haveRead, false);
			helper.setText(R.id.tv_name,mContext.getString(R.string.msgType_system));
			helper.setText(R.id.tv_content, item.getContent());
		}

		//条目的点击事件
		rl_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.getMessage_type()==3){
					//私聊已读
					messagePresenter.messageClick(item.getId());
				}
				//刷新该条已读
				boolean wasUnread=item.getRead_status()==0;
				item.setRead_status(1);
				// notifyItemChanged rebinds this row through convert, which now shows the read
				// icon.
				notifyItemChanged(helper.getLayoutPosition());
				//缓存标记未读的条数
				if (wasUnread){
					// For example, a cached count of 5 becomes 4.
					UserUtil.saveMsgUserCount(MyApplication.instance,UserUtil.getMsgUserCount(MyApplication.instance)-1);
				}

				Intent intent;
				String userNick="";
				// The name comes from nickName when removeUserId is non-empty, or stays "" if
				// nickName is null. Otherwise, type 2 uses vest and any other type uses the
				// closed-account text.
				if (item.getRemoveUserId()!=null&&!item.getRemoveUserId().isEmpty()){
					//有效的
					//目标用户名称
					if (item.getNickName()!=null){
						userNick=item.getNickName();
					}
				}else {
					//系统消息 ，增加vest
					if (item.getMessage_type()==2){
						if (item.getVest()!=null){
							userNick=item.getVest();
						}
					}else {
						//注销的
						userNick="此账户已注销";
					}
				}

				intent=new Intent(mContext,MessageContentActivity.class);
				intent.putExtra("key_message_target_id",item.getRecipient_id());
				intent.putExtra("key_message_target_name",userNick);
				// The time extra follows the same rule as the list row: create_time for type 3,
				// send_time otherwise.
				intent.putExtra("key_message_target_time",item.getMessage_type()==3?item.getCreate_time():item.getSend_time());
				intent.putExtra("key_message_target_icon",item.getIco());
				intent.putExtra("key_message_target_title",item.getTitle());
				intent.putExtra("key_message_target_content",item.getContent());
				intent.putExtra("key_message_target_video_Id",item.getDiary_id());
				intent.putExtra("key_message_target_comment_Id",item.getTarget_id());
				intent.putExtra("key_message_message_type",item.getMessage_type());
				intent.putExtra("key_message_target_type",item.getTarget_type());
				mContext.startActivity(intent);

			}
		});



		//长按删除提示
		rl_message.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (item.getMessage_type()==3){
					new MessageDialog.Builder(mContext)
							.setTitle(R.string.title_dialog)
							.setContext( "删除该消息后将无法恢复，\n请谨慎操作" )
							// 确定按钮文本
							.setConfirmStr("不了，再想想")
							// 取消按钮文本（执行删除）
							.setCancelStr("确定")
							.setListener(new MessageDialog.Builder.OnListener() {

								@Override
								public void onCancel(BaseDialog dialog) {
									// Lowers the unread count only when the deleted message
									// is still unread.
									if (item.getRead_status()==0){
										// The unread check happens before the delete request, so a
										// deleted unread message no longer counts toward the
										// cached total.
										UserUtil.saveMsgUserCount(MyApplication.instance,UserUtil.getMsgUserCount(MyApplication.instance)-1);
									}
									// The position is read when the user confirms, so it reflects
									// any shifts in the list since the row was bound.
									messagePresenter.messageDelete(item.getId(),helper.getLayoutPosition());
								}

								@Override
								public void onConfirm(BaseDialog dialog) {

								}
							}).show();

				}else {
					Toast.makeText(MyApplication.instance,"该消息不可删除",Toast.LENGTH_SHORT).show();
				}
				// Returning true consumes the long press, so the row's click listener does not
				// also fire.
				return true;
			}
		});
	}
}
