package com.evvinia.tourist.untils;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds comment entries on the phone for what the user has just posted (the server only answers
 * with the new id), and keeps the current user as a comment author.
 */
public class SimulationDataUtil {

    private static UserBean sCurUser;

    /**
     * The signed-in user (id, nickname, head picture from UserUtil). The same object is kept while
     * that user stays signed in, so name and head changes made on it are seen everywhere.
     */
    public static UserBean getCurUser() {
        String id = UserUtil.getUserIdStr(MyApplication.instance);
        // A missing id becomes "", so the equals below cannot fail and a signed-out state is
        // cached like any other id.
        if (id == null) {
            id = "";
        }
        // Only a different id rebuilds the object. A nickname or head picture saved through
        // UserUtil later is not re-read while the id stays the same.
        if (sCurUser == null || !id.equals(sCurUser.getId())) {
            sCurUser = new UserBean(id, UserUtil.getNickName(MyApplication.instance),
                    UserUtil.getUserIcon(MyApplication.instance));
        }
        return sCurUser;
    }

    /** Comments are loaded from the server; there is nothing on the phone to start with. */
    public static List<CommentAllBean> createCircleDatas() {
        return new ArrayList<>();
    }

    /** A top-level comment the current user just posted. */
    public static CommentAllBean createCommentDatas(String id, String content) {
        CommentAllBean bean = new CommentAllBean();
        bean.setId(id);
        bean.setContent(content);
        // The time comes from the phone's clock, not from the server.
        bean.setCreateTime(TimeUntils.stampToDate(TimeUntils.getNowMills()));
        bean.setUser(getCurUser());
        // Starts with an empty, non-null reply list.
        bean.setComments(new ArrayList<CommentItemBean>());
        return bean;
    }

    /** A reply of the current user to a top-level comment. */
    public static CommentItemBean createPublicComment(String content, String id) {
        CommentItemBean item = new CommentItemBean();
        item.setId(id);
        item.setContent(content);
        item.setCreateTime(TimeUntils.stampToDate(TimeUntils.getNowMills()));
        item.setUser(getCurUser());
        return item;
    }

    /** A reply of the current user to replyUser's reply. */
    public static CommentItemBean createReplyComment(UserBean replyUser, String content, String id) {
        CommentItemBean item = createPublicComment(content, id);
        item.setToReplyUser(replyUser);
        return item;
    }
}
