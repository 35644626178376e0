package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.WelcomePageInfoBean;

/**
 * Des  启动界面接口
 */
public interface IWelcomeView {
    //展示启动页背景图
    void showWelcomeBgImg(WelcomePageInfoBean bean);
}
