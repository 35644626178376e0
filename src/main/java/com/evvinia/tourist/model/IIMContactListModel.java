/*
 * Declares no methods, so IMContactListModelImpl implements it with an empty body.
 */
package com.evvinia.tourist.model;

public interface IIMContactListModel {
}
