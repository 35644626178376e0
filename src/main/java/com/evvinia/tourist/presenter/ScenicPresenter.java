/*
 * Binds the scenic view to BasePresenter and adds no behaviour of its own.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.view.IScenicView;

public class ScenicPresenter extends BasePresenter <IScenicView> {
}
