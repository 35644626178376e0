package com.evvinia.tourist.view;

/**
 * Des    设置界面接口
 */
public interface ISettingView {
}
