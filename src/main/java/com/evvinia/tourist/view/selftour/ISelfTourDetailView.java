/*
 * Contract for a self-tour detail screen keyed by getSfId. The detail bean and the comment bean
 * each arrive through their own success and error callbacks.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.selftour.SelfTourDetailBean;

public interface ISelfTourDetailView {
    String getSfId();

    void loadDetailDataSuccess(SelfTourDetailBean detailBean);

    void loadDetailDataError(String message);

    void loadCommentDataSuccess(CommentBean commentBean);

    void loadCommentDataError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
