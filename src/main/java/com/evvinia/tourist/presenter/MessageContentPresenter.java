/*
 * Presenter for the message content view, adding no members to BasePresenter.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.view.IMessageContentView;

public class MessageContentPresenter extends BasePresenter<IMessageContentView> {
}
