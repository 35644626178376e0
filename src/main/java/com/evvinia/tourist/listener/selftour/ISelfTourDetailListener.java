/*
 * Three nested callback pairs: loading a detail bean, loading comments, and posting a comment.
 * Each pair reports failure as a String. Success gives a bean for the two loads and a String for
 * posting.
 */
package com.evvinia.tourist.listener.selftour;

import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.selftour.SelfTourDetailBean;

public class ISelfTourDetailListener {

    /**导览数据加载*/
    public interface OnLoadSfDetailListener{

        void onLoadSfDetailError(String error);

        void onLoadSfDetailSuccess(SelfTourDetailBean bean);

    }

    /**评论加载*/
    public interface OnLoadCommentListener{

        void onLoadCommentError(String error);

        /**
         * Comments arrive as one CommentBean, not as a list.
         */
        void  onLoadCommentSuccess(CommentBean comment);

    }

    /**发布评论*/
    public interface OnSendCommentListener{

        /**
         * The method names in this pair end with the word Listener, unlike the names in the other
         * pairs.
         */
        void onSendCommentListenerError(String error);

        void onSendCommentListenerSuccess(String success);

    }

}
