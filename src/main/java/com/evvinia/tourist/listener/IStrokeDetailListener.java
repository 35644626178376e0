/*
 * Holds one callback for a trip's order information. It is delivered as a LineOrderBean or
 * reported as an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.LineOrderBean;

/**
 * @classname: IStrokeDetailListener
 * @describe: 行程详情Listener
 */
public class IStrokeDetailListener {
    public interface OnStrokeOrderInfoListener{
        void onStrokeOrderInfoSuccess(LineOrderBean lineOrderBean);
        void onStrokeOrderInfoError(String error);
    }

}
