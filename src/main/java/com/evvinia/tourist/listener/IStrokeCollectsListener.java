/*
 * Holds one callback for loading collected trips as a LineCollectBean, or for reporting an error
 * string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.LineCollectBean;

/**
 * @classname: IStrokeCollectsListener
 * @describe: 行程收藏的Listener
 */
public class IStrokeCollectsListener {
    public interface OnGetCollectDataListener{
        void onGetCollectDataSuccess(LineCollectBean lineCollectBean);
        void onGetCollectDataError(String error);
    }
}
