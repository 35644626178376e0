/*
 * Declares uploading an icon File, changing the icon to a cover string, and loading diary
 * statistics, each with its own listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IMeListener;

import java.io.File;

public interface IMeModel {

    void selectUserIcon (File file, IMeListener.selectPicListener listener);

    void changeUserIcon (String cover, IMeListener.changeIconListener listener);

    void diaryStatistic (IMeListener.diaryStatisticListener listener);
}
