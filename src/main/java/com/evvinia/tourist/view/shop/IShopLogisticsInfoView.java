/*
 * Empty interface with no methods, so any class can implement it without adding members.
 */
package com.evvinia.tourist.view.shop;

public interface IShopLogisticsInfoView {
}
