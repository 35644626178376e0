package com.evvinia.tourist.view;

/**
 * Des     行程的我的 fragment 接口
 */
public interface IStrokeMineView {
}
