/*
 * Ties the settings view to BasePresenter with no added behaviour.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.view.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView> {
}
