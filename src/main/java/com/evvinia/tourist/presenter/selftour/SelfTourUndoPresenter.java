/*
 * Submits an undo request for a self-tour order, showing the loading dialog while the model works.
 * The order number, quit reason, quit text and line type all come from the view. Each callback
 * first checks that the view is still attached, then hides the dialog before passing on the result
 * or error text.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.selftour.ISelfTourUndoListener;
import com.evvinia.tourist.model.selftour.ISelfTourUndoModel;
import com.evvinia.tourist.model.selftour.SelfTourUndoModelImpl;
import com.evvinia.tourist.view.selftour.ISelfTourUndoView;

public class SelfTourUndoPresenter extends BasePresenter<ISelfTourUndoView> {

    private ISelfTourUndoView mISelfTourUndoView;
    private ISelfTourUndoModel mISelfTourUndoModel;

    public SelfTourUndoPresenter(ISelfTourUndoView mISelfTourUndoView) {
        this.mISelfTourUndoView = mISelfTourUndoView;
        mISelfTourUndoModel = new SelfTourUndoModelImpl();
    }

    public void subUndo() {
        getView().showProgress(getView().getLoadingDialog());

        // All four values are read from the view once, when subUndo runs, so anything changed in
        // the view while the request is pending is not sent.
        mISelfTourUndoModel.subUndo(getView().getOrderNo(), getView().getQuitReason(), getView().getQuitText(), getView().getLineType(), new ISelfTourUndoListener.OnSubUndoListener() {
            @Override
            public void onSubUndoSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().subUndoSuccess(result);
            }

            @Override
            public void onSubUndoError(String e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgress();
                getView().subUndoError(e);
            }
        });

    }


}
