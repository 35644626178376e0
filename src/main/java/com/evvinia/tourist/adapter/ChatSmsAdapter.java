package com.evvinia.tourist.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;

/**
 * 聊天消息的显示
 */
public class ChatSmsAdapter extends BaseQuickAdapter<IMSendMsgBean, BaseViewHolder> {

    /**
     * These type ids must match the ones registered with the multi-type delegate in the
     * constructor.
     */
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_TEXT = 1;
    private String mSendId;
    private String sendHeadUrl;
    private String toUserHeadUrl;

    /**
     * 收到的消息.
     */
    private static final int RECEIVE_TEXT = R.layout.item_text_receive;

    /**
     * 发送的消息.
     */
    private static final int SEND_TEXT = R.layout.item_text_send;


    public ChatSmsAdapter() {
        // Starts with no data; messages are supplied later.
        super(null);
        this.mSendId = UserUtil.getUserIdStr(MyApplication.instance);
        setMultiTypeDelegate(new MultiTypeDelegate<IMSendMsgBean>() {
            @Override
            protected int getItemType(IMSendMsgBean object) {
                // A message whose sender id equals the current user's id is shown as sent,
                // anything else as received. A null sender id would throw here.
                return object.getFromUserId().equals(mSendId) ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT);
    }


    @Override
    protected void convert(BaseViewHolder helper, IMSendMsgBean item) {
        setContent(helper, item);
    }


    private void convertRight(BaseViewHolder helper, IMSendMsgBean item) {
    }

    private void setContent(BaseViewHolder helper, IMSendMsgBean item) {
        helper.setText(R.id.chat_item_content_text, item.getMsgContent());
       boolean is_visuible=true;
        // The first row always shows its timestamp.
        if (helper.getLayoutPosition()==0){
            helper.setText(R.id.item_tv_time, TimeUntils.getIMFriendlyTimeSpanByNow(item.getSendTime()));
            is_visuible=true;
        }else {
            // Gap in the same units as getSendTime; under 30000 (30 seconds if the values are
            // milliseconds) the timestamp of this row is hidden.
            long lingjuci = item.getSendTime() - getItem(helper.getLayoutPosition() - 1).getSendTime();
            if (lingjuci<30000) {
                is_visuible=false;
            }else {
                helper.setText(R.id.item_tv_time, TimeUntils.getIMFriendlyTimeSpanByNow(item.getSendTime()));
                is_visuible=true;
            }
        }

        // The time view is shown when is_visuible is true and gone when it is false.
        helper.setGone(R.id.item_tv_time,is_visuible);
        ImageView itemHeadImg = (ImageView) helper.getView(R.id.chat_item_header);
        // Sent messages use sendHeadUrl and received ones toUserHeadUrl; both stay null until
        // their setters are called.
        Glide.with(mContext).load(item.getFromUserId().equals(mSendId)?sendHeadUrl:toUserHeadUrl)
                .apply(new RequestOptions().error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail)).
                apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(itemHeadImg);

        // Only sent messages carry the failure marker, which is shown when the message is flagged
        // as an error and is clickable for the host.
        if (helper.getItemViewType() == TYPE_SEND_TEXT) {
            helper.setGone(R.id.chat_item_fail, item.getIsError());
            helper.addOnClickListener(R.id.chat_item_fail);
        }
    }

    private void setStatus(BaseViewHolder helper, IMSendMsgBean item) {
    }

    public void setSendHeadUrl(String sendHeadUrl) {
        this.sendHeadUrl = sendHeadUrl;
    }

    public void setToUserHeadUrl(String toUserHeadUrl) {
        this.toUserHeadUrl = toUserHeadUrl;
    }
}
