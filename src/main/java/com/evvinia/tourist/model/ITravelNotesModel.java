/*
 * Declares a first load and a load-more sharing keyword, extra and astrict, and a hot-people fetch
 * taking only a listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ITravelNotesListener;

public interface ITravelNotesModel {
    void getData(String keyword, String extra, String astrict, ITravelNotesListener.GetData listener);
    void loadMore(String keyword, String extra, String astrict, ITravelNotesListener.LoadMore listener);
    void getHotPeopleData(ITravelNotesListener.GetHotPeopleDataListener listener);
}
