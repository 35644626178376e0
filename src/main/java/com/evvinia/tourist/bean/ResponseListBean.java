package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * One page of a list: the rows and the total number of rows on the server.
 */
public class ResponseListBean<T> implements Serializable {
    /**
     * Typed T, so a subclass such as SearchHotPeopleBean binds it to a concrete list type the
     * parser can resolve.
     */
    private T rows;
    private int total;

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
