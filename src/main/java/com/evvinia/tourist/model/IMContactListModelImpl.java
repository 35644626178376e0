/*
 * Implements IIMContactListModel, which declares no methods, so the class body is empty.
 */
package com.evvinia.tourist.model;

public class IMContactListModelImpl implements IIMContactListModel {
}
