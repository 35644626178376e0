/*
 * Full ticket list contract keyed by an int scenery id. First-load success also gets a page count,
 * while load-more success gets only the rows.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.TicketsBean;

import java.util.List;

/**
 * Des   门票所有门票界面接口
 */
public interface ITicketAllInfoView {

    /**
     * pages arrives only here, so load-more handling must rely on a value kept from the first
     * load.
     */
    void getDataSuccess(List<TicketsBean> data, int pages);

    void getDataError(String error);

    void getMoreDataSuccess(List<TicketsBean> data);

    void getMoreDataError(String error);

    int getSceneryId();
}
