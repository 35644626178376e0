/*
 * Callback for loading the follow list, delivering a FollowListBean on success or an error text.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.FollowListBean;

public class IFollowListener {

    public interface getFollowListListener{
        void onGetFollowSuccess(FollowListBean data);
        void onGetFollowError(String error);
    }
}
