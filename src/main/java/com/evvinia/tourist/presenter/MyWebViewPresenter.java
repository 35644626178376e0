/*
 * Ties the web view interface to the base presenter with no behaviour of its own.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.view.IMyWebView;

public class MyWebViewPresenter extends BasePresenter<IMyWebView> {
    public MyWebViewPresenter() {
    }
}
