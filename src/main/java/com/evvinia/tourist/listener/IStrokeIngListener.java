/*
 * Holds one callback for the in-progress trip list. It is delivered as a StrokeListBean or as an
 * error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.StrokeListBean;

/**
 * @classname: IStrokeIngListener
 * @describe: 行程中的Listener
 */
public class IStrokeIngListener {
    public interface OnGetStrokeListListener{
        void OnGetStrokeListSuccess(StrokeListBean strokeListBean);
        void OnGetStrokeListError(String error);
    }
}
