/*
 * Wraps one TempLateData.RowsBean that is fixed at construction; there is a getter but no setter
 * to replace it.
 */
package com.evvinia.tourist.event;

import com.evvinia.tourist.bean.TempLateData;

public class TempLateDataEvent {

    private TempLateData.RowsBean rowsBean;

    public TempLateDataEvent(TempLateData.RowsBean rowsBean) {
        this.rowsBean = rowsBean;
    }

    public TempLateData.RowsBean getRowsBean() {
        return rowsBean;
    }
}
