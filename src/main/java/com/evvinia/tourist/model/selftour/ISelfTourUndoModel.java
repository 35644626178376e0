/*
 * Contract for submitting an undo request on an order number, with a chosen reason and a numeric
 * type.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourUndoListener;

public interface ISelfTourUndoModel {

    void subUndo(String userId, String orderNo, String selectReason, int type, ISelfTourUndoListener.OnSubUndoListener listener);

}
