/*
 * Holds callbacks for loading all tickets. A first load passes the TicketsBean list with the total
 * page count, and a load-more passes the list only.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.TicketsBean;

import java.util.List;

/**
 * @classname: ITicketAllInfoListener
 * @describe:获取全部门票信息
 */
public class ITicketAllInfoListener {
    public interface ITicketDataListener{
        void onGetDataSuccess(List<TicketsBean> ticketsBeans,int totalPage);
        void onGetDataError(String error);
    }

    public interface ITicketMoreDataListener{
        void onGetMoreDataSuccess(List<TicketsBean> ticketsBeans);
        void onGetMoreDataError(String error);
    }
}
