package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.view.IMessageReplyView;

/**
 * Presenter with no requests of its own; the view contract is its only link.
 */
public class MessageReplyPresenter extends BasePresenter<IMessageReplyView> {


    public MessageReplyPresenter() {
    }
}
