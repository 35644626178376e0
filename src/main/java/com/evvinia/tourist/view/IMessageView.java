/*
 * Supplies a user id and read type, receives first and further pages of MessageListData, reports
 * deletions, and has progress-dialog hooks.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.MessageListData;

public interface IMessageView {
    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();

    String getUserId_2();

    int getReadType();

    /**
     * 消息
     * @param messageData 返回数据
     */
    void getMessageDataSuccess(MessageListData messageData);
    void getMessageDataError(String msg);
    /**
     * 加载更多
     * @param messageData 返回数据
     */
    void getMessageMoreDataSuccess(MessageListData messageData);
    void getMessageMoreDataError(String msg);
//    消息删除
    void  messageDeleteSuccecs(String msg, int position);
    void  messageDeleteError(String msg);
}
