/*
 * Contract for a self-tour detail screen's data: fetch the tour, fetch its comments and post a
 * comment, each answering through its own listener.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourDetailListener;

public interface ISelfTourDetailModel {

    void loadDetailData(String userId,String id,ISelfTourDetailListener.OnLoadSfDetailListener listener);

    void loadCommentData(String userId, String targetId, ISelfTourDetailListener.OnLoadCommentListener listener);

    void subComment(String userId,String targetId,String receiver,String parentId,String content,ISelfTourDetailListener.OnSendCommentListener listener);

}
